package jp.gr.java_conf.miwax.fuelmemo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;
import java.util.List;

import jp.gr.java_conf.miwax.fuelmemo.data.IdGenerator;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

/** Helpers shared by the tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the work posted to the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds v and its descendants of the given type to out, depth first. */
    public static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /** Stores a record as the refuel dialog does: next id, consumption, copyToRealmOrUpdate. */
    public static FuelRecord save(Date date, float distance, float fuel, float cost, boolean fullTank) {
        return save(IdGenerator.getInstance().nextId(FuelRecord.class), date, distance, fuel, cost, fullTank);
    }

    /** The same under a given id. */
    public static FuelRecord save(int id, Date date, float distance, float fuel, float cost, boolean fullTank) {
        FuelRecord r = new FuelRecord();
        r.setId(id);
        r.setDate(date);
        r.setDistance(distance);
        r.setFuel(fuel);
        r.setTotalCost(cost);
        r.setFullTank(fullTank);
        r.updateFuelConsumption();
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.executeTransaction(tx -> tx.copyToRealmOrUpdate(r));
        realm.close();
        return r;
    }
}
