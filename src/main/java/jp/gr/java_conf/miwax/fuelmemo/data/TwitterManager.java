/*
 * Builds twitter4j clients from fixed consumer credentials plus an access token kept in the
 * default shared preferences, posts a status describing one fuel record, and reports changes to
 * the stored token. The token and its secret sit under two preference keys and count as present
 * only when both are set. setTokenChangeListener registers a forwarder that passes on changes to
 * just those two keys.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.core.util.UnitSettings;

import twitter4j.AsyncTwitter;
import twitter4j.AsyncTwitterFactory;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public class TwitterManager {

    private final Context context;
    private final SharedPreferences preferences;

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public interface TokenChangeListener {
        void onTokenChanged();
    }

    public TwitterManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public AsyncTwitter createAsyncTwitter() {
        AsyncTwitter twitter = new AsyncTwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");

        if (hasAccessToken()) {
            AccessToken token = loadAccessToken();
            twitter.setOAuthAccessToken(token);
        }

        return twitter;
    }

    public Status tweetFuelRecord(CarNamePrefs prefs, int fuelId)
            throws TwitterException {

        // The DAO returns a detached copy, so its fields can be read after its Realm handle has
        // closed; an unknown id throws IllegalArgumentException instead of posting.
        FuelRecord record = FuelRecordDao.instance.findById(fuelId);
        if (record == null) {
            throw new IllegalArgumentException("invalid fuelId");
        }

        String status = context.getString(R.string.tweet_fuel_record,
                prefs.getCarName(),
                record.getDistance(), UnitSettings.getDistanceUnit(),
                record.getFuelConsumption(), UnitSettings.getConsumptionUnit()
        );
        Twitter twitter = createTwitter();
        // updateStatus posts synchronously, blocking until the service answers and throwing
        // TwitterException on failure.
        return twitter.updateStatus(status);
    }

    public void setTokenChangeListener(final TokenChangeListener listener) {
        // This method stores a preferenceListener into an object field.
        // So the caller should call stopListening to unregister the preferenceListener.
        preferenceListener = PreferenceChangeForwarder.create(listener);
        // The field also keeps the forwarder strongly reachable, since SharedPreferences holds
        // registered listeners only weakly.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public void saveAccessToken(AccessToken token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pref_key_twitter_access_token", token.getToken());
        editor.putString("pref_key_twitter_access_token_secret", token.getTokenSecret());
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // registered listeners hear of each changed key.
        editor.apply();
    }

    public Twitter createTwitter() {
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");

        // Without a stored token the client carries only the consumer credentials.
        if (hasAccessToken()) {
            AccessToken token = loadAccessToken();
            twitter.setOAuthAccessToken(token);
        }

        return twitter;
    }

    public AccessToken loadAccessToken() {
        String token = preferences.getString("pref_key_twitter_access_token", null);
        String tokenSecret = preferences.getString("pref_key_twitter_access_token_secret", null);

        if (token != null && tokenSecret != null) {
            return new AccessToken(token, tokenSecret);
        } else {
            // A half-stored token, with only one of the two values set, is treated the same as no
            // token.
            return null;
        }
    }

    public void clearAccessToken() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("pref_key_twitter_access_token");
        editor.remove("pref_key_twitter_access_token_secret");
        editor.apply();
    }

    public boolean hasAccessToken() {
        return loadAccessToken() != null;
    }

    public void stopListening() {
        // Does nothing when setTokenChangeListener was never called.
        if (preferenceListener != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
    }

    private static final class PreferenceChangeForwarder
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        private final TokenChangeListener listener;

        private PreferenceChangeForwarder(TokenChangeListener listener) {
            this.listener = listener;
        }

        public static SharedPreferences.OnSharedPreferenceChangeListener create(TokenChangeListener listener) {
            return new PreferenceChangeForwarder(listener);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("pref_key_twitter_access_token")
                    || key.equals("pref_key_twitter_access_token_secret")) {
                // Fires once per changed token key, so saving or clearing both values normally
                // calls onTokenChanged twice.
                listener.onTokenChanged();
            }
        }
    }

}
