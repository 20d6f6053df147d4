package unnamed;

import java.util.Map;

import net.minidev.json.JSONObject;

/**
 * A JSON object: one row's data. Everything the app parses yields this type for objects.
 */
public class CommentItem extends JSONObject {

    public CommentItem() {
    }

    public CommentItem(Map<String, ?> source) {
        super(source);
    }

    public static CommentItem of(Map<String, ?> source) {
        return new CommentItem(source);
    }

    public static CommentItem fromMap(Map<String, ?> source) {
        return of(source);
    }

    /**
     * Copies every entry of a map-like source into this item (shallow). Anything else is ignored.
     */
    public void copyFrom(Object source) {
        if (source instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) source).entrySet()) {
                put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    public void putAllFrom(Object source) {
        copyFrom(source);
    }
}
