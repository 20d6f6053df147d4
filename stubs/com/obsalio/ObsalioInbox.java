// Stands in for the Obsalio push SDK's inbox page and its fetch callback.
package com.obsalio;

import java.util.List;

public class ObsalioInbox {
    private final List<ObsalioPushObject> pushObjects;

    ObsalioInbox(List<ObsalioPushObject> pushObjects) {
        this.pushObjects = pushObjects;
    }

    public List<ObsalioPushObject> pushObjects() {
        return pushObjects;
    }

    public interface ObsalioInboxFetchCallback {
        void onFetchInbox(ObsalioInbox inbox, ObsalioError error);
    }
}
