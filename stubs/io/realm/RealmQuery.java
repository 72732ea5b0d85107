/*
 * Stand-in for Realm Java's RealmQuery: filters and sorts the stored objects by field name.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final List<E> matches;

    RealmQuery(List<E> matches) {
        this.matches = matches;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        matches.removeIf(object -> !Objects.equals(get(object, fieldName), value));
        return this;
    }

    public RealmResults<E> findAll() {
        // The results are a copy taken at this call, unlike Realm, whose RealmResults update live
        // as the store changes.
        return new RealmResults<>(matches);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Comparator<E> order = Comparator.comparing(object -> (Comparable<Object>) get(object, fieldName));
        RealmResults<E> results = new RealmResults<>(matches);
        results.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return results;
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private static Object get(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass(), e);
        }
    }
}
