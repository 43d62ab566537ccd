/*
 * Computes fuel consumption and cost summaries as BigDecimal values from FuelRecord rows queried
 * on a Realm handle that the caller supplies, owns and must keep open while these methods run.
 * Consumption averages and extremes use only full-tank records, while total distance and total
 * cost use every record in the date range. A result is null when no record matches, when a divisor
 * or an extreme is zero, or when a sum's text cannot be parsed.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import io.realm.RealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.math.BigDecimal;
import java.util.Date;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

import timber.log.Timber;

public final class FuelStatistics {

    private final Realm realm;

    public FuelStatistics(Realm realm) {
        this.realm = realm;
    }

    /**
     * Divides total distance by total fuel; the quotient keeps the scale of the distance sum's
     * text and rounds half up, so a distance text of 450.5 over a fuel of 30.0 gives 15.0, and
     * 452.0 over 30.0 gives 15.1.
     */
    private BigDecimal calcAverageFuelConsumption(RealmResults<FuelRecord> records) {
        //    SUM(distance) / SUM(fuel)

        BigDecimal ave = null;
        if (!records.isEmpty()) {
            // returns null as default when NumberFormatException occurs
            try {
                BigDecimal distance = new BigDecimal(records.sum("distance").toString());
                BigDecimal fuel = new BigDecimal(records.sum("fuel").toString());
                ave = fuel.doubleValue() == 0.0 ? null : distance.divide(fuel,
                        BigDecimal.ROUND_HALF_UP);
            } catch (NumberFormatException ex) {
                Timber.e("calcAverageFuelConsumption failed: %s", ex);
            }
        }
        return ave;
    }

    public BigDecimal lastFuelConsumption() {
        //    the latest fuel consumption
        //    returns null as default when NumberFormatException occurs
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class).findAllSorted(
                "date", Sort.DESCENDING);

        // Records are sorted newest first, so first() is the latest entry by date, and its stored
        // consumption is used whatever its full-tank flag.
        return records.isEmpty() ? null : getLastFuelConsumption(records.first());
    }

    private BigDecimal getLastFuelConsumption(FuelRecord lastRecord) {
        try {
            // a missing record or value counts as zero
            Float fuelConsumption = lastRecord == null ? null : lastRecord.getFuelConsumption();
            double consumption = fuelConsumption == null ? 0.0 : fuelConsumption;
            // new BigDecimal(double) keeps the float's exact binary value, so a stored 12.3
            // becomes a long decimal close to 12.3 rather than exactly 12.3.
            return new BigDecimal(consumption);
        } catch (NumberFormatException ex) {
            Timber.e("lastFuelConsumption failed: %s", ex);
            return null;
        }
    }

    public BigDecimal averageFuelConsumption(
            Date start, Date end) {
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
                .between("date", start, end)
                .equalTo("fullTank", true)
                .findAll();

        // Only full-tank records in the date range count, so a partial fill's distance and fuel
        // are left out of both sums.
        return calcAverageFuelConsumption(records);
    }

    public BigDecimal overallAverageFuelConsumption() {
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
                .equalTo("fullTank", true)
                .findAll();

        return calcAverageFuelConsumption(records);
    }

    public BigDecimal getTotalDistance(Date start, Date end) {
        BigDecimal ave = null;
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
                .between("date", start, end)
                .findAll();

        if (!records.isEmpty()) {
            // returns null as default when NumberFormatException occurs
            try {
                // Unlike the consumption figures, this sums every record in the range, full tank
                // or not.
                ave = new BigDecimal(records.sum("distance").toString());
            } catch (NumberFormatException ex) {
                Timber.e("getTotalDistance failed: %s", ex);
            }
        }

        return ave;
    }

    public BigDecimal bestFuelConsumption() {
        BigDecimal bestConsumption = null;
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
                .equalTo("fullTank", true)
                .findAll();

        if (!records.isEmpty()) {
            // returns null as default when NumberFormatException occurs
            try {
                // The highest stored consumption among full-tank records is the best; a maximum of
                // zero gives null.
                BigDecimal consumption = new BigDecimal(((RealmCollection) records).max("fuelConsumption").toString());
                bestConsumption = consumption.doubleValue() == 0.0 ? null : consumption;
            } catch (NumberFormatException ex) {
                Timber.e("bestFuelConsumption failed: %s", ex);
            }
        }

        return bestConsumption;
    }

    public BigDecimal getTotalCost(Date start, Date end) {
        BigDecimal totalCost = null;
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
                .between("date", start, end)
                .findAll();

        if (!records.isEmpty()) {
            // returns null as default when NumberFormatException occurs
            try {
                totalCost = new BigDecimal(records.sum("totalCost").toString());
            } catch (NumberFormatException ex) {
                Timber.e("getTotalCost failed: %s", ex);
            }
        }

        return totalCost;
    }

    public BigDecimal worstFuelConsumption() {
        BigDecimal worstConsumption = null;
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
                .equalTo("fullTank", true)
                .findAll();

        if (!records.isEmpty()) {
            // returns null as default when NumberFormatException occurs
            try {
                // The lowest consumption is the worst, so one full-tank record stored with zero
                // consumption makes this null even when the others are non-zero.
                BigDecimal consumption = new BigDecimal(((RealmCollection) records).min("fuelConsumption").toString());
                worstConsumption = consumption.doubleValue() == 0.0 ? null : consumption;
            } catch (NumberFormatException ex) {
                Timber.e("worstFuelConsumption failed: %s", ex);
            }
        }

        return worstConsumption;
    }

    public BigDecimal getAverageCostPerDistance(
            Date start, Date end) {
        BigDecimal aveCost = null;
        RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
                .between("date", start, end)
                .equalTo("fullTank", true)
                .findAll();

        if (!records.isEmpty()) {
            // returns null as default when NumberFormatException occurs
            try {
                BigDecimal totalCost = new BigDecimal(records.sum("totalCost").toString());
                BigDecimal distance = new BigDecimal(records.sum("distance").toString());
                // Cost per unit of distance over full-tank records in the range; the quotient
                // keeps the scale of the cost sum's text and rounds half up, and zero distance
                // gives null.
                aveCost = distance.doubleValue() == 0.0 ? null : totalCost.divide(distance,
                        BigDecimal.ROUND_HALF_UP);
            } catch (NumberFormatException ex) {
                Timber.e("getAverageCostPerDistance failed: %s", ex);
            }
        }

        return aveCost;
    }
}
