/*
 * Adds per-row decoration at bind time on top of the base section adapter. After the base bind, a
 * row whose holder class is accepted by alternateBackgroundColors gets one of two colours, chosen
 * by its parity within its section. If isSelectionEnabled is true, the row at the stored position
 * is also marked selected. Both hooks default to off here, and subclasses turn them on by
 * overriding them.
 */
package net.caldalor.maksapp.adapter.recycler.dedicated;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.ColorResources;

/**
 * Sectioned adapter that paints the rows of chosen holder classes in two alternating background
 * colours and can mark one row as selected.
 */
public class ItemViewDecoratorRecyclerAdapter<T extends RecyclerView.ViewHolder> extends BaseSectionRecyclerAdapter<T>
{
    /**
     * NO_POSITION means no row is selected, because no adapter position equals it.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public ItemViewDecoratorRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public ItemViewDecoratorRecyclerAdapter(RecyclerView.ViewHolder viewHolder, Object... args)
    {
        super( viewHolder, args );
    }

    public ItemViewDecoratorRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }

    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass)
    {
        return false;
    }

    /**
     * Colour resource of the even rows of a section.
     */
    public int firstAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> holderClass, int position)
    {
        return ColorResources.recycler_row_bg_color;
    }

    public int secondAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> holderClass, int position)
    {
        return ColorResources.recycler_row_bg_alternate_color;
    }

    public boolean isSelectionEnabled()
    {
        return false;
    }

    /**
     * Marks the row at the position as selected, when selection is enabled.
     */
    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        // Refreshes every row, so both the previously selected row and the newly selected row are
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position)
    {
        super.onBindViewHolder( holder, position );

        Class<? extends RecyclerView.ViewHolder> holderClass = holder.getClass();
        if (alternateBackgroundColors( holderClass ))
        {
            // Parity counts from the row's place within its section, so each section starts with
            // the first colour; for example, the third row of a section (index 2) gets the first
            // colour. The values are colour resource ids, resolved by ContextCompat.
            int color = getPositionWithinSection( position ) % 2 == 0
                    ? firstAlternatingBackgroundColor( holderClass, position )
                    : secondAlternatingBackgroundColor( holderClass, position );
            holder.itemView.setBackgroundColor( ContextCompat.getColor( holder.itemView.getContext(), color ) );
        }
        // The selected state is set on every bind, including to false, so a reused view drops a
        // selection left from an earlier row.
        if (isSelectionEnabled())
            holder.itemView.setSelected( position == selectedPosition );
    }
}
