/*
 * Turns the result of one Obsalio inbox fetch into rows for the inbox screen. InboxFragment builds
 * a new instance for each fetch, and the constructor captures today's day string with the
 * fragment's shared formatter. onFetchInbox stops the swipe refresh and copies each message's send
 * time, texts and deep link into a CommentItem. It then hands the collected ItemList to the
 * fragment's InboxRecyclerAdapter.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioPushObject;

import java.util.Date;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.InboxRecyclerAdapter;

import unnamed.ItemList;
import unnamed.CommentItem;
import unnamed.ListFilter;

public class InboxFetchCallback implements ObsalioInbox.ObsalioInboxFetchCallback {

    /**
     * Day of construction as a year-month-day string, fixed for this instance's life, so a fetch
     * answered after midnight still compares against the earlier day.
     */
    public final String todayDate;
    private final InboxFragment fragment;

    public InboxFetchCallback(InboxFragment fragment){

        this.fragment = fragment;

        this.todayDate = InboxFragment.pushSendDateFormatter.format(new Date());
    }

    /**
     * Two times match when they format to the same year-month-day string, so the hour is ignored;
     * a null message never counts as today.
     */
    public final boolean isSentToday(ObsalioPushObject pushObject){

        if(pushObject != null) {

            Date pushSendDate = new Date(pushObject.getSendDate());

            String pushSendDateStr = InboxFragment.pushSendDateFormatter.format(pushSendDate);

            return todayDate.equalsIgnoreCase(pushSendDateStr);
        }

        return false;
    }

    @Override
    public void onFetchInbox(ObsalioInbox obsalioInbox, @Nullable ObsalioError obsalioError) {

        // Stopped before any other work, so the spinner ends on success and on error alike.
        fragment.swipeRefresh.setRefreshing(false);

        // Stays null on error, on an empty inbox and when no message yields a field; the adapter
        // then receives null, not an empty list.
        ItemList itemList = null;

        if (obsalioError == null) {

            List<ObsalioPushObject> pushObjects = obsalioInbox.pushObjects();

            if (pushObjects != null && !pushObjects.isEmpty()) {

                pushObjects = obsalioInbox.pushObjects();

                ListFilter.filter(pushObjects, pushObject -> isSentToday((ObsalioPushObject) pushObject));

                for (ObsalioPushObject pushObject : pushObjects) {

                    CommentItem item = new CommentItem();

                    Long sendAt = pushObject.getSendDate();

                    if (sendAt != null) {

                        // Raw send time in epoch milliseconds, not a formatted hour.
                        item.put("hour", sendAt);
                    }

                    String contentTitle = pushObject.getPushStyle().getContentTitle();
                    if (contentTitle != null) {

                        item.put("contentTitle", contentTitle);
                    }

                    String subText = pushObject.getPushStyle().getSubText();
                    if (subText != null) {

                        item.put("subText", subText);
                    }

                    String contentText = pushObject.getPushStyle().getContentText();
                    if (contentText != null) {
                        item.put("contentText", contentText);
                    }

                    Uri deepLink = pushObject.getDeepLink();
                    if (deepLink != null) {

                        // Stored as text under this key; InboxFragment's tap listener reads it
                        // back by the same name to open the link.
                        item.put("deeplink", deepLink.toString());
                    }

                    // A message with none of the five fields is skipped, and the list is created
                    // only for the first kept item.
                    if (!item.isEmpty()) {

                        if (itemList == null) {

                            itemList = new ItemList();
                        }

                        itemList.add(item);
                    }
                }
            }
        }

        InboxRecyclerAdapter recyclerAdapter = fragment.getRecyclerAdapterAs(InboxRecyclerAdapter.class);

        if (recyclerAdapter != null) {

            recyclerAdapter.setData(itemList);

            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
