package unnamed;

import java.util.Collection;

import net.minidev.json.JSONArray;

/**
 * A JSON array, and the row list that adapters build. Everything the app parses yields this type
 * for arrays.
 */
public class ItemList extends JSONArray {

    /**
     * Appends all elements of the given list; null appends nothing.
     */
    public void appendAll(Collection<?> items) {
        if (items != null) {
            addAll(items);
        }
    }

    public void appendItems(Collection<?> items) {
        appendAll(items);
    }

    public void appendList(Collection<?> items) {
        appendAll(items);
    }
}
