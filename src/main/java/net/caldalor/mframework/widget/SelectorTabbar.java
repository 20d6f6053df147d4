/*
 * Lays out one equal-width text cell per selector in a horizontal row and keeps a parallel list of
 * SelectorItem state, where item i belongs to child view i. reloadData asks the listener for the
 * count and builds both lists, then reloadItem fills each item with its rows, value key and
 * pre-selection. A tap on a cell opens an AlertDialog of row titles, and select records the
 * choice, refreshes the cell's text and notifies the listener. Titles, keys and dialog texts are
 * asked from the listener each time they are needed rather than stored.
 */
package net.caldalor.mframework.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.SelectorItem;
import unnamed.SelectorTabbarListener;
import unnamed.SelectorTabbarVisualListener;

/**
 * A row of selectors. Each shows the title of its selected row (or its chooser title); a tap
 * opens a chooser dialog of its rows. The rows, keys and first selection come from the
 * SelectorTabbarListener, which is told of every selection change.
 */
public class SelectorTabbar extends LinearLayout
{
    public static final int STATUS_NO_DATA = 0;
    public static final int STATUS_DATA_LOADED = 1;
    public static final int STATUS_SELECTED = 3;
    public static final int STATUS_SELECTION_CHANGED = 4;

    /**
     * Index-aligned with the child views; both are cleared and rebuilt together in reloadData.
     */
    private final List<SelectorItem> items = new ArrayList<>();
    private SelectorTabbarListener listener;
    private SelectorTabbarVisualListener visualListener;

    public SelectorTabbar(Context context)
    {
        super( context );
        setOrientation( HORIZONTAL );
    }

    public SelectorTabbar(Context context, AttributeSet attrs)
    {
        super( context, attrs );
        setOrientation( HORIZONTAL );
    }

    /**
     * Also builds the selectors from the new listener.
     */
    public void setListener(SelectorTabbarListener listener)
    {
        this.listener = listener;
        reloadData();
    }

    public void setVisualListener(SelectorTabbarVisualListener visualListener)
    {
        this.visualListener = visualListener;
    }


    /**
     * Rebuilds every selector from the listener.
     */
    public void reloadData()
    {
        items.clear();
        removeAllViews();
        // No listener gives zero selectors, so the bar is left empty.
        int count = listener != null ? listener.numberOfSelectorTabbarItems( this ) : 0;
        for (int position = 0; position < count; position++)
        {
            items.add( new SelectorItem() );
            // Width 0 with weight 1 splits the row equally, e.g. three selectors each take a
            // third.
            addView( createSelectorView( position ), new LayoutParams( 0, LayoutParams.WRAP_CONTENT, 1f ) );
        }
        // Filling runs only after every item and view exists, because a pre-selection calls the
        // listener, which may reach any other selector or its view.
        for (int position = 0; position < count; position++)
            reloadItem( position );
    }

    /**
     * Reads the selector's rows again and selects its pre-selected row, if any.
     */
    public void reloadItem(int position)
    {
        SelectorItem item = getItem( position );
        if (item == null)
            return;

        ItemList data = listener.selectorTabbarItemData( this, position );
        item.setData( data );
        item.setValueKey( listener.selectorTabbarItemValueKey( this, position ) );
        // Clears the old selection first, so the title falls back to the dialog title when the new
        // rows have no pre-selection.
        item.setSelectedIndex( -1 );
        item.setDataStatus( data == null || data.isEmpty() ? STATUS_NO_DATA : STATUS_DATA_LOADED );
        updateTitle( position );

        int preSelected = listener.selectorTabbarItemPreSelectedPosition( this, position );
        // The pre-selected index must lie inside the rows; e.g. with 3 rows, 3 or -1 selects
        // nothing.
        if (data != null && preSelected >= 0 && preSelected < data.size())
            select( position, preSelected );
    }

    public void reloadSelectorAt(int position)
    {
        reloadItem( position );
    }

    /**
     * Null for a position outside 0..count-1, which covers every position on a bar built without a
     * listener.
     */
    public SelectorItem getItem(int position)
    {
        return position >= 0 && position < items.size() ? items.get( position ) : null;
    }

    /**
     * Same as getItem, as are the three accessors that follow.
     */
    public SelectorItem getTabbarItem(int position)
    {
        return getItem( position );
    }

    public SelectorItem getSelectorItem(int position)
    {
        return getItem( position );
    }

    public SelectorItem getTabItem(int position)
    {
        return getItem( position );
    }

    public SelectorItem getSelectorAt(int position)
    {
        return getItem( position );
    }

    private TextView createSelectorView(int position)
    {
        TextView view = new TextView( getContext() );
        // 12dp converted to pixels for the screen, e.g. 24px at a density of 2.
        int padding = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics() );
        view.setPadding( padding, padding, padding, padding );
        view.setGravity( Gravity.CENTER );
        view.setSingleLine( true );
        // The position is fixed when the view is built; reloadData rebuilds the views, so it stays
        // aligned with items.
        view.setOnClickListener( v -> showChooser( position ) );
        return view;
    }

    private void updateTitle(int position)
    {
        // With no selected row, or no title under the key, the cell shows the chooser's dialog
        // title instead.
        String title = rowTitle( listener.selectorTabbarItemTitleTextKey( this, position ), getItem( position ).getSelectedData() );
        if (title == null)
            title = listener.selectorTabbarItemSelectorDialogTitleText( this, position );
        ((TextView) getChildAt( position )).setText( title );
    }

    private static String rowTitle(String titleKey, Object row)
    {
        // Null when there is no key or no row, which callers turn into a fallback text.
        return titleKey != null && row != null ? JsonUtils.getString( titleKey, row ) : null;
    }

    private void showChooser(int position)
    {
        // Rows are fetched anew for each tap, so the dialog shows the listener's current data, not
        // the copy held by the item.
        ItemList data = listener != null ? listener.selectorTabbarItemData( this, position ) : null;
        if (data == null || data.isEmpty())
            return;

        String titleKey = listener.selectorTabbarItemTitleTextKey( this, position );
        String[] titles = new String[data.size()];
        for (int i = 0; i < titles.length; i++)
        {
            String title = rowTitle( titleKey, data.get( i ) );
            // A row without a title is listed as an empty line, so list index i stays equal to row
            // index i.
            titles[i] = title != null ? title : "";
        }

        SelectorItem item = getItem( position );
        // The current choice is looked up in the fresh rows; if it is no longer among them, no row
        // is checked.
        int checked = item.getSelectedData() != null ? data.indexOf( item.getSelectedData() ) : -1;
        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() )
                .setTitle( listener.selectorTabbarItemSelectorDialogTitleText( this, position ) )
                .setSingleChoiceItems( titles, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking the row that is already checked only closes the dialog, without a
                    // change callback.
                    if (which != checked)
                    {
                        // The fresh rows are stored before selecting, so the chosen index refers
                        // to the list the user saw.
                        item.setData( data );
                        select( position, which );
                    }
                } );
        int icon = listener.selectorTabbarItemSelectorDialogTitleIcon( this, position );
        // Both Integer.MIN_VALUE and 0 mean the dialog has no icon.
        if (icon != Integer.MIN_VALUE && icon != 0)
            builder.setIcon( icon );
        builder.show();
    }

    private void select(int position, int index)
    {
        SelectorItem item = getItem( position );
        item.setSelectedIndex( index );
        // The listener sees STATUS_SELECTION_CHANGED during its callback.
        item.setDataStatus( STATUS_SELECTION_CHANGED );
        updateTitle( position );
        listener.selectorTabbarSelectionChanged( this, position );
        // The status settles to STATUS_SELECTED only if the listener left it unchanged; a status
        // the listener set itself is kept.
        if (item.getDataStatus() == STATUS_SELECTION_CHANGED)
            item.setDataStatus( STATUS_SELECTED );
    }
}
