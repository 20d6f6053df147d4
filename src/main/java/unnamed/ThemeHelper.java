package unnamed;

/**
 * Dark-mode marks of content rows: the row field that holds one and the values that mean dark.
 */
public final class ThemeHelper {

    private static final ThemeHelper INSTANCE = new ThemeHelper();

    private ThemeHelper() {
    }

    public static ThemeHelper getInstance() {
        return INSTANCE;
    }

    public String getDarkModeKey() {
        return "dark_mode";
    }

    /** True for "1", "true" or "dark" (any case); false for anything else, null included. */
    public boolean isDarkModeValue(String value) {
        return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()) || "dark".equalsIgnoreCase(value.trim()));
    }
}
