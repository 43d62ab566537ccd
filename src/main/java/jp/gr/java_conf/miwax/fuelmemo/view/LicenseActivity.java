/*
 * Shows the license notices: the bundled licenses.html asset is loaded into the bound WebView, the
 * toolbar is handed on, and the home item closes the activity.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.ActivityLicenseBinding;

public final class LicenseActivity extends android.support.v7.app.c_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLicenseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_license);
        binding.webView.loadUrl("file:///android_asset/licenses.html");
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
        // Only the home item is handled, by finishing; every other item returns false without
        // calling the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }
}
