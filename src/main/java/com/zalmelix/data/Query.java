/*
 * Builds Realm queries for chants, teams and staff picks on one default Realm instance, opened
 * when the Query is created. The team lookups share whereTeam, so each one filters Chant on teamId
 * before any further condition or sort. Results are live RealmResults bound to that instance and
 * its thread.
 */
package com.zalmelix.data;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The app's queries on the default Realm.
 */
public class Query {
    private final Realm realm = Realm.getDefaultInstance();

    public RealmResults<Topchant> listAllTopchantSortedByTopchantDateDesc() {
        return realm.where(Topchant.class).findAllSorted("topchantDate", Sort.DESCENDING);
    }

    public RealmResults<Chant> findByTeam(int teamId) {
        return whereTeam(teamId).findAll();
    }

    public RealmResults<Chant> findByTeam(int teamId, String field, Sort sort) {
        return whereTeam(teamId).findAllSorted(field, sort);
    }

    public RealmResults<Chant> findByTeamAndType(int teamId, ChantType type) {
        // Matches the stored type string against the enum's name, the same form that Chant's
        // constructor stores.
        return whereTeam(teamId).equalTo("type", type.name()).findAll();
    }

    public Team findTeamById(Integer id) {
        // Returns null when no team has this id.
        return realm.where(Team.class).equalTo("id", id).findFirst();
    }

    private RealmQuery<Chant> whereTeam(int teamId) {
        return realm.where(Chant.class).equalTo("teamId", teamId);
    }
}
