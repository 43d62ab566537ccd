// Stand-in for io.realm.RealmResults: a live list. The query is run again whenever the store changed since
// the last read; listeners (io.realm.RealmChangeListener) and the asObservable() stream fire after every commit, on the committing thread.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RealmResults<E extends RealmObject> extends AbstractList<E> implements RealmCollection {
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort order;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long rowsVersion;
    private BehaviorSubject<RealmResults<E>> changes;

    RealmResults(RealmQuery<E> query, String sortField, Sort order) {
        this.query = query;
        this.sortField = sortField;
        this.order = order;
    }

    private synchronized List<E> rows() {
        long now = Realm.version();
        if (rows == null || rowsVersion != now) {
            rows = Collections.unmodifiableList(query.find(sortField, order));
            rowsVersion = now;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /** first(): throws IndexOutOfBoundsException when empty */
    public E first() {
        return get(0);
    }

    /** sum(field): Double for floating point fields, Long otherwise; 0 when there is no value */
    public Number sum(String field) {
        double sum = 0;
        long longSum = 0;
        for (E object : rows()) {
            Number n = (Number) Realm.value(object, field);
            if (n != null) {
                sum += n.doubleValue();
                longSum += n.longValue();
            }
        }
        if (floating(field)) {
            return Double.valueOf(sum);
        }
        return Long.valueOf(longSum);
    }

    /** min(field) */
    @Override
    public Number min(String field) {
        return extreme(field, -1);
    }

    /** max(field) */
    @Override
    public Number max(String field) {
        return extreme(field, 1);
    }

    private Number extreme(String field, int sign) {
        Number best = null;
        for (E object : rows()) {
            Number n = (Number) Realm.value(object, field);
            if (n != null && (best == null || sign * Double.compare(n.doubleValue(), best.doubleValue()) > 0)) {
                best = n;
            }
        }
        if (best == null || floating(field)) {
            return best;
        }
        return Long.valueOf(best.longValue());
    }

    private boolean floating(String field) {
        Class<?> type = Realm.field(query.type(), field).getType();
        return type == Float.class || type == Double.class || type == float.class || type == double.class;
    }

    /** deleteAllFromRealm(): removes every object of this result from the store (inside a write transaction). */
    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        Realm.remove(current);
        return !current.isEmpty();
    }

    /** addChangeListener(listener): called after every commit. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            Realm.watch(this);
        }
        listeners.add(listener);
    }

    /** asObservable(): emits these results on subscribe and after every commit. */
    public synchronized Observable<RealmResults<E>> asObservable() {
        if (changes == null) {
            BehaviorSubject<RealmResults<E>> subject = BehaviorSubject.create(this);
            changes = subject;
            addChangeListener(results -> subject.onNext(results));
        }
        return changes;
    }

    void changed() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
