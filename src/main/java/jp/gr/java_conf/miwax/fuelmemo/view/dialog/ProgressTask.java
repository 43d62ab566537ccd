/*
 * Wraps a Single so that a spinner dialog the user cannot cancel goes along with its work.
 * withProgress creates one dialog per call and feeds a Single of that dialog through
 * ProgressDialogMapper, which swaps in the source. It then moves results to the Android main
 * thread and attaches actions built around the same dialog for subscribe, success, error and
 * termination. dismissOnSuccess and dismissOnError each show their toast only when the matching
 * message is non-null, then dismiss the dialog; dismissOnError also logs the error through Timber
 * first.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ProgressTask {

    /**
     * Package-visible so the static dismiss helpers can read the context and both messages.
     */
    Context context;
    String successMessage;
    String failureMessage;
    private String message;

    public ProgressTask(Context context, String message, String successMessage, String failureMessage) {
        this.context = context;
        this.message = message;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
    }

    private ProgressDialog createDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this.context);
        if (message != null) {
            progressDialog.setMessage(message);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    static void dismissOnSuccess(ProgressTask task, ProgressDialog dialog, Object result) {
        if (task.successMessage != null) {
            Toast.makeText(task.context, task.successMessage, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    static void dismissOnError(ProgressTask task, ProgressDialog dialog, Throwable err) {
        Timber.d(err, err.toString());
        if (task.failureMessage != null) {
            Toast.makeText(task.context, task.failureMessage, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    public <T> Single<T> withProgress(Single<T> source) {
        ProgressDialog progressDialog = createDialog();
        // Nothing runs until subscription, and every subscription to the returned Single uses the
        // one dialog created above.
        return Single.just(progressDialog)
                .flatMap(ProgressDialogMapper.create(source))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowProgressAction.create(progressDialog))
                .doOnSuccess(SaveSuccessAction.create(this, progressDialog))
                .doOnError(SaveErrorAction.create(this, progressDialog))
                .doAfterTerminate(DismissProgressAction.create(progressDialog));
    }

}
