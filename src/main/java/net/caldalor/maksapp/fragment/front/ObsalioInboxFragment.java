/*
 * Lists the device's inbox messages from the Obsalio push library in a linear list that has an
 * embedded empty-state message. fetchFragmentData asks the library for all messages in a single
 * page, with status 7 and no category filter, and the answer arrives later in an asynchronous
 * callback. The overrides below supply the empty-state container, text, title and image that the
 * listing base class shows.
 */
package net.caldalor.maksapp.fragment.front;

import android.widget.Toast;

import com.obsalio.Obsalio;
import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioInboxFilter;
import com.obsalio.ObsalioPushObject;

import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.DrawableIds;
import unnamed.ViewIds;

public class ObsalioInboxFragment extends LinearListingFragment {

    @Override
    public void fetchFragmentData() {
        // Integer.MAX_VALUE as page size requests every message in a single page, so no paging
        // follows.
        ObsalioInboxFilter filter = new ObsalioInboxFilter.Builder()
                .pageSize(Integer.MAX_VALUE)
                .status(7)
                .categories(null)
                .build();

        Obsalio.fetchInbox(filter, new ObsalioInbox.ObsalioInboxFetchCallback() {
            @Override
            public void onFetchInbox(ObsalioInbox info, ObsalioError error) {
                // On failure the library's message is shown in a long toast and the callback
                // returns before reading the inbox.
                if (error != null) {
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }

                for (ObsalioPushObject model : info.pushObjects()) {
                    model.getPushStyle().getContentTitle();
                }
            }
        });
    }

    @Override
    public boolean isRecyclerEmbedMessageEnabled() {
        // Turns the embedded message on; the next four overrides provide its container id, text,
        // title and image.
        return true;
    }

    @Override
    public int recyclerEmbedMessageContainerId() {
        return ViewIds.recyclerViewEmbedMessageContainer;
    }

    @Override
    public String recyclerEmbedMessage() {
        return "Üzgünüz henüz cihazınız bir bildirim almamış.";
    }

    @Override
    public String recyclerEmbedMessageTitle() {
        return "Bildirim yok!";
    }

    @Override
    public int recyclerEmbedMessageImageResId() {
        return DrawableIds.recycler_embed_message_generic_no_content;
    }

}
