package unnamed;

/**
 * A listing that scrolls back to its top when the named request answers.
 */
public interface RecyclerScrollToTopListener
{
    boolean isRecyclerViewScrollToTopEnabled();

    String recyclerViewScrollToTopJsonRequestApiName();
}
