/*
 * Shows the home summary. The layout is inflated with data binding and bound to a SummaryPresenter
 * created from l(), and g() releases that presenter before the base class runs its own g().
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.FragmentHomeBinding;
import jp.gr.java_conf.miwax.fuelmemo.presenter.SummaryPresenter;

/**
 * ホーム
 */
public class HomeFragment extends BaseFragment {
    private FragmentHomeBinding binding;
    private SummaryPresenter viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        viewModel = new SummaryPresenter(l());
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void g() {
        // viewModel is assigned only in onCreateView, so g() expects that call to have happened
        // first.
        viewModel.release();
        super.g();
    }
}
