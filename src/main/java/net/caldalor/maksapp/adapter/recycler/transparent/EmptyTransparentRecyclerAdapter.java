/*
 * Base adapter that holds one owner, a fragment, an activity or a row holder, one per constructor,
 * and works out the activity and Context from whichever was given. Subclasses can then reach both
 * the same way. Its own row count is zero, so it shows nothing until a subclass supplies the rows,
 * the holders and the binding.
 */
package net.caldalor.maksapp.adapter.recycler.transparent;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Root of the recycler adapters: knows the fragment, activity or row holder it works for, and has
 * no rows of its own. The constructor hands its extra arguments to processAdapterParams.
 */
public class EmptyTransparentRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
{
    /**
     * Only the field that matches the constructor used is set; the other two stay null, and the
     * getters below try them in turn.
     */
    private Fragment fragment;
    private FragmentActivity fragmentActivity;
    private RecyclerView.ViewHolder viewHolder;

    public EmptyTransparentRecyclerAdapter(Fragment fragment, Object... args)
    {
        this.fragment = fragment;
        processAdapterParams( args );
    }

    public EmptyTransparentRecyclerAdapter(RecyclerView.ViewHolder viewHolder, Object... args)
    {
        this.viewHolder = viewHolder;
        processAdapterParams( args );
    }

    public EmptyTransparentRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        this.fragmentActivity = fragmentActivity;
        processAdapterParams( args );
    }

    /**
     * Runs from the constructor, before the subclass's field initializers.
     */
    public void processAdapterParams(Object... params)
    {
    }

    public Fragment getFragment()
    {
        return fragment;
    }

    public <F> F getFragmentAs(Class<F> fragmentClass)
    {
        // Returns null when no fragment was given and also when the fragment is of another class,
        // so callers must check the result.
        return fragmentClass.isInstance( fragment ) ? fragmentClass.cast( fragment ) : null;
    }

    public FragmentActivity getFragmentActivity()
    {
        if (fragmentActivity != null)
            return fragmentActivity;
        // For an adapter built from a fragment this is fragment.getActivity(), which is null while
        // the fragment is not attached. The holder branch is then never reached, since viewHolder
        // is null for that constructor.
        if (fragment != null)
            return fragment.getActivity();
        // A holder's view context counts only when it is itself a FragmentActivity; a wrapped
        // context gives null.
        if (viewHolder != null && viewHolder.itemView.getContext() instanceof FragmentActivity)
            return (FragmentActivity) viewHolder.itemView.getContext();
        return null;
    }

    public <A> A getFragmentActivityAs(Class<A> activityClass)
    {
        FragmentActivity activity = getFragmentActivity();
        return activityClass.isInstance( activity ) ? activityClass.cast( activity ) : null;
    }

    public Context getContext()
    {
        // The fragment's own context comes first. If it is null, control falls to the holder, and
        // after that to getFragmentActivity.
        if (fragment != null && fragment.getContext() != null)
            return fragment.getContext();
        if (viewHolder != null)
            return viewHolder.itemView.getContext();
        return getFragmentActivity();
    }

    /**
     * True when one of the fragment's ancestors is a parentClass.
     */
    public boolean isUnderParentFragment(Class<?> parentClass)
    {
        // The walk starts at the parent, so the fragment itself is never matched. With no fragment
        // the loop does not run and the result is false.
        for (Fragment parent = fragment != null ? fragment.getParentFragment() : null; parent != null; parent = parent.getParentFragment())
        {
            if (parentClass.isInstance( parent ))
                return true;
        }
        return false;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // RecyclerView asks for holders only when getItemCount is above zero, so a subclass that
        // adds rows must also override this.
        throw new IllegalStateException( "no rows" );
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position)
    {
    }

    @Override
    public int getItemCount()
    {
        // Zero rows, so as the class stands RecyclerView never creates or binds a holder for it.
        return 0;
    }
}
