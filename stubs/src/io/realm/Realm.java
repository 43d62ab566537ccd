// Stand-in for io.realm.Realm: a handle on one in-memory object store shared by every handle and thread.
// Objects are kept by copy, one table per class keyed by the object's "id" field; fields are read by reflection.
// Writes need an open write transaction on the calling thread; every commit bumps the store version (live
// results re-run their query) and then, synchronously on the committing thread, tells the change listeners
// of results (io.realm.RealmResults) and the asObservable() streams of handles.
package io.realm;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class Realm implements Closeable {

    /** Realm.Transaction */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<Class<?>, Map<Object, RealmObject>> STORE = new HashMap<>();
    private static long version;
    private static final ThreadLocal<Boolean> IN_TRANSACTION = ThreadLocal.withInitial(() -> Boolean.FALSE);
    private static final List<WeakReference<Object>> WATCHERS = new ArrayList<>();

    private boolean closed;
    private BehaviorSubject<Realm> changes;

    private Realm() {
    }

    /** getDefaultInstance(): a new handle on the shared store. */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** where(clazz) */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** executeTransaction(transaction): runs the body in a write transaction and commits, even when it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** beginTransaction() */
    public void beginTransaction() {
        IN_TRANSACTION.set(Boolean.TRUE);
    }

    /** commitTransaction(): ends the write transaction and notifies the listeners. */
    public void commitTransaction() {
        IN_TRANSACTION.set(Boolean.FALSE);
        synchronized (STORE) {
            version++;
        }
        notifyWatchers();
    }

    /** copyToRealmOrUpdate(object): stores a copy, replacing the object with the same id; returns the stored copy. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        E copy = copy(object);
        synchronized (STORE) {
            Map<Object, RealmObject> table = STORE.get(copy.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                STORE.put(copy.getClass(), table);
            }
            table.put(value(copy, "id"), copy);
            version++;
        }
        return copy;
    }

    /** insert(objects) */
    public <E extends RealmObject> void insert(Collection<E> objects) {
        for (E object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    /** copyFromRealm(objects): detached copies. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    /** copyFromRealm(object): a detached copy. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    /** delete(clazz): removes every object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (STORE) {
            STORE.remove(clazz);
            version++;
        }
    }

    /** isClosed() */
    public boolean isClosed() {
        return closed;
    }

    /** close(): only marks this handle closed; the store and other handles are unaffected. */
    @Override
    public void close() {
        closed = true;
    }

    /** asObservable(): emits this handle on subscribe and after every commit. */
    public synchronized Observable<Realm> asObservable() {
        if (changes == null) {
            changes = BehaviorSubject.create(this);
            watch(this);
        }
        return changes;
    }

    // ---- shared store, used by the query (RealmQuery) and the results (RealmResults) ----

    static long version() {
        synchronized (STORE) {
            return version;
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> all(Class<E> clazz) {
        synchronized (STORE) {
            Map<Object, RealmObject> table = STORE.get(clazz);
            return table == null ? new ArrayList<E>() : new ArrayList<E>((Collection<E>) table.values());
        }
    }

    static void remove(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        synchronized (STORE) {
            for (RealmObject object : objects) {
                Map<Object, RealmObject> table = STORE.get(object.getClass());
                if (table != null) {
                    table.remove(value(object, "id"), object);
                }
            }
            version++;
        }
    }

    static void checkInTransaction() {
        if (!IN_TRANSACTION.get()) {
            throw new IllegalStateException("Changing the store is only possible inside a write transaction.");
        }
    }

    static void watch(Object watcher) {
        synchronized (WATCHERS) {
            WATCHERS.add(new WeakReference<>(watcher));
        }
    }

    private static void notifyWatchers() {
        List<Object> live = new ArrayList<>();
        synchronized (WATCHERS) {
            for (Iterator<WeakReference<Object>> it = WATCHERS.iterator(); it.hasNext(); ) {
                Object watcher = it.next().get();
                if (watcher == null) {
                    it.remove();
                } else {
                    live.add(watcher);
                }
            }
        }
        for (Object watcher : live) {
            if (watcher instanceof RealmResults) {
                ((RealmResults<?>) watcher).changed();
            } else {
                ((Realm) watcher).changes.onNext((Realm) watcher);
            }
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object value(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = source.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Object value = f.get(source);
                    f.set(copy, value instanceof Date ? new Date(((Date) value).getTime()) : value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName(), e);
        }
    }
}
