package net.caldalor.maksapp.fcm.obsalio;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

import java.util.List;

/**
 * Sent when a news detail is read: the news id under "ea" (as the other content events), its
 * category ids under "ec".
 */
public class ObsalioNewsReadEvent extends ObsalioEvent {

    private static final String EVENT_CODE = "news_read";

    @SerializedName("ea")
    private String newsId;

    @SerializedName("ec")
    private List<String> category;

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }
}
