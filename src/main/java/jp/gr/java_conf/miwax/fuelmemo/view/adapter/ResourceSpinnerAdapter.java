/*
 * Serves a spinner by forwarding every SpinnerAdapter method to an ArrayAdapter built from
 * resources, and adds lookups between a string and its position. Those lookups use their own
 * string array read from arrayResource, separate from the ArrayAdapter. Callers can round-trip
 * with positionOf and getTextAt, because the "not found" position that positionOf returns is the
 * same one getTextAt maps to null.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import jp.gr.java_conf.miwax.fuelmemo.R;

public class ResourceSpinnerAdapter implements SpinnerAdapter {
  String[] items;
  ArrayAdapter adapter;

  public ResourceSpinnerAdapter(Context context, int textviewResource, int arrayResource) {
    items = context.getResources().getStringArray(arrayResource);
    // The ArrayAdapter renders the closed spinner with spinner_item and the open list with
    // spinner_dropdown_item; items plays no part in drawing.
    adapter = ArrayAdapter.createFromResource(context, textviewResource, R.layout.spinner_item);
    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
  }

  /**
   * Linear search with equals, so on duplicates the first match wins and null text never matches.
   * When nothing matches it returns items.length: with items {"A","B"}, positionOf("C") is 2, and
   * getTextAt(2) then gives null.
   */
  public int positionOf(String text) {
    for (int i = 0; i < items.length; i++) {
      if (items[i].equals(text)) {
        return i;
      }
    }
    return items.length;
  }

  /**
   * A position at or past the end yields null instead of throwing.
   */
  public String getTextAt(int position) {
    return position >= items.length ? null : items[position];
  }

  @Override
  public int getCount() {
    return adapter.getCount();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return adapter.getDropDownView(position, convertView, parent);
  }

  @Override
  public Object getItem(int position) {
    return adapter.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    return adapter.getItemId(position);
  }

  @Override
  public int getItemViewType(int position) {
    return adapter.getItemViewType(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return adapter.getView(position, convertView, parent);
  }

  @Override
  public int getViewTypeCount() {
    return adapter.getViewTypeCount();
  }

  @Override
  public boolean hasStableIds() {
    return adapter.hasStableIds();
  }

  @Override
  public boolean isEmpty() {
    return adapter.isEmpty();
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    adapter.registerDataSetObserver(observer);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    adapter.unregisterDataSetObserver(observer);
  }
}
