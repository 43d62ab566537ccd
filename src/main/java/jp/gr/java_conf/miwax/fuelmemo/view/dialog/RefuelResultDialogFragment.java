/*
 * Shows the dialog_result layout bound to a RefuelSummaryViewModel, built from the optional
 * "fuelId" in the bundle. The OK button has no listener, so this class sends no result through
 * setResult. The view model is released in g() before super.g() runs.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.DialogResultBinding;
import jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelSummaryViewModel;

public class RefuelResultDialogFragment extends ResultDialogFragment {

  private DialogResultBinding binding;
  private RefuelSummaryViewModel viewModel;
  private Integer fuelId;

  public RefuelResultDialogFragment() {
  }

  public static RefuelResultDialogFragment newInstance(Integer fuelId) {
    RefuelResultDialogFragment f = new RefuelResultDialogFragment();
    Bundle b = new Bundle();
    if (fuelId != null) {
      b.putInt("fuelId", fuelId);
    }
    f.g(b);
    return f;
  }

  @Override
  public Dialog c(Bundle savedInstanceState) {
    // バインディング
    binding = DataBindingUtil.inflate(LayoutInflater.from(l()), R.layout.dialog_result, null, false);

    Bundle arg = j();
    // containsKey guards against Bundle.getInt returning 0 for a missing key; without the key
    // fuelId stays null.
    if (arg != null && arg.containsKey("fuelId")) {
      fuelId = arg.getInt("fuelId");
    }

    viewModel = new RefuelSummaryViewModel(l(), fuelId);
    binding.setModel(viewModel);

    AlertDialog.Builder builder = new AlertDialog.Builder(m())
            .b(binding.getRoot())
            .a(R.string.ok, null);
    return builder.b();
  }

  @Override
  public void g() {
    viewModel.release();
    super.g();
  }

  /**
   * s and t only call through to super.
   */
  @Override
  public void s() {
    super.s();
  }

  @Override
  public void t() {
    super.t();
  }

}
