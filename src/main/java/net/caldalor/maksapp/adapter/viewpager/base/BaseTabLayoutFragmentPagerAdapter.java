/*
 * Builds tab pages from a list of item descriptions, each naming a fragment class, its parameters
 * and how its tab header should look. getItem creates the fragment by reflection, instantiateItem
 * hands it the item's parameters and records it in activeFragments, and destroyItem undoes both.
 * getItemPosition lets notifyDataSetChanged replace a tab fragment only when the item at its
 * position now names a different class or different parameters. getTabCustomView builds the header
 * from the same item's title, icon and tint entries, resolved as resource names at runtime.
 */
package net.caldalor.maksapp.adapter.viewpager.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.caldalor.maksapp.fragment.dedicated.front.TabFragment;
import net.caldalor.maksapp.fragment.front.NotImplementedFragment;
import net.caldalor.mframework.base.fragment.BaseParameterFragment;

import unnamed.CommentItem;
import unnamed.ColorResources;
import unnamed.ResourceUtils;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public abstract class BaseTabLayoutFragmentPagerAdapter extends BaseFragmentPagerAdapter
{
    protected static final String TAB_ITEM_FRAGMENT_CLASS_KEY = "FragmentClass";
    protected static final String TAB_ITEM_PARAMETER_KEY = "Parameters";
    protected static final String TAB_ITEM_TITLE_KEY = "Title";
    protected static final String TAB_ITEM_TITLE_TINT_KEY = "TitleTint";
    protected static final String TAB_ITEM_INDICATOR_TINT_KEY = "IndicatorTint";
    protected static final String TAB_ITEM_ICON_KEY = "Icon";
    protected static final String TAB_ITEM_ICON_WIDE_KEY = "IconWide";
    protected static final String TAB_ITEM_ICON_TINT_KEY = "IconTint";

    /**
     * Fragments currently attached, keyed by tab position; entries are added in instantiateItem
     * and removed in destroyItem, so it holds only live pages.
     */
    protected SparseArray<Fragment> activeFragments = new SparseArray<>();

    public BaseTabLayoutFragmentPagerAdapter(FragmentManager fm, Object dataSource, Object... params)
    {
        super(fm, dataSource, params);
    }

    @Override
    public Fragment getItem(int position)
    {
        Class fragmentClass = getItemClass(position);

        Fragment fragment = null;

        if (fragmentClass != null)
        {
            try
            {
                Object instance = fragmentClass.newInstance();

                if (instance instanceof Fragment)
                {
                    fragment = (Fragment) instance;
                    // The stored position is what getItemPosition later reads to find the item
                    // this fragment was built from.
                    if (fragment instanceof TabFragment)
                    {
                        ((TabFragment) fragment).setPosition(position);
                    }
                }

            } catch (InstantiationException | IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        // A missing class name, an unknown class, a class without an accessible no-argument
        // constructor or a class that is not a Fragment all end with a NotImplementedFragment page
        // instead of null.
        return fragment != null ? fragment : new NotImplementedFragment();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // The state adapter may hand back an existing fragment for this position without calling
        // getItem, so parameters are applied here each time rather than only on creation.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        activeFragments.put(position, fragment);

        if (fragment instanceof BaseParameterFragment)
        {
            BaseParameterFragment parameterFragment = (BaseParameterFragment) fragment;

            CommentItem commentItem = JsonUtils.getCommentItem(TAB_ITEM_PARAMETER_KEY, getItemData(position));

            // A tab with no Parameters entry keeps whatever parameters the fragment already had.
            if (commentItem != null)
            {
                parameterFragment.setParameters(commentItem);
            }
        }

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        activeFragments.remove(position);

        // Parameters are dropped before the superclass saves the fragment's state and removes it.
        if (object instanceof BaseParameterFragment)
        {
            ((BaseParameterFragment) object).setParameters(null);
        }

        super.destroyItem(container, position, object);
    }


    /**
     * Scans every item's Tag entry case-insensitively and keeps the last match; for tags live,
     * news and LIVE, asking for live returns 2.
     */
    public int getPositionWithTag(String tag)
    {
        // Integer.MIN_VALUE means no tab carries the tag
        int position = Integer.MIN_VALUE;

        for (int i = 0; i < getCount(); i++)
        {
            String tabTag = JsonUtils.getString("Tag", getItemData(i));

            if (tabTag != null && tabTag.equalsIgnoreCase(tag))
            {
                position = i;
            }
        }

        return position;
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // Kept as the answer for any object that is not a TabFragment.
        int itemPosition = super.getItemPosition(object);

        int position;

        // Integer.MIN_VALUE marks objects that are not tab fragments
        if (object instanceof TabFragment)
        {
            position = ((TabFragment) object).getPosition();
        } else
        {
            position = Integer.MIN_VALUE;
        }

        if (position != Integer.MIN_VALUE)
        {
            // The cast requires every TabFragment to also be a BaseParameterFragment. Example: a
            // fragment created at position 1 stays only if item 1 still names exactly its class
            // and equal parameters; otherwise POSITION_NONE makes the pager destroy it and call
            // getItem again.
            boolean parameterMatch = ((BaseParameterFragment) object).isParametersEqual(getItemParameters(position));
            Class dataClass = getItemClass(position);
            Class fragmentClass = object.getClass();

            return fragmentClass.equals(dataClass) && parameterMatch ? POSITION_UNCHANGED : POSITION_NONE;
        }

        return itemPosition;
    }

    public View getTabCustomView(Context context, int position)
    {
        Object dataSource = getItemData(position);

        // Inflating with no parent drops the root's layout parameters, so wrap-content width and
        // match-parent height are set explicitly below.
        final View customView = LayoutInflater.from(context).inflate(LayoutRes.tablayout_tab_custom_view, null);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        customView.setLayoutParams(params);

        final TextView textView = customView.findViewById(ViewIds.title);

        // A missing Title hides the text view entirely; a present one is shown upper-cased with
        // its TitleTint colour or the default title selector.
        final String titleString = JsonUtils.getString(TAB_ITEM_TITLE_KEY, dataSource);

        if (titleString != null)
        {
            textView.setText(titleString.toUpperCase());

            final String tintString = JsonUtils.getString(TAB_ITEM_TITLE_TINT_KEY, dataSource);

            int tintResId = getTintResId(context, tintString, ColorResources.tablayout_tab_custom_view_title_default_color_selector);

            ColorStateList colorStateList = ResourceUtils.getColorStateList(context, tintResId);

            textView.setTextColor(colorStateList);

            textView.setVisibility(View.VISIBLE);
        } else
        {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        }

        final ImageView imageView = customView.findViewById(ViewIds.icon);

        // The icon is a drawable resource name looked up under the Icon and IconWide keys;
        // getIdentifier yields 0 for a missing or unknown name, which hides the icon.
        final String iconString = JsonUtils.getStringFromKeys(ListUtils.listOf(TAB_ITEM_ICON_KEY, TAB_ITEM_ICON_WIDE_KEY), dataSource);

        int resId = iconString != null ? context.getResources().getIdentifier(iconString, "drawable", context.getPackageName()) : 0;

        if (resId != 0)
        {
            Drawable drawable = ResourceUtils.getDrawable(context, resId);

            imageView.setImageDrawable(drawable);

            final String iconTintString = JsonUtils.getString(TAB_ITEM_ICON_TINT_KEY, dataSource);

            int tintResId = getTintResId(context, iconTintString, ColorResources.tablayout_tab_custom_view_icon_default_color_selector);

            imageView.setImageTintList(ResourceUtils.getColorStateList(context, tintResId));

            imageView.setVisibility(View.VISIBLE);
        } else
        {
            // Even when hidden, the icon gets the default tint and no drawable.
            imageView.setVisibility(View.GONE);
            imageView.setImageTintList(ResourceUtils.getColorStateList(context, ColorResources.tablayout_tab_custom_view_icon_default_color_selector));
            imageView.setImageDrawable(null);
        }

        // The indicator tint is applied whether or not a title or icon is present.
        final String colorTintIndicatorString = JsonUtils.getString(TAB_ITEM_INDICATOR_TINT_KEY, dataSource);

        int tintIndicatorResource = getTintResId(context, colorTintIndicatorString, ColorResources.tablayout_tab_custom_view_indicator_default_color_selector);

        customView.findViewById(ViewIds.indicator).setBackgroundTintList(ResourceUtils.getColorStateList(context, tintIndicatorResource));

        return customView;
    }

    /**
     * Tint values are colour resource names resolved at runtime. getIdentifier returns 0 for an
     * unknown name, so a missing or unknown name keeps the default.
     */
    private static int getTintResId(Context context, String tintString, int defaultResId)
    {
        int namedTintResId = tintString != null ? context.getResources().getIdentifier(tintString, "color", context.getPackageName()) : 0;

        return namedTintResId != 0 ? namedTintResId : defaultResId;
    }

    /**
     * Returns the live map itself, so callers see later additions and removals.
     */
    public SparseArray<Fragment> getActiveFragments()
    {
        return activeFragments;
    }

    private Class getItemClass(int position)
    {
        // Expects a fully qualified class name; returns null both when the key is absent and when
        // Class.forName cannot find the class.
        String fragmentClassName = JsonUtils.getString(TAB_ITEM_FRAGMENT_CLASS_KEY, getItemData(position));

        if (fragmentClassName != null)
        {
            Class fragmentClass = null;

            try
            {
                fragmentClass = Class.forName(fragmentClassName);

            } catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }

            return fragmentClass;
        }

        return null;
    }

    /**
     * Returns the raw Parameters value that getItemPosition compares against a fragment's current
     * parameters; null when the position is out of range.
     */
    private Object getItemParameters(int position)
    {
        Object dataSource = getItemData(position);

        if (dataSource != null)
        {
            return JsonUtils.getObject(TAB_ITEM_PARAMETER_KEY, dataSource);
        }

        return null;
    }
}
