package unnamed;

/**
 * Decides whether a list may scroll vertically right now.
 */
public interface ScrollListener
{
    boolean isVerticalScrollEnabled();
}
