/*
 * Builds an ad context name by joining, with underscores, the names from the hosting activity, the
 * fragment's parent fragment and the fragment itself. Each is included only when it implements
 * AdContextProvider. An optional parameter suffix follows, and the adapter's simple class name
 * always comes last.
 */
package net.caldalor.maksapp.adapter.recycler.transparent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.mframework.base.fragment.BaseParameterFragment;

import unnamed.AdContextProvider;
import unnamed.JsonUtils;

public abstract class AdRecyclerAdapter<T extends RecyclerView.ViewHolder> extends AnalyticsRecyclerAdapter<T> implements AdContextProvider
{
    /**
     * Key looked up in the fragment's JSON parameters. When a value is present, it is appended
     * after the fragment's own context name.
     */
    private static final String AD_RECYCLER_ADAPTER_AD_CONTEXT_SUFFIX_KEY = "AdRecyclerAdapterAdContextSuffix";

    public AdRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public AdRecyclerAdapter(RecyclerView.ViewHolder viewHolder, Object... args)
    {
        super( viewHolder, args );
    }

    public AdRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }

    @Override
    public String getAdContextName()
    {
        StringBuilder adContext = new StringBuilder();

        if (getFragmentActivity() instanceof AdContextProvider)
        {
            adContext.append( ((AdContextProvider) getFragmentActivity()).getAdContextName() );
        }

        if (getFragment() != null && getFragment().getParentFragment() instanceof AdContextProvider)
        {
            // Separators go only between parts, so a missing activity name leaves no leading
            // underscore before the parent's name.
            if (!adContext.toString().isEmpty())
                adContext.append( "_" );
            adContext.append( ((AdContextProvider) getFragment().getParentFragment()).getAdContextName() );
        }

        if (getFragment() instanceof AdContextProvider)
        {
            if (!adContext.toString().isEmpty())
                adContext.append( "_" );

            adContext.append( ((AdContextProvider) getFragment()).getAdContextName() );

            // The suffix is read only when the fragment is itself an AdContextProvider; the
            // parameters of other fragments are ignored.
            BaseParameterFragment parameterFragment = getFragmentAs( BaseParameterFragment.class );
            if (parameterFragment != null)
            {
                String adContextSuffix = JsonUtils.getString( AD_RECYCLER_ADAPTER_AD_CONTEXT_SUFFIX_KEY, parameterFragment.getParameters() );
                if (adContextSuffix != null)
                {
                    adContext.append( "_" );
                    adContext.append( adContextSuffix );
                }
            }
        }

        // With activity Main, parent Home, fragment List and suffix top in NewsAdapter, this gives
        // Main_Home_List_top_NewsAdapter; with no providers at all it gives _NewsAdapter.
        adContext.append( "_" ).append( getClass().getSimpleName() );

        return adContext.toString();
    }

    public String getGoogleMobileAdsPremiumAdContextName()
    {
        return null;
    }
}
