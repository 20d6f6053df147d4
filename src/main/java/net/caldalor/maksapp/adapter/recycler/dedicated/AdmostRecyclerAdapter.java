package net.caldalor.maksapp.adapter.recycler.dedicated;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows could carry Admost native ads. No ad is shown here, so no zone is enabled
 * and no ad row is added.
 */
public class AdmostRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
    public AdmostRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public AdmostRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }

    public boolean isAdZoneEnabledForAdmostViews(String zone)
    {
        return false;
    }
}
