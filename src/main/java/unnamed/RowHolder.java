package unnamed;

/**
 * A row holder that releases what it bound when it is recycled.
 */
public interface RowHolder
{
    void onRecycleViewHolder();
}
