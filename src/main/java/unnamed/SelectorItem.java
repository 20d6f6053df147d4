package unnamed;

/**
 * State of one selector of the SelectorTabbar: its rows, the selected row and its load status
 * (4: data loaded and a row selected). The tabbar fills it in.
 */
public class SelectorItem {

    private int dataStatus;
    private ItemList data;
    private String valueKey;
    private int selectedIndex = -1;

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setData(ItemList data) {
        this.data = data;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The selected row, or null when nothing is selected.
     */
    public CommentItem getSelectedData() {
        if (data == null || selectedIndex < 0 || selectedIndex >= data.size()) {
            return null;
        }
        Object row = data.get(selectedIndex);
        return row instanceof CommentItem ? (CommentItem) row : null;
    }

    /**
     * The selected row's value under the value key, or null.
     */
    public Object getSelectedValue() {
        CommentItem row = getSelectedData();
        return row != null ? JsonUtils.getObject(valueKey, row) : null;
    }
}
