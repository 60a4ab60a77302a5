/*
 * Filters TextListActivity's rows by a case-insensitive substring match on name. It hands the
 * adapter a new list and notifies it. An empty query, routed here by Filterable, gives back the
 * activity's full list.
 */
package listeners;

import com.ralvelor.sqtv.activities.TextListActivity;
import com.ralvelor.sqtv.models.TextListModel;

import java.util.ArrayList;

import widget.Filterable;

/**
 * Query listener of TextListActivity: keeps the rows whose name holds the query, like the image
 * list does.
 */
public final class SearchListener implements Filterable {

    public final int kind;
    public final Object target;

    public SearchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void filter(String str) {
        // target must be a TextListActivity; kind is not read here.
        TextListActivity activity = (TextListActivity) this.target;
        ArrayList<TextListModel> arrayList = new ArrayList<>();
        for (Object item : activity.items) {
            TextListModel textListModel = (TextListModel) item;
            // Both sides are lowercased, so the query "bET" keeps "Beta" and drops "Alpha".
            if (textListModel.getName().toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(textListModel);
            }
        }
        // Each filter builds a fresh list, so activity.items itself never shrinks and resetList
        // can hand it back whole.
        activity.adapter.items = arrayList;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void resetList() {
        TextListActivity activity = (TextListActivity) this.target;
        activity.adapter.items = activity.items;
        activity.adapter.notifyDataSetChanged();
    }
}
