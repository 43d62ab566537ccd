/*
 * A dialog preference that shows whether a Twitter access token is held. Every constructor runs
 * init, which creates a TwitterManager, picks the connected or disconnected string through
 * updateSummary and registers SummaryUpdater.create(this) as the token-change listener. k hands
 * off to the superclass when a token exists and otherwise starts TwitterAuthActivity.
 * TwitterDialogFragment, built by SettingFragment with this preference's key, clears the token on
 * a positive result. L calls stopListening before the superclass runs.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.DialogPreference;
import android.util.AttributeSet;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.data.TwitterManager;
import jp.gr.java_conf.miwax.fuelmemo.view.TwitterAuthActivity;

public class TwitterPreference extends DialogPreference {
    /**
     * Each preference owns its own TwitterManager, and TwitterDialogFragment creates a separate
     * one.
     */
    private TwitterManager twitterClient;

    public TwitterPreference(Context context) {
        super(context);
        init(context);
    }

    public TwitterPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TwitterPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TwitterPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    final void updateSummary() {
        // Passes R.string.connected to c when hasAccessToken is true and R.string.disconnected
        // otherwise.
        c(twitterClient.hasAccessToken() ?
                R.string.connected : R.string.disconnected);
    }

    private void init(Context context) {
        // updateSummary reads twitterClient, so the manager has to exist before it runs.
        twitterClient = new TwitterManager(context);

        a(false);
        updateSummary();
        twitterClient.setTokenChangeListener(SummaryUpdater.create(this));
        a(R.string.confirm_disconnect_twitter);
    }

    @Override
    public void L() {
        twitterClient.stopListening();
        super.L();
    }

    @Override
    protected void k() {
        // Checked again on each click, so a token cleared since the last click sends the user to
        // authentication instead.
        if (twitterClient.hasAccessToken()) {
            super.k();
        } else {
            // 認証を解除済み, 未認証の場合
            G().startActivity(new Intent(G(), TwitterAuthActivity.class));
        }
    }

    public static class TwitterDialogFragment extends android.support.v7.preference.d_2 {

        private TwitterManager twitterClient;

        @Override
        public void a(Bundle savedInstanceState) {
            super.a(savedInstanceState);
            // j reads twitterClient, so it relies on this having run first.
            twitterClient = new TwitterManager(m());
        }

        @Override
        public void j(boolean positiveResult) {
            // Only a positive result clears the token; a negative one leaves it as it is.
            if (positiveResult) {
                twitterClient.clearAccessToken();
            }
        }

        /**
         * Stores the key under "key" in a one-entry Bundle; SettingFragment.b passes
         * preference.B() here.
         */
        public static TwitterDialogFragment newInstance(String key) {
            TwitterDialogFragment fragment = new TwitterDialogFragment();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            fragment.g(bundle);
            return fragment;
        }
    }

}
