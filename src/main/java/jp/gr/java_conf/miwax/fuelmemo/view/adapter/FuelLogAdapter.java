package jp.gr.java_conf.miwax.fuelmemo.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.moonmonkeylabs.realmrecyclerview.RealmBasedRecyclerViewAdapter;
import io.realm.RealmResults;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.format.RecordFormatter;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

/**
 * Rows of the fuel log list, one per record of the results, each filled through RecordFormatter.
 * A row click hands the clicked record's id (not its position) to the listener.
 */
public class FuelLogAdapter extends RealmBasedRecyclerViewAdapter<FuelRecord> {

    public interface OnItemClickListener {
        void onItemClick(View view, Integer id);
    }

    private OnItemClickListener onItemClickListener;

    public FuelLogAdapter(Context context, RealmResults<FuelRecord> results) {
        super(context, results);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_fuel_log, parent, false);
        }
        FuelRecord record = getItem(position);

        // The formatter is a presenter with its own realm handle, so it is released after use.
        RecordFormatter formatter = new RecordFormatter(getContext(), record);
        ((TextView) view.findViewById(R.id.item_date_text)).setText(formatter.formatDate());
        ((TextView) view.findViewById(R.id.item_distance_text)).setText(formatter.formatDistance());
        ((TextView) view.findViewById(R.id.item_fuel_text)).setText(formatter.formatFuel());
        ((TextView) view.findViewById(R.id.item_total_cost_text)).setText(formatter.formatTotalCost());
        ((TextView) view.findViewById(R.id.item_consumption_text)).setText(formatter.formatFuelConsumption());
        formatter.release();

        final Integer id = record.getId();
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, id);
            }
        });
        return view;
    }
}
