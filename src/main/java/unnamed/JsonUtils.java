package unnamed;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Typed lookups into parsed JSON by key. A null key reads the object itself; otherwise the object
 * is read as a map. A missing value gives null, Integer/Long.MIN_VALUE or the given default.
 * Nested objects and arrays are returned as they are, not copied.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The raw value under key, or null.
     */
    public static Object getObject(String key, Object obj) {
        if (key == null) {
            return obj;
        }
        return obj instanceof Map ? ((Map<?, ?>) obj).get(key) : null;
    }

    public static String getString(String key, Object obj) {
        Object value = getObject(key, obj);
        return value != null ? value.toString() : null;
    }

    public static String getString(String key, Object obj, String def) {
        String value = getString(key, obj);
        return value != null ? value : def;
    }

    public static String getStringValue(String key, Object obj) {
        return getString(key, obj);
    }

    public static String getValue(String key, Object obj) {
        return getString(key, obj);
    }

    public static String getStringOrDefault(String key, Object obj, String def) {
        return getString(key, obj, def);
    }

    /**
     * The first non-empty string among the keys, in their order; null when there is none.
     */
    public static String getFirstString(List<String> keys, Object obj) {
        if (keys != null) {
            for (String key : keys) {
                String value = getString(key, obj);
                if (value != null && !value.isEmpty()) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Like getFirstString, but "" when there is none.
     */
    public static String getFirstStringOrEmpty(List<String> keys, Object obj) {
        String value = getFirstString(keys, obj);
        return value != null ? value : "";
    }

    public static String getFirstStringValue(List<String> keys, Object obj) {
        return getFirstString(keys, obj);
    }

    public static String getFirstAvailable(List<String> keys, Object obj) {
        return getFirstString(keys, obj);
    }

    public static String getStringFromKeys(List<String> keys, Object obj) {
        return getFirstString(keys, obj);
    }

    /**
     * A Boolean, "true" or a non-zero number give true; anything else, missing included, false.
     */
    public static boolean getBoolean(String key, Object obj) {
        Object value = getObject(key, obj);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return value instanceof String && Boolean.parseBoolean(((String) value).trim());
    }

    /**
     * A number, or a string holding one; null otherwise.
     */
    private static Number getNumber(String key, Object obj) {
        Object value = getObject(key, obj);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return new BigDecimal(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static int getInt(String key, Object obj) {
        return getInt(key, obj, Integer.MIN_VALUE);
    }

    public static int getInt(String key, Object obj, int def) {
        Number value = getNumber(key, obj);
        return value != null ? value.intValue() : def;
    }

    public static int getIntOrDefault(String key, Object obj, int def) {
        return getInt(key, obj, def);
    }

    public static int optInt(String key, Object obj, int def) {
        return getInt(key, obj, def);
    }

    public static int getInteger(String key, Object obj, int def) {
        return getInt(key, obj, def);
    }

    public static long getLong(String key, Object obj) {
        return getLong(key, obj, Long.MIN_VALUE);
    }

    public static long getLong(String key, Object obj, long def) {
        Number value = getNumber(key, obj);
        return value != null ? value.longValue() : def;
    }

    public static float getFloat(String key, Object obj, float def) {
        Number value = getNumber(key, obj);
        return value != null ? value.floatValue() : def;
    }

    /**
     * The object under key (the same instance); another kind of map comes back as a CommentItem
     * copy. Null when absent or not a map.
     */
    public static CommentItem getCommentItem(String key, Object obj) {
        Object value = getObject(key, obj);
        if (value instanceof CommentItem) {
            return (CommentItem) value;
        }
        if (value instanceof Map) {
            CommentItem item = new CommentItem();
            item.copyFrom(value);
            return item;
        }
        return null;
    }

    public static CommentItem getMap(String key, Object obj) {
        return getCommentItem(key, obj);
    }

    public static CommentItem getJsonObject(String key, Object obj) {
        return getCommentItem(key, obj);
    }

    public static CommentItem getItem(String key, Object obj) {
        return getCommentItem(key, obj);
    }

    /**
     * The array under key (the same instance); another kind of collection comes back as an ItemList
     * copy. Null when absent or not a collection.
     */
    public static ItemList getItemList(String key, Object obj) {
        Object value = getObject(key, obj);
        if (value instanceof ItemList) {
            return (ItemList) value;
        }
        if (value instanceof Collection) {
            ItemList list = new ItemList();
            list.addAll((Collection<?>) value);
            return list;
        }
        return null;
    }

    public static ItemList getList(String key, Object obj) {
        return getItemList(key, obj);
    }

    public static ItemList getArray(String key, Object obj) {
        return getItemList(key, obj);
    }

    public static ItemList getArrayList(String key, Object obj) {
        return getItemList(key, obj);
    }

    public static ItemList parseItemList(String key, Object obj) {
        return getItemList(key, obj);
    }

    /**
     * A new sorted copy of the map under key, values as strings, so that callers can add request
     * parameters to it. Never null: empty when absent.
     */
    @SuppressWarnings("unchecked")
    public static <V> TreeMap<String, V> getTreeMap(String key, Object obj) {
        TreeMap<String, Object> copy = new TreeMap<>();
        Object value = getObject(key, obj);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object entryValue = entry.getValue();
                copy.put(String.valueOf(entry.getKey()), entryValue != null ? entryValue.toString() : null);
            }
        }
        return (TreeMap<String, V>) copy;
    }

    public static <V> TreeMap<String, V> toTreeMap(String key, Object obj) {
        return getTreeMap(key, obj);
    }

    public static <V> TreeMap<String, V> createParamMap(String key, Object obj) {
        return getTreeMap(key, obj);
    }
}
