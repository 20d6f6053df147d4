package unnamed;

import java.util.List;
import java.util.function.Predicate;

/**
 * Filters a mutable list in place.
 */
public final class ListFilter {

    private ListFilter() {
    }

    /**
     * Keeps only the elements for which the predicate is true.
     */
    public static <T> void filter(List<T> list, Predicate<? super T> keep) {
        if (list != null) {
            list.removeIf(item -> !keep.test(item));
        }
    }
}
