// Stands in for the Obsalio push SDK's inbox filter; it selects from the pushes the SDK was handed.
package com.obsalio;

import java.util.ArrayList;
import java.util.List;

public class ObsalioInboxFilter {
    /** Status bits: pushes the stand-in keeps are never opened or deleted, so all are unread. */
    static final int STATUS_UNREAD = 1;

    private final int pageSize;
    private final int status;
    private final boolean includeExpiredObjects;
    private final List<String> categories;

    private ObsalioInboxFilter(Builder b) {
        this.pageSize = b.pageSize;
        this.status = b.status;
        this.includeExpiredObjects = b.includeExpiredObjects;
        this.categories = b.categories;
    }

    /** Newest first, at most pageSize pushes. */
    List<ObsalioPushObject> apply(List<ObsalioPushObject> pushes, long now) {
        List<ObsalioPushObject> result = new ArrayList<>();
        if ((status & STATUS_UNREAD) == 0) return result;
        for (ObsalioPushObject push : pushes) {
            if (!includeExpiredObjects && push.isExpired(now)) continue;
            if (categories != null && !categories.contains(push.getCategory())) continue;
            result.add(push);
        }
        result.sort((a, b) -> Long.compare(b.getSendDate(), a.getSendDate()));
        if (result.size() > pageSize) result = new ArrayList<>(result.subList(0, Math.max(pageSize, 0)));
        return result;
    }

    public static class Builder {
        private int pageSize = Integer.MAX_VALUE;
        private int status = STATUS_UNREAD;
        private boolean includeExpiredObjects;
        private List<String> categories;

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder includeExpiredObjects(boolean includeExpiredObjects) {
            this.includeExpiredObjects = includeExpiredObjects;
            return this;
        }

        public Builder categories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public ObsalioInboxFilter build() {
            return new ObsalioInboxFilter(this);
        }
    }
}
