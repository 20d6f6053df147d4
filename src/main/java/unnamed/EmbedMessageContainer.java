package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the view that shows a message in place of an empty list.
 */
public interface EmbedMessageContainer
{
    LinearLayout recyclerViewEmbedMessageContainerView(RecyclerView.Adapter adapter);
}
