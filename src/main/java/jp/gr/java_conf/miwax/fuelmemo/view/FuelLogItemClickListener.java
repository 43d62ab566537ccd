/*
 * Click handler for fuel log rows that turns the clicked row into a refuel dialog, shown through
 * the owning fragment.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.view.View;

import jp.gr.java_conf.miwax.fuelmemo.view.adapter.FuelLogAdapter;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.RefuelDialogFragment;

/**
 * Opens a RefuelDialogFragment for the clicked record's id through the fragment's o(), passing id
 * 100.
 */
final class FuelLogItemClickListener implements FuelLogAdapter.OnItemClickListener {
    private final FuelLogFragment fragment;

    private FuelLogItemClickListener(FuelLogFragment fragment) {
        this.fragment = fragment;
    }

    public static FuelLogAdapter.OnItemClickListener create(FuelLogFragment fragment) {
        return new FuelLogItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, Integer pos) {
        // newInstance receives pos, the clicked row position, and fragment.o() supplies the first
        // argument to showForId.
        RefuelDialogFragment.newInstance(pos).showForId(fragment.o(), 100);
    }
}
