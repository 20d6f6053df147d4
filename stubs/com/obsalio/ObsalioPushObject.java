// Stands in for the Obsalio push SDK's push message, built from the data bundle a provider delivers.
package com.obsalio;

import android.net.Uri;
import android.os.Bundle;

public class ObsalioPushObject {
    private final Long sendDate;
    private final Long expireDate;
    private final String category;
    private final PushStyle pushStyle;
    private final Uri deepLink;

    private ObsalioPushObject(Long sendDate, Long expireDate, String category, PushStyle pushStyle, Uri deepLink) {
        this.sendDate = sendDate;
        this.expireDate = expireDate;
        this.category = category;
        this.pushStyle = pushStyle;
        this.deepLink = deepLink;
    }

    /** Keys: title, subText, text, deeplink, category; sendDate and expireDate in epoch milliseconds. */
    static ObsalioPushObject fromBundle(Bundle data) {
        Bundle d = data != null ? data : new Bundle();
        Long sent = millis(d, "sendDate");
        String link = d.getString("deeplink");
        return new ObsalioPushObject(sent != null ? sent : System.currentTimeMillis(), millis(d, "expireDate"),
                d.getString("category"),
                new PushStyle(d.getString("title"), d.getString("subText"), d.getString("text")),
                link != null && !link.isEmpty() ? Uri.parse(link) : null);
    }

    private static Long millis(Bundle d, String key) {
        Object value = d.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    boolean isExpired(long now) {
        return expireDate != null && expireDate < now;
    }

    String getCategory() {
        return category;
    }

    public Long getSendDate() {
        return sendDate;
    }

    public PushStyle getPushStyle() {
        return pushStyle;
    }

    public Uri getDeepLink() {
        return deepLink;
    }

    public static class PushStyle {
        private final String contentTitle;
        private final String subText;
        private final String contentText;

        PushStyle(String contentTitle, String subText, String contentText) {
            this.contentTitle = contentTitle;
            this.subText = subText;
            this.contentText = contentText;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getSubText() {
            return subText;
        }

        public String getContentText() {
            return contentText;
        }
    }
}
