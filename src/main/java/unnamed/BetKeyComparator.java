/*
 * Orders keys so that those parsing as a whole number after trimming come first, by numeric value,
 * and the rest follow in String order. For example, "10", "a", " 2" sort as " 2", "10", "a".
 */
package unnamed;

import java.util.Comparator;

/**
 * Order of bet / odd keys: numeric keys by value, before the others, which sort as text.
 */
public class BetKeyComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        Long firstNumber = toNumber(first);
        Long secondNumber = toNumber(second);
        if (firstNumber != null && secondNumber != null) {
            return firstNumber.compareTo(secondNumber);
        }
        if (firstNumber != null || secondNumber != null) {
            return firstNumber != null ? -1 : 1;
        }
        // String.valueOf turns a null key into the text "null", so it sorts as that word.
        return String.valueOf(first).compareTo(String.valueOf(second));
    }

    private static Long toNumber(String key) {
        try {
            // Decimals and numbers outside long's range fail to parse and count as text.
            return key != null ? Long.valueOf(key.trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
