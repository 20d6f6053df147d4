package unnamed;

import java.util.Objects;

/**
 * One value of a list filter that a filter screen edits. It has changed when it differs from the
 * value that the list last read with getValue.
 */
public class FilterValue {

    private String value;
    private String readValue;

    public String getValue() {
        readValue = value;
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean hasChanged() {
        return !Objects.equals(value, readValue);
    }
}
