/*
 * Shows the fuel log list from a data-bound layout backed by a RecordListPresenter. Clicking a row
 * opens a refuel dialog, and g() releases the presenter before the base class runs its own g().
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.FragmentFuelLogBinding;
import jp.gr.java_conf.miwax.fuelmemo.presenter.RecordListPresenter;

/**
 * 一覧
 */
public class FuelLogFragment extends BaseFragment {
    private FragmentFuelLogBinding binding;
    private RecordListPresenter viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_log, container, false);

        // Built after the binding so it can be bound right away; its record adapter then receives
        // the click listener below.
        viewModel = new RecordListPresenter(l());
        binding.setModel(viewModel);

        // Clicking a row opens the refuel dialog for that row's record.
        viewModel.getRecordAdapter().setOnItemClickListener(FuelLogItemClickListener.create(this));

        return binding.getRoot();
    }

    @Override
    public void refresh() {
        // Relies on the binding set in onCreateView and calls a(0) on its fuelLogList.
        binding.fuelLogList.a(0);
    }

    @Override
    public void g() {
        // viewModel is assigned only in onCreateView, so g() expects that call to have happened
        // first.
        viewModel.release();
        super.g();
    }
}
