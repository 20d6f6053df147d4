/*
 * Lists inbox messages on top of the linear listing base. Every onStart calls fetchFragmentData,
 * which asks Obsalio for one page of inbox objects using the filter built here. It passes a fresh
 * InboxFetchCallback each time, so each start also re-reads today's date. That callback fills the
 * InboxRecyclerAdapter made by getRecyclerViewAdapter, and the tap listener reads the "deeplink"
 * value the callback stored in each row.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalio.Obsalio;
import com.obsalio.ObsalioInboxFilter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.InboxRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;
import unnamed.BrowserLauncher;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;

/**
 * Lists the push messages from the Obsalio inbox that were sent today. It reloads on every start
 * and opens a message's deeplink when it is tapped.
 */
public class InboxFragment extends LinearListingFragment {

    private final static Integer OBSALIO_INBOX_PAGE_SIZE = 50;
    /**
     * Shared with InboxFetchCallback to reduce send times and the current time to the same day
     * string; SimpleDateFormat formats in the device's default time zone.
     */
    public static final SimpleDateFormat pushSendDateFormatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR"));


    /**
     * Built anew on each fetch; it asks for at most 50 objects per page and includes expired
     * objects.
     */
    private ObsalioInboxFilter getInboxFilter(){
        return new ObsalioInboxFilter.Builder()
                .pageSize(OBSALIO_INBOX_PAGE_SIZE)
                // status bit mask
                .status(7)
                .includeExpiredObjects(true)
                .categories(null)
                .build();
    }

    @Override
    public boolean isRecyclerEmbedMessageEnabled() {
        return true;
    }

    @Override
    public int recyclerEmbedMessageImageResId(){

        return DrawableIds.recycler_embed_message_generic_no_content;
    }

    @Override
    public String recyclerEmbedMessageTitle(){

        return "Bildirim yok";
    }

    @Override
    public String recyclerEmbedMessage(){

        return "Üzgünüz henüz bu cihaz bugün bildirim almamış.";
    }

    @Override
    public int recyclerEmbedMessageContainerId(){

        return ViewIds.recyclerViewEmbedMessageContainer;
    }

    @Override
    public void fetchFragmentData() {

        // Base work runs before the inbox request is sent.
        super.fetchFragmentData();

        // The answer arrives in InboxFetchCallback, which holds this fragment to reach its swipe
        // refresh and its adapter.
        Obsalio.fetchInbox(getInboxFilter(), new InboxFetchCallback(this));
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {

        return new InboxRecyclerAdapter(this);
    }

    /**
     * Ad zones are off on this screen for every place key.
     */
    @Override
    public boolean isAdZoneEnabledForAdmostViews(String placeKey) {

        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads each time the fragment starts, not only on first creation.
        fetchFragmentData();
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {

        return new InboxTouchListener();
    }

    private class InboxTouchListener extends RecyclerViewTouchListener{

        @Override
        public String getEventName(int recyclerViewId, boolean isHeader, RecyclerItemInfo headerInfo, int layoutType, Object dataItem) {

            return "RecyclerViewTouch_Inbox";
        }

        @Override
        public String getEventLabel(int recyclerViewId, boolean isHeader, RecyclerItemInfo headerInfo, int layoutType, Object dataItem) {

            // The layout type as a decimal string, the same value sent as item_name below.
            return String.valueOf(layoutType);
        }

        @Override
        public Bundle getEventParams(int recyclerViewId, boolean isHeader, RecyclerItemInfo headerInfo, int layoutType, Object dataItem) {

            Bundle b = new Bundle();
            b.putString("item_name", String.valueOf(layoutType));
            b.putString("item_category", "Inbox");

            return b;
        }

        @Override
        public void onSingleTapUp(RecyclerView rv, boolean isHeader, View childView, int wholeDataIndex, RecyclerItemInfo headerInfo, int layoutType, Object dataItem) {

            // Base handling runs before the link is opened.
            super.onSingleTapUp(rv, isHeader, childView, wholeDataIndex, headerInfo, layoutType, dataItem);

            // The key written by InboxFetchCallback; a row built without a deep link has no value
            // under it.
            String targetUrl = JsonUtils.getString("deeplink", dataItem);

            BrowserLauncher.open(getActivityAs(FragmentActivity.class), targetUrl);
        }
    }

}
