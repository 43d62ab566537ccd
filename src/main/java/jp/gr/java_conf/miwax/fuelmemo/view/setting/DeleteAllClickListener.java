/*
 * Adapts the fragment's static onDeleteAllClicked to the preference click interface. create binds
 * the fragment once, and each click passes that fragment and the clicked preference through,
 * returning its boolean as the listener's answer.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import android.support.v7.preference.Preference;

/**
 * Hands a click on the delete-all preference to SettingFragment.onDeleteAllClicked.
 */
final class DeleteAllClickListener implements Preference.d_2 {

    private final SettingActivity.SettingFragment fragment;

    private DeleteAllClickListener(SettingActivity.SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static Preference.d_2 create(SettingActivity.SettingFragment fragment) {
        return new DeleteAllClickListener(fragment);
    }

    @Override
    public boolean a(Preference preference) {
        return SettingActivity.SettingFragment.onDeleteAllClicked(fragment, preference);
    }

}
