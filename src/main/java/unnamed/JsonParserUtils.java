package unnamed;

import net.minidev.json.JSONValue;
import net.minidev.json.parser.JSONParser;
import net.minidev.json.parser.ParseException;
import net.minidev.json.writer.JsonReaderI;

/**
 * Parses JSON text (json-smart, permissive mode) into CommentItem objects, ItemList arrays and
 * plain scalars.
 */
public final class JsonParserUtils {

    private static final JsonReaderI<Object> MAPPER = new JsonReaderI<Object>(JSONValue.defaultReader) {
        @Override
        public JsonReaderI<?> startObject(String key) {
            return this;
        }

        @Override
        public JsonReaderI<?> startArray(String key) {
            return this;
        }

        @Override
        public Object createObject() {
            return new CommentItem();
        }

        @Override
        public Object createArray() {
            return new ItemList();
        }

        @Override
        public void setValue(Object current, String key, Object value) {
            ((CommentItem) current).put(key, value);
        }

        @Override
        public void addValue(Object current, Object value) {
            ((ItemList) current).add(value);
        }
    };

    private JsonParserUtils() {
    }

    /**
     * The parsed value of the text; null text gives null.
     */
    public static Object parse(String json) throws ParseException {
        if (json == null) {
            return null;
        }
        return new JSONParser(JSONParser.DEFAULT_PERMISSIVE_MODE).parse(json, MAPPER);
    }

    /**
     * Like parse, but answers null for null or malformed text.
     */
    public static Object decode(String json) {
        try {
            return parse(json);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }
}
