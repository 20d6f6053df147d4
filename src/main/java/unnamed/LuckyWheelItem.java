/*
 * An immutable wheel slice, built only through the nested Builder. The Builder takes a tag up
 * front, collects the value, angle and weight through chainable setters, and build copies them
 * into a new item.
 */
package unnamed;

/**
 * One slice of the lucky wheel: its tag, prize value, angle and weight in the weighted random spin.
 */
public class LuckyWheelItem {

    private final String tag;
    /**
     * This stays null when setValue was never called, so a slice can have no prize value.
     */
    private final Integer value;
    private final int lengthInDegree;
    private final int weight;

    private LuckyWheelItem(Builder builder) {
        tag = builder.tag;
        value = builder.value;
        lengthInDegree = builder.lengthInDegree;
        weight = builder.weight;
    }

    public String getTag() {
        return tag;
    }

    public Integer getValue() {
        return value;
    }

    public int getLengthInDegree() {
        return lengthInDegree;
    }

    public int getWeight() {
        return weight;
    }

    public static class Builder {
        private final String tag;
        private Integer value;
        /**
         * The angle and weight default to 0 when their setters are not called.
         */
        private int lengthInDegree;
        private int weight;

        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }

        public Builder setLengthInDegree(int lengthInDegree) {
            this.lengthInDegree = lengthInDegree;
            return this;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current values, so one builder can produce
         * several slices that share a tag.
         */
        public LuckyWheelItem build() {
            return new LuckyWheelItem(this);
        }
    }
}
