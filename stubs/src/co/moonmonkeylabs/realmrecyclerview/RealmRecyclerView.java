// Stand-in for co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView: a platform ListView showing a
// RealmBasedRecyclerViewAdapter.
package co.moonmonkeylabs.realmrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class RealmRecyclerView extends ListView {

    public RealmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setAdapter(adapter); null removes the adapter. */
    public void setAdapter(RealmBasedRecyclerViewAdapter adapter) {
        super.setAdapter(adapter);
    }

    /** scrollToPosition(position) */
    public void a(int position) {
        setSelection(position);
    }
}
