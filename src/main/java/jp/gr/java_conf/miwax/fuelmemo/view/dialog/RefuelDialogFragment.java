/*
 * Edits one refuel entry in a dialog whose layout is data-bound to a RefuelViewModel, built with
 * the "fuelId" from the bundle or null. The view model's event bus drives side dialogs: a
 * DateEvent opens a date picker, a CarNameRequestEvent opens a text input, and a TwitterAuthEvent
 * starts TwitterAuthActivity. Their results flow back into view model methods. The save button's
 * enabled state follows the view model's validity observable. Save and cancel report their button
 * id with an Intent the view model fills, while a confirmed delete reports BUTTON_NEUTRAL.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Date;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.util.event.TwitterAuthEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.DateEvent;
import jp.gr.java_conf.miwax.fuelmemo.util.event.CarNameRequestEvent;
import jp.gr.java_conf.miwax.fuelmemo.databinding.DialogRefuelBinding;
import jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel;
import jp.gr.java_conf.miwax.fuelmemo.view.TwitterAuthActivity;

public class RefuelDialogFragment extends ResultDialogFragment implements AdapterView.OnItemSelectedListener {

  /**
   * Request code for TwitterAuthActivity, matched in onActivityResult.
   */
  private static final int REQUEST_TWITTER_AUTH = 100;

  private DialogRefuelBinding binding;
  private AlertDialog dialog;
  RefuelViewModel viewModel;
  Button positiveButton;
  private Button neutralButton;
  /**
   * Kept so e() can remove the previous callback before adding a new one.
   */
  private Observable.OnPropertyChangedCallback validCallback;
  /**
   * Null when the bundle has no "fuelId"; a non-null value adds a delete button and its
   * confirmation handling.
   */
  private Integer fuelId;
  /**
   * Holds the event-bus subscriptions and the delete-confirmation subscriptions.
   */
  CompositeSubscription subscriptions = new CompositeSubscription();

  public RefuelDialogFragment() {
  }

  public static RefuelDialogFragment newInstance(Integer id) {
    RefuelDialogFragment f = new RefuelDialogFragment();
    Bundle b = new Bundle();
    // A null id stores no key, so fuelId stays null in c.
    if (id != null) {
      b.putInt("fuelId", id);
    }
    f.g(b);
    return f;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only REQUEST_TWITTER_AUTH is handled, and its result code goes to the view model; other
    // request codes are ignored.
    switch (requestCode) {
      case REQUEST_TWITTER_AUTH:
        viewModel.onCarNameRequested(resultCode);
        break;
    }
  }

  @Override
  public Dialog c(Bundle savedInstanceState) {
    // バインディング
    binding = DataBindingUtil.inflate(LayoutInflater.from(l()), R.layout.dialog_refuel, null, false);

    Bundle arg = j();
    // containsKey is checked because Bundle.getInt returns 0 for a missing key, which would turn a
    // new entry into id 0.
    if (arg != null && arg.containsKey("fuelId")) {
      fuelId = arg.getInt("fuelId");
    }

    viewModel = new RefuelViewModel(l(), fuelId);
    binding.setModel(viewModel);
    // The view model writes into the Intent before setResult emits it, so subscribers see the
    // filled data; which is the clicked button's id and becomes the result code.
    DialogInterface.OnClickListener listener = (dialogInterface, which) -> {
      Intent data = new Intent();
      viewModel.onActivityResult(which, data);
      a();
      setResult(which, data);
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(m())
            .b(binding.getRoot())
            .a(R.string.save, listener)
            .b(R.string.cancel, listener);
    if (fuelId != null) {
      // No listener is set here; e() puts the click handler on the Button itself, once the dialog
      // exists.
      builder.c(R.string.delete, null);
    }

    b(false);

    // Only the release of the back key is consumed, after calling a(). The press and every other
    // key return false, so normal handling goes on.
    builder.setOnKeyListener((dialog, keyCode, event) -> {
      if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
        a();
      } else {
        return false;
      }
      return true;
    });
    // スピナー
    binding.filterSpinner.setOnItemSelectedListener(this);

    // Each call of c adds three more subscriptions to subscriptions.
    subscribeEvents();

    dialog = builder.b();
    return this.dialog;
  }

  private void subscribeEvents() {
    subscriptions.add(viewModel.getEventBus().toObservable(DateEvent.class)
            .flatMap(dateEvent ->
                    DatePickerDialogFragment.newInstance(dateEvent.getDate())
                            .showAndObserve(o()))
            .subscribe((ResultDialogFragment.ActivityResult activityResult) -> {
              // A cancelled picker sends an Intent without "Date", so only a chosen date reaches
              // the view model.
              if (activityResult.getData() != null && activityResult.getData().hasExtra("Date")) {
                Date date = (Date) activityResult.getData().getSerializableExtra("Date");
                viewModel.onDateChanged(date);
              }
            }));
    // A CarNameRequestEvent asks for a car name. The result code is always forwarded, with null text when
    // no data came back.
    subscriptions.add(viewModel.getEventBus().toObservable(CarNameRequestEvent.class)
            .flatMap(carNameRequestEvent ->
                            EditTextDialog.newInstance(a(R.string.car_name), a(R.string.input_car_name_message), false)
                                    .showAndObserve(o())
            )
            .subscribe((ResultDialogFragment.ActivityResult activityResult) -> {
              String text = activityResult.getData() == null ? null : activityResult.getData().getStringExtra("Text");
              viewModel.onCarNameEntered(activityResult.getResultCode(), text);
            }));

    // A TwitterAuthEvent starts Twitter authorization. The result arrives in onActivityResult under
    // REQUEST_TWITTER_AUTH.
    subscriptions.add(viewModel.getEventBus().toObservable(TwitterAuthEvent.class)
            .subscribe((TwitterAuthEvent twitterAuthEvent) -> {
              Intent intent = new Intent(m(), TwitterAuthActivity.class);
              startActivityForResult(intent, REQUEST_TWITTER_AUTH);
            })
    );
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    // Asks for the soft keyboard to be visible when the dialog window appears.
    b().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  @Override
  public void e() {
    super.e();
    // getButton needs the built dialog, so the buttons are read here rather than in c. The initial
    // enabled state comes from the current validity, because the callback only reacts to later
    // changes.
    positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    positiveButton.setEnabled(viewModel.getValidObservable().b());

    // canSave changes are posted to the main looper, so the button is always updated on the UI
    // thread, whichever thread fires the change. The callback of an earlier start is removed
    // first, so callbacks don't pile up.
    viewModel.getValidObservable().removeOnPropertyChangedCallback(validCallback);
    validCallback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        new Handler(Looper.getMainLooper())
                .post(() -> positiveButton.setEnabled(viewModel.getValidObservable().b()));
      }
    };
    viewModel.getValidObservable().a(validCallback);

    // The memo field's editor action saves through the positive button only when the entry is
    // valid. Returning false otherwise leaves the action to default handling.
    binding.memoEdit.setOnEditorActionListener((view, actionId, event) -> {
      boolean doProcess = false;
      if (viewModel.getValidObservable().b()) {
        positiveButton.performClick();
        doProcess = true;
      }
      return doProcess;
    });

    if (fuelId != null) {
      // 削除時確認ダイアログ
      neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
      // The confirmation uses request code 101 and is observed on the main thread. Only
      // BUTTON_POSITIVE deletes; any other answer leaves this dialog open.
      neutralButton.setOnClickListener(view -> {

        subscriptions.add(MessageDialogFragment.newInstance(a(R.string.confirm_delete))
                .showForId(o(), 101)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResultDialogFragment.ActivityResult activityResult) -> {
                  if (activityResult.getResultCode() == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.delete();
                    a();
                    // tells the caller that the record was deleted: the delete (neutral) button
                    finishWithResult(DialogInterface.BUTTON_NEUTRAL);
                  }
                })
        );
      });
    }
  }

  /**
   * Releases the view model before calling super.g().
   */
  @Override
  public void g() {
    viewModel.release();
    super.g();
  }

  /**
   * The spinner position i is passed to the view model as the selected meter type.
   */
  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    viewModel.onMeterTypeSelected(i);
  }

  /**
   * Clearing the selection changes nothing in the view model.
   */
  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }

}
