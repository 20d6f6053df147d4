/*
 * Feeds a RecyclerView home page built from twelve fixed sections, each named by an int id that is
 * also its index in getOrderedSections and getItemViewTypes. Each public setter stores a raw
 * payload for one section and refreshes that section. processData then turns the payload into
 * items tagged with an "ItemViewType" string, or into null when there is nothing to show.
 * onCreateViewHolder maps that string back to a layout and holder, and onBindViewHolder picks the
 * binder by holder class. Short-cut buttons carry numeric tags that ShortCut turns into analytics
 * names and app-link URLs.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.HeadlineRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.HomePageBilyonerVideoBoxRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.HomePageCompetitionGeneralRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.HomePagePulseStoriesRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.HomePageVideoBoxRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.StreakGameInfoRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.TicketRowViewHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.WeekMatchesRowHolder;
import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;
import net.caldalor.maksapp.fragment.dedicated.front.MemberFragment;
import net.caldalor.maksapp.fragment.front.StreakGameFragment;
import net.caldalor.maksapp.widgets.viewpager.page.transformer.ParallaxPagerTransformer;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.BrowserLauncher;
import unnamed.TrackedClickListener;
import unnamed.CommentItem;
import unnamed.WheelAvailabilityManager;
import unnamed.ColorResources;
import unnamed.ShortCutListener;
import unnamed.LayoutRes;
import unnamed.MemberActions;

/**
 * Sections are filled one at a time through the setters below, and a section whose payload
 * processData rejects gets null instead of an item list.
 */
public class HomePageNewsRecyclerAdapter extends net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter implements ShortCutListener {

    /**
     * These tags are written under each item's "ItemViewType" key in processData and matched again
     * by string in onCreateViewHolder, so each pair must stay spelled alike.
     */
    private static final String HOMEPAGE_PREMIUM_BANNER_ITEM_VIEW_TYPE = "HomepagePremiumBanner";
    private static final String HOMEPAGE_REDIRECT_ITEM_VIEW_TYPE = "HomepageRedirect";
    private static final String HOMEPAGE_COMPETITION_GENERAL_ITEM_VIEW_TYPE = "HomepageCompetitionGeneral";
    private static final String HOMEPAGE_PULSE_STORIES_ITEM_VIEW_TYPE = "HomepagePulseStories";
    private static final String MAIN_HEADLINE_ITEM_VIEW_TYPE = "MainHeadline";
    private static final String BILYONER_VIDEO_BOX_ITEM_VIEW_TYPE = "BilyonerVideoBox";
    private static final String STREAK_GAME_ITEM_VIEW_TYPE = "StreakGame";
    private static final String WEEK_MATCHES_ITEM_VIEW_TYPE = "WeekMatches";
    private static final String SHORT_CUTS_ITEM_VIEW_TYPE = "ShortCuts";
    private static final String VIDEO_BOX_ITEM_VIEW_TYPE = "VideoBox";
    private static final String OTHER_NEWS_ITEM_VIEW_TYPE = "OtherNews";

    /**
     * Ids run 0 to 11 without gaps because they index an array sized SECTION_OTHER_NEWS + 1 and
     * the list it becomes; an id added past 11 also needs that array size changed.
     */
    public static final int SECTION_HOMEPAGE_PREMIUM_BANNER = 0;
    public static final int SECTION_HOMEPAGE_REDIRECT = 1;
    public static final int SECTION_HOMEPAGE_COMPETITION_TICKET = 2;
    public static final int SECTION_HOMEPAGE_COMPETITION_GENERAL = 3;
    public static final int SECTION_HOMEPAGE_PULSE_STORIES = 4;
    public static final int SECTION_MAIN_HEADLINE = 5;
    public static final int SECTION_BILYONER_VIDEO_BOX = 6;
    public static final int SECTION_STREAK_GAME = 7;
    public static final int SECTION_WEEK_MATCHES = 8;
    public static final int SECTION_SHORT_CUTS = 9;
    public static final int SECTION_VIDEO_BOX = 10;
    public static final int SECTION_OTHER_NEWS = 11;

    /**
     * Fragment and extra arguments go to the superclass unchanged.
     */
    public HomePageNewsRecyclerAdapter(Fragment fragment, Object... objects) {
        super(fragment, objects);
    }

    /**
     * Uses exact class equality, so only plain content rows, which the other-news section
     * produces, alternate their backgrounds and subclasses of that holder do not.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> aClass) {
        return aClass.equals(SimpleContentRecyclerAdapter.ContentRowViewHolder.class);
    }

    /**
     * Context name handed to the ad-aware superclass for this feed.
     */
    @Override
    public String getGoogleMobileAdsPremiumAdContextName() {
        return "anasayfa";
    }

    /**
     * Turns on the superclass's automatic screen-view sending, which screenViewDataForTracker and
     * postProcessData supply data for.
     */
    @Override
    public boolean autoScreenViewEnabled() {
        return true;
    }

    /**
     * Position in this list lines up with the SECTION_ ids; entry 0 has no case in
     * onCreateViewHolder, so its holder is left to the superclass, while "competition_ticket" is
     * matched there literally.
     */
    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(
                "GoogleMobileAdsPremiumAd",
                HOMEPAGE_REDIRECT_ITEM_VIEW_TYPE,
                "competition_ticket",
                HOMEPAGE_COMPETITION_GENERAL_ITEM_VIEW_TYPE,
                HOMEPAGE_PULSE_STORIES_ITEM_VIEW_TYPE,
                MAIN_HEADLINE_ITEM_VIEW_TYPE,
                BILYONER_VIDEO_BOX_ITEM_VIEW_TYPE,
                STREAK_GAME_ITEM_VIEW_TYPE,
                WEEK_MATCHES_ITEM_VIEW_TYPE,
                SHORT_CUTS_ITEM_VIEW_TYPE,
                VIDEO_BOX_ITEM_VIEW_TYPE,
                OTHER_NEWS_ITEM_VIEW_TYPE
        );
    }

    /**
     * Builds new RecyclerItemInfo objects on every call, including each call made from
     * onCreateViewHolder when a holder needs its section info.
     */
    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        RecyclerItemInfo[] globalSectionItems = new RecyclerItemInfo[SECTION_OTHER_NEWS + 1];
        // The banner and ticket sections switch tracking off and get no names, while every other
        // section gets a screen name and a tracking name that match.
        RecyclerItemInfo.Builder premiumBannerBuilder = new RecyclerItemInfo.Builder(SECTION_HOMEPAGE_PREMIUM_BANNER);
        premiumBannerBuilder.setTrackingEnabled(false);
        RecyclerItemInfo.Builder redirectBuilder = new RecyclerItemInfo.Builder(SECTION_HOMEPAGE_REDIRECT);
        redirectBuilder.setScreenName("HomePageRedirect").setTrackingName("HomePageRedirect");
        RecyclerItemInfo.Builder competitionTicketsBuilder = new RecyclerItemInfo.Builder(SECTION_HOMEPAGE_COMPETITION_TICKET);
        competitionTicketsBuilder.setTrackingEnabled(false);
        RecyclerItemInfo.Builder bilyonerVideoBoxBuilder = new RecyclerItemInfo.Builder(SECTION_BILYONER_VIDEO_BOX);
        // This section and the week-matches section are the only two that also carry secondary
        // screen and tracking names.
        bilyonerVideoBoxBuilder.setScreenName("HomePageBilyonerVideoBox").setTrackingName("HomePageBilyonerVideoBox").setSecondaryScreenName("BilyonerFanzone").setSecondaryTrackingName("BilyonerFanzone");
        RecyclerItemInfo.Builder competitionGeneralBuilder = new RecyclerItemInfo.Builder(SECTION_HOMEPAGE_COMPETITION_GENERAL);
        competitionGeneralBuilder.setScreenName("HomePageCompetitionGeneral").setTrackingName("HomePageCompetitionGeneral");
        RecyclerItemInfo.Builder pulseStoriesBuilder = new RecyclerItemInfo.Builder(SECTION_HOMEPAGE_PULSE_STORIES);
        pulseStoriesBuilder.setScreenName("HomePagePulseStory").setTrackingName("HomePagePulseStory");
        RecyclerItemInfo.Builder mainHeadlineBuilder = new RecyclerItemInfo.Builder(SECTION_MAIN_HEADLINE);
        mainHeadlineBuilder.setScreenName("HomePageMainHeadline").setTrackingName("HomePageMainHeadline");
        RecyclerItemInfo.Builder streakGameBuilder = new RecyclerItemInfo.Builder(SECTION_STREAK_GAME);
        streakGameBuilder.setScreenName("HomePageStreakGame").setTrackingName("HomePageStreakGame");
        RecyclerItemInfo.Builder weekMatchesBuilder = new RecyclerItemInfo.Builder(SECTION_WEEK_MATCHES);
        weekMatchesBuilder.setScreenName("HomePageWeekMatches").setTrackingName("HomePageWeekMatches").setSecondaryScreenName("WeekMatchesBilyoner").setSecondaryTrackingName("WeekMatchesBilyoner");
        RecyclerItemInfo.Builder shortCutsBuilder = new RecyclerItemInfo.Builder(SECTION_SHORT_CUTS);
        shortCutsBuilder.setScreenName("HomePageShortCuts").setTrackingName("HomePageShortCuts");
        RecyclerItemInfo.Builder videoBoxBuilder = new RecyclerItemInfo.Builder(SECTION_VIDEO_BOX);
        videoBoxBuilder.setScreenName("HomePageVideoBox").setTrackingName("HomePageVideoBox");
        RecyclerItemInfo.Builder otherNewsBuilder = new RecyclerItemInfo.Builder(SECTION_OTHER_NEWS);
        // Other news is the only section given an id key, "cid", which the superclass reads from
        // each of its rows.
        otherNewsBuilder.setIdKey("cid").setScreenName("HomePageOtherNews").setTrackingName("HomePageOtherNews");

        // Each built info is stored at the index equal to its own section id, so
        // getOrderedSections().get(id) returns that section's info.
        globalSectionItems[SECTION_HOMEPAGE_PREMIUM_BANNER] = premiumBannerBuilder.build();
        globalSectionItems[SECTION_HOMEPAGE_REDIRECT] = redirectBuilder.build();
        globalSectionItems[SECTION_HOMEPAGE_COMPETITION_TICKET] = competitionTicketsBuilder.build();
        globalSectionItems[SECTION_HOMEPAGE_COMPETITION_GENERAL] = competitionGeneralBuilder.build();
        globalSectionItems[SECTION_HOMEPAGE_PULSE_STORIES] = pulseStoriesBuilder.build();
        globalSectionItems[SECTION_MAIN_HEADLINE] = mainHeadlineBuilder.build();
        globalSectionItems[SECTION_BILYONER_VIDEO_BOX] = bilyonerVideoBoxBuilder.build();
        globalSectionItems[SECTION_STREAK_GAME] = streakGameBuilder.build();
        globalSectionItems[SECTION_WEEK_MATCHES] = weekMatchesBuilder.build();
        globalSectionItems[SECTION_SHORT_CUTS] = shortCutsBuilder.build();
        globalSectionItems[SECTION_VIDEO_BOX] = videoBoxBuilder.build();
        globalSectionItems[SECTION_OTHER_NEWS] = otherNewsBuilder.build();

        // Arrays.asList returns a fixed-size view over the array, so callers cannot add or remove
        // sections through it.
        return Arrays.asList(globalSectionItems);
    }

    /**
     * Only the pulse-stories and week-matches sections get a name. They need non-empty section
     * data and a non-empty composite name from the host fragment, and every other case returns
     * null.
     */
    @Override
    public Object screenViewDataForTracker(int tracker, @Nullable Object o) {
        String screenViewDataName = null;

        // The caller must pass a RecyclerItemInfo or null; any other type fails this cast.
        RecyclerItemInfo sectionInfo = (RecyclerItemInfo) o;

        if (sectionInfo != null) {
            switch (sectionInfo.getSectionId()) {
                case SECTION_HOMEPAGE_PULSE_STORIES:
                case SECTION_WEEK_MATCHES:
                    AbstractCollection dataCollection = getSectionData(sectionInfo);

                    if ((dataCollection != null) && !dataCollection.isEmpty()) {
                        // The host fragment is taken as a FrontFragment, and its composite
                        // screen-view name for this tracker becomes the prefix.
                        FrontFragment fragment = (FrontFragment) getFragmentAs(FrontFragment.class);
                        CharSequence compositeScreenViewNameAsChar = fragment.getCompositeScreenViewName(tracker, null);
                        if ((compositeScreenViewNameAsChar != null) && !(compositeScreenViewNameAsChar.toString()).isEmpty()) {
                            // For example, a composite name "Home" and a tracking name
                            // "HomePageWeekMatches" give "Home#HomePageWeekMatches".
                            screenViewDataName = new StringBuilder(compositeScreenViewNameAsChar.toString()).append('#').append(sectionInfo.getTrackingName()).toString();
                        }
                    }
                    break;
            }
        }

        if ((screenViewDataName != null) && (!screenViewDataName.isEmpty())) {
            // Tracker 1 takes the plain name and tracker 16 takes a Bundle with the name under
            // "item_name"; any other tracker value gets null even when a name was built.
            if (tracker == 1) {
                return screenViewDataName;
            } else if (tracker == 16) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", screenViewDataName);
                return bundle;
            }
        }
        return null;
    }

    /**
     * Wraps most payloads in a single map tagged with the section's view type, often nesting the
     * payload under "data". Other news is the exception and yields one item per qualifying row. A
     * null payload, or one that fails the section's check, returns null.
     */
    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionInfo, boolean refresh, Object... objects) {
        if (data != null) {
            ItemList headlineItems = null;
            int sectionToBeUpdatedId = sectionInfo.getSectionId();
            switch (sectionToBeUpdatedId) {
                // The banner ignores the payload's content and yields one ad item whenever data is
                // non-null.
                case SECTION_HOMEPAGE_PREMIUM_BANNER: {
                    CommentItem entry = new CommentItem();
                    entry.put("ItemViewType", "GoogleMobileAdsPremiumAd");
                    ItemList items = new ItemList();
                    items.add(entry);
                    return items;
                }
                // "visible" must equal "Y" without regard to case; any other value, or a missing
                // key, reaches the break and returns null.
                case SECTION_HOMEPAGE_REDIRECT: {
                    String visible = JsonUtils.getString("visible", data);
                    if ((visible != null) && visible.equalsIgnoreCase("Y")) {
                        // A null key makes getMap read the payload itself as the map that becomes
                        // the redirect row.
                        CommentItem redirect = JsonUtils.getMap(null, data);
                        if (redirect != null) {
                            CommentItem entry = new CommentItem(redirect);
                            entry.put("ItemViewType", HOMEPAGE_REDIRECT_ITEM_VIEW_TYPE);
                            ItemList items = new ItemList();
                            items.add(entry);
                            return items;
                        }
                    }
                }
                break;
                // The ticket map is tagged in place because entry is the same object as ticket,
                // and an empty map yields null.
                case SECTION_HOMEPAGE_COMPETITION_TICKET: {
                    CommentItem ticket = JsonUtils.getMap(null, data);
                    if ((ticket != null) && (!ticket.isEmpty())) {
                        CommentItem entry = ticket;
                        entry.put("ItemViewType", "competition_ticket");

                        ItemList items = new ItemList();
                        items.add(entry);

                        return items;
                    }
                }
                break;
                // When "success" is false the items variable stays null and is returned, which
                // hides the section.
                case SECTION_HOMEPAGE_COMPETITION_GENERAL: {
                    ItemList items = null;
                    if (JsonUtils.getBoolean("success", data)) {
                        CommentItem competitionGeneral = JsonUtils.getMap(null, data);
                        if (competitionGeneral != null) {
                            CommentItem entry = new CommentItem();
                            entry.put("ItemViewType", HOMEPAGE_COMPETITION_GENERAL_ITEM_VIEW_TYPE);
                            entry.put("data", competitionGeneral);
                            items = new ItemList();
                            items.add(entry);
                        }
                    }
                    return items;
                }
                // The "data" list must be present and non-empty; otherwise the case breaks and
                // returns null.
                case SECTION_HOMEPAGE_PULSE_STORIES: {
                    AbstractCollection<Object> pulseStories = JsonUtils.getList("data", data);
                    if ((pulseStories != null) && (!pulseStories.isEmpty())) {
                        CommentItem entry = new CommentItem();
                        entry.put("ItemViewType", HOMEPAGE_PULSE_STORIES_ITEM_VIEW_TYPE);
                        entry.put("data", pulseStories);
                        ItemList items = new ItemList();
                        items.add(entry);
                        return items;
                    }
                }
                break;
                // The payload must be an ItemList of rows. With rows whose ctype is "anamanset",
                // "haber" and null, only the first is kept here, the second goes to other news,
                // and the null one goes to neither.
                case SECTION_MAIN_HEADLINE: {
                    ItemList headlines = (ItemList) data;
                    ItemList items = null;
                    for (Object headline : headlines) {
                        String ctype = JsonUtils.getString("ctype", headline);
                        if ((ctype != null) && ctype.equalsIgnoreCase("anamanset")) {
                            if (items == null) {
                                items = new ItemList();
                            }
                            items.add(headline);
                        }
                    }

                    // If no row matched, headlineItems stays null and the check below decides what
                    // is returned.
                    if (items != null) {
                        CommentItem entry = new CommentItem();
                        entry.put("ItemViewType", MAIN_HEADLINE_ITEM_VIEW_TYPE);
                        entry.put("data", items);
                        headlineItems = new ItemList();
                        headlineItems.add(entry);
                    }
                }
                // falls through to the video box check, which returns headlineItems otherwise
                case SECTION_BILYONER_VIDEO_BOX:
                    // Entered directly for this section, headlineItems is still null, so a false
                    // "visible" flag or a missing map hides the section.
                    if (JsonUtils.getBoolean("visible", data)) {
                        CommentItem bilyonerVideoBox = JsonUtils.getMap(null, data);
                        if (bilyonerVideoBox != null) {
                            // The payload map is tagged in place rather than copied into a new
                            // item.
                            CommentItem entry = bilyonerVideoBox;
                            entry.put("ItemViewType", BILYONER_VIDEO_BOX_ITEM_VIEW_TYPE);

                            ItemList items = new ItemList();
                            items.add(entry);

                            return items;
                        }
                    }
                    return headlineItems;
                // Needs "success" to be true and a map payload; the map itself, tagged in place,
                // becomes the single row.
                case SECTION_STREAK_GAME: {
                    CommentItem streakGame = null;
                    if (JsonUtils.getBoolean("success", data)) {
                        streakGame = JsonUtils.getMap(null, data);
                        if (streakGame != null) {
                            CommentItem entry = streakGame;
                            entry.put("ItemViewType", STREAK_GAME_ITEM_VIEW_TYPE);
                            ItemList items = new ItemList();
                            items.add(entry);

                            return items;
                        }
                    }
                }
                break;
                // Only a null "matches" list is rejected, so an empty list still produces a
                // week-matches row with no matches in it.
                case SECTION_WEEK_MATCHES: {
                    CommentItem entry = null;
                    String visible = JsonUtils.getString("visible", data);
                    if ((visible != null) && visible.equalsIgnoreCase("Y")) {
                        ItemList matches = JsonUtils.getList("matches", data);
                        if (matches != null) {
                            entry = new CommentItem();
                            entry.put("ItemViewType", WEEK_MATCHES_ITEM_VIEW_TYPE);

                            entry.put("data", matches);
                            ItemList items = new ItemList();
                            items.add(entry);
                            return items;
                        }
                    }
                }
                break;
                // The payload's content is never read, so any non-null value gives one short-cuts
                // row.
                case SECTION_SHORT_CUTS: {
                    ItemList items = new ItemList();
                    CommentItem entry = new CommentItem();
                    entry.put("ItemViewType", SHORT_CUTS_ITEM_VIEW_TYPE);
                    items.add(entry);
                    return items;
                }
                // Only a null list is rejected; an empty video list still produces a row.
                case SECTION_VIDEO_BOX: {
                    ItemList videos = JsonUtils.getList(null, data);
                    if (videos != null) {
                        CommentItem entry = new CommentItem();
                        entry.put("ItemViewType", VIDEO_BOX_ITEM_VIEW_TYPE);
                        entry.put("data", videos);
                        ItemList items = new ItemList();
                        items.add(entry);

                        return items;
                    }
                }
                break;
                // Each row whose ctype is present and not "anamanset" is cast to CommentItem and
                // tagged in place, so the caller's row objects are changed and each becomes its
                // own list item.
                case SECTION_OTHER_NEWS: {
                    ItemList contentRowItems = (ItemList)data;
                    ItemList items = null;
                    for (Object dataRowItem : contentRowItems) {
                        String ctype = JsonUtils.getString("ctype", dataRowItem);
                        if ((ctype != null) && (!ctype.equalsIgnoreCase("anamanset"))) {
                            if (items == null) {
                                items = new ItemList();
                            }
                            CommentItem newsItem = (CommentItem) dataRowItem;
                            newsItem.put("ItemViewType", OTHER_NEWS_ITEM_VIEW_TYPE);
                            items.add(newsItem);
                        }
                    }
                    // Null when no row qualifies, for example when every row is a main headline.
                    return items;
                }
            }
        }

        return null;
    }

    /**
     * Runs only for the competition-general section when "success" is true. It pulls the
     * lucky-wheel entry and pushes its countdown into the app-wide WheelAvailabilityManager
     * singleton.
     */
    @Override
    public void preProcessData(Object data, RecyclerItemInfo sectionInfo, boolean refresh, Object... objects) {
        if (sectionInfo.getSectionId().intValue() == SECTION_HOMEPAGE_COMPETITION_GENERAL) {
            if (JsonUtils.getBoolean("success", data)) {
                CommentItem entry;
                if ((entry = (CommentItem) CompetitionRecyclerAdapter.extractGeneralDataType(data, CompetitionRecyclerAdapter.DataKey.LUCKY_WHEEL)) != null) {
                    int countDownToWheelAvail = JsonUtils.getInt("countDownToWheelAvaibility", entry);
                    WheelAvailabilityManager.getInstance().setCountDownToWheelAvailability(countDownToWheelAvail);
                }
            }
        }
    }

    /**
     * The superclass step runs first. Then, for pulse stories, week matches and the video-box
     * section at index 6, one screen view is sent per RecyclerItemInfo.
     */
    @Override
    public void postProcessData(RecyclerItemInfo sectionInfo, boolean refresh, Object... objects) {
        super.postProcessData(sectionInfo, refresh, objects);

        int sectionToBeUpdatedId = sectionInfo.getSectionId();
        switch (sectionToBeUpdatedId) {
            case SECTION_HOMEPAGE_PULSE_STORIES:
            case SECTION_BILYONER_VIDEO_BOX:
            case SECTION_WEEK_MATCHES:
                if (!sectionInfo.isScreenViewSent()) {
                    // Setting the flag before sending keeps a later refresh of the same section
                    // info from sending a second screen view.
                    sectionInfo.setScreenViewSent(true);
                    sendScreenViewDataOnEnabledTrackers(sectionInfo);
                }
                break;
        }
    }

    /**
     * The superclass binds first; each branch below then hands the item at this position to the
     * binder for that holder class.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        Object itemData = getItemData(position);
        if (viewHolder instanceof RedirectRowViewHolder) {
            RedirectRowViewHolder redirectViewHolder = (RedirectRowViewHolder) viewHolder;
            // The item must carry "bgColor" in a form Color.parseColor accepts, such as "#RRGGBB",
            // and Glide loads "imageUrl" into the thumbnail.
            redirectViewHolder.itemView.setBackgroundColor(Color.parseColor(JsonUtils.getString("bgColor", itemData)));
            Glide.with(getContext()).load(JsonUtils.getString("imageUrl", itemData)).into(redirectViewHolder.thumb);
        } else if (viewHolder instanceof TicketRowViewHolder) {
            // Ticket rows reuse the competition adapter's binder, with the host fragment looked up
            // as a MemberFragment and passed as MemberActions.
            CompetitionRecyclerAdapter.onBindTicketRowViewHolder((TicketRowViewHolder) viewHolder, itemData,
                    (MemberActions) getFragmentAs(MemberFragment.class), null, null);
        } else if (viewHolder instanceof HomePageCompetitionGeneralRowHolder) {
            ((HomePageCompetitionGeneralRowHolder) viewHolder).setCompetitionGeneralData(itemData);
        } else if (viewHolder instanceof HomePagePulseStoriesRowHolder) {
            ((HomePagePulseStoriesRowHolder) viewHolder).setHomepagePulseStoriesData(itemData);
        } else if (viewHolder instanceof HeadlineRowHolder) {
            onBindMainHeadlineViewHolder((HeadlineRowHolder) viewHolder, itemData);
        } else if (viewHolder instanceof HomePageBilyonerVideoBoxRowHolder) {
            // Both setters read the same item, one for the static image and one for the video
            // list.
            HomePageBilyonerVideoBoxRowHolder bilyonerViewHolder = (HomePageBilyonerVideoBoxRowHolder) viewHolder;
            bilyonerViewHolder.setHomepageBilyonerVideoBoxStaticImageData(itemData);
            bilyonerViewHolder.setHomepageBilyonerVideoBoxVideosData(itemData);
        } else if (viewHolder instanceof StreakGameInfoRowHolder) {
            onBindStreakGameInfoViewHolder((StreakGameInfoRowHolder) viewHolder, itemData);
        } else if (viewHolder instanceof WeekMatchesRowHolder) {
            onBindWeekMatchesViewHolder((WeekMatchesRowHolder) viewHolder, itemData);
        } else if (viewHolder instanceof ShortCutsRowViewHolder) {
            // short cut buttons are fully set up when the holder is created
        } else if (viewHolder instanceof HomePageVideoBoxRowHolder) {
            ((HomePageVideoBoxRowHolder) viewHolder).setRecyclerViewData(itemData);
        } else if (viewHolder instanceof SimpleContentRecyclerAdapter.ContentRowViewHolder) {
            // Plain content rows come from the other-news section.
            SimpleContentRecyclerAdapter.onBindSimpleContentViewHolder((SimpleContentRecyclerAdapter.ContentRowViewHolder) viewHolder,
                    itemData);
        }
    }

    /**
     * The superclass creates a holder first. For view types it does not predefine, the tag string
     * picked here chooses the layout and replaces that holder. A tag with no case keeps the
     * superclass's holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewType)) {
            String itemViewTypeString = getItemViewTypeStringWithViewType(viewType);
            switch (itemViewTypeString) {
                case HOMEPAGE_REDIRECT_ITEM_VIEW_TYPE: {
                    View sectionItemView;
                    ImageView thumb;
                    // The redirect thumbnail is the image view found by the
                    // prizesImageSimpleDrawee id inside the redirect layout.
                    sectionItemView = inflater.inflate(LayoutRes.recycler_row_home_page_redirect, parent, false);
                    thumb = (ImageView) sectionItemView.findViewById(ViewIds.prizesImageSimpleDrawee);

                    viewHolder = new RedirectRowViewHolder(
                            sectionItemView, thumb
                    );
                }
                break;
                case "competition_ticket":
                    viewHolder = CompetitionRecyclerAdapter.onCreateTicketRowViewHolder(inflater, parent);
                    break;
                case HOMEPAGE_COMPETITION_GENERAL_ITEM_VIEW_TYPE: {
                    View sectionItemView;
                    RecyclerView recyclerView;
                    sectionItemView = inflater.inflate(LayoutRes.recycler_row_home_page_competition_general, parent, false);
                    recyclerView = (RecyclerView) sectionItemView.findViewById(ViewIds.recyclerView);
                    // Nested carousels scroll horizontally, and each holder gets its section info
                    // by indexing the ordered sections with the section id.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                    RecyclerItemInfo sectionInfo = getOrderedSections().get(SECTION_HOMEPAGE_COMPETITION_GENERAL);
                    viewHolder = new HomePageCompetitionGeneralRowHolder(sectionItemView, getContext(), recyclerView, sectionInfo);
                }
                break;
                case HOMEPAGE_PULSE_STORIES_ITEM_VIEW_TYPE: {
                    View sectionItemView;
                    RecyclerView recyclerView;
                    sectionItemView = inflater.inflate(LayoutRes.recycler_row_home_page_pulse_stories, parent, false);
                    recyclerView = (RecyclerView) sectionItemView.findViewById(ViewIds.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                    RecyclerItemInfo sectionInfo = getOrderedSections().get(SECTION_HOMEPAGE_PULSE_STORIES);
                    viewHolder = new HomePagePulseStoriesRowHolder(sectionItemView, getContext(), recyclerView, sectionInfo);
                }
                break;
                case MAIN_HEADLINE_ITEM_VIEW_TYPE:
                    viewHolder = onCreateHeadlineViewHolder(inflater, parent, getContext(), HeadlineRowHolder.Type.HOMEPAGE);
                    break;
                case BILYONER_VIDEO_BOX_ITEM_VIEW_TYPE: {
                    View sectionItemView;
                    RecyclerView recyclerView;
                    sectionItemView = inflater.inflate(LayoutRes.recycler_row_home_page_bilyoner_video_box, parent, false);
                    recyclerView = (RecyclerView) sectionItemView.findViewById(ViewIds.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                    RecyclerItemInfo sectionInfo = getOrderedSections().get(SECTION_BILYONER_VIDEO_BOX);
                    viewHolder = new HomePageBilyonerVideoBoxRowHolder(sectionItemView, getContext(), recyclerView, sectionInfo);
                }
                break;
                case STREAK_GAME_ITEM_VIEW_TYPE:
                    viewHolder = onCreateStreakGameViewHolder(inflater, parent, getContext());
                    break;
                case WEEK_MATCHES_ITEM_VIEW_TYPE:
                    // The home page asks for a tournament location rather than HOMEPAGE, so
                    // onCreateWeekMatchesViewHolder picks the shared tournament layout.
                    viewHolder = onCreateWeekMatchesViewHolder(inflater, parent, getContext(), WeekMatchesRowHolder.WeekMatchesLocation.EURO_2024);
                    break;
                case SHORT_CUTS_ITEM_VIEW_TYPE: {
                    View sectionItemView;
                    sectionItemView = inflater.inflate(LayoutRes.recycler_row_home_page_short_cuts, parent, false);
                    // Every ShortCut except UNKNOWN looks up a view tagged with its number as
                    // text, "1000", "1001" or "1002". Only a Button gets a click listener, and a
                    // tag missing from the layout is skipped.
                    ShortCutsRowViewHolder.ShortCut values[] = ShortCutsRowViewHolder.ShortCut.values();
                    for (ShortCutsRowViewHolder.ShortCut value : values) {
                        if (value != ShortCutsRowViewHolder.ShortCut.UNKNOWN) {
                            View candidateShortCutButton = sectionItemView.findViewWithTag(String.valueOf(value.getButtonTag()));
                            if ((candidateShortCutButton instanceof Button)) {
                                ((Button) candidateShortCutButton).setOnClickListener(new ShortCutClickListener());
                            }
                        }
                    }
                    // The holder keeps this adapter as its ShortCutListener.
                    viewHolder = new HomePageNewsRecyclerAdapter.ShortCutsRowViewHolder(
                            sectionItemView,
                            this
                    );
                }
                break;
                case VIDEO_BOX_ITEM_VIEW_TYPE: {
                    View sectionItemView;
                    RecyclerView recyclerView;
                    sectionItemView = inflater.inflate(LayoutRes.recycler_row_home_page_video_box, parent, false);
                    recyclerView = (RecyclerView) sectionItemView.findViewById(ViewIds.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // Only the video-box carousel snaps, coming to rest on the nearest item after
                    // a fling.
                    LinearSnapHelper helper = new LinearSnapHelper();
                    helper.attachToRecyclerView(recyclerView);

                    RecyclerItemInfo sectionInfo = getOrderedSections().get(SECTION_VIDEO_BOX);
                    viewHolder = new HomePageVideoBoxRowHolder(sectionItemView, getContext(), recyclerView, sectionInfo);
                }
                break;
                case OTHER_NEWS_ITEM_VIEW_TYPE:
                    viewHolder = SimpleContentRecyclerAdapter.onCreateSimpleContentViewHolder(inflater, parent, null);
                    break;
            }
        }

        return viewHolder;
    }

    /**
     * The id passed here decides which processData case later reads the payload, and only that
     * section is refreshed.
     */
    public void setHomepagePremiumBannerData(Object data) {
        setData(data, SECTION_HOMEPAGE_PREMIUM_BANNER);
        notifyDataSetChangedForSection(SECTION_HOMEPAGE_PREMIUM_BANNER);
    }

    public void setHomepageRedirectData(Object data) {
        setData(data, SECTION_HOMEPAGE_REDIRECT);
        notifyDataSetChangedForSection(SECTION_HOMEPAGE_REDIRECT);
    }

    public void setHomepageCompetitionTicketsData(Object data) {
        setData(data, SECTION_HOMEPAGE_COMPETITION_TICKET);
        notifyDataSetChangedForSection(SECTION_HOMEPAGE_COMPETITION_TICKET);
    }

    public void setCompetitionGeneralData(Object data) {
        setData(data, SECTION_HOMEPAGE_COMPETITION_GENERAL);
        notifyDataSetChangedForSection(SECTION_HOMEPAGE_COMPETITION_GENERAL);
    }

    public void setPulseStoriesData(Object data) {
        setData(data, SECTION_HOMEPAGE_PULSE_STORIES);
        notifyDataSetChangedForSection(SECTION_HOMEPAGE_PULSE_STORIES);
    }

    public void setMainHeadlinesData(Object data) {
        setData(data, SECTION_MAIN_HEADLINE);
        notifyDataSetChangedForSection(SECTION_MAIN_HEADLINE);
    }

    public void setBilyonerVideoBoxesData(Object data) {
        setData(data, SECTION_BILYONER_VIDEO_BOX);
        notifyDataSetChangedForSection(SECTION_BILYONER_VIDEO_BOX);
    }

    public void setStreakGameData(Object data) {
        setData(data, SECTION_STREAK_GAME);
        notifyDataSetChangedForSection(SECTION_STREAK_GAME);
    }

    public void setWeekMatchesData(Object data) {
        setData(data, SECTION_WEEK_MATCHES);
        notifyDataSetChangedForSection(SECTION_WEEK_MATCHES);
    }

    public void setShortCutsData(Object data) {
        setData(data, SECTION_SHORT_CUTS);
        notifyDataSetChangedForSection(SECTION_SHORT_CUTS);
    }

    public void setVideoBoxData(Object data) {
        setData(data, SECTION_VIDEO_BOX);
        notifyDataSetChangedForSection(SECTION_VIDEO_BOX);
    }

    public void setOtherNewsData(Object data) {
        setData(data, SECTION_OTHER_NEWS);
        notifyDataSetChangedForSection(SECTION_OTHER_NEWS);
    }

    /**
     * HOMEPAGE gets its own layout and every tournament location shares one. A location missing
     * from the switch would leave the id at Integer.MIN_VALUE.
     */
    public static RecyclerView.ViewHolder onCreateWeekMatchesViewHolder(LayoutInflater inflater, ViewGroup parent, Context context, WeekMatchesRowHolder.WeekMatchesLocation type) {
        View sectionItemView;
        ViewPager viewPager;
        int sectionItemViewLayoutResId = Integer.MIN_VALUE;

        switch (type) {
            case HOMEPAGE:
                sectionItemViewLayoutResId = LayoutRes.recycler_row_home_page_week_matches;
                break;
            case WORLD_CUP_2022:
            case EURO_2024:
            case WORLD_CUP_2026:
            case WORLD_CUP_2026_TR:
                sectionItemViewLayoutResId = LayoutRes.recycler_row_world_cup_2026_week_matches;
                break;
        }

        sectionItemView = inflater.inflate(sectionItemViewLayoutResId, parent, false);
        viewPager = (ViewPager) sectionItemView.findViewById(ViewIds.viewPager);

        // With clipping to padding off and 40dp of padding on each side, neighbouring pages show
        // at the edges; at a display density of 2.0 that is 80 pixels per side.
        viewPager.setClipToPadding(false);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        viewPager.setPadding(padding, 0, padding, 0);

        return new WeekMatchesRowHolder(sectionItemView, context, viewPager, type);
    }

    /**
     * Holds the short-cuts row and the listener passed in at creation; the buttons themselves are
     * wired in onCreateViewHolder.
     */
    public static class ShortCutsRowViewHolder extends RecyclerView.ViewHolder {
        public ShortCutListener listener;

        public ShortCutsRowViewHolder(@NonNull View itemView, ShortCutListener listener) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * Base of the button tags, so real short cuts use 1000 and up.
         */
        private static final int SHORT_CUT_OFFSET = 1000;

        /**
         * Each tag is built from the one before it, which works because enum constants are
         * constructed in declaration order: LEAGUE_STANDINGS is 1000, FIXTURE 1001 and TODAY_ON_TV
         * 1002.
         */
        public enum ShortCut {
            UNKNOWN(Integer.MIN_VALUE),
            LEAGUE_STANDINGS(SHORT_CUT_OFFSET + 0),
            FIXTURE(LEAGUE_STANDINGS.getButtonTag() + 1),
            TODAY_ON_TV(FIXTURE.getButtonTag() + 1);

            private final int buttonTag;

            ShortCut(int buttonTag) {
                this.buttonTag = buttonTag;
            }

            public int getButtonTag() {
                return buttonTag;
            }

            /**
             * UNKNOWN has no case, so its tracking name is null.
             */
            public String getTrackingName() {
                String trackingName = null;
                switch (this) {
                    case LEAGUE_STANDINGS:
                        trackingName = "Puan_Durumu";
                        break;
                    case FIXTURE:
                        trackingName = "Fikst\u00fcr";
                        break;
                    case TODAY_ON_TV:
                        trackingName = "Tv'de Bug\u00fcn";
                        break;
                }
                return trackingName;
            }

            public String getRedirectUrlString(Context context) {
                String appLinkPrefix = BrowserLauncher.getAppLinkScheme(context);
                if (!appLinkPrefix.isEmpty()) {
                    switch (this) {
                        case LEAGUE_STANDINGS:
                            return appLinkPrefix + "://menu/futbol_puan_durumu#STSL";
                        case FIXTURE:
                            return appLinkPrefix + "://menu/futbol_fikstur#STSL";
                        case TODAY_ON_TV:
                            return appLinkPrefix + "://menu/tv_de_bugun#tum_gun";
                    }
                }
                return null;
            }

            /**
             * Reverse of getButtonTag, so these case labels must stay equal to the enum's tags;
             * any other number maps to UNKNOWN, never to null.
             */
            public static ShortCut getShortCutFrom(int buttonTag) {
                ShortCut shortCut = ShortCut.UNKNOWN;
                switch (buttonTag) {
                    case SHORT_CUT_OFFSET + 0:
                        shortCut = ShortCut.LEAGUE_STANDINGS;
                        break;
                    case SHORT_CUT_OFFSET + 1:
                        shortCut = ShortCut.FIXTURE;
                        break;
                    case SHORT_CUT_OFFSET + 2:
                        shortCut = ShortCut.TODAY_ON_TV;
                        break;
                }
                return shortCut;
            }
        }
    }

    /**
     * Holds the redirect row and the image view its binder loads into.
     */
    public static class RedirectRowViewHolder extends RecyclerView.ViewHolder {
        public RedirectRowViewHolder(View itemView, ImageView thumb) {
            super(itemView);
            this.thumb = thumb;
        }

        public ImageView thumb;
    }

    /**
     * Hands the item, which carries the filtered headline list under "data", to the holder's
     * pager.
     */
    public static void onBindMainHeadlineViewHolder(HeadlineRowHolder viewHolder, Object data) {
        viewHolder.setViewPagerData(data);
    }

    /**
     * Hands the item, which carries the matches list under "data", to the holder's pager.
     */
    public static void onBindWeekMatchesViewHolder(WeekMatchesRowHolder viewHolder, Object data) {
        viewHolder.setViewPagerData(data);
    }

    /**
     * The "titleTextColor" value is parsed once and colours the title, the subtitle and the step
     * labels, and the arrow too once the streak is complete.
     */
    public void onBindStreakGameInfoViewHolder(StreakGameInfoRowHolder viewHolder, Object data) {
        int textColor = Color.parseColor(JsonUtils.getString("titleTextColor", data));
        viewHolder.titleTextView.setText(JsonUtils.getString("title", data));
        viewHolder.titleTextView.setTextColor(textColor);
        viewHolder.subtitleTextView.setText(JsonUtils.getString("subtitle", data));
        viewHolder.subtitleTextView.setTextColor(textColor);

        StepView stepView = viewHolder.stepView;
        // A missing "threshold" falls back to the streak fragment's default, and a missing
        // "streak" counts as 0.
        int nSteps = JsonUtils.getIntOrDefault("threshold", data, StreakGameFragment.InformationDefaultThreshold);
        int currentStreakStep = JsonUtils.getIntOrDefault("streak", data, 0);
        stepView.getState().stepsNumber(nSteps)
                .selectedTextColor(textColor)
                .nextTextColor(textColor)
                .commit();

        int arrowImageTintColor;
        // Once the streak reaches the threshold, the value given to go is one less and the arrow
        // takes the text colour. Otherwise the streak is passed as-is and the arrow takes the
        // resource colour. With a threshold of 5, a streak of 5 passes 4 and a streak of 3 passes
        // 3.
        if (currentStreakStep >= nSteps) {
            stepView.go(currentStreakStep - 1, false);
            stepView.done(true);
            arrowImageTintColor = textColor;
        } else {
            stepView.go(currentStreakStep, false);
            // Below the threshold the arrow takes the colour resource, read through the host
            // fragment's resources.
            arrowImageTintColor = getFragment().getResources().getColor(ColorResources.recycler_row_streak_game_info_step_view_next_step_tint_color);
        }

        viewHolder.stepViewArrowImageView.setColorFilter(arrowImageTintColor);

        // Glide.with(itemView) ties the prize image load to that view's lifecycle.
        Glide.with(viewHolder.itemView).load(JsonUtils.getString("prize_url", data)).into(viewHolder.prizeImageView);
    }

    /**
     * Static so other screens can build the same streak row; it looks up the five child views once
     * and stores them in the holder.
     */
    public static RecyclerView.ViewHolder onCreateStreakGameViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        View view = inflater.inflate(LayoutRes.recycler_row_streak_game_info, parent, false);
        TextView titleTextView = (TextView) view.findViewById(ViewIds.titleTextView);
        TextView subtitleTextView = (TextView) view.findViewById(ViewIds.subTitleTextView);
        StepView stepView = (StepView) view.findViewById(ViewIds.stepView);
        ImageView stepViewArrowImageView = (ImageView) view.findViewById(ViewIds.stepViewArrowImageView);
        ImageView prizeImageView = (ImageView) view.findViewById(ViewIds.prizeImageView);
        return new StreakGameInfoRowHolder(view, context, titleTextView, subtitleTextView, stepView, stepViewArrowImageView, prizeImageView);
    }

    /**
     * Picks the layout by headline type; an unlisted type would leave the id at Integer.MIN_VALUE.
     */
    public static RecyclerView.ViewHolder onCreateHeadlineViewHolder(LayoutInflater inflater, ViewGroup parent, Context context, HeadlineRowHolder.Type type) {
        int sectionItemViewLayoutResId = Integer.MIN_VALUE;

        switch (type) {
            case HOMEPAGE:
                sectionItemViewLayoutResId = LayoutRes.recycler_row_home_page_main_headine;
                break;
            case WORLD_CUP_2022:
                sectionItemViewLayoutResId = LayoutRes.recycler_row_world_cup_2022_main_headine;
                break;
            case EURO_2024:
                sectionItemViewLayoutResId = LayoutRes.recycler_row_euro_2024_main_headine;
                break;
            case WORLD_CUP_2026:
                sectionItemViewLayoutResId = LayoutRes.recycler_row_world_cup_2026_main_headine;
                break;
            case WORLD_CUP_2026_TR:
                sectionItemViewLayoutResId = LayoutRes.recycler_row_world_cup_2026_tr_main_headine;
                break;
        }

        View sectionItemView = inflater.inflate(sectionItemViewLayoutResId, parent, false);
        ViewPager vp = (ViewPager) sectionItemView.findViewById(ViewIds.viewPager);
        // The parallax transformer is given the id of the image view it moves inside each page.
        vp.setPageTransformer(false, new ParallaxPagerTransformer(ViewIds.prizesImageSimpleDrawee));

        TabLayout tabLayout = (TabLayout) sectionItemView.findViewById(ViewIds.tabLayout);
        // Tabs are built from the pager's adapter, and the true flag keeps them in step when that
        // adapter's data changes.
        tabLayout.setupWithViewPager(vp, true);

        return new HeadlineRowHolder(sectionItemView, context, vp, type);
    }

    /**
     * Inner, non-static class so that onClick can reach the adapter's activity and context.
     */
    public class ShortCutClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View v) {
            return "ButtonTouch_HomePageNewsFragment";
        }

        @Override
        public String getItemName(View v) {
            return getShortCutTrackingName(v);
        }

        /**
         * Gives the tracking name for a short-cut button, or null for any other view or tag.
         */
        public final String getShortCutTrackingName(View v) {
            String name = null;
            if (v instanceof Button) {
                Object vTag = ((Button) v).getTag();
                // Integer tags and numeric String tags are mapped to a short cut; any other tag
                // type leaves the name null.
                if ((vTag instanceof Integer) || (vTag instanceof String)) {
                    // For example, the tag "1001" parses to 1001, maps to FIXTURE, and yields
                    // FIXTURE's tracking name.
                    int key = Integer.parseInt(vTag.toString());
                    ShortCutsRowViewHolder.ShortCut shortCut = ShortCutsRowViewHolder.ShortCut.getShortCutFrom(key);
                    if (shortCut != null) {
                        name = shortCut.getTrackingName();
                    }
                }
            }
            return name;
        }

        @Override
        public Bundle buildAnalyticsParams(View view) {
            // "item_category" is always set, while "item_name" is added only when a non-empty name
            // was found.
            Bundle params = new Bundle();
            String itemName = getShortCutTrackingName(view);
            if ((itemName != null) && (!itemName.isEmpty())) {
                params.putString("item_name", itemName);
            }

            params.putString("item_category", "HomePageNewsFragment");

            return params;
        }

        @Override
        public void onClick(View v) {
            // The superclass click handling runs before the link is opened.
            super.onClick(v);

            // The tag must hold a number as text; a number that matches no short cut maps to
            // UNKNOWN, whose URL is null.
            int buttonTag = Integer.parseInt(v.getTag().toString());
            ShortCutsRowViewHolder.ShortCut shortCut = ShortCutsRowViewHolder.ShortCut.getShortCutFrom(buttonTag);
            if (shortCut != null) {
                BrowserLauncher.openUrl(HomePageNewsRecyclerAdapter.this.getFragmentActivity(),
                        shortCut.getRedirectUrlString(HomePageNewsRecyclerAdapter.this.getContext()));
            }
        }
    }

    /**
     * Required by ShortCutListener; button clicks are handled by the ShortCutClickListener set in
     * onCreateViewHolder.
     */
    @Override
    public void onHomePageNewsShortCutClick(Button button, int index) {
    }
}
