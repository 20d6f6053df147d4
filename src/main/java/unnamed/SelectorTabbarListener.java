package unnamed;

import net.caldalor.mframework.widget.SelectorTabbar;

/**
 * Data source of a SelectorTabbar: how many selectors it has, and per selector its rows, the keys
 * of a row's title and value, its chooser dialog's title and icon and the row selected at first.
 */
public interface SelectorTabbarListener
{
    int numberOfSelectorTabbarItems(SelectorTabbar selectorTabbar);

    ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int position);

    String selectorTabbarItemTitleTextKey(SelectorTabbar selectorTabbar, int position);

    String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int position);

    String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int position);

    /**
     * Integer.MIN_VALUE for no icon.
     */
    int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int position);

    /**
     * Integer.MIN_VALUE to select nothing.
     */
    int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int position);

    /**
     * While this runs, the changed selector's data status is SelectorTabbar.STATUS_SELECTION_CHANGED.
     */
    void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int position);
}
