/*
 * Backs the refuel entry screen, holding one FuelRecord that is either newly created or loaded for
 * editing. Each input callback parses its text, stores it, and recomputes isValid, whose result is
 * handed to validObservable. Distance can be typed as a trip distance or as an odometer reading.
 * In odometer mode, saving subtracts the last odometer value remembered in SharedPreferences. An
 * OK result saves the record in one realm transaction, updates those preferences and puts the id
 * and tweet choice into the result intent. The tweet checkbox asks for a car name first and then
 * Twitter authorisation through the event bus. Keys supplies the preference keys and meter labels
 * through static accessors that take KEYS.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SpinnerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.NumberFormat;
import java.util.Date;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.util.event.TwitterAuthEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.DateEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.CarNameRequestEvent;
import jp.gr.java_conf.miwax.fuelmemo.data.CarNamePrefs;
import jp.gr.java_conf.miwax.fuelmemo.data.IdGenerator;
import jp.gr.java_conf.miwax.fuelmemo.data.TwitterManager;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FloatParser;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.view.adapter.ResourceSpinnerAdapter;

import timber.log.Timber;

/**
 * A ViewModel of ActivityRefuelBinding.
 */
public final class RefuelViewModel extends BasePresenter {

    /**
     * Non-null once the constructor finishes, because a missing record is replaced by a fresh one.
     */
    private @Nullable FuelRecord fuelRecord;
    /**
     * Null for a new record; isNewRecord and delete both depend on it.
     */
    private @Nullable Integer recordId;
    private @Nullable Float lastOdometer;
    /**
     * The raw user entry: a trip distance in trip mode, or an odometer reading in odometer mode.
     */
    private @Nullable Float distance;
    private final @NotNull android.a.i<Boolean> validObservable = new android.a.i<>();
    private final @NotNull ResourceSpinnerAdapter meterTypeAdapter =
            new ResourceSpinnerAdapter(context, R.array.meter_type_name, R.array.meter_type_value);
    /**
     * Always holds one of the two label strings from Keys, and is compared against them to pick
     * the mode.
     */
    private @NotNull String meterType;
    private @Nullable Boolean withTweet = false;

    private final @NotNull TwitterManager twitterManager = new TwitterManager(context);

    private final @NotNull CarNamePrefs carNamePrefs = new CarNamePrefs();

    /**
     * Enter new fuel record mode
     *
     * @param context  context
     * @param recordId ID of fuel record, if editing.
     */
    public RefuelViewModel(Context context, Integer recordId) {
        super(context);

        // Starts in the mode saved by the last save, falling back to trip mode; the last odometer
        // defaults to 0 when none was saved.
        meterType = preferences.getString(Keys.getMeterTypeKeyOf(KEYS), Keys.getTripMeterLabelKey(KEYS));
        lastOdometer = preferences.getFloat(Keys.getLastOdoKeyOf(KEYS), 0);

        if (recordId != null) {
            fuelRecord = FuelRecordDao.instance.findById(recordId);
            // The id is kept even if the lookup returns null, so isNewRecord then reports false
            // for the fresh record created below.
            this.recordId = recordId;
        }

        if (fuelRecord == null) {
            fuelRecord = new FuelRecord();
            fuelRecord.setDate(new Date());
        } else {
            // An edited record's stored distance is already a trip distance, so editing always
            // opens in trip mode with that value.
            meterType = Keys.getTripMeterLabelKey(KEYS);
            distance = fuelRecord.getDistance();
        }

        // Computed last because isValid reads meterType, distance and fuelRecord, which are all
        // set above.
        validObservable.a(isValid());
    }

    /**
     * Check the input is valid.
     *
     * @return true if all inputs are valid.
     */
    private boolean isValid() {
        boolean ret = false;
        if (distance != null) {
            // In trip mode the distance must be above 0. In odometer mode it must exceed the last
            // odometer value: with a last value of 12000, an entry of 12350 passes and an entry of
            // 12000 fails.
            if ((meterType.equals(Keys.getTripMeterLabelKey(KEYS)) && distance > 0)
                    || (lastOdometer != null && meterType.equals(Keys.getOdometerLabelKey(KEYS))
                    && distance > lastOdometer)) {
                // Fuel must be strictly positive. Total cost and the full-tank flag only need to
                // be set, so a cost of 0 passes.
                if (fuelRecord.getFuel() != null
                        && Float.compare(fuelRecord.getFuel(), 0) > 0
                        && fuelRecord.getTotalCost() != null
                        && fuelRecord.getFullTank() != null) {
                    return true;
                }
            }
        }

        return ret;
    }

    /**
     * Save the fuel record.
     *
     * @return automatically allocated ID of the new fuel record
     */
    private @Nullable Integer saveRecord() {
        // start transaction
        realm.beginTransaction();

        // initialization.
        if (fuelRecord.getId() == null) {
            // A new id is allocated only for records that lack one, inside the transaction, before
            // the copy.
            fuelRecord.setId(IdGenerator.getInstance().nextId(FuelRecord.class));
        }

        // distance save
        if (meterType.equals(Keys.getTripMeterLabelKey(KEYS))) {
            fuelRecord.setDistance(distance);
        } else if (meterType.equals(Keys.getOdometerLabelKey(KEYS))) {
            // Stores the travelled distance, for example 12350 minus 12000 gives 350. Both values
            // are unboxed here, so they must be non-null; isValid guarantees this when it holds.
            fuelRecord.setDistance(distance - lastOdometer);
        }

        // Runs before the copy so that the derived consumption is persisted together with the
        // distance.
        fuelRecord.updateFuelConsumption();

        // save FuelRecord
        realm.copyToRealmOrUpdate(fuelRecord);

        // end transaction
        realm.commitTransaction();

        // preference save
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Keys.getMeterTypeKeyOf(KEYS), meterType);

        // The odometer reading just saved becomes the baseline for the next entry; trip mode
        // leaves the stored baseline unchanged.
        if (meterType.equals(Keys.getOdometerLabelKey(KEYS))) {
            editor.putFloat(Keys.getLastOdoKeyOf(KEYS), distance);
        }

        editor.apply();

        return fuelRecord.getId();
    }

    /**
     * Callback method when exiting this activity.
     *
     * @param resultCode result code
     * @param intent     intent
     */
    public void onActivityResult(int resultCode, Intent intent) {
        // Nothing is saved for any other result code, and the intent is left untouched.
        if (resultCode == Activity.RESULT_OK) {
            intent.putExtra("fuelId", saveRecord());
            intent.putExtra("withTweet", withTweet);
        }
    }

    /**
     * Callback method when selecting meter type.
     *
     * @param position position of selected item
     */
    public void onMeterTypeSelected(int position) {
        // Positions at or beyond the adapter's count are ignored.
        if (position < meterTypeAdapter.getCount()) {
            meterType = meterTypeAdapter.getTextAt(position);
            a(14);

            // The validity rule differs between the two modes, so it is rechecked after a mode
            // change.
            validObservable.a(isValid());
        }
    }

    /**
     * Callback method when the distance field changed.
     *
     * @param distance distance
     */
    public void onDistanceChanged(@NotNull String distance) {
        // Text that cannot be parsed becomes null, which makes the input invalid.
        this.distance = FloatParser.parseOrNull(distance);

        validObservable.a(isValid());
    }

    /**
     * Callback method when the last odometer field changed.
     *
     * @param lastOdo last odometer
     */
    public void onLastOdoChanged(@NotNull String lastOdo) {
        // A null last odometer makes every odometer-mode entry invalid.
        this.lastOdometer = FloatParser.parseOrNull(lastOdo);

        validObservable.a(isValid());
    }

    /**
     * Callback method when the fuel field changed.
     *
     * @param s fuel text
     */
    public void onFuelChanged(String s) {
        Float fuel = FloatParser.parseOrNull(s);

        // Clearing the field clears the stored fuel, so validity fails instead of keeping a stale
        // value.
        if (fuel == null) {
            fuelRecord.clearFuel();
        } else {
            fuelRecord.setFuel(fuel);
        }

        validObservable.a(isValid());
    }

    /**
     * Callback method when the total cost field changed.
     *
     * @param s total cost text
     */
    public void onTotalCostChanged(String s) {
        Float price = FloatParser.parseOrNull(s);

        if (price == null) {
            fuelRecord.clearTotalCost();
        } else {
            fuelRecord.setTotalCost(price);
        }

        validObservable.a(isValid());
    }

    /**
     * Callback method when the fulltank checkbox changed.
     *
     * @param checked true if checked
     */
    public void onFullTankChanged(Boolean checked) {
        fuelRecord.setFullTank(checked);

        validObservable.a(isValid());
    }

    /**
     * Call before refuel tweet.
     *
     * @param isChecked true if checked
     */
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only checking the box acts, and at most one event is posted per call: a missing car name
        // is requested before Twitter authorisation is checked.
        if (isChecked) {
            if (!carNamePrefs.hasCarName()) {
                eventBus.post(new CarNameRequestEvent());
            } else if (!twitterManager.hasAccessToken()) {
                eventBus.post(new TwitterAuthEvent());
            }
        }
    }

    /**
     * Call when new car name registered.
     *
     * @param resultCode result code
     * @param carName    registered car name
     */
    public void onCarNameEntered(int resultCode, @Nullable String carName) {
        if (resultCode == Activity.RESULT_OK && carName != null && carName.length() != 0) {
            carNamePrefs.setCarName(carName);
            // Re-runs the checkbox flow so that the authorisation step follows once a car name
            // exists.
            onCheckedChanged(null, true);
        } else {
            a(19);
        }
    }

    /**
     * Call when the car name request returned.
     *
     * @param resultCode result code
     */
    public void onCarNameRequested(int resultCode) {
        a(19);
    }

    /**
     * Call when the date picker OK button pressed.
     *
     * @param date selected date
     */
    public void onDateChanged(@NotNull Date date) {
        Date oldDate = fuelRecord.getDate();
        fuelRecord.setDate(date);

        // Date.equals compares milliseconds, so choosing the same instant again is treated as no
        // change.
        if (!date.equals(oldDate)) {
            a(4);
        }
    }

    /**
     * Posts an event with the date of the fuel record.
     *
     * @param view view
     */
    public void onDateClicked(View view) {
        eventBus.post(new DateEvent(fuelRecord.getDate()));
    }

    public void setWithTweet(Boolean withTweet) {
        this.withTweet = withTweet;
        Timber.d("withTweet:%s", withTweet);
    }

    public SpinnerAdapter getMeterTypeAdapter() {
        return meterTypeAdapter;
    }

    public int getMeterTypePosition() {
        return meterTypeAdapter.positionOf(meterType);
    }

    public String getDistanceText() {
        return distance == null ? null : String.valueOf(distance);
    }

    public String getLastOdometerText() {
        return lastOdometer == null ? null : String.valueOf(lastOdometer);
    }

    public String getFuelText() {
        Float fuel = fuelRecord.getFuel();
        return fuel != null ? String.valueOf(fuel) : null;
    }

    public String getTotalCostText() {
        Float cost = fuelRecord.getTotalCost();
        return cost != null ? String.valueOf(cost) : null;
    }

    public String getDateText() {
        Date date = fuelRecord.getDate();
        return date != null ? DateFormat.getDateFormat(App.getAppContext()).format(date) : null;
    }

    public Boolean getFullTank() {
        Boolean fullTank = fuelRecord.getFullTank();
        // A record whose full-tank flag was never set is shown as full.
        return fullTank != null ? fullTank : true;
    }

    public Boolean isOdometerMeterType() {
        return meterType.equals(Keys.getOdometerLabelKey(KEYS));
    }

    public Boolean isNewRecord() {
        return recordId == null;
    }

    public android.a.i<Boolean> getValidObservable() {
        return validObservable;
    }

    /**
     * A tweet is offered only for new records, and only when both a car name and an access token
     * exist.
     */
    public Boolean shouldTweet() {
        //noinspection ConstantConditions
        return isNewRecord()
                && carNamePrefs.hasCarName()
                && twitterManager.hasAccessToken();
    }

    public void resetDistance() {
        // Looks up the stored copy by the working record's id and clears its distance; nothing
        // happens if no stored record is found.
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override public void execute(io.realm.Realm txRealm) {
                FuelRecord record = FuelRecordDao.instance.findById(RefuelViewModel.this.realm, fuelRecord.getId());

                if (record != null) {
                    record.clearDistance();
                }
            }
        });
    }

    /**
     * Removes the record with the dialog's id from the store.
     */
    public void delete() {
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override public void execute(io.realm.Realm txRealm) {
                // Removes every stored record whose id equals the id given at construction.
                txRealm.where(FuelRecord.class).equalTo("id", recordId).findAll().deleteAllFromRealm();
            }
        });
    }

    public String getSamplePrice() {
        // Uses the default locale's currency format, so 12.34 appears as, for example, "$12.34" in
        // a US locale.
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        return nf.format(12.34);
    }

    /**
     * Keys of SharedPreferences and labels of the meter types.
     */
    public static final class Keys {
        /**
         * Instances are created only through KEYS; the private getters read the outer class's
         * static fields.
         */
        private Keys() {
        }

        private String getTripMeterLabel() {
            return tripMeterLabel;
        }

        private String getOdometerLabel() {
            return odometerLabel;
        }

        private String getMeterTypeKey() {
            return meterTypeKey;
        }

        private String getLastOdoKey() {
            return lastOdoKey;
        }

        /**
         * @return odometer value label
         */
        public static String getOdometerLabelKey(Keys keys) {
            return keys.getOdometerLabel();
        }

        /**
         * @return trip meter value label
         */
        public static String getTripMeterLabelKey(Keys keys) {
            return keys.getTripMeterLabel();
        }

        /**
         * @return meter type key
         */
        public static String getMeterTypeKeyOf(Keys keys) {
            return keys.getMeterTypeKey();
        }

        /**
         * @return last odometer key
         */
        public static String getLastOdoKeyOf(Keys keys) {
            return keys.getLastOdoKey();
        }
    }

    /**
     * The labels are read from app resources when the class loads, so App.getAppResources must
     * already work by then. The meter type stored in preferences is one of these label strings.
     */
    private static final String tripMeterLabel =
            App.getAppResources().getString(R.string.tripmeter_value);
    private static final String odometerLabel =
            App.getAppResources().getString(R.string.odometer_value);
    private static String meterTypeKey = "METER_TYPE";
    private static String lastOdoKey = "LAST_ODO";

    @NotNull
    public static final Keys KEYS = new Keys();

    /**
     * Returns the live working record rather than a copy made here, or null as the annotation
     * allows.
     */
    @Nullable
    public static FuelRecord getFuelRecord(RefuelViewModel viewModel) {
        return viewModel.fuelRecord;
    }
}
