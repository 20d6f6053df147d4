/*
 * Drawer menu fragment built on ListingFragment. In onCreate it loads the menu rows from a raw
 * resource into AppMenuRecyclerAdapter, then lists them and passes the position of a tapped row to
 * ContainerActivity. A SessionManager listener, added and removed along with the fragment's
 * persistent listeners, reloads the rows when the login state changes.
 */
package net.caldalor.maksapp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.activity.ContainerActivity;
import net.caldalor.maksapp.adapter.recycler.AppMenuRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.ListingFragment;

import unnamed.JsonUtils;
import unnamed.MemberChangeListener;
import unnamed.PickerDataProvider;
import unnamed.R;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.SessionManager;
import unnamed.ViewIds;

/**
 * The app menu in the container's drawer: the rows of raw/app_menu.json under a header with the
 * inbox and settings buttons. A tapped row is opened by the ContainerActivity.
 */
public class AppMenuFragment extends ListingFragment {

    private AppMenuRecyclerAdapter menuAdapter;
    /**
     * A single final instance, so removeListener receives the same object that addListener
     * registered.
     */
    private final MemberChangeListener memberRowsListener = new MemberRowsListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The rows are loaded before the view exists, so the activity can open one while it starts.
        menuAdapter = new AppMenuRecyclerAdapter(this);
        // Loaded in onCreate, so getMenuAdapter and getRecyclerViewAdapter return a filled adapter
        // from then on.
        menuAdapter.setData(PickerDataProvider.getInstance().getData(R.raw.app_menu));
        super.onCreate(savedInstanceState);
    }

    public AppMenuRecyclerAdapter getMenuAdapter() {
        return menuAdapter;
    }

    @Override
    public void addFragmentPersistantListeners() {
        super.addFragmentPersistantListeners();
        SessionManager.getInstance().addListener(memberRowsListener);
    }

    @Override
    public void removeFragmentPersistantListeners() {
        // Removed before the parent's listeners, the reverse of the order in which they are added.
        SessionManager.getInstance().removeListener(memberRowsListener);
        super.removeFragmentPersistantListeners();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.frg_app_menu;
    }

    @Override
    public boolean isSwipeRefreshViewEnabled() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return menuAdapter;
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        // Each call makes a new listener object.
        return new MenuTapListener();
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        View view = getView();
        // Both buttons need the host to be a ContainerActivity; getActivityAs is called at tap
        // time, not when the listener is set.
        view.findViewById(ViewIds.inboxButton).setOnClickListener(v -> getActivityAs(ContainerActivity.class).openInbox());
        view.findViewById(ViewIds.settingsButton).setOnClickListener(v -> getActivityAs(ContainerActivity.class).openSettings());
    }

    /**
     * The rows depend on the member (testers get the tester menu), so signing in or out reloads them.
     */
    private class MemberRowsListener implements MemberChangeListener {

        @Override
        public void onLoginStatusChangedListener(SessionManager.SessionEvent event) {
            // Reading the same raw resource again is what refreshes the rows, because the
            // provider's answer depends on the member. notifyDataSetChanged then redraws the whole
            // menu.
            menuAdapter.setData(PickerDataProvider.getInstance().getData(R.raw.app_menu));
            menuAdapter.notifyDataSetChanged();
        }

        @Override
        public void onMemberCustomInfoChangedListener(SessionManager.SessionEvent event) {
        }
    }

    private class MenuTapListener extends RecyclerViewTouchListener {

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean isHeader, View child, int adapterPosition, RecyclerItemInfo section, int positionInSection, Object itemData) {
            super.onSingleTapUp(recyclerView, isHeader, child, adapterPosition, section, positionInSection, itemData);
            // Header rows only name a group of the menu.
            if (!isHeader) {
                // Only the adapter position is sent, with null as the second argument; the
                // activity works out the row itself.
                getActivityAs(ContainerActivity.class).openMenuItem(adapterPosition, null);
            }
        }

        @Override
        public String getEventName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData) {
            return "RecyclerViewTouch_AppMenu";
        }

        @Override
        public String getItemName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData) {
            // The row's "Tag" value names the tapped item in the tracked touch event.
            return JsonUtils.getString("Tag", itemData);
        }
    }
}
