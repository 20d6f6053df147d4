package net.caldalor.maksapp.adapter.recycler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

/**
 * Base of the adapters shown in the Pulse detail fragments.
 */
public class BasePulseDetailFragmentAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
    public BasePulseDetailFragmentAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }
}
