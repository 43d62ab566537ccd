/*
 * Hands out increasing integer ids per RealmObject class, seeding each counter from the highest id
 * already stored. The single instance is created on the first getInstance call; its constructor
 * reads the maximum through a Realm handle opened by a field initializer and then closes it, so
 * later nextId calls touch only in-memory counters.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

public final class IdGenerator {

    private static IdGenerator instance;

    private Map<Class<? extends RealmObject>, AtomicInteger> idCounters = new HashMap<>();

    /**
     * Field initializers run before the constructor body, so realm is already set when maxId uses
     * it. The constructor closes it once the highest id is read.
     */
    private Realm realm = Realm.getDefaultInstance();

    private IdGenerator() {
        idCounters.put(FuelRecord.class, new AtomicInteger(maxId(FuelRecord.class)));
        realm.close();
    }

    public static IdGenerator getInstance() {
        if (instance == null) {
            instance = new IdGenerator();
        }
        return instance;
    }

    private int maxId(Class<? extends RealmObject> clazz) {
        Number currentId = realm.where(clazz).max("id");
        // An empty table yields 0, so the first id handed out is 1; with a stored maximum of 5 the
        // next id is 6.
        return currentId == null ? 0 : currentId.intValue();
    }

    private boolean isNotCalledFromNewInstance() {
        for (StackTraceElement stack : Thread.currentThread().getStackTrace()) {
            if (stack.getMethodName().equals("newInstance")) {
                return false;
            }
        }
        return true;
    }

    public Integer nextId(Class<? extends RealmObject> clazz) {
        // Returns 0 without advancing any counter when a frame on the current stack is a method
        // named newInstance, and also for a class with no counter; only FuelRecord has one.
        return isNotCalledFromNewInstance()
                ? (idCounters.get(clazz) == null) ?
                0 : idCounters.get(clazz).incrementAndGet() : 0;
    }
}
