/*
 * Stand-in for Realm Java's RealmResults: a query's matches.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A fixed copy, unlike Realm's live, auto-updating results.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(Collection<E> matches) {
        super(matches);
    }
}
