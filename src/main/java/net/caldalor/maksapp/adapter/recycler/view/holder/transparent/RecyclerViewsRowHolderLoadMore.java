/*
 * Sets up and tears down any number of nested RecyclerViews inside one row, with each setting
 * supplied by an overridable hook that takes the RecyclerView being configured. On bind it first
 * configures every listed view (layout manager, decorations, load-more listener, adapter, touch
 * listeners) and then fills the embedded message container, which reads the adapter the first step
 * installed. On recycle it detaches the touch processors and then strips the views back down. The
 * touch processors are cached per view id in a lazily created map that bind, recycle and
 * clearRecyclerTouchProcessor share. With the default hooks the id list is empty, so bind and
 * recycle change nothing.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder.transparent;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldalor.maksapp.widgets.recycler.ScrollEventRecyclerView;
import net.caldalor.maksapp.widgets.recycler.ScrollLockableRecyclerView;
import net.caldalor.mframework.widget.recycler.RecyclerTouchProcessor;

import unnamed.EmbedMessageContainer;
import unnamed.LoadMoreListener;
import unnamed.LongPressListener;
import unnamed.RecyclerItemTapListener;
import unnamed.ResourceProvider;

public class RecyclerViewsRowHolderLoadMore
    extends EmptyRowHolder
    implements EmbedMessageContainer, LoadMoreListener {

    /**
     * Keyed by RecyclerView resource id; null until the first processor is requested and set back
     * to null by clearRecyclerTouchProcessor.
     */
    Map<Integer, RecyclerTouchProcessor> recyclerTouchProcessors;

    /**
     * Finds the RecyclerView with this id inside the row and hands it to the overload below;
     * returns null when the row has no such view.
     */
    public <T extends RecyclerView.Adapter> T getRecyclerAdapterAs(int id, Class<T> clss) {
        final RecyclerView rvw = itemView.findViewById(id);
        return rvw == null ? null : getRecyclerAdapterAs(rvw, clss);
    }

    public RecyclerViewsRowHolderLoadMore(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Undoes what initializeRecyclerViews set up for each listed id: the scroll-lock listener, the
     * layout manager, every decoration and the adapter.
     */
    private void destroyRecyclerView() {
        List<Integer> resIds = recyclerViewResIds();
        if (resIds != null && !resIds.isEmpty()) {
            for (Integer resId : resIds) {
                try {
                    RecyclerView rcv = itemView.findViewById(resId);
                    if (rcv != null) {
                        if (rcv instanceof ScrollLockableRecyclerView) {
                            ((ScrollLockableRecyclerView) rcv).setListener(null);
                        }
                        rcv.setLayoutManager(null);
                        if (rcv.getItemDecorationCount() != 0) {
                            // Removes from the highest index down so the indices still to be
                            // removed stay valid as the list shrinks; with three decorations it
                            // removes index 2, then 1, then 0.
                            for (int index = rcv.getItemDecorationCount() - 1; index >= 0; index--) {
                                rcv.removeItemDecorationAt(index);
                            }
                        }
                        if (rcv.getAdapter() != null) {
                            rcv.setAdapter(null);
                        }
                    }
                } catch (Resources.NotFoundException ignored) {}
            }
        }
    }

    /**
     * Builds at most one processor per id and reuses it on later binds until the cache is cleared.
     * Returns null only when the row holds no view with that id, so callers that have already
     * found the view can use the result directly.
     */
    private RecyclerTouchProcessor getRecyclerTouchProcessor(int id) {
        if (recyclerTouchProcessors == null) {
            recyclerTouchProcessors = new HashMap<>();
        }
        RecyclerTouchProcessor processor = recyclerTouchProcessors.get(id);
        if (processor == null) {
            RecyclerView rvw = itemView.findViewById(id);
            if (rvw != null) {
                processor = new RecyclerTouchProcessor(itemView.getContext(), rvw);
                recyclerTouchProcessors.put(id, processor);
            }
        }
        return processor;
    }

    /**
     * For each listed view with messages enabled, fills the image, title and headline views of the
     * container that the hooks return for the view's current adapter. It must run after
     * initializeRecyclerViews, because it reads the adapter that step installs.
     */
    private void initializeRecyclerEmbedMessages() {
        List<Integer> resIds = recyclerViewResIds();
        if (resIds != null && !resIds.isEmpty()) {
            for (Integer resId : resIds) {
                try {
                    RecyclerView rcv = itemView.findViewById(resId);
                    if (rcv != null) {
                        if (isRecyclerViewEmbedMessageEnabled(rcv)) {
                            View container = recyclerViewEmbedMessageContainerView(rcv.getAdapter());
                            if (container != null) {
                                ((ImageView) container.findViewById(recyclerEmbedMessageImageViewResId(rcv)))
                                        .setImageDrawable(
                                                ResourceProvider.getInstance()
                                                        .getDrawable(recyclerEmbedMessageImageResId(rcv), null)
                                        );

                                ((TextView) container.findViewById(recyclerEmbedMessageTitleTextViewResId(rcv)))
                                        .setText(recyclerEmbedMessageTitleText(rcv));

                                ((TextView) container.findViewById(recyclerEmbedMessageHeadlineTextViewResId(rcv)))
                                        .setText(recyclerEmbedMessageHeadlineText(rcv));
                            }
                        }
                    }
                } catch (Resources.NotFoundException ignored) {}
            }
        }
    }

    /**
     * Configures each listed RecyclerView from the hooks. A null or empty hook result leaves that
     * part of the view as it already is, and a NotFoundException for one id skips only that view.
     */
    private void initializeRecyclerViews() {
        List<Integer> resIds = recyclerViewResIds();
        if (resIds != null && !resIds.isEmpty()) {
            for (Integer resId : resIds) {
                try {
                    RecyclerView rcv = itemView.findViewById(resId);
                    if (rcv != null) {
                        RecyclerView.LayoutManager layoutManager = getLayoutManager(rcv);
                        if (layoutManager != null) {
                            // Orientation is applied only to a LinearLayoutManager and only when
                            // the hook gives VERTICAL or HORIZONTAL; any other value keeps the
                            // manager's own orientation.
                            if (layoutManager instanceof LinearLayoutManager) {
                                Integer orientation = getLinearLayoutManagerOrientation(rcv);
                                if (orientation == RecyclerView.VERTICAL || orientation == RecyclerView.HORIZONTAL) {
                                    ((LinearLayoutManager) layoutManager).setOrientation(orientation.intValue());
                                }
                            }
                            rcv.setLayoutManager(layoutManager);
                        }

                        List<RecyclerView.ItemDecoration> decorations = getItemDecorations(rcv);
                        // Existing decorations are cleared before adding, so binding the same row
                        // again does not stack duplicates; an empty list keeps whatever
                        // decorations are already there.
                        if (decorations != null && !decorations.isEmpty()) {
                            for (int index = rcv.getItemDecorationCount() - 1; index >= 0; index--) {
                                rcv.removeItemDecorationAt(index);
                            }
                            for (RecyclerView.ItemDecoration decoration : decorations) {
                                rcv.addItemDecoration(decoration);
                            }
                        }

                        // Load-more is wired only for a ScrollEventRecyclerView whose hook enables
                        // it, and it registers this holder, so paging is handled in onLoadMore.
                        if (rcv instanceof ScrollEventRecyclerView) {
                            ScrollEventRecyclerView scrollEventRecyclerView = (ScrollEventRecyclerView) rcv;
                            if (isLoadMoreRecyclerViewEnabled(scrollEventRecyclerView)) {
                                scrollEventRecyclerView.setLoadMoreListener(this);
                            }
                        }

                        RecyclerView.Adapter adapter = getRecyclerViewAdapter(rcv);
                        if (adapter != null) {
                            rcv.setAdapter(adapter);
                        }

                        // Each listener goes to the processor cached for this id, so the
                        // long-press and tap listeners share one processor.
                        LongPressListener longPressListener = getRecyclerViewOnLongPressListener(rcv);
                        if (longPressListener != null) {
                            getRecyclerTouchProcessor(resId).setLongPressListener(longPressListener);
                        }

                        RecyclerItemTapListener singleTapUpListener = getRecyclerViewOnItemSingleTapUpListener(rcv);
                        if (singleTapUpListener != null) {
                            getRecyclerTouchProcessor(resId).setSingleTapUpListener(singleTapUpListener);
                        }

                        // A processor is fetched here even when neither listener was set, so every
                        // view that is found gets one. Removing it before adding stops a second
                        // bind of the same row from registering it twice.
                        RecyclerTouchProcessor touchProcessor = getRecyclerTouchProcessor(resId);
                        if (touchProcessor != null) {
                            rcv.removeOnItemTouchListener(touchProcessor);
                            rcv.addOnItemTouchListener(touchProcessor);
                        }
                    }
                } catch (Resources.NotFoundException ignored) {}
            }
        }
    }

    /**
     * Detaches each cached processor from its view and then drops the whole map, so the next bind
     * creates fresh processors. Ids whose view is no longer in the row are only dropped from the
     * map.
     */
    public void clearRecyclerTouchProcessor() {
        if (recyclerTouchProcessors != null && !recyclerTouchProcessors.isEmpty()) {
            for (Integer id : recyclerTouchProcessors.keySet()) {
                RecyclerView rcv = itemView.findViewById(id);
                if (rcv != null) {
                    RecyclerTouchProcessor processor = recyclerTouchProcessors.get(id);
                    if (processor != null) {
                        rcv.removeOnItemTouchListener(processor);
                    }
                }
            }
            recyclerTouchProcessors.clear();
            recyclerTouchProcessors = null;
        }
    }

    /**
     * The empty default means initializeRecyclerViews leaves the view's decorations untouched.
     */
    public List<RecyclerView.ItemDecoration> getItemDecorations(RecyclerView rvw) {
        return Collections.emptyList();
    }

    /**
     * The null default leaves the view's current layout manager in place.
     */
    public RecyclerView.LayoutManager getLayoutManager(RecyclerView rvw) {
        return null;
    }

    /**
     * Read only when getLayoutManager returns a LinearLayoutManager.
     */
    public Integer getLinearLayoutManagerOrientation(RecyclerView rvw) {
        return RecyclerView.VERTICAL;
    }

    /**
     * Returns the adapter cast to the class, or null when the view is null, has no adapter, or has
     * an adapter of another type.
     */
    public <T extends RecyclerView.Adapter> T getRecyclerAdapterAs(RecyclerView rvw, Class<T> clss) {
        RecyclerView.Adapter adapter = null;
        if (rvw != null) {
            adapter = rvw.getAdapter();
            if (adapter != null && clss.isInstance(adapter)) {
                return clss.cast(adapter);
            }
        }
        return null;
    }

    /**
     * The null default leaves any adapter already set on the view in place.
     */
    public RecyclerView.Adapter getRecyclerViewAdapter(RecyclerView rvw) {
        return null;
    }

    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener(RecyclerView rvw) {
        return null;
    }

    public LongPressListener getRecyclerViewOnLongPressListener(RecyclerView rvw) {
        return null;
    }

    /**
     * The false default keeps this holder from being registered for load-more.
     */
    public boolean isLoadMoreRecyclerViewEnabled(ScrollEventRecyclerView scrollEventRecyclerView) {
        return false;
    }

    /**
     * The false default skips the embedded message for the view, and with it all of the message
     * hooks below.
     */
    public boolean isRecyclerViewEmbedMessageEnabled(RecyclerView rcv) {
        return false;
    }

    /**
     * The views are configured before the embedded messages because the message step looks up its
     * container by the adapter set in the first step.
     */
    @Override
    public void onBindViewHolder(Object data) {
        super.onBindViewHolder(data);
        initializeRecyclerViews();
        initializeRecyclerEmbedMessages();
    }

    /**
     * Called only for views registered through isLoadMoreRecyclerViewEnabled; it does nothing
     * here.
     */
    @Override
    public void onLoadMore(@NonNull RecyclerView recyclerView, int page, int totalItemCount) {}

    /**
     * Touch processors are detached while the cache still maps each id to its processor, then the
     * views are stripped.
     */
    @Override
    public void onRecycleViewHolder() {
        super.onRecycleViewHolder();
        clearRecyclerTouchProcessor();
        destroyRecyclerView();
    }

    /**
     * These message hooks are read only when isRecyclerViewEmbedMessageEnabled is true for the
     * view and a container is returned.
     */
    public String recyclerEmbedMessageHeadlineText(RecyclerView rcv) {
        return null;
    }

    public int recyclerEmbedMessageHeadlineTextViewResId(RecyclerView rcv) {
        return 0;
    }

    public int recyclerEmbedMessageImageResId(RecyclerView rcv) {
        return 0;
    }

    public int recyclerEmbedMessageImageViewResId(RecyclerView rcv) {
        return 0;
    }

    public String recyclerEmbedMessageTitleText(RecyclerView rcv) {
        return null;
    }

    public int recyclerEmbedMessageTitleTextViewResId(RecyclerView rcv) {
        return 0;
    }

    /**
     * A null container skips filling the message even when it is enabled.
     */
    @Override
    public LinearLayout recyclerViewEmbedMessageContainerView(RecyclerView.Adapter adapter) {
        return null;
    }

    /**
     * Every id-driven step above iterates this list, so the empty default makes both bind and
     * recycle no-ops.
     */
    public List<Integer> recyclerViewResIds() {
        return Collections.emptyList();
    }
}
