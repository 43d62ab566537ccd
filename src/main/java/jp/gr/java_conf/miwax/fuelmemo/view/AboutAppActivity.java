/*
 * Shows the about screen: the layout is set through data binding, an AboutPreferenceFragment is
 * created and passed into a transaction for the pref_content container, and the bound toolbar is
 * handed on before the action bar is set up. The home item closes the activity.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.ActivityAboutAppBinding;

public class AboutAppActivity extends android.support.v7.app.c_2 {

    private ActivityAboutAppBinding binding;
    private AboutPreferenceFragment prefsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_app);
        prefsFragment = new AboutPreferenceFragment();
        e().a().a(R.id.pref_content, prefsFragment).a();
        a(binding.toolbar);
        android.support.v7.app.a_2 actionBar = f();
        // The result of f() is only set up when it is not null.
        if (actionBar != null) {
            actionBar.a(14);
            actionBar.a(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the home item is handled, by finishing; every other item returns false without
            // calling the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }

    /**
     * Its only work is handing the about_preference XML resource to its inherited e method, and it
     * ignores rootKey.
     */
    public static class AboutPreferenceFragment extends android.support.v7.preference.e_2 {

        @Override
        public void a(Bundle savedInstanceState, String rootKey) {
            e(R.xml.about_preference);
        }
    }
}
