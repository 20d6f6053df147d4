/*
 * Turns a JSON-like item list into an app menu of header and row views. processData copies the
 * incoming ItemList and, for a logged-in user whose id appears in the STAGING_DOMAINS remote
 * config, appends the tester menu items. The bind methods then read each item's keys, such as
 * Title, Icon, RightIcon and the tint color names, to fill the views made by onCreateViewHolder
 * and onCreateHeaderViewHolder. Selection is enabled, and a row's selected state decides which
 * tint colors it uses.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.minidev.json.parser.ParseException;

import net.caldalor.maksapp.manager.RemoteConfigManager;
import unnamed.DrawableIds;
import unnamed.ListUtils;
import unnamed.ItemList;
import unnamed.JsonParserUtils;
import unnamed.JsonUtils;
import unnamed.ColorResources;
import unnamed.LayoutRes;
import unnamed.PickerDataProvider;
import unnamed.RecyclerItemInfo;
import unnamed.SessionManager;
import unnamed.RawIds;
import unnamed.ResourceProvider;
import unnamed.ViewIds;

public class AppMenuRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public AppMenuRecyclerAdapter(Fragment fragment, Object... args) {
        super(fragment, args);
    }

    /**
     * Compares each item's Tag with tag, ignoring case, and keeps the last match. With tags
     * "Home", "Settings" and "home", a search for "HOME" returns 2. When nothing matches it
     * returns Integer.MIN_VALUE, not -1.
     */
    public int getPositionWithTag(String tag) {
        int ret = Integer.MIN_VALUE;
        for (int i = 0; i < getItemCount(); i++) {
            String rowTag = JsonUtils.getString("Tag", getItemData(i));
            if (rowTag != null && rowTag.equalsIgnoreCase(tag)) {
                ret = i;
            }
        }
        return ret;
    }

    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindHeaderViewHolder(viewHolder, position);
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder myViewHolder = (HeaderViewHolder) viewHolder;
            Object rowData = getItemData(position);
            myViewHolder.title.setText(JsonUtils.getString("Title", rowData));
            String titleColor = JsonUtils.getString("TitleColor", rowData);
            if (titleColor != null) {
                // Color.parseColor takes strings such as "#FF0000" and throws
                // IllegalArgumentException for text it cannot parse. A missing TitleColor falls
                // back to the app menu subtitle color resource.
                myViewHolder.title.setTextColor(Color.parseColor(titleColor));
            } else {
                myViewHolder.title.setTextColor(ResourceProvider.getInstance().getColor(ColorResources.appMenuSubTitleTextColor, null));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof RowViewHolder) {
            RowViewHolder myViewHolder = (RowViewHolder) viewHolder;
            Object rowData = getItemData(position);
            String iconName = JsonUtils.getString("Icon", rowData);
            if (iconName != null) {
                // The drawable is looked up by name in the app's own package on every bind;
                // getIdentifier gives 0 when no drawable has that name.
                int resID = getContext().getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
                myViewHolder.leftIcon.setImageResource(resID);
            } else {
                // Clearing the image keeps a recycled holder from showing the icon of the row it
                // last displayed. The same holds for the other else branches below.
                myViewHolder.leftIcon.setImageDrawable(null);
            }

            String iconWideName = JsonUtils.getString("IconWide", rowData);
            if (iconWideName != null) {
                int resID = getContext().getResources().getIdentifier(iconWideName, "drawable", getContext().getPackageName());
                myViewHolder.leftIconWide.setImageResource(resID);
            } else {
                myViewHolder.leftIconWide.setImageDrawable(null);
            }
            String titleText = JsonUtils.getString("Title", rowData);
            if (titleText != null) {
                myViewHolder.title.setText(titleText);
            } else {
                myViewHolder.title.setText(null);
            }
            String rightIconName = JsonUtils.getString("RightIcon", rowData);
            if (rightIconName != null) {
                int resID = getContext().getResources().getIdentifier(rightIconName, "drawable", getContext().getPackageName());
                myViewHolder.rightIcon.setImageResource(resID);
            } else {
                myViewHolder.rightIcon.setImageDrawable(null);
            }
            String backgroundSelector = JsonUtils.getString("BackgroundSelector", rowData);
            Drawable bgSelector = null;
            if (backgroundSelector != null) {
                bgSelector = ResourceProvider.getInstance().getDrawable(backgroundSelector);
            }
            // This fallback covers both a missing BackgroundSelector key and a name that
            // ResourceProvider could not turn into a drawable.
            if (bgSelector == null) {
                bgSelector = ResourceProvider.getInstance().getDrawable(DrawableIds.app_menu_item_bg_selector, null);
            }
            myViewHolder.itemView.setBackground(bgSelector);

            // Every branch below sets the tint of both left icons and the title. Because of this,
            // a recycled holder never keeps the colors of the row it showed before.
            if (viewHolder.itemView.isSelected()) {
                String iconSelectedTintColor = JsonUtils.getString("IconSelectedTintColor", rowData);
                // The color comes from ResourceProvider by the name stored under
                // IconSelectedTintColor. One name is applied to both left icon views.
                myViewHolder.leftIcon.setColorFilter(ResourceProvider.getInstance().getColor(iconSelectedTintColor));
                myViewHolder.leftIconWide.setColorFilter(ResourceProvider.getInstance().getColor(iconSelectedTintColor));

                String titleSelectedTintColor = JsonUtils.getString("TitleSelectedTintColor", rowData);
                myViewHolder.title.setTextColor(ResourceProvider.getInstance().getColor(titleSelectedTintColor));
            } else {
                // Rows without an activity or fragment to open are shown as not implemented
                if (JsonUtils.getFirstStringOrEmpty(ListUtils.listOf("ActivityClass", "FragmentClass"), rowData).isEmpty()) {
                    myViewHolder.title.setTextColor(ResourceProvider.getInstance().getColor("appMenuNotImplementedTintColor"));
                    myViewHolder.leftIcon.setColorFilter(ResourceProvider.getInstance().getColor("appMenuNotImplementedTintColor"));
                    myViewHolder.leftIconWide.setColorFilter(ResourceProvider.getInstance().getColor("appMenuNotImplementedTintColor"));
                } else {
                    // Rows that open something use their own tint names. IconTintColor covers both
                    // left icons and TitleTintColor covers the title.
                    String iconTintColor = JsonUtils.getString("IconTintColor", rowData);
                    myViewHolder.leftIcon.setColorFilter(ResourceProvider.getInstance().getColor(iconTintColor));
                    myViewHolder.leftIconWide.setColorFilter(ResourceProvider.getInstance().getColor(iconTintColor));

                    String titleTintColor = JsonUtils.getString("TitleTintColor", rowData);
                    myViewHolder.title.setTextColor(ResourceProvider.getInstance().getColor(titleTintColor));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String viewTag) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header layout holds only a title, so the holder carries that one view.
        View view = inflater.inflate(LayoutRes.recycler_header_app_menu, parent, false);
        TextView title = view.findViewById(ViewIds.title);
        return new HeaderViewHolder(view, title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The superclass builds the holder first. It is kept unchanged for view types the
        // superclass predefines, and only other types get an app menu row.
        RecyclerView.ViewHolder ret = super.onCreateViewHolder(parent, viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (!isPreDefinedViewWithViewType(viewType)) {

            View view = inflater.inflate(LayoutRes.recycler_row_app_menu, parent, false);

            ImageView leftIcon = view.findViewById(ViewIds.leftIcon);
            ImageView leftIconWide = view.findViewById(ViewIds.leftIconWide);
            TextView title = view.findViewById(ViewIds.title);
            ImageView rightIcon = view.findViewById(ViewIds.rightIcon);

            // Looking the four views up once here lets onBindViewHolder reach them without calling
            // findViewById on every bind.
            ret = new RowViewHolder(view, leftIcon, leftIconWide, title, rightIcon);
        }
        return ret;
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean isPageRefresh, Object... params) {
        // Starts a new list rather than reusing data. A data value that is not an ItemList gives
        // an empty menu before any tester items are added.
        ItemList ret = new ItemList();
        if (data instanceof ItemList) {
            ItemList inner = (ItemList) data;
            ret.addAll(inner);
        }


        // Logged-in users listed in the staging config also get the tester menu
        SessionManager sm = SessionManager.getInstance();
        if (sm != null && sm.isLoggedIn()) {
            String uId = (String) sm.getValue(SessionManager.Key.uID, String.class);
            if (uId != null && !uId.isEmpty()) {
                RemoteConfigManager configManager = RemoteConfigManager.getInstance();
                if (configManager != null) {
                    FirebaseRemoteConfigValue configValue = configManager.getValue(RemoteConfigManager.ConfigKey.STAGING_DOMAINS);
                    if (configValue != null) {
                        try {
                            // The config string is parsed as JSON and used only when it is a list
                            // of entries, each compared by its uId key.
                            Object rData = JsonParserUtils.parse(configValue.asString());
                            if (rData instanceof ItemList) {
                                ItemList list = (ItemList) rData;
                                for (Object listData : list) {
                                    String usrId = JsonUtils.getString("uId", listData);
                                    // Unlike the Tag lookup, this is a case-sensitive comparison
                                    // against the session's uID.
                                    if (usrId != null && usrId.equals(uId)) {
                                        Object testerMenus = PickerDataProvider.getInstance().getData(RawIds.developer_tester_menu);
                                        if (testerMenus instanceof ItemList) {
                                            ret.addAll((ItemList) testerMenus);
                                        }
                                        // Stopping at the first match appends the tester menu only
                                        // once, even if the same uId is listed more than once.
                                        break;
                                    }
                                }
                            }
                        } catch (ParseException e) {

                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Holds the four row views found when the holder was created, so the bind step reuses them
     * each time.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public ImageView leftIcon;
        public ImageView leftIconWide;
        public TextView title;
        public ImageView rightIcon;

        public RowViewHolder(@NonNull View itemView, ImageView leftIcon, ImageView leftIconWide, TextView title, ImageView rightIcon) {
            super(itemView);
            this.leftIcon = leftIcon;
            this.leftIconWide = leftIconWide;
            this.title = title;
            this.rightIcon = rightIcon;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderViewHolder(View view, TextView title) {
            super(view);
            this.title = title;
        }
    }
}
