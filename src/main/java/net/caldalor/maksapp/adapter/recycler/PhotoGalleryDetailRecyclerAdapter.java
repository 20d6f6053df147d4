/*
 * Builds a photo gallery detail screen from four non-collapsible sections in a fixed order: AI
 * summary, competition ticket, competition event visualizer and gallery photos. processData turns
 * each section's data into entries tagged with a string ItemViewType. onCreateViewHolder maps that
 * string back to a holder, using AiSummaryRowViewHolder for the AI summary and
 * CompetitionRecyclerAdapter for the ticket and visualizer holders. The visualizer holder is kept
 * as a listener, and postProcessData resets it after the visualizer section is processed. Photo
 * rows show a zoomable image; zooming or panning cancels the long-press timer of the host
 * activity's touch processor.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.activity.dedicated.MemberActivity;
import net.caldalor.maksapp.activity.detail.PhotoGalleryDetailActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.AiSummaryRowViewHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.EventVisualizerViewHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.TicketRowViewHolder;

import unnamed.CompetitionEventVisualizerListener;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;
import unnamed.MemberActions;

public class PhotoGalleryDetailRecyclerAdapter extends AdmostRecyclerAdapter {

    /**
     * Section ids passed to RecyclerItemInfo builders in getOrderedSections and matched by the
     * switch in processData.
     */
    public static final int SECTION_AI_SUMMARY = 0;
    public static final int SECTION_PHOTO_GALLERY_DETAIL_COMPETITION_TICKET = 1;
    public static final int SECTION_PHOTO_GALLERY_DETAIL_COMPETITION_EVENT_VISUALIZER = 2;
    public static final int SECTION_GALLERY = 3;

    /**
     * Must equal the tag that processData puts on photo entries and the case label in
     * onCreateViewHolder.
     */
    private static final String PHOTO_GALLERY_PHOTO_ITEM_VIEW_TYPE = "photo";
    /**
     * Most recently created visualizer holder that implements the listener; null until one exists,
     * so postProcessData skips the reset before then.
     */
    private CompetitionEventVisualizerListener competitionEventVisualizerListener;

    public PhotoGalleryDetailRecyclerAdapter(FragmentActivity fragmentActivity, Object... adapterParams) {
        super(fragmentActivity, adapterParams);
    }

    public static class PhotoGalleryDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView tutorialView;
        public PhotoView photo;
        public TextView title;
        public TextView headline;
        public TextView count;

        public PhotoGalleryDetailViewHolder(View itemView, ImageView tutorialView, PhotoView photo, TextView title, TextView headline, TextView count) {
            super(itemView);

            this.tutorialView = tutorialView;
            this.photo = photo;
            this.title = title;
            this.headline = headline;
            this.count = count;
        }
    }

    @Override
    public List<String> getItemViewTypes() {
        // Each string here must match an ItemViewType value written in processData and a case in
        // onCreateViewHolder.
        return Arrays.asList(
                "ai_summary"
                , "competition_ticket"
                , "competition_event_visualizer"
                , PHOTO_GALLERY_PHOTO_ITEM_VIEW_TYPE
        );
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        RecyclerItemInfo aiSummarySection = new RecyclerItemInfo.Builder(SECTION_AI_SUMMARY).setCollapsible(false).build();
        RecyclerItemInfo ticketSection = new RecyclerItemInfo.Builder(SECTION_PHOTO_GALLERY_DETAIL_COMPETITION_TICKET).setCollapsible(false).build();
        RecyclerItemInfo eventVisualizerSection = new RecyclerItemInfo.Builder(SECTION_PHOTO_GALLERY_DETAIL_COMPETITION_EVENT_VISUALIZER).setCollapsible(false).build();
        RecyclerItemInfo gallerySection = new RecyclerItemInfo.Builder(SECTION_GALLERY).setCollapsible(false).build();

        // List order sets the section order on screen: summary, ticket, visualizer, then photos.
        return Arrays.asList(aiSummarySection, ticketSection, eventVisualizerSection, gallerySection);
    }

    @Override
    public ItemList processData(Object allData, RecyclerItemInfo itemInfo, boolean isAtBottomRound, Object... extras) {
        ItemList returnList = null;

        // Null data yields null for every section, including the visualizer section, which
        // otherwise always produces a row.
        if (allData == null)
            return returnList;

        switch (itemInfo.getType()) {
            case SECTION_AI_SUMMARY:
                if (allData instanceof ItemList) {
                    // Only the first entry of the list is read for the summary.
                    Object item = ((ItemList) allData).get(0);

                    if (item != null) {
                        String aiSummary = JsonUtils.getString("aiSummary", item);

                        // A row is added only for a non-empty summary; otherwise the section
                        // yields null.
                        if (aiSummary != null && !aiSummary.isEmpty()) {
                            returnList = new ItemList();

                            CommentItem commentItem = new CommentItem();
                            commentItem.put("ItemViewType", "ai_summary");
                            commentItem.put("aiSummary", aiSummary);

                            returnList.add(commentItem);
                        }
                    }
                }

                break;
            case SECTION_PHOTO_GALLERY_DETAIL_COMPETITION_TICKET:
                // The data itself is read as one item; the tag is put on that returned item, and
                // no new CommentItem is built.
                CommentItem ticket = JsonUtils.getItem(null, allData);

                if (ticket != null && !ticket.isEmpty()) {
                    returnList = new ItemList();

                    CommentItem commentItem = ticket;
                    commentItem.put("ItemViewType", "competition_ticket");

                    returnList.add(commentItem);
                }

                break;
            case SECTION_PHOTO_GALLERY_DETAIL_COMPETITION_EVENT_VISUALIZER:
                // Whenever allData is non-null, this section yields one entry that carries only
                // its type tag.
                returnList = new ItemList();

                CommentItem commentItem = new CommentItem();
                commentItem.put("ItemViewType", "competition_event_visualizer");

                returnList.add(commentItem);

                break;
            case SECTION_GALLERY:
                if (allData instanceof ItemList) {
                    Object content = ((ItemList) allData).get(0);

                    if (content != null) {
                        // The gallery's photos come from the images list of the first entry.
                        ItemList images = JsonUtils.getList("images", content);

                        if (images != null && !images.isEmpty()) {
                            returnList = new ItemList();

                            for (Object image: images) {
                                // Non-CommentItem entries are skipped; for example, three maps and
                                // one string give three photo rows.
                                if (image instanceof CommentItem) {
                                    CommentItem photo = (CommentItem) image;
                                    photo.put("ItemViewType", PHOTO_GALLERY_PHOTO_ITEM_VIEW_TYPE);

                                    returnList.add(photo);
                                }
                            }
                        }
                    }
                }

                break;
        }

        return returnList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewType)) {
            // Converts the int view type back to the string registered in getItemViewTypes.
            String stringType = getItemViewTypeStringWithViewType(viewType);

            switch (stringType) {
                case "ai_summary":
                    holder = AiSummaryRowViewHolder.onCreate(layoutInflater, parent);
                    break;
                case "competition_ticket":
                    holder = CompetitionRecyclerAdapter.onCreateTicketRowViewHolder(layoutInflater, parent);
                    break;
                case "competition_event_visualizer":
                    holder = CompetitionRecyclerAdapter.onCreateEventVisualizerRowViewHolder(layoutInflater, parent);

                    // The reference is kept only if the holder implements the listener, and each
                    // newly created visualizer holder replaces the previous one.
                    if (holder instanceof CompetitionEventVisualizerListener) {
                        this.competitionEventVisualizerListener = (CompetitionEventVisualizerListener) holder;
                    }

                    break;
                case PHOTO_GALLERY_PHOTO_ITEM_VIEW_TYPE:
                    View view = layoutInflater.inflate(LayoutRes.recycler_row_photo_gallery_detail, parent, false);

                    ImageView tutorialView = view.findViewById(ViewIds.tutorial);
                    PhotoView photo = view.findViewById(ViewIds.zoomableThumb);
                    TextView title = view.findViewById(ViewIds.title);
                    TextView headline = view.findViewById(ViewIds.headline);
                    TextView count = view.findViewById(ViewIds.count);

                    holder = new PhotoGalleryDetailViewHolder(view, tutorialView, photo, title, headline, count);

                    break;
            }
        }

        return holder;
    }

    @Override
    public void postProcessData(RecyclerItemInfo itemInfo, boolean isAtBottomRound, Object... extras) {
        super.postProcessData(itemInfo, isAtBottomRound, extras);

        // Runs after the base class's post-processing, only for the visualizer section and only
        // once a visualizer holder has been created.
        if (itemInfo.getType() == SECTION_PHOTO_GALLERY_DETAIL_COMPETITION_EVENT_VISUALIZER && this.competitionEventVisualizerListener != null) {
            this.competitionEventVisualizerListener.resetVisualizer();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Called for every detached holder, not only AI summary ones.
        AiSummaryRowViewHolder.onViewDetachedFromWindow(holder);
    }

    /**
     * Scans every earlier position and returns true if none is tagged photo, so the cost grows
     * with position. For example, with [ai_summary, ticket, visualizer, photo, photo], position 3
     * gives true and position 4 gives false.
     */
    private boolean isFirstPhotoPosition(int position) {
        for (int i = 0; i < position; i++) {
            Object item = getItemData(i);
            if (item != null && PHOTO_GALLERY_PHOTO_ITEM_VIEW_TYPE.equals(JsonUtils.getString("ItemViewType", item)))
                return false;
        }
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof AiSummaryRowViewHolder) {
            AiSummaryRowViewHolder.onBindViewHolder(holder, data);
        } else if (holder instanceof TicketRowViewHolder) {
            // The activity, looked up as MemberActivity, is cast to MemberActions; the last two
            // arguments are passed as null.
            CompetitionRecyclerAdapter.onBindTicketRowViewHolder(((TicketRowViewHolder) holder), data, ((MemberActions) getFragmentActivityAs(MemberActivity.class)), null, null);
        } else if (holder instanceof EventVisualizerViewHolder) {
            CompetitionRecyclerAdapter.onBindEventVisualizerRowViewHolder(((EventVisualizerViewHolder) holder), data);
        } else if (holder instanceof PhotoGalleryDetailViewHolder) {
            PhotoGalleryDetailViewHolder _holder = (PhotoGalleryDetailViewHolder) holder;

            // tutorial goster
            _holder.tutorialView.setVisibility(isFirstPhotoPosition(position) ? View.VISIBLE : View.GONE);

            // zoom listener
            _holder.photo.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
                PhotoGalleryDetailActivity activity = (PhotoGalleryDetailActivity) getFragmentActivityAs(PhotoGalleryDetailActivity.class);
                if (activity != null) {
                    if (activity.getRecyclerTouchProcessor() != null)
                        activity.getRecyclerTouchProcessor().disposeLongPressTimerExternally();
                }
            });

            _holder.photo.setOnMatrixChangeListener(rect -> {
                PhotoGalleryDetailActivity activity = (PhotoGalleryDetailActivity) getFragmentActivityAs(PhotoGalleryDetailActivity.class);
                if (activity != null) {
                    if (activity.getRecyclerTouchProcessor() != null)
                        activity.getRecyclerTouchProcessor().disposeLongPressTimerExternally();
                }
            });

            // Loads the value of the first present key in the order dev, buyuk, orta; for example,
            // an item with only orta loads that value.
            Glide
                    .with(getContext())
                    .load(JsonUtils.getFirstAvailable(Arrays.asList("dev", "buyuk", "orta"), data))
                    .into(_holder.photo);

            _holder.title.setText(JsonUtils.getString("title", data));

            String headlineHtml = JsonUtils.getString("headline_html", data);
            // A missing headline_html is passed as an empty string, giving empty text.
            _holder.headline.setText(Html.fromHtml(headlineHtml != null ? headlineHtml : "", Html.FROM_HTML_MODE_LEGACY));

            // The count view shows the item's order field as text.
            _holder.count.setText(JsonUtils.getString("order", data));
        }
    }
}
