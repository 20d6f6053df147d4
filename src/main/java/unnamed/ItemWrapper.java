package unnamed;

/**
 * Makes the element that a row list holds for a header item.
 */
public final class ItemWrapper {

    private ItemWrapper() {
    }

    /**
     * The item itself: a header row is its CommentItem, read through its "ItemViewType".
     */
    public static CommentItem wrap(CommentItem item) {
        return item;
    }
}
