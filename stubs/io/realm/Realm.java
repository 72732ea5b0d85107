/*
 * Stand-in for Realm Java, whose native library and generated proxies load only on Android
 * devices: an in-memory store of RealmObjects, empty after init.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static Realm defaultInstance;
    private final List<RealmObject> objects = new ArrayList<>();

    public static void init(Context context) {
        defaultInstance = new Realm();
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Unlike Realm, this needs no write transaction and returns the same object.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        objects.add(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> matches = new ArrayList<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) {
                matches.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(matches);
    }
}
