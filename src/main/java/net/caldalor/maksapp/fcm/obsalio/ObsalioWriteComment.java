/*
 * Describes a comment event: eventCode() returns a fixed code, and contentId, serialized under
 * "ea", stays null until setContentId is called.
 */
package net.caldalor.maksapp.fcm.obsalio;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioWriteComment extends ObsalioEvent {

    private static final String EVENT_CODE = "kshfe";

    @SerializedName("ea")
    private String contentId;

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
