package com.zalmelix.data.model;

import java.util.Date;

import io.realm.RealmObject;

/**
 * A team's chant. The type is stored as the ChantType's name, since Realm stores no enums.
 */
public class Chant extends RealmObject implements Browsable {
    private int id;
    private String name;
    private int teamId;
    private String type;
    private Date releaseDate;

    public Chant(int id, String name, int teamId, ChantType type, Date releaseDate) {
        this.id = id;
        this.name = name;
        this.teamId = teamId;
        // Query matches this string by name, so renaming a constant stops the chants already
        // stored under the old name from matching.
        this.type = type.name();
        this.releaseDate = releaseDate;
    }

    @Override
    public String getName() {
        return name;
    }
}
