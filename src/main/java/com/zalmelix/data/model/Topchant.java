/*
 * A Realm record of a staff pick, shown by its name in chant lists. Query sorts picks on
 * topchantDate, newest first.
 */
package com.zalmelix.data.model;

import java.util.Date;

import io.realm.RealmObject;

/**
 * A chant picked by the staff on topchantDate.
 */
public class Topchant extends RealmObject implements Browsable {
    private String name;
    private Date topchantDate;

    public Topchant(String name, Date topchantDate) {
        this.name = name;
        this.topchantDate = topchantDate;
    }

    @Override
    public String getName() {
        return name;
    }
}
