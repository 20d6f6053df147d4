/*
 * Keeps rows per section id in sectionData, and after each change rebuildRows joins the sections
 * in order into the flat list the base adapter serves by position. update is the shared path of
 * setData and addData: it finds the section, runs the pre- and post-processing hooks around
 * processData, and either replaces or appends the section's rows. The section list is built on
 * first use from getOrderedSections plus SECTION_UNKNOWN and then cached, so getOrderedSections
 * must already give its final answer by then. Position helpers walk the sections in the same order
 * to map adapter positions to sections and back.
 */
package net.caldalor.mframework.base.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.view.holder.transparent.EmptyRowHolder;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RowHolder;

/**
 * Adapter whose rows are grouped in sections, shown in getOrderedSections() order (an adapter
 * without sections has the one section SECTION_UNKNOWN). Each row names its type under
 * "ItemViewType": a type of getItemViewTypes() has its index as view type, a header type of
 * getHeaderViewTypes() is predefined and made by onCreateHeaderViewHolder, and any other type is
 * VIEW_TYPE_UNKNOWN.
 */
public abstract class BaseSectionRecyclerAdapter<T extends RecyclerView.ViewHolder> extends BasePaginationRecyclerAdapter<T>
{
    /**
     * Id of the catch-all section; sections() adds it after the ordered ones unless
     * getOrderedSections already contains it.
     */
    public static final int SECTION_UNKNOWN = Integer.MIN_VALUE;
    /**
     * Matches the -1 that indexOf returns for a type name that is not in getItemViewTypes().
     */
    public static final int VIEW_TYPE_UNKNOWN = -1;

    private static final String ITEM_VIEW_TYPE_KEY = "ItemViewType";
    /**
     * A header's view type is this plus its index, so "HEADER_1" is 100001; item types stay below
     * it while getItemViewTypes() has fewer than 100000 entries.
     */
    private static final int HEADER_VIEW_TYPE_BASE = 100000;

    /**
     * Built once by sections(); later answers of getOrderedSections are not seen.
     */
    private List<RecyclerItemInfo> sections;
    private Map<Integer, ItemList> sectionData;

    public BaseSectionRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public BaseSectionRecyclerAdapter(RecyclerView.ViewHolder viewHolder, Object... args)
    {
        super( viewHolder, args );
    }

    public BaseSectionRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }

    public List<RecyclerItemInfo> getOrderedSections()
    {
        return null;
    }

    /**
     * Row field that matches rows of a section that has no compare key of its own.
     */
    public String getUnknownSectionCompareKey()
    {
        return null;
    }

    public List<String> getItemViewTypes()
    {
        return Collections.emptyList();
    }

    public List<String> getHeaderViewTypes()
    {
        return Arrays.asList( "HEADER_0", "HEADER_1" );
    }

    @Override
    public void setData(Object data, Object... params)
    {
        // Goes to the unknown section, so even the plain setData stores its rows through
        // sectionData.
        update( data, SECTION_UNKNOWN, false, params );
    }

    public void setData(Object data, int section)
    {
        update( data, section, false );
    }

    public void setData(Object data, int section, Object param)
    {
        update( data, section, false, param );
    }

    /**
     * Appends a page to the section when pagination is enabled; rows whose compare key value is
     * already there are left out.
     */
    public void addData(Object data, int section)
    {
        update( data, section, true );
    }

    private void update(Object data, int sectionId, boolean adding, Object... params)
    {
        RecyclerItemInfo section = findSection( sectionId );
        // Data for a section id that is not in sections() is dropped without running any hook.
        if (section == null)
            return;

        preProcessData( data, section, adding, params );
        ItemList rows = processData( data, section, adding, params );
        ItemList current = sectionData().get( sectionId );
        // Appending needs all three conditions; otherwise the new rows replace the section, so the
        // first page of an empty section is stored as it is. Appends change the stored list in
        // place, and that list may be the caller's own, since the default processData returns it
        // unchanged.
        if (adding && isPaginationEnabled() && current != null)
        {
            String key = section.compareKey != null ? section.compareKey : getUnknownSectionCompareKey();
            for (Object row : rows != null ? rows : new ItemList())
            {
                // A row is added when there is no key, when the row has no value under it, or when
                // no stored row has the same value. With key "id", stored ids 1 and 2 and a page
                // with 2, 3, 3, only the first 3 is added, because current grows while it is
                // checked.
                if (key == null || JsonUtils.getString( key, row ) == null || !containsValue( current, key, JsonUtils.getString( key, row ) ))
                    current.add( row );
            }
        }
        else
        {
            sectionData().put( sectionId, rows );
        }
        // Rebuilt before postProcessData, so positions already match the new data when that hook
        // runs.
        rebuildRows();
        postProcessData( section, adding, params );
    }

    private static boolean containsValue(ItemList rows, String key, String value)
    {
        for (Object row : rows)
        {
            if (value.equals( JsonUtils.getString( key, row ) ))
                return true;
        }
        return false;
    }

    private void rebuildRows()
    {
        ItemList rows = new ItemList();
        for (RecyclerItemInfo section : sections())
            rows.addAll( getSectionData( section ) );
        setRows( rows );
    }

    private List<RecyclerItemInfo> sections()
    {
        if (sections == null)
        {
            sections = new ArrayList<>();
            List<RecyclerItemInfo> ordered = getOrderedSections();
            if (ordered != null)
                sections.addAll( ordered );
            // sections is already non-null here, so findSection searches the list being built
            // instead of starting the build again.
            if (findSection( SECTION_UNKNOWN ) == null)
                sections.add( new RecyclerItemInfo.Builder( SECTION_UNKNOWN ).build() );
        }
        return sections;
    }

    private RecyclerItemInfo findSection(int sectionId)
    {
        for (RecyclerItemInfo section : sections())
        {
            if (section.getSection() == sectionId)
                return section;
        }
        return null;
    }

    private Map<Integer, ItemList> sectionData()
    {
        if (sectionData == null)
            sectionData = new HashMap<>();
        return sectionData;
    }

    public void notifyDataSetChangedForSection(int section)
    {
        // The section is ignored; the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void clearAllSectionedData()
    {
        sectionData().clear();
        rebuildRows();
    }

    /**
     * The section's rows, empty when it has none.
     */
    public ItemList getSectionData(int section)
    {
        ItemList rows = sectionData().get( section );
        return rows != null ? rows : new ItemList();
    }

    public ItemList getSectionData(RecyclerItemInfo section)
    {
        return getSectionData( section.getSection() );
    }

    public Object getItemDataWithinSection(int section, int index)
    {
        ItemList rows = getSectionData( section );
        return index >= 0 && index < rows.size() ? rows.get( index ) : null;
    }

    /**
     * The section the adapter position falls in, or null past the last row.
     */
    public RecyclerItemInfo getSectionWithPosition(int position)
    {
        // Example: sections of sizes 2 and 3; position 3 passes the first (end 2) and falls in the
        // second (end 5).
        int start = 0;
        for (RecyclerItemInfo section : sections())
        {
            start += getSectionData( section ).size();
            if (position < start)
                return section;
        }
        return null;
    }

    public int getPositionWithinSection(int position)
    {
        int start = 0;
        for (RecyclerItemInfo section : sections())
        {
            int size = getSectionData( section ).size();
            if (position < start + size)
                return position - start;
            start += size;
        }
        // A position past the last row comes back unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        String type = JsonUtils.getString( ITEM_VIEW_TYPE_KEY, getItemData( position ) );
        if (type == null)
            return VIEW_TYPE_UNKNOWN;
        // Header names are checked first, so a name in both lists counts as a header.
        int header = getHeaderViewTypes().indexOf( type );
        return header >= 0 ? HEADER_VIEW_TYPE_BASE + header : getItemViewTypes().indexOf( type );
    }

    /**
     * The type name of a view type; "" for VIEW_TYPE_UNKNOWN.
     */
    public String getItemViewTypeStringWithViewType(int viewType)
    {
        List<String> types = viewType >= HEADER_VIEW_TYPE_BASE ? getHeaderViewTypes() : getItemViewTypes();
        int index = viewType >= HEADER_VIEW_TYPE_BASE ? viewType - HEADER_VIEW_TYPE_BASE : viewType;
        // An item index of -1 or past the end of its list gives "".
        return index >= 0 && index < types.size() ? types.get( index ) : "";
    }

    public String getItemViewTypeStringWithPosition(int position)
    {
        return getItemViewTypeStringWithViewType( getItemViewType( position ) );
    }

    /**
     * True for the view types the base makes and binds itself (the headers).
     */
    public boolean isPreDefinedViewWithViewType(int viewType)
    {
        // Only headers fall in this range; VIEW_TYPE_UNKNOWN and item indexes stay below the base.
        return viewType >= HEADER_VIEW_TYPE_BASE;
    }

    public boolean isPreDefinedViewWithViewPosition(int position)
    {
        return isPreDefinedViewWithViewType( getItemViewType( position ) );
    }

    public boolean isPreDefinedViewWithViewPosition(int section, int index)
    {
        int start = 0;
        for (RecyclerItemInfo info : sections())
        {
            // Turns an index within the section into an adapter position: index 1 in the second of
            // sections sized 2 and 3 is position 3. A section id that is not found gives false.
            if (info.getSection() == section)
                return isPreDefinedViewWithViewPosition( start + index );
            start += getSectionData( info ).size();
        }
        return false;
    }

    public boolean isHeaderViewTypeWithPosition(int position)
    {
        return getItemViewType( position ) >= HEADER_VIEW_TYPE_BASE;
    }

    /**
     * Makes the holder of a header row; null gives an empty row.
     */
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerViewType)
    {
        return null;
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
    }

    /**
     * Headers come from onCreateHeaderViewHolder; every other type gets an empty row, which
     * subclasses replace for their own types.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        if (viewType >= HEADER_VIEW_TYPE_BASE)
            holder = onCreateHeaderViewHolder( parent, viewType, getItemViewTypeStringWithViewType( viewType ) );
        if (holder == null)
            holder = new EmptyRowHolder( new View( parent.getContext() ) );
        // The cast is unchecked, so a subclass's T must be a type that EmptyRowHolder and its
        // header holders have.
        return (T) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position)
    {
        // Rows that are not headers are left to subclasses that override this method.
        if (isHeaderViewTypeWithPosition( position ))
            onBindHeaderViewHolder( holder, position );
    }

    @Override
    public void onViewRecycled(@NonNull T holder)
    {
        super.onViewRecycled( holder );
        // Lets a RowHolder release what it holds before its view is reused.
        if (holder instanceof RowHolder)
            ((RowHolder) holder).onRecycleViewHolder();
    }
}
