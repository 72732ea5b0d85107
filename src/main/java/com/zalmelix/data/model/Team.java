/*
 * A Realm record of a team, found by its id and read for its abbreviation.
 */
package com.zalmelix.data.model;

import io.realm.RealmObject;

public class Team extends RealmObject {
    private int id;
    private String abbrev;

    public Team(int id, String abbrev) {
        this.id = id;
        this.abbrev = abbrev;
    }

    public String getAbbrev() {
        return abbrev;
    }
}
