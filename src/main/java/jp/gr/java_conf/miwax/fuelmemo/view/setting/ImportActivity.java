/*
 * Hosts the import screen: the activity creates one ImportFragment for the pref_content id and
 * closes when the toolbar's home item is chosen. In the fragment, onRecocaResult and
 * onFuelmemoResult open a picker limited to .csv names on RESULT_OK, with request code 200 or 201.
 * The picked file comes back in a under that code, which chooses repository.checkUri for 200 or
 * repository.loadUri for 201, each wrapped by ProgressTask. Every subscription is collected in
 * disposables, which g unsubscribes before releasing the repository.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.view.MenuItem;

import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.util.regex.Pattern;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.ActivityImportBinding;
import jp.gr.java_conf.miwax.fuelmemo.loader.UriRecordLoader;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ProgressTask;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;

import timber.log.Timber;

public class ImportActivity extends android.support.v7.app.c_2 {

    private ActivityImportBinding binding;
    private ImportFragment importFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_import);

        importFragment = new ImportFragment();
        e().a().a(R.id.pref_content, importFragment).a();

        a(binding.toolbar);
        android.support.v7.app.a_2 actionBar = f();
        if (actionBar != null) {
            actionBar.a(14);
            actionBar.a(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled; every other item returns false.
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        }
        return result;
    }

    public static class ImportFragment extends com.takisoft.fix.support.v7.preference.PreferenceFragmentCompat {

        private UriRecordLoader repository;
        private com.google.firebase.analytics.FirebaseAnalytics analytics;

        /**
         * Package-visible so the click listeners can add their dialog subscriptions here.
         */
        CompositeSubscription disposables = new CompositeSubscription();

        /**
         * Only on RESULT_OK is the CSV picker opened, with request code 200.
         */
        static void onRecocaResult(ImportFragment f, ResultDialogFragment.ActivityResult r) {
            if (r.getResultCode() == Activity.RESULT_OK) {
                f.pickCsvFile(200);
            }
        }

        /**
         * Same rule as onRecocaResult, but request code 201 later routes the picked file to
         * loadUri.
         */
        static void onFuelmemoResult(ImportFragment f, ResultDialogFragment.ActivityResult r) {
            if (r.getResultCode() == Activity.RESULT_OK) {
                f.pickCsvFile(201);
            }
        }

        private void pickCsvFile(int requestCode) {
            // ファイル選択ダイアログを開く
            analytics.logEvent("select_csv", null);
            // The request code comes back unchanged to a, and that is how the handler knows which
            // import was chosen. The pattern is case-sensitive: "log.csv" matches, while "LOG.CSV"
            // and "log.csv.bak" do not.
            new com.nbsp.materialfilepicker.MaterialFilePicker()
                    .withSupportFragment(ImportFragment.this)
                    .withRequestCode(requestCode)
                    .withFilter(Pattern.compile(".*\\.csv$"))
                    .start();
        }

        @Override
        public void a(int requestCode, int resultCode, Intent data) {
            // Other request codes fall through, and a result other than RESULT_OK, such as a
            // cancelled picker, does nothing.
            switch (requestCode) {
                case 200:
                case 201:
                    if (resultCode == Activity.RESULT_OK) {
                        // data and this extra must be non-null here, since new File(null) throws
                        // NullPointerException.
                        String fileName = data.getStringExtra("result_file_path");
                        Uri uri = Uri.fromFile(new File(fileName));

                        // A new ProgressTask for each import, with its progress, success and
                        // failure texts taken from resources.
                        ProgressTask progressTask = new ProgressTask(m(), l().getString(R.string.now_importing),
                                l().getString(R.string.success_import),
                                l().getString(R.string.failed_import));
                        // The outer case has already narrowed the code to 200 or 201. Example: a
                        // file picked after the Recoca dialog carries 200 and goes to checkUri.
                        switch (requestCode) {
                            case 200:
                                analytics.logEvent("import_recoca", null);
                                // Kept in disposables so g can cancel an import that is still
                                // running.
                                disposables.add(progressTask.withProgress(repository.checkUri(uri))
                                        .subscribe(RecocaImportDoneConsumer.getInstance(),
                                                ImportErrorLogger.getInstance()));
                                break;

                            case 201:
                                analytics.logEvent("import_fuelmemo", null);
                                disposables.add(progressTask.withProgress(repository.loadUri(uri))
                                        .subscribe(FuelmemoImportDoneConsumer.getInstance(),
                                                ImportErrorLogger.getInstance()));
                                break;
                        }
                    }
                    break;
            }
        }

        @Override
        public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
            e(R.xml.import_preference);
            // repository is created here and released in g, so g relies on this having run.
            repository = new UriRecordLoader(m());
        }

        @Override
        public void d(Bundle savedInstanceState) {
            super.d(savedInstanceState);
            // The click listeners are attached only below, so pickCsvFile and a never run before
            // analytics is set.
            analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(m());

            // Each preference is looked up by a key kept in string resources; a null result would
            // throw on the next line.
            Preference rpf = a(App.getAppResources().getString(R.string.pref_key_import_from_recoca));
            rpf.a(RecocaImportClickListener.create(this));

            Preference rfp = a(App.getAppResources().getString(R.string.pref_key_import_from_fuelmemo));
            rfp.a(FuelmemoImportClickListener.create(this));
        }

        @Override
        public void g() {
            // Skips a second unsubscribe. Once unsubscribed, a CompositeSubscription also
            // unsubscribes anything added to it later right away.
            if (!disposables.isUnsubscribed()) {
                disposables.unsubscribe();
            }
            repository.release();
            super.g();
        }

        /**
         * Logs only toString, so the stack trace is not recorded.
         */
        static void logImportError(Throwable throwable) {
            Timber.e(throwable.toString());
        }

    }

}
