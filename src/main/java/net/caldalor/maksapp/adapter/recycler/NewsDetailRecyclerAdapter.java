/*
 * Builds the scrollable news detail screen as a stack of sections. Each section's response is
 * turned into an ItemList by processData, and every item carries an "ItemViewType" key. Those keys
 * select the row layout and view holder in onCreateViewHolder, and onBindViewHolder fills the
 * holder from the item map. Two pieces of adapter state link rows together. The WebSettings of the
 * last created article WebView is what every font-size button changes. The event visualizer holder
 * is kept as a listener so that postProcessData can reset it each time its section is reloaded.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.AiSummaryRowViewHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.EventVisualizerViewHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.NewsDetailTagsRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.PremiumBannerRowViewHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.TicketRowViewHolder;
import net.caldalor.maksapp.fragment.dedicated.front.MemberFragment;
import net.caldalor.mframework.helper.content.ContentHelper;

import unnamed.PreferenceStore;
import unnamed.BrowserLauncher;
import unnamed.CommentItem;
import unnamed.CompetitionEventVisualizerListener;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.MemberActions;
import unnamed.RecyclerItemInfo;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

/**
 * Adds news detail sections, article rendering, text zoom control and link routing on top of the
 * premium ad adapter base class. The base class is called first in onCreateViewHolder,
 * onBindViewHolder, postProcessData and onViewDetachedFromWindow.
 */
public class NewsDetailRecyclerAdapter extends GoogleMobileAdsPremiumAdRecyclerAdapter {

    /**
     * The view type strings below are written into each item's "ItemViewType" entry and matched
     * again in onCreateViewHolder, so the producer side and the consumer side must use the same
     * constant.
     */
    public  static final String CONTENT_ITEM_VIEW_TYPE = "content";
    public  static final String NATIVE_ITEM_VIEW_TYPE = "native";
    public  static final String NATIVE_ITEM_VIEW_TYPE_DAILY_MOTION = "native_dm";
    public  static final String NATIVE_ITEM_VIEW_TYPE_TEXT_AND_ACTIONS = "native_text_and_actions";
    public  static final String TAGS_ITEM_VIEW_TYPE = "tags";

    /**
     * Shared by both related-news sections, so internal and Engageya recommendations render with
     * the same simple content row.
     */
    public  static final String RELATED_NEWS_TYPE = "related_news";
    private static final String PREMIUM_BANNER_ITEM_VIEW_TYPE = "premium_banner";

    /**
     * Parses the raw "date" field, which arrives as year-month-day with seconds. It is public
     * static, so other classes can reuse the same pattern.
     */
    public static final SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",   new Locale("tr", "TR"));
    /**
     * Output pattern for the header rows: day.month.year and hours:minutes, with the seconds
     * dropped.
     */
    private static final SimpleDateFormat writeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr", "TR"));

    /**
     * Token inside inline HTML bodies that is replaced with the stored advertising id before the
     * body is loaded into the WebView.
     */
    private static final String DUGOUT_AD_ID_PLACEHOLDER = "%%AD_ID%%";

    /**
     * Set when a visualizer holder that implements the listener interface is created. It stays
     * null until that happens, so postProcessData skips the reset before the visualizer row
     * exists.
     */
    private CompetitionEventVisualizerListener competitionEventVisualizerListener;

    /**
     * Zoom bounds are WebView text zoom percentages, where 100 is normal size. Steps multiply or
     * divide the current zoom instead of adding to it.
     */
    private static final Integer MAX_TEXT_ZOOM = 200;
    private static final Integer MIN_TEXT_ZOOM = 50;
    /**
     * Worked example starting from 100: up gives 120, 144, then 172 after the int cast. The next
     * step would be 206.4, which is not below 200, so it stays at 172. Down gives 83, 69, 57; the
     * next value, 47.5, is not above 50, so it stops at 57.
     */
    private static final Double TEXT_ZOOM_STEP = 1.2D;

    public static Integer getMaxTextZoom() {
        return MAX_TEXT_ZOOM;
    }

    public static Integer getMinTextZoom() {
        return MIN_TEXT_ZOOM;
    }

    public static Double getTextZoomStep() {
        return TEXT_ZOOM_STEP;
    }

    /**
     * Returns null until a content row has been created, so both font listeners guard against null
     * before using it.
     */
    public WebSettings getWebSettings() {
        return webSettings;
    }

    /**
     * This listener enlarges the text zoom of this adapter's WebView by one step per tap.
     */
    public class FontSizeUpClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View v) {
            return "ButtonTouch_FontSizeUp";
        }

        @Override
        public Bundle getEventParams(View v) {
            final Bundle b = new Bundle();
            b.putString("item_name", "FontSizeUp");
            b.putString("item_category", "NewsDetail");
            return b;
        }

        @Override
        public String getEventCategory(View v) {
            return "NewsDetail";
        }

        /**
         * Runs the tracked analytics click in super first, then scales the zoom. WebSettings is
         * read at click time, so a button created before the article row starts working once that
         * row exists.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The product is tested before it is truncated to int, so a step that would land at or
            // above 200 is refused completely rather than clamped to 200.
            if (getWebSettings() != null && getWebSettings().getTextZoom() * getTextZoomStep() < getMaxTextZoom()) {
                getWebSettings().setTextZoom((int) (getWebSettings().getTextZoom() * getTextZoomStep()));
            }
        }
    }

    /**
     * This listener shrinks the text zoom of this adapter's WebView by one step per tap.
     */
    public class FontSizeDownClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View v) {
            return "ButtonTouch_FontSizeDown";
        }

        @Override
        public Bundle getEventParams(View v) {
            final Bundle b = new Bundle();
            b.putString("item_name", "FontSizeDown");
            b.putString("item_category", "NewsDetail");
            return b;
        }

        @Override
        public String getEventCategory(View v) {
            return "NewsDetail";
        }

        /**
         * Mirrors the zoom-up listener, dividing by the step instead of multiplying by it.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The division is compared against 50 before truncation, so the smallest zoom this
            // button can reach from 100 is 57, not 50.
            if (getWebSettings() != null && getWebSettings().getTextZoom() / getTextZoomStep() > getMinTextZoom()) {
                getWebSettings().setTextZoom((int) (getWebSettings().getTextZoom() / getTextZoomStep()));
            }
        }
    }

    /**
     * Assigned only when a content row is created. The font buttons of this adapter act on its
     * most recently created WebView, and the value stays null until a content row has been built.
     */
    private WebSettings webSettings = null;


    /**
     * Both constructors pass the host and the extra arguments straight to the base adapter, which
     * decides how they are used.
     */
    public NewsDetailRecyclerAdapter(final FragmentActivity fragmentActivity, final Object ...args) {
        super(fragmentActivity, args);
    }

    public NewsDetailRecyclerAdapter(final Fragment fragment, final Object ...args) {
        super(fragment, args);
    }

    /**
     * The numeric values of these section types equal their positions in getOrderedSections.
     * onCreateViewHolder depends on this when it looks up the tags definition by index.
     */
    public static final int SECTION_NEWS_DETAIL_COMPETITION_TICKET = 1;
    public static final int SECTION_NEWS_DETAIL_COMPETITION_EVENT_VISUALIZER = 2;
    public static final int SECTION_DETAIL = 3;
    public static final int SECTION_TAGS = 4;
    public  static final int SECTION_INTERNAL_RELATED = 5;
    public  static final int SECTION_ENGAGEYA_RELATED = 6;

    /**
     * Placed first in getOrderedSections at index 0, which matches its value.
     */
    public static final int SECTION_PREMIUM_BANNER = 0;

    @Override
    public String getGoogleMobileAdsPremiumAdContextName() {
        return "haberdetay";
    }

    /**
     * Every "ItemViewType" value that processData writes must appear here. The ad entry comes
     * first and covers the banner item created for the premium section.
     */
    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(
                "GoogleMobileAdsPremiumAd",
                "competition_ticket",
                "competition_event_visualizer",
                NATIVE_ITEM_VIEW_TYPE,
                NATIVE_ITEM_VIEW_TYPE_DAILY_MOTION,
                NATIVE_ITEM_VIEW_TYPE_TEXT_AND_ACTIONS,
                "ai_summary",
                CONTENT_ITEM_VIEW_TYPE,
                TAGS_ITEM_VIEW_TYPE,
                RELATED_NEWS_TYPE
        );
    }

    /**
     * Sections render in this order, from the banner through the article to the two related-news
     * lists. Only the tags and related entries carry analytics category and name values. The
     * related entries also set the key "cid".
     */
    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        return Arrays.asList(

                new RecyclerItemInfo.Builder(SECTION_PREMIUM_BANNER)
                        .setFlag(false)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_NEWS_DETAIL_COMPETITION_TICKET)
                        .setFlag(false)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_NEWS_DETAIL_COMPETITION_EVENT_VISUALIZER)
                        .setFlag(false)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_DETAIL)
                        .setFlag(false)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_TAGS)
                        .setFlag(true)
                        .setCategory("NewsDetail")
                        .setName("NewsDetailTags")
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_INTERNAL_RELATED)
                        .setKey("cid")
                        .setCategory("NewsDetail")
                        .setName("NewsDetailInternalRelatedNews")
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_ENGAGEYA_RELATED)
                        .setKey("cid")
                        .setCategory("NewsDetail")
                        .setName("NewsDetailEngageyaRelatedNews")
                        .build()
        );
    }

    /**
     * Always returns a new ItemList, possibly empty. A section whose response is missing or of the
     * wrong type produces no rows rather than failing. A section type not listed in the switch
     * also gives an empty list.
     */
    @Override
    public ItemList processData(final Object responseObject, final RecyclerItemInfo sectionDefinition, final boolean isInitialLoad, final Object ...args) {

        final ItemList itemList = new ItemList();

        switch (sectionDefinition.getType()) {

            // Emits one placeholder row whatever the response is. Only the view type is set; the
            // base ad adapter is left to fill it.
            case SECTION_PREMIUM_BANNER: {

                final CommentItem item = new CommentItem();
                item.put("ItemViewType", "GoogleMobileAdsPremiumAd");
                itemList.add(item);
                break;
            }
            // The response is converted to a map and tagged in place. A null or empty map adds no
            // ticket row.
            case SECTION_NEWS_DETAIL_COMPETITION_TICKET: {
                final AbstractMap commentItem = JsonUtils.getMap(null, responseObject);
                if (commentItem != null && !commentItem.isEmpty()) {
                    commentItem.put("ItemViewType", "competition_ticket");
                    itemList.add(commentItem);
                }

                break;
            }
            // Always adds exactly one visualizer row; the response is ignored here.
            case SECTION_NEWS_DETAIL_COMPETITION_EVENT_VISUALIZER: {

                final CommentItem item = new CommentItem();
                item.put("ItemViewType", "competition_event_visualizer");
                itemList.add(item);
                break;
            }
            // Only the first element of the detail response is read. From it come up to three rows
            // in this order: the header, an optional AI summary, and the article body.
            case SECTION_DETAIL: {
                if (responseObject instanceof ItemList && !((ItemList) responseObject).isEmpty()) {
                    final CommentItem item = (CommentItem) ((ItemList) responseObject).get(0);
                    String aiSummary = JsonUtils.getString("aiSummary", item);
                    boolean parseAiSummary = aiSummary != null && !aiSummary.isEmpty();

                    // The header always uses the text-and-actions layout. The plain native and
                    // video native types are only produced if other code sets them.
                    final CommentItem nativeItem = new CommentItem();
                    nativeItem.put("ItemViewType", NATIVE_ITEM_VIEW_TYPE_TEXT_AND_ACTIONS);
                    nativeItem.put("title", JsonUtils.getString("title", item));
                    // When an AI summary is present, the headline is left out of the header so it
                    // does not appear next to the summary.
                    if (!parseAiSummary) {
                        nativeItem.put("headline", JsonUtils.getString("headline", item));
                    }
                    nativeItem.put("source", JsonUtils.getString("source", item));
                    nativeItem.put("photoSource", JsonUtils.getString("photoSource", item));
                    nativeItem.put("date", JsonUtils.getString("date", item));

                    itemList.add(nativeItem);

                    // A null or empty "aiSummary" adds no summary row, so the header is followed
                    // directly by the body.
                    if (parseAiSummary) {
                        final CommentItem aiSummaryItem = new CommentItem();
                        aiSummaryItem.put("ItemViewType", "ai_summary");
                        aiSummaryItem.put("aiSummary", aiSummary);
                        itemList.add(aiSummaryItem);
                    }

                    // Both "body" and "bodyUrl" are copied. At bind time a non-empty bodyUrl is
                    // used first and body is only the fallback.
                    final CommentItem contentItem = new CommentItem();
                    contentItem.put("ItemViewType", CONTENT_ITEM_VIEW_TYPE);
                    contentItem.put("body", JsonUtils.getString("body", item));
                    contentItem.put("bodyUrl", JsonUtils.getString("bodyUrl", item));
                    contentItem.put("text", JsonUtils.getString("text", item));
                    itemList.add(contentItem);
                }

                break;
            }
            // All tags are packed into one row under "data" and shown by a nested horizontal list.
            // A missing or empty "tags" list adds no row.
            case SECTION_TAGS: {
                if (responseObject instanceof ItemList && !((ItemList) responseObject).isEmpty()) {
                    final CommentItem newsDetailObj = (CommentItem) ((ItemList) responseObject).get(0);
                    final ItemList list = JsonUtils.getList("tags", newsDetailObj);
                    if (list != null && !list.isEmpty()) {

                        final CommentItem commentItem = new CommentItem();
                        commentItem.put("ItemViewType", TAGS_ITEM_VIEW_TYPE);
                        commentItem.put("data", list);
                        itemList.add(commentItem);
                    }
                }
                break;
            }
            // The response items themselves are tagged and added, not copies. Entries that are not
            // CommentItem are skipped silently.
            case SECTION_INTERNAL_RELATED: {
                if (responseObject instanceof ItemList && !((ItemList) responseObject).isEmpty()) {
                    for (final Object object : ((ItemList) responseObject)) {
                        if (object instanceof CommentItem) {
                            ((CommentItem) object).put("ItemViewType", RELATED_NEWS_TYPE);
                            itemList.add(object);
                        }
                    }
                }

                break;
            }
            // The Engageya response is a single CommentItem whose "recs" list holds the
            // recommendations. Each item is tagged in place the same way as the internal related
            // items.
            case SECTION_ENGAGEYA_RELATED: {
                if (responseObject != null && responseObject instanceof CommentItem && !((CommentItem) responseObject).isEmpty()) {
                    ItemList list = JsonUtils.getList("recs", responseObject);
                    if (list != null && !list.isEmpty()) {
                        for (final Object object : list) {
                            if (object instanceof CommentItem) {
                                ((CommentItem) object).put("ItemViewType", RELATED_NEWS_TYPE);
                                itemList.add(object);
                            }
                        }
                    }
                }

                break;
            }
        }

        return itemList;
    }

    /**
     * The base post-processing runs first, and then the visualizer reset. The reset only has
     * effect after the visualizer holder has been created and captured in onCreateViewHolder.
     */
    @Override
    public void postProcessData(final RecyclerItemInfo sectionDefinition, final boolean isInitialLoad, final Object... args) {
        super.postProcessData(sectionDefinition, isInitialLoad, args);

        // Reset the event visualizer whenever its section is processed
        if (sectionDefinition.getType() == SECTION_NEWS_DETAIL_COMPETITION_EVENT_VISUALIZER && competitionEventVisualizerListener != null) {
            competitionEventVisualizerListener.resetVisualizer();
        }
    }

    /**
     * The holder from super is kept as the fallback. It is returned for view types not handled
     * here and for a content layout that did not inflate as a WebView.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // The int view type is turned back into its "ItemViewType" string, so the cases below must
        // match the strings listed in getItemViewTypes.
        switch (getItemViewTypeStringWithViewType(viewType)) {
            case "competition_ticket": {
                return CompetitionRecyclerAdapter.onCreateTicketRowViewHolder(layoutInflater, parent);
            }
            case "competition_event_visualizer": {
                // Only the most recently created visualizer holder is kept, so a second visualizer
                // row would replace the first as the one postProcessData resets.
                final RecyclerView.ViewHolder competitionEventVisualizerViewHolder = CompetitionRecyclerAdapter.onCreateEventVisualizerRowViewHolder(layoutInflater, parent);
                if (competitionEventVisualizerViewHolder instanceof CompetitionEventVisualizerListener) {
                    competitionEventVisualizerListener = (CompetitionEventVisualizerListener) competitionEventVisualizerViewHolder;
                }

                return competitionEventVisualizerViewHolder;
            }
            // Header row without an image. Each header row gets its own pair of font listeners,
            // but they all change the same shared WebSettings.
            case NATIVE_ITEM_VIEW_TYPE_TEXT_AND_ACTIONS: {
                view = layoutInflater.inflate(LayoutRes.recycler_row_news_detail_native_text_and_actions, parent, false);

                final TextView titleTextView = view.findViewById(ViewIds.title);
                final TextView headlineTextView = view.findViewById(ViewIds.headline);
                final TextView dateTextView = view.findViewById(ViewIds.date);
                final TextView sourceTextView = view.findViewById(ViewIds.newsSource);
                final TextView photoSourceTextView = view.findViewById(ViewIds.photoSource);

                final ImageButton fontSizeUpButton = view.findViewById(ViewIds.fontSizeUp);
                fontSizeUpButton.setOnClickListener(new FontSizeUpClickListener());

                final ImageButton fontSizeDownButton = view.findViewById(ViewIds.fontSizeDown);
                fontSizeDownButton.setOnClickListener(new FontSizeDownClickListener());

                return new NewsDetailTextAndActionsViewHolder(view, titleTextView, headlineTextView, dateTextView, sourceTextView, photoSourceTextView, fontSizeUpButton, fontSizeDownButton);
            }
            case NATIVE_ITEM_VIEW_TYPE:
            case NATIVE_ITEM_VIEW_TYPE_DAILY_MOTION: {
                // One case serves two layouts. The plain native type gets the standard layout, and
                // the video native type gets the video layout.
                view = layoutInflater.inflate(getItemViewTypeStringWithViewType(viewType).equalsIgnoreCase(NATIVE_ITEM_VIEW_TYPE) ? LayoutRes.recycler_row_news_detail_native : LayoutRes.recycler_row_news_detail_native_daily_motion, parent, false);

                final ImageView imageView = view.findViewById(ViewIds.prizesImageSimpleDrawee);
                final TextView titleTextView = view.findViewById(ViewIds.title);
                final TextView headlineTextView = view.findViewById(ViewIds.headline);
                final TextView dateTextView = view.findViewById(ViewIds.date);
                final TextView sourceTextView = view.findViewById(ViewIds.newsSource);
                final TextView photoSourceTextView = view.findViewById(ViewIds.photoSource);

                final ImageButton fontSizeUpButton = view.findViewById(ViewIds.fontSizeUp);
                fontSizeUpButton.setOnClickListener(new FontSizeUpClickListener());

                final ImageButton fontSizeDownButton = view.findViewById(ViewIds.fontSizeDown);
                fontSizeDownButton.setOnClickListener(new FontSizeDownClickListener());

                return new NewsDetailNativeViewHolder(view, imageView, titleTextView, headlineTextView, dateTextView, sourceTextView, photoSourceTextView, fontSizeUpButton, fontSizeDownButton);
            }
            // The tag chips scroll horizontally inside their own RecyclerView nested within this
            // row.
            case TAGS_ITEM_VIEW_TYPE: {
                view = layoutInflater.inflate(LayoutRes.recycler_row_news_detail_tags, parent, false);

                final RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

                // Indexing with the section constant works only because position 4 of
                // getOrderedSections holds the tags definition. Reordering that list without
                // updating the constants would give this holder the wrong definition.
                final RecyclerItemInfo sectionDefinition = getOrderedSections().get(SECTION_TAGS);

                return new NewsDetailTagsRowHolder(view, getFragmentActivity(), recyclerView, sectionDefinition);
            }
            // Reuses the simple content row factory. The null third argument goes to that unshown
            // factory unchanged.
            case RELATED_NEWS_TYPE: {
                return SimpleContentRecyclerAdapter.onCreateSimpleContentViewHolder(layoutInflater, parent, null);
            }
            // Unlike the other cases, this one breaks out of the switch instead of returning. A
            // new content holder is assigned only when the inflated root is a WebView.
            case CONTENT_ITEM_VIEW_TYPE: {
                view = layoutInflater.inflate(LayoutRes.recycler_row_news_detail_content, parent, false);

                // If the layout root is not a WebView, none of this setup runs and webSettings
                // keeps any earlier value.
                if (view instanceof WebView) {
                    final WebView webView = (WebView) view;

                    // The font size buttons of this adapter from then on control this WebView.
                    webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setDomStorageEnabled(true);
                    // Registers the WebView with the Mobile Ads SDK so ad content loaded inside
                    // the article can work with it.
                    MobileAds.registerWebView(webView);

                    // A default WebChromeClient is needed for browser-UI features such as
                    // JavaScript dialogs, which a WebView without one does not show.
                    webView.setWebChromeClient(new WebChromeClient());

                    // Links in the body open in-app when they resolve to content of a type other than 22, otherwise via an ACTION_VIEW intent
                    webView.setWebViewClient(new WebViewClient() {

                        // The String overload is used, so this runs for link navigations inside
                        // the article body.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {

                            ContentHelper.getInstance().getContentDetail(url);
                            final ContentHelper.ContentDetail contentDetail = ContentHelper.getInstance().getContentDetail(url);

                            if (contentDetail != null) {
                                if (contentDetail.contentType != 22) {
                                    BrowserLauncher.openUrl(getFragmentActivity(), url, false);
                                    return true;
                                }
                            }

                            // Reached when no content detail is found or its type is 22. The link
                            // is handed to whichever installed app handles ACTION_VIEW for the
                            // URL.
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            try {
                                getFragmentActivityAs(FragmentActivity.class).startActivity(intent);
                            } catch (final ActivityNotFoundException e) {
                                // No installed app handles this link
                            }

                            // Every path returns true, so the article WebView never navigates away
                            // from the loaded body itself.
                            return true;
                        }
                    });

                    // The inflated view and the WebView are the same object here, because the
                    // layout root is the WebView.
                    viewHolder = new NewsDetailContentViewHolder(view, webView);
                }

                break;
            }
            case "ai_summary": {
                return AiSummaryRowViewHolder.onCreate(layoutInflater, parent);
            }
            // Types the base adapter supports, such as the premium ad row, fall through to the
            // holder created by super.
            default: {
                return viewHolder;
            }
        }

        return viewHolder;
    }

    /**
     * The base class binds first, and the holder's class then picks the branch. Each holder class
     * is tested once, so an unknown holder gets only the base binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        // The item map produced by processData for this position. All fields below are read from
        // it by key.
        final Object data = getItemData(position);

        if (holder instanceof PremiumBannerRowViewHolder) {
            PremiumBannerRowViewHolder.onBindViewHolder(holder, data);
        } else if (holder instanceof TicketRowViewHolder) {
            CompetitionRecyclerAdapter.onBindTicketRowViewHolder((TicketRowViewHolder) holder, data, (MemberActions) getFragmentAs(MemberFragment.class), null, null);
        } else if (holder instanceof EventVisualizerViewHolder) {
            CompetitionRecyclerAdapter.onBindEventVisualizerRowViewHolder((EventVisualizerViewHolder) holder, data);
        } else if (holder instanceof NewsDetailNativeViewHolder) {
            final NewsDetailNativeViewHolder newsDetailNativeViewHolder = (NewsDetailNativeViewHolder) holder;
            // The image view is optional for this layout, so the image load is skipped when the
            // layout has none.
            if (newsDetailNativeViewHolder.image != null) {
                Glide.with(getContext()).load(JsonUtils.getString("image_big", data)).into(newsDetailNativeViewHolder.image);
            }
            newsDetailNativeViewHolder.title.setText(JsonUtils.getString("title", data));
            newsDetailNativeViewHolder.headline.setText(JsonUtils.getString("headline", data));

            // If the date is missing or does not parse, the date view keeps whatever text it
            // already had. On a recycled holder that can be an earlier article's date.
            final String date = JsonUtils.getString("date", data);
            if (date != null) {
                try {
                    final Date d = readFormat.parse(date);
                    newsDetailNativeViewHolder.date.setText(writeFormat.format(d));
                } catch (final ParseException e) {
                    // Do nothing
                }
            }

            // The view is hidden first and shown only for a non-empty source. Recycled holders
            // would otherwise keep visibility left by an earlier item.
            newsDetailNativeViewHolder.source.setVisibility(View.GONE);

            String source = JsonUtils.getString("source", data);
            if (source != null && !source.isEmpty()) {
                newsDetailNativeViewHolder.source.setVisibility(View.VISIBLE);
                source = "Haber: " + source;
            }
            newsDetailNativeViewHolder.source.setText(source);

            newsDetailNativeViewHolder.photoSource.setVisibility(View.GONE);
            String photoSource = JsonUtils.getString("photoSource", data);
            if (photoSource != null && !photoSource.isEmpty()) {
                newsDetailNativeViewHolder.photoSource.setVisibility(View.VISIBLE);
                photoSource = "Fotoğraf: " + photoSource;
            }
            newsDetailNativeViewHolder.photoSource.setText(photoSource);

        } else if (holder instanceof NewsDetailTextAndActionsViewHolder) {
            final NewsDetailTextAndActionsViewHolder newsDetailTextAndActionsViewHolder = (NewsDetailTextAndActionsViewHolder) holder;
            newsDetailTextAndActionsViewHolder.title.setText(JsonUtils.getString("title", data));
            newsDetailTextAndActionsViewHolder.headline.setText(JsonUtils.getString("headline", data));

            final String date = JsonUtils.getString("date", data);
            if (date != null) {
                try {
                    final Date d = readFormat.parse(date);
                    newsDetailTextAndActionsViewHolder.date.setText(writeFormat.format(d));
                } catch (final ParseException e) {
                    // Do nothing
                }
            }

            newsDetailTextAndActionsViewHolder.source.setVisibility(View.GONE);

            String source = JsonUtils.getString("source", data);
            if (source != null && !source.isEmpty()) {
                newsDetailTextAndActionsViewHolder.source.setVisibility(View.VISIBLE);
                source = "Haber: " + source;
            }
            newsDetailTextAndActionsViewHolder.source.setText(source);

            newsDetailTextAndActionsViewHolder.photoSource.setVisibility(View.GONE);
            String photoSource = JsonUtils.getString("photoSource", data);
            if (photoSource != null && !photoSource.isEmpty()) {
                newsDetailTextAndActionsViewHolder.photoSource.setVisibility(View.VISIBLE);
                photoSource = "Fotoğraf: " + photoSource;
            }
            newsDetailTextAndActionsViewHolder.photoSource.setText(photoSource);

        } else if (holder instanceof AiSummaryRowViewHolder) {
            AiSummaryRowViewHolder.onBindViewHolder(holder, data);
        } else if (holder instanceof NewsDetailContentViewHolder) {
            // Content holders are created only around a WebView, so this field is never null.
            final WebView webView = ((NewsDetailContentViewHolder) holder).webView;

            // A non-empty URL is loaded directly and any inline body is ignored.
            final String bodyUrl = JsonUtils.getString("bodyUrl", data);
            if (bodyUrl != null && !bodyUrl.isEmpty()) {
                webView.loadUrl(bodyUrl);
            } else {
                // When both bodyUrl and body are null or empty, nothing is loaded and the WebView
                // keeps its current page.
                String body = JsonUtils.getString("body", data);
                if (body != null && !body.isEmpty()) {
                    // The stored advertising id under "gaid" replaces every occurrence of the
                    // placeholder. If the store or the id is missing, the body is loaded with the
                    // placeholder still in it.
                    final PreferenceStore advertisingIdStore = PreferenceStore.getInstance();
                    String adId = null;
                    if (advertisingIdStore != null) {
                        adId = advertisingIdStore.getString("gaid", null);
                        if (adId != null) {
                            body = body.replace(DUGOUT_AD_ID_PLACEHOLDER, adId);
                        }
                    }

                    // The HTML is sent as Base64 of its UTF-8 bytes. With base64 encoding,
                    // loadData does not treat "#" or "%" in the markup as URL syntax, and
                    // non-ASCII text keeps its charset.
                    webView.loadData(Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
                }
            }
        } else if (holder instanceof NewsDetailTagsRowHolder) {
            ((NewsDetailTagsRowHolder) holder).setRecyclerViewData(data);
        } else if (holder instanceof SimpleContentRecyclerAdapter.ContentRowViewHolder) {
            SimpleContentRecyclerAdapter.onBindSimpleContentViewHolder((SimpleContentRecyclerAdapter.ContentRowViewHolder) holder, data);
        }
    }

    /**
     * Every detached holder is passed to the AI summary helper, which receives it whatever its
     * type.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        AiSummaryRowViewHolder.onViewDetachedFromWindow(holder);
    }

    /**
     * Treats any item with a non-empty "displayName" as an Engageya recommendation. A null or
     * empty value returns false.
     */
    public static boolean isEngageyaAd(final Object data) {
        final String displayName = JsonUtils.getString("displayName", data);
        return displayName != null && !displayName.isEmpty();
    }

    /**
     * Holder for the image header layouts, used for both the plain and the video native types. As
     * an inner class it keeps a reference to its adapter. The font buttons are kept only as
     * fields; their listeners are set at creation.
     */
    public class NewsDetailNativeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView headline;
        public TextView date;
        public TextView source;
        public TextView photoSource;
        public ImageButton fontSizeUpButton;
        public ImageButton fontSizeDownButton;

        public NewsDetailNativeViewHolder(final View view, final ImageView image, final TextView title, final TextView headline, final TextView date, final TextView source, final TextView photoSource, final ImageButton fontSizeUpButton, final ImageButton fontSizeDownButton) {

            super(view);
            this.image = image;
            this.title = title;
            this.headline = headline;
            this.date = date;
            this.source = source;
            this.photoSource = photoSource;
            this.fontSizeUpButton = fontSizeUpButton;
            this.fontSizeDownButton = fontSizeDownButton;
        }
    }

    /**
     * Same fields as the native holder but without the image. This is the header holder produced
     * for every article by the detail section.
     */
    public class NewsDetailTextAndActionsViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView headline;
        public TextView date;
        public TextView source;
        public TextView photoSource;
        public ImageButton fontSizeUpButton;
        public ImageButton fontSizeDownButton;

        public NewsDetailTextAndActionsViewHolder(final View view, final TextView title, final TextView headline, final TextView date, final TextView source, final TextView photoSource, final ImageButton fontSizeUpButton, final ImageButton fontSizeDownButton) {

            super(view);
            this.title = title;
            this.headline = headline;
            this.date = date;
            this.source = source;
            this.photoSource = photoSource;
            this.fontSizeUpButton = fontSizeUpButton;
            this.fontSizeDownButton = fontSizeDownButton;
        }
    }

    /**
     * Holds only the WebView, whose settings are also stored on the adapter for the font buttons.
     */
    public class NewsDetailContentViewHolder extends RecyclerView.ViewHolder {

        public WebView webView;

        public NewsDetailContentViewHolder(final View view, final WebView webView) {

            super(view);
            this.webView = webView;
        }
    }
}
