package widget;

import androidx.appcompat.widget.SearchView;

/**
 * A list that a SearchView filters while the user types. An empty query brings every row back.
 */
public interface Filterable extends SearchView.OnQueryTextListener {

    void filter(String str);

    void resetList();

    @Override
    default boolean onQueryTextChange(String newText) {
        if (newText.isEmpty()) {
            resetList();
        } else {
            filter(newText);
        }
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
