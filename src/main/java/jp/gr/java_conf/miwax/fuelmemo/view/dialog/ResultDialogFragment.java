/*
 * Lets a dialog fragment hand its outcome to callers as an Rx stream. Showing it passes a request
 * code as a string to super.a. Each setResult then wraps the result code, an Intent carrying
 * "extra_bundle" and the parsed request code into an ActivityResult pushed through resultSubject.
 * The static bind and emit helpers connect that subject to subscribers.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.subjects.PublishSubject;

public abstract class ResultDialogFragment extends DialogFragment {
  /**
   * A PublishSubject delivers only to subscribers present at each onNext; earlier results are not
   * replayed.
   */
  PublishSubject<ActivityResult> resultSubject = PublishSubject.create();

  public static class ActivityResult {
    private int resultCode;
    private Intent data;
    private int requestCode;

    public ActivityResult(int resultCode, Intent data, int requestCode){
      this.resultCode = resultCode;
      this.data = data;
      this.requestCode = requestCode;
    }

    public int getResultCode() {
      return resultCode;
    }

    public Intent getData() {
      return data;
    }
  }

  /**
   * The string from i() must parse as an int, or parseInt throws NumberFormatException.
   */
  private int getRequestCode() {
    String tag = i();
    return Integer.parseInt(tag);
  }

  /**
   * Returns an empty Bundle when j() is null or has no "extra_bundle" key, so setResult has a
   * bundle to attach.
   */
  private Bundle getExtraBundle() {
    Bundle arg = j();
    if (arg == null) {
      return new Bundle();
    }
    if (!arg.containsKey("extra_bundle")) {
      return new Bundle();
    }
    return arg.getBundle("extra_bundle");
  }

  public Observable<ActivityResult> showAndObserve(FragmentManager fm) {
    // Request code 0 is used for results observed this way.
    super.a(fm, "0"); // requestCode
    return Observable.create(FailureAction.create(this));
  }

  /**
   * requestCode must be non-null, since toString is called on it; its text is what getRequestCode
   * parses back.
   */
  public Single<ActivityResult> showForId(FragmentManager fm, Integer requestCode) {
    super.a(fm, requestCode.toString());
    return Single.create(SuccessAction.create(this));
  }

  /**
   * Both bind helpers subscribe to resultSubject, so they see only results emitted after the call.
   */
  static void bindSubscriber(ResultDialogFragment dialog, Subscriber subscriber) { dialog.resultSubject.subscribe(ResultAction.create(subscriber), ErrorLogger.create(subscriber)); }

  static void bindObserver(ResultDialogFragment dialog, SingleSubscriber observer) { dialog.resultSubject.subscribe(ResultForwarder.create(observer)); }

  /**
   * Sends one result and then completes, so each call delivers exactly this one value.
   */
  static void emitResult(Subscriber subscriber, ActivityResult result) { subscriber.onNext(result); subscriber.onCompleted(); }

  protected void setResult(int resultCode, Intent data){
    // Null data is replaced with an empty Intent so the extra bundle can always be attached.
    if (data == null) {
      data = new Intent();
    }
    data.putExtra("extra_bundle", getExtraBundle());
    resultSubject.onNext(new ActivityResult(resultCode, data, getRequestCode()));
  }

  protected void finishWithResult(int resultCode) {
    setResult(resultCode, null);
  }
}
