package unnamed;

/**
 * Dimension resource ids, read from R.dimen.
 */
public abstract class DimenIds {
    public static int frg_first_eleven_most_frequently_used_recycler_view_spacing = R.dimen.frg_first_eleven_most_frequently_used_recycler_view_spacing;
}
