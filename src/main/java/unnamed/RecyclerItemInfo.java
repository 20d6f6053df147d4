/*
 * Holds the immutable settings of one adapter section, plus a single mutable flag, screenViewSent.
 * Values are set through the chained Builder setters and then copied once by build(). Many getters
 * and setters are aliases of the same field. For example, new
 * Builder(3).setTitle("News").setTrackingName("news_list").build() gives getName() and getTitle()
 * "News", getId() and getLabel() "news_list", and getViewType() 3. All switches that were not set
 * keep the Builder defaults.
 */
package unnamed;

/**
 * Definition of one section of a sectioned recycler adapter: its id, its analytics name and label,
 * the key that matches its rows across updates, and its switches. Built with {@link Builder}.
 */
public class RecyclerItemInfo {

    /**
     * Always non-null, because Builder accepts only an int. The int getters below therefore unbox
     * it without risk.
     */
    private final Integer sectionId;
    /** Screen name, the "item_name" of analytics. */
    private final String name;
    /** Tracking name, the label / item id of analytics. */
    private final String label;
    /**
     * The secondary name and label have no getter; they are read directly from these public
     * fields.
     */
    public final String secondaryName;
    public final String secondaryLabel;
    /** Row field that identifies a row across updates ("id", "cid", ...); null compares nothing. */
    public final String compareKey;
    public final boolean flag;
    public final boolean headerEnabled;
    public final boolean sticky;
    public final boolean collapsible;
    public final boolean visible;
    public final boolean requestable;
    public final boolean comparable;
    public final boolean paginated;
    public final boolean adsEnabled;
    public final boolean trackingEnabled;
    /**
     * The only state that changes after build. It starts false and is not set by Builder, so a
     * caller can record that the section's screen view was already sent and avoid sending it
     * twice.
     */
    private boolean screenViewSent;

    private RecyclerItemInfo(Builder builder) {
        sectionId = builder.sectionId;
        name = builder.name;
        label = builder.label;
        secondaryName = builder.secondaryName;
        secondaryLabel = builder.secondaryLabel;
        compareKey = builder.compareKey;
        flag = builder.flag;
        headerEnabled = builder.headerEnabled;
        sticky = builder.sticky;
        collapsible = builder.collapsible;
        visible = builder.visible;
        requestable = builder.requestable;
        comparable = builder.comparable;
        paginated = builder.paginated;
        adsEnabled = builder.adsEnabled;
        trackingEnabled = builder.trackingEnabled;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    /**
     * getSection, getSectionIndex, getType and getViewType all return the same section id.
     * Changing how the id is stored changes all four.
     */
    public int getSection() {
        return sectionId;
    }

    public int getSectionIndex() {
        return sectionId;
    }

    public int getType() {
        return sectionId;
    }

    public int getViewType() {
        return sectionId;
    }

    public String getName() {
        return name;
    }

    /**
     * Alias of getName.
     */
    public String getTitle() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * getId, getSubtitle and getTrackingName return the same label as getLabel, not a separate
     * value.
     */
    public String getId() {
        return label;
    }

    public String getSubtitle() {
        return label;
    }

    public String getTrackingName() {
        return label;
    }

    public boolean isScreenViewSent() {
        return screenViewSent;
    }

    public void setScreenViewSent(boolean screenViewSent) {
        this.screenViewSent = screenViewSent;
    }

    public static class Builder {
        /**
         * Fixed by the constructor and the only value with no setter.
         */
        private final int sectionId;
        private String name;
        private String label;
        private String secondaryName;
        private String secondaryLabel;
        private String compareKey;
        /**
         * flag, headerEnabled and sticky default to false. The seven switches below default to
         * true, so a section built with no setters is collapsible, visible, requestable,
         * comparable, paginated, and has ads and tracking.
         */
        private boolean flag;
        private boolean headerEnabled;
        private boolean sticky;
        private boolean collapsible = true;
        private boolean visible = true;
        private boolean requestable = true;
        private boolean comparable = true;
        private boolean paginated = true;
        private boolean adsEnabled = true;
        private boolean trackingEnabled = true;

        public Builder(int sectionId) {
            this.sectionId = sectionId;
        }

        /**
         * Each build copies the current values, so one Builder can produce several infos. Later
         * setter calls do not change infos already built.
         */
        public RecyclerItemInfo build() {
            return new RecyclerItemInfo(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * setTitle and setScreenName both write name. Whichever call comes last wins.
         */
        public Builder setTitle(String title) {
            return setName(title);
        }

        public Builder setScreenName(String screenName) {
            return setName(screenName);
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * setTag, setType, setCategory and setTrackingName all write the one label. A later call
         * overwrites an earlier one even under a different setter name.
         */
        public Builder setTag(String tag) {
            return setLabel(tag);
        }

        public Builder setType(String type) {
            return setLabel(type);
        }

        public Builder setCategory(String category) {
            return setLabel(category);
        }

        public Builder setTrackingName(String trackingName) {
            return setLabel(trackingName);
        }

        public Builder setSecondaryScreenName(String secondaryScreenName) {
            this.secondaryName = secondaryScreenName;
            return this;
        }

        public Builder setSecondaryTrackingName(String secondaryTrackingName) {
            this.secondaryLabel = secondaryTrackingName;
            return this;
        }

        public Builder setCompareKey(String compareKey) {
            this.compareKey = compareKey;
            return this;
        }

        /**
         * setKey and setIdKey both write compareKey.
         */
        public Builder setKey(String key) {
            return setCompareKey(key);
        }

        public Builder setIdKey(String idKey) {
            return setCompareKey(idKey);
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setHeaderEnabled(boolean headerEnabled) {
            this.headerEnabled = headerEnabled;
            return this;
        }

        /**
         * Alias of setHeaderEnabled.
         */
        public Builder setHasHeader(boolean hasHeader) {
            return setHeaderEnabled(hasHeader);
        }

        public Builder setSticky(boolean sticky) {
            this.sticky = sticky;
            return this;
        }

        public Builder setCollapsible(boolean collapsible) {
            this.collapsible = collapsible;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setRequestable(boolean requestable) {
            this.requestable = requestable;
            return this;
        }

        public Builder setComparable(boolean comparable) {
            this.comparable = comparable;
            return this;
        }

        public Builder setPaginated(boolean paginated) {
            this.paginated = paginated;
            return this;
        }

        public Builder setAdsEnabled(boolean adsEnabled) {
            this.adsEnabled = adsEnabled;
            return this;
        }

        /**
         * Last setter. Like every setter here, it returns the same Builder for chaining.
         */
        public Builder setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }
    }
}
