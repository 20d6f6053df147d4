/*
 * Describes a video-watch event: eventCode() returns a fixed code, and videoId, serialized under
 * "ea", stays null until setVideoId is called.
 */
package net.caldalor.maksapp.fcm.obsalio;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioVideoWatchEvent extends ObsalioEvent {

    private static final String EVENT_CODE = "dihxt";

    @SerializedName("ea")
    private String videoId;

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
