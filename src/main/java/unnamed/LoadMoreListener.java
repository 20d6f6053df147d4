package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked for the page after {@code page} when a list is scrolled near its end.
 */
public interface LoadMoreListener
{
    void onLoadMore(@NonNull RecyclerView recyclerView, int page, int totalItemCount);
}
