// Stand-in for co.moonmonkeylabs.realmrecyclerview.RealmBasedRecyclerViewAdapter: a platform BaseAdapter over
// live results; after each committed write it calls notifyDataSetChanged() (every write in the app runs on the
// main thread).
package co.moonmonkeylabs.realmrecyclerview;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class RealmBasedRecyclerViewAdapter<T extends io.realm.RealmObject> extends BaseAdapter {
    private final Context context;
    private final io.realm.RealmResults<T> results;

    protected RealmBasedRecyclerViewAdapter(Context context, io.realm.RealmResults<T> results) {
        this.context = context;
        this.results = results;
        results.addChangeListener(changed -> notifyDataSetChanged());
    }

    protected final Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public T getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
