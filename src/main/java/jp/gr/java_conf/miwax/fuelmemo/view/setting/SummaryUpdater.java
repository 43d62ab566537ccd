/*
 * Ties a TwitterPreference to token notifications. create wraps the preference, and each
 * onTokenChanged calls updateSummary on it, so the text follows the token only while this listener
 * is registered.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import jp.gr.java_conf.miwax.fuelmemo.data.TwitterManager;

/**
 * Updates the preference's summary whenever the Twitter token changes.
 */
final class SummaryUpdater implements TwitterManager.TokenChangeListener {

    private final TwitterPreference preference;

    private SummaryUpdater(TwitterPreference preference) {
        this.preference = preference;
    }

    public static TwitterManager.TokenChangeListener create(TwitterPreference preference) {
        return new SummaryUpdater(preference);
    }

    @Override
    public void onTokenChanged() {
        preference.updateSummary();
    }

}
