package net.caldalor.maksapp.adapter.recycler.dedicated;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Adapter with a premium banner row ("GoogleMobileAdsPremiumAd") whose ad context is
 * getGoogleMobileAdsPremiumAdContextName().
 */
public class GoogleMobileAdsPremiumAdRecyclerAdapter extends AdmostRecyclerAdapter
{
    public GoogleMobileAdsPremiumAdRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public GoogleMobileAdsPremiumAdRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }
}
