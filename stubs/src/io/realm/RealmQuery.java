// Stand-in for io.realm.RealmQuery: conditions over the stored objects of one class (never named by the app).
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** equalTo(field, value) */
    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value);
    }

    /** equalTo(field, value) */
    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value);
    }

    private RealmQuery<E> equal(String field, Object value) {
        Realm.field(clazz, field);
        conditions.add(o -> Objects.equals(Realm.value(o, field), value));
        return this;
    }

    /** between(field, from, to), both ends included */
    public RealmQuery<E> between(String field, Date from, Date to) {
        Realm.field(clazz, field);
        conditions.add(o -> {
            Object d = Realm.value(o, field);
            return d instanceof Date && !((Date) d).before(from) && !((Date) d).after(to);
        });
        return this;
    }

    /** findAll() */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, Sort.ASCENDING);
    }

    /** findAllSorted(field, order) */
    public RealmResults<E> findAllSorted(String field, Sort order) {
        Realm.field(clazz, field);
        return new RealmResults<>(this, field, order);
    }

    /** findFirst(): null when nothing matches */
    public E findFirst() {
        List<E> found = find(null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /** count() */
    public long count() {
        return find(null, null).size();
    }

    /** max(field): null when there is no value */
    public Number max(String field) {
        return findAll().max(field);
    }

    Class<E> type() {
        return clazz;
    }

    /** Runs the query on the current store content; nulls sort first in ascending order. */
    List<E> find(String sortField, Sort order) {
        List<E> found = new ArrayList<>();
        for (E object : Realm.all(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                matches &= condition.test(object);
            }
            if (matches) {
                found.add(object);
            }
        }
        if (sortField != null) {
            found.sort((x, y) -> {
                int c = compare(Realm.value(x, sortField), Realm.value(y, sortField));
                return order == Sort.DESCENDING ? -c : c;
            });
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object x, Object y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) x).compareTo(y);
    }
}
