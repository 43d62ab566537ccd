/*
 * Hosts the settings screen: the activity creates one SettingFragment for pref_content and closes
 * on the toolbar's home item. The fragment wires two flows through static helpers that take the
 * fragment as f. Delete-all shows a confirmation, maps the result to a Boolean with
 * ConfirmResultMapper, then on the main thread calls FuelRecordDao.instance.deleteAll and toasts
 * the outcome. Export flatMaps its confirmation through PermissionRequestMapper and ExportMapper.
 * requestWritePermission asks for WRITE_EXTERNAL_STORAGE only on RESULT_OK, and exportCsv writes
 * the CSV inside a ProgressTask only when permission is granted. Every subscription lands in
 * disposables, which g unsubscribes.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import android.Manifest;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.preference.Preference;
import android.view.MenuItem;
import android.widget.Toast;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.io.IOException;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.ActivitySettingBinding;
import jp.gr.java_conf.miwax.fuelmemo.data.CsvExporter;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.MessageDialogFragment;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ProgressTask;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;

import timber.log.Timber;

public class SettingActivity extends android.support.v7.app.c_2 {

    private ActivitySettingBinding binding;
    private SettingFragment settingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        settingFragment = new SettingFragment();
        e().a().a(R.id.pref_content, settingFragment).a();

        a(binding.toolbar);
        android.support.v7.app.a_2 actionBar = f();
        if (actionBar != null) {
            actionBar.a(14);
            actionBar.a(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        }
        return result;
    }

    public static class SettingFragment extends com.takisoft.fix.support.v7.preference.PreferenceFragmentCompat {

        /**
         * Package-visible so the static helpers can add their subscriptions through f.
         */
        CompositeSubscription disposables = new CompositeSubscription();

        /**
         * The toast puts the saved path on its own line after the success text.
         */
        static void showExportSuccess(SettingFragment f, File dst) {
            Toast.makeText(f.l(), f.l().getString(R.string.success_export) + "\n" + dst.getPath(), Toast.LENGTH_LONG).show();
        }

        private void bindPreferences() {
            Preference deleteAllPref = a(l().getString(R.string.pref_key_all_delete));
            deleteAllPref.a(DeleteAllClickListener.create(this));

            // One RxPermissions per bindPreferences call, shared by every export click through
            // ExportClickListener.
            final com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(m());
            Preference exportPref = a(l().getString(R.string.pref_key_export));
            exportPref.a(ExportClickListener.create(this, rxPermissions));
        }

        @Override
        public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
            e(R.xml.preferences);
        }

        @Override
        public void b(Preference preference) {
            // Nothing happens unless the lookup through o() for the dialog tag returns null.
            // TwitterPreference gets a TwitterDialogFragment built from preference.B(). Every
            // other preference goes to super.b and leaves fragment null, so the block below is
            // skipped for it.
            if (o().a("android.support.v7.preference.PreferenceFragment.DIALOG") == null) {
                android.support.v4.app.DialogFragment fragment = null;
                if (preference instanceof TwitterPreference) {
                    fragment = TwitterPreference.TwitterDialogFragment.newInstance(preference.B());
                } else {
                    super.b(preference);
                }
                if (fragment != null) {
                    fragment.a(this, 0);
                    fragment.a(o(), "android.support.v7.preference.PreferenceFragment.DIALOG");
                }
            }
        }

        @Override
        public void d(Bundle savedInstanceState) {
            super.d(savedInstanceState);
            // The delete and export listeners are attached only here, so none of the click helpers
            // can run before d.
            bindPreferences();
        }

        @Override
        public void g() {
            // Skips a second unsubscribe; after unsubscribe, anything added to the
            // CompositeSubscription is unsubscribed at once.
            if (!disposables.isUnsubscribed()) {
                disposables.unsubscribe();
            }
            super.g();
        }

        /**
         * Logs only toString, without the stack trace.
         */
        static void logError(Throwable throwable) {
            Timber.e(throwable.toString());
        }

        static void showToast(SettingFragment f, String message) {
            Toast.makeText(f.m(), message, Toast.LENGTH_SHORT).show();
        }

        private void postToast(String message) {
            // Posting to the main Looper lets a caller on any thread queue the toast; the Runnable
            // comes from ToastRunnable.create with this fragment and the message.
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(
                    ToastRunnable.create(this,
                            message)
            );
        }

        /**
         * Uses dialog id 100. deleteAll's boolean picks the success or failure toast, and an error
         * in the chain is logged and also shows the failure toast.
         */
        static boolean onDeleteAllClicked(SettingFragment f, Preference pref) {
            f.disposables.add(MessageDialogFragment.newInstance(f.l().getString(R.string.confirm_delete_all_fuel_log))
                    .showForId(f.o(), 100)
                    .map(ConfirmResultMapper.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isOk) {
                            // false deletes nothing and shows no toast, and a null value would
                            // throw when unboxed.
                            if (isOk) {
                                if (FuelRecordDao.instance.deleteAll()) {
                                    Toast.makeText(f.l(), R.string.success_delete, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(f.l(), R.string.failed_delete, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Timber.e(throwable.toString());
                            Toast.makeText(f.l(), R.string.failed_delete, Toast.LENGTH_SHORT).show();
                        }
                    }));
            return true;
        }

        static boolean onExportClicked(SettingFragment f, com.tbruyelle.rxpermissions.RxPermissions rxPermissions, Preference pref) {
            // Uses dialog id 101. Errors anywhere go to ExportErrorLogger. requestWritePermission
            // and exportCsv answer a declined step with Single.just(null) instead of an error.
            f.disposables.add(MessageDialogFragment.newInstance(f.l().getString(R.string.confirm_csv_export))
                    .showForId(f.o(), 101)
                    .flatMap(PermissionRequestMapper.create(rxPermissions))
                    .flatMap(ExportMapper.create(f))
                    .subscribe(ExportDoneConsumer.getInstance(), ExportErrorLogger.getInstance()));
            return true;
        }

        static Single requestWritePermission(com.tbruyelle.rxpermissions.RxPermissions rxPermissions, ResultDialogFragment.ActivityResult r) {
            // Example: RESULT_OK returns the RxPermissions request as a Single of whether the
            // permission was granted. Any other code, such as a cancel, returns Single.just(null).
            if (r.getResultCode() == Activity.RESULT_OK) {
                return rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).toSingle();
            } else {
                return Single.just((Object) null);
            }
        }

        static void onExportComplete(File file) {
        }

        /**
         * True only for Activity.RESULT_OK.
         */
        static Boolean isConfirmed(ResultDialogFragment.ActivityResult r) {
            return r.getResultCode() == Activity.RESULT_OK;
        }

        static Single exportCsv(SettingFragment f, Boolean isGranted) {
            // The success message is null, so dismissOnSuccess shows no toast. If the permission
            // is refused, a toast asking for storage permission is posted instead. A declined
            // confirmation (null) ends the chain quietly.
            if (isGranted == null) {
                return Single.just((Object) null);
            }
            if (isGranted) {
                // A fresh exporter for each export. Single.fromCallable runs the write only on
                // subscription, and the inner doOnSuccess sees the result before the handlers that
                // withProgress adds.
                CsvExporter exporter = new CsvExporter();
                return new ProgressTask(f.l(), f.l().getString(R.string.now_exporting),
                        null,
                        f.l().getString(R.string.failed_export))
                        .withProgress(Single.fromCallable(CsvExportCallable.create(exporter))
                                .doOnSuccess(ExportSuccessAction.create(f)));
            } else {
                f.postToast(f.l().getString(R.string.request_write_external_storage));
                return Single.just((Object) null);
            }
        }

        static File exportToStorage(CsvExporter exporter) throws IOException {
            // Writes into the external storage directory that Environment reports and returns the
            // File that export gives back; an IOException goes to the caller.
            return exporter.export(Environment.getExternalStorageDirectory());
        }

    }

}
