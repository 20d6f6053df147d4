/*
 * Turns two separate payloads, a news feed and a match feed, into three sections of one list: top
 * news, matches, then the remaining news. processData splits the news "feed" so the first three
 * items go to the top section under a date header and the rest to the bottom section without a
 * header, while the matches section gets a header followed by every match. Each row is tagged with
 * an "ItemViewType" string that the create methods switch on to pick a layout and holder, and the
 * bind methods fill those holders from the row's keys. setNewsData and setMatchesData refresh only
 * their own sections. The news header's button opens a date picker whose choice is passed back to
 * the hosting SummaryOfTheDayFragment.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.maksapp.fragment.front.SummaryOfTheDayFragment;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.StyleIds;
import unnamed.ViewIds;

public class SummaryOfTheDayRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
    /**
     * Section ids: getOrderedSections places the sections in this order, processData switches on
     * them, and setNewsData and setMatchesData refresh sections by these ids.
     */
    public static final int SECTION_SUMMARY_OF_THE_DAY_TOP_NEWS = 0;
    public static final int SECTION_SUMMARY_OF_THE_DAY_TOP_MATCHES = 1;
    public static final int SECTION_SUMMARY_OF_THE_DAY_TOP_BOTTOM_NEWS = 2;
    /**
     * Number of news items in the top section; the bottom section starts at this same index, so
     * the two sections split one feed without overlap.
     */
    private static final int NUMBER_TOP_NEWS = 3;

    /**
     * processData writes these strings into each row's "ItemViewType"; the header forms carry the
     * "HEADER__" prefix and are the ones returned by getHeaderViewTypes, and both create methods
     * switch on these same strings.
     */
    private static final String SUMMARY_OF_THE_DAY_NEWS_ITEM_VIEW_TYPE = "summary_of_the_day_news";
    private static final String SUMMARY_OF_THE_DAY_NEWS_HEADER_ITEM_VIEW_TYPE = "HEADER__summary_of_the_day_news";
    private static final String SUMMARY_OF_THE_DAY_MATCH_ITEM_VIEW_TYPE = "summary_of_the_day_match";
    private static final String SUMMARY_OF_THE_DAY_MATCH_HEADER_ITEM_VIEW_TYPE = "HEADER__summary_of_the_day_match";

    /**
     * The reader parses the news header's "date" value and the writer renders it as day.month.year
     * followed by the weekday name, both in the Turkish locale; being static, they are shared by
     * every adapter instance.
     */
    private static final SimpleDateFormat newsHeaderDateReader = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR"));
    private static final SimpleDateFormat newsHeaderDateWriter = new SimpleDateFormat("dd.MM.yyyy EEEE", new Locale("tr", "TR"));

    public SummaryOfTheDayRecyclerAdapter(Fragment fragment, Object... initialData)
    {
        super(fragment, initialData);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderType)
    {
        // Answers true only for plain news rows; headers and match rows answer false.
        return NewsViewHolder.class.equals(holderType);
    }

    @Override
    public List<String> getItemViewTypes()
    {
        return Arrays.asList
        (
            SUMMARY_OF_THE_DAY_NEWS_ITEM_VIEW_TYPE,
            SUMMARY_OF_THE_DAY_MATCH_ITEM_VIEW_TYPE
        );
    }

    @Override
    public List<String> getHeaderViewTypes()
    {
        return Arrays.asList
        (
            SUMMARY_OF_THE_DAY_NEWS_HEADER_ITEM_VIEW_TYPE,
            SUMMARY_OF_THE_DAY_MATCH_HEADER_ITEM_VIEW_TYPE
        );
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections()
    {
        RecyclerItemInfo[] sections = new RecyclerItemInfo[3];

        RecyclerItemInfo.Builder topNews = new RecyclerItemInfo.Builder(SECTION_SUMMARY_OF_THE_DAY_TOP_NEWS);
        topNews.setPaginated(false);

        RecyclerItemInfo.Builder topMatches = new RecyclerItemInfo.Builder(SECTION_SUMMARY_OF_THE_DAY_TOP_MATCHES);
        // Only the match section gets "epid" as its compare key; neither news section sets one,
        // and none of the three sections is paginated.
        topMatches.setPaginated(false).setCompareKey("epid");

        RecyclerItemInfo.Builder bottomNews = new RecyclerItemInfo.Builder(SECTION_SUMMARY_OF_THE_DAY_TOP_BOTTOM_NEWS);
        bottomNews.setPaginated(false);

        sections[0] = topNews.build();
        sections[1] = topMatches.build();
        sections[2] = bottomNews.build();

        return Arrays.asList(sections);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionInfo, boolean isFirstBatch, Object... requestParams)
    {
        // Every return path hands back this list, so an unusable payload or an unknown section
        // gives an empty list, never null.
        ItemList processedData = new ItemList();

        ItemList rawList;
        CommentItem header;
        // MIN_VALUE means "bound not set"; the shared block after the switch runs only when a news
        // case has set both bounds.
        int start = Integer.MIN_VALUE;
        int end = Integer.MIN_VALUE;

        switch (sectionInfo.getSectionId())
        {
            case SECTION_SUMMARY_OF_THE_DAY_TOP_NEWS:
                // The payload must be a CommentItem holding a non-empty "feed" list; otherwise the
                // section gets no rows, not even its header.
                if (data instanceof CommentItem && (rawList = JsonUtils.getList("feed", data)) != null && !rawList.isEmpty())
                {
                    start = 0;
                    // The end is capped at the feed size: a 5-item feed gives the range 0..3, and
                    // a 2-item feed gives 0..2.
                    end = Math.min(rawList.size(), NUMBER_TOP_NEWS);
                    break;
                }

                return processedData;

            case SECTION_SUMMARY_OF_THE_DAY_TOP_MATCHES:
                if (data instanceof CommentItem && (rawList = JsonUtils.getList("feed", data)) != null && !rawList.isEmpty())
                {
                    // The matches header is added only when at least one match exists, and every
                    // feed item then follows it, tagged as a match row.
                    header = new CommentItem();
                    header.put("ItemViewType",
                               SUMMARY_OF_THE_DAY_MATCH_HEADER_ITEM_VIEW_TYPE);
                    processedData.add(header);

                    for (Object matchItem : rawList)
                    {
                        ((CommentItem) matchItem).put("ItemViewType",
                                                      SUMMARY_OF_THE_DAY_MATCH_ITEM_VIEW_TYPE);
                        processedData.add((CommentItem) matchItem);
                    }
                }

                return processedData;

            case SECTION_SUMMARY_OF_THE_DAY_TOP_BOTTOM_NEWS:
                if (data instanceof CommentItem && (rawList = JsonUtils.getList("feed", data)) != null && !rawList.isEmpty())
                {
                    // With 5 items the range is 3..5, which gives two rows; with three or fewer
                    // items, end stays MIN_VALUE, the check below fails, and the bottom section
                    // stays empty.
                    start = NUMBER_TOP_NEWS;

                    if (rawList.size() > NUMBER_TOP_NEWS)
                        end = rawList.size();

                    break;
                }

                return processedData;

            default:
                return processedData;
        }

        if (start != Integer.MIN_VALUE && end > 0)
        {
            try
            {
                // Only the top news section gets a header, which carries the payload's "date" and
                // comes before its items; the bottom news section continues the list with no
                // header.
                if (sectionInfo.getSectionId() == SECTION_SUMMARY_OF_THE_DAY_TOP_NEWS)
                {
                    header = new CommentItem();
                    header.put("ItemViewType",
                               SUMMARY_OF_THE_DAY_NEWS_HEADER_ITEM_VIEW_TYPE);
                    header.put("date", JsonUtils.getString("date", data));
                    processedData.add(header);
                }

                // subList excludes end, so the range 0..3 takes indexes 0, 1 and 2; tagging each
                // item sets the row type that onCreateViewHolder will see.
                List<Object> temp = rawList.subList(start, end);

                for (Object newsItem: temp)
                {
                    ((CommentItem) newsItem).put("ItemViewType",
                                                 SUMMARY_OF_THE_DAY_NEWS_ITEM_VIEW_TYPE);
                    processedData.add((CommentItem) newsItem);
                }

                return processedData;
            }
            catch (IndexOutOfBoundsException|IllegalArgumentException exc)
            {
                // A range error from subList is caught here, and the method then returns whatever
                // was gathered so far, which may be only the header.
                exc.getLocalizedMessage();
            }
        }

        return processedData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewTypeAsInt, String viewType)
    {
        // The holder from super is kept for any header type that the switch below does not match.
        RecyclerView.ViewHolder holder = super.onCreateHeaderViewHolder(parent, viewTypeAsInt, viewType);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The switch uses the string looked up from the int view type, not the viewType argument.
        String viewTypeAsString = getItemViewTypeStringWithViewType(viewTypeAsInt);

        switch (viewTypeAsString)
        {
            case SUMMARY_OF_THE_DAY_NEWS_HEADER_ITEM_VIEW_TYPE:
                View v = inflater.inflate(LayoutRes.recycler_header_summary_of_the_day_news, parent, false);
                Button staticText = v.findViewById(ViewIds.changeDate);
                TextView date = v.findViewById(ViewIds.date);
                // The button opens the date picker that changes the day shown.
                staticText.setOnClickListener(new SummaryOfTheDayRecyclerAdapter.ChangeDateClickListener());
                holder = new NewsHeaderViewHolder(v, staticText, date);
                break;

            case  SUMMARY_OF_THE_DAY_MATCH_HEADER_ITEM_VIEW_TYPE:
                v = inflater.inflate(LayoutRes.recycler_header_summary_of_the_day_matches, parent, false);
                holder = new MatchesHeaderViewHolder(v);
                break;

            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindHeaderViewHolder(holder, position);

        // At a header position this is the header CommentItem that processData built, so "date"
        // comes from the news payload.
        Object data = getItemData(position);

        if (holder instanceof NewsHeaderViewHolder)
        {
            NewsHeaderViewHolder vh = (NewsHeaderViewHolder) holder;

            String dateString = JsonUtils.getString("date", data);

            // If the date is missing, empty or unparsable, the TextView keeps whatever text it
            // already held.
            if (dateString != null && !dateString.isEmpty())
            {
                try
                {
                    Date date = newsHeaderDateReader.parse(dateString);

                    if (date != null)
                        vh.date.setText(newsHeaderDateWriter.format(date));
                }
                catch (ParseException exc)
                {

                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeAsInt)
    {
        // super builds holders for predefined view types; only the other types are built here, and
        // a type the switch does not match keeps super's holder.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewTypeAsInt);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewTypeAsInt))
        {
            View v;
            String viewType = getItemViewTypeStringWithViewType(viewTypeAsInt);

            switch (viewType)
            {
                case SUMMARY_OF_THE_DAY_NEWS_ITEM_VIEW_TYPE:
                    v = inflater.inflate(LayoutRes.recycler_row_summary_of_the_day_news, parent, false);
                    ImageView categoryLogo = v.findViewById(ViewIds.categoryLogo);
                    TextView headline = v.findViewById(ViewIds.headline);
                    holder = new NewsViewHolder(v, categoryLogo, headline);
                    break;

                case SUMMARY_OF_THE_DAY_MATCH_ITEM_VIEW_TYPE:
                    v = inflater.inflate(LayoutRes.recycler_row_summary_of_the_day_match, parent, false);
                    ImageView channelLogo = v.findViewById(ViewIds.channelLogo);
                    TextView mins = v.findViewById(ViewIds.minuteOrStatus);
                    ImageView team1Logo = v.findViewById(ViewIds.team1Logo);
                    ImageView team2Logo = v.findViewById(ViewIds.team2Logo);
                    TextView team1Name = v.findViewById(ViewIds.team1Name);
                    TextView team2Name = v.findViewById(ViewIds.team2Name);
                    holder = new MatchViewHolder(v, channelLogo, mins, team1Logo, team2Logo, team1Name, team2Name);
                    break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof NewsViewHolder)
        {
            NewsViewHolder vh = (NewsViewHolder) holder;

            // The category icon URL is loaded straight into the row's logo view.
            Glide.with(getContext())
                 .load(JsonUtils.getString("kategori_icon", data))
                 .into(vh.categoryLogo);

            vh.headline.setText(JsonUtils.getString("ozet_baslik", data));
        }
        else if (holder instanceof MatchViewHolder)
        {
            MatchViewHolder vh = (MatchViewHolder) holder;

            String channelLogoUrl = JsonUtils.getString("mac_channel", data);

            // When the channel URL is missing or empty, the image is cleared and the view is set
            // to GONE, so a recycled row shows no logo from an earlier match and leaves no gap.
            if (channelLogoUrl != null && !channelLogoUrl.isEmpty())
            {
                Glide.with(getContext())
                     .load(channelLogoUrl)
                     .into(vh.channelLogo);

                vh.channelLogo.setVisibility(ImageView.VISIBLE);
            }
            else
            {
                vh.channelLogo.setImageDrawable(null);
                vh.channelLogo.setVisibility(ImageView.GONE);
            }

            // The status text fills the minute-or-status field as given.
            vh.minuteOrStatus.setText(JsonUtils.getString("statusText", data));

            Glide.with(getContext())
                 .load(JsonUtils.getString("logo1_96x96", data))
                 .into(vh.team1Logo);

            Glide.with(getContext())
                 .load(JsonUtils.getString("logo2_96x96", data))
                 .into(vh.team2Logo);

            vh.team1Name.setText(JsonUtils.getString("team1", data));
            vh.team2Name.setText(JsonUtils.getString("team2", data));
        }
    }

    public static class NewsHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public Button staticText;
        public TextView date;

        public NewsHeaderViewHolder(@NonNull View itemView,
                                    Button staticText,
                                    TextView date)
        {
            super(itemView);

            this.staticText = staticText;
            this.date = date;
        }
    }

    public static class MatchesHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public MatchesHeaderViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView categoryLogo;
        public TextView headline;

        public NewsViewHolder(@NonNull View itemView,
                              ImageView categoryLogo,
                              TextView headline)
        {
            super(itemView);

            this.categoryLogo = categoryLogo;
            this.headline = headline;
        }
    }

    public static class MatchViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView channelLogo;
        public TextView minuteOrStatus;
        public ImageView team1Logo;
        public ImageView team2Logo;
        public TextView team1Name;
        public TextView team2Name;

        public MatchViewHolder(@NonNull View itemView,
                               ImageView channelLogo,
                               TextView minuteOrStatus,
                               ImageView team1Logo,
                               ImageView team2Logo,
                               TextView team1Name,
                               TextView team2Name)
        {
            super(itemView);

            this.channelLogo = channelLogo;
            this.minuteOrStatus = minuteOrStatus;
            this.team1Logo = team1Logo;
            this.team2Logo = team2Logo;
            this.team1Name = team1Name;
            this.team2Name = team2Name;
        }
    }

    /**
     * One payload feeds both news sections, and processData cuts the top three items and the rest
     * from it; each section is then notified on its own.
     */
    public void setNewsData(Object data)
    {
        // partial updates
        setData(data, SECTION_SUMMARY_OF_THE_DAY_TOP_NEWS);
        setData(data, SECTION_SUMMARY_OF_THE_DAY_TOP_BOTTOM_NEWS);

        notifyDataSetChangedForSection(SECTION_SUMMARY_OF_THE_DAY_TOP_NEWS);
        notifyDataSetChangedForSection(SECTION_SUMMARY_OF_THE_DAY_TOP_BOTTOM_NEWS);
    }

    public void setMatchesData(Object data)
    {
        // partial update
        setData(data, SECTION_SUMMARY_OF_THE_DAY_TOP_MATCHES);

        // Only the matches section is refreshed; the news rows stay as they are.
        notifyDataSetChangedForSection(SECTION_SUMMARY_OF_THE_DAY_TOP_MATCHES);
    }

    /**
     * Opens a date picker set to today, limited to the past six months up to today, and hands the
     * chosen day to the hosting SummaryOfTheDayFragment.
     */
    public class ChangeDateClickListener implements View.OnClickListener
    {
        /**
         * Months added to today to get the earliest date that can be picked; the negative value
         * moves the limit back six months.
         */
        public static int minDateOffsetMonths = -6;

        @Override
        public void onClick(View v)
        {
            Calendar calendar = Calendar.getInstance();

            DatePickerDialog dialog = new DatePickerDialog(getContext(),
                                                           StyleIds.MaksApp_Theme_DatePicker,
                                                           new DatePickerDialog.OnDateSetListener()
                                                           {
                                                               @Override
                                                               public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                                                               {
                                                                   // A fresh Calendar keeps the current time of day;
                                                                   // only the year, the month (0-based, as DatePicker
                                                                   // gives it) and the day are replaced.
                                                                   Calendar calendar = Calendar.getInstance();

                                                                   calendar.set(year, month, dayOfMonth);

                                                                   // If no SummaryOfTheDayFragment is found, the picked
                                                                   // date is dropped.
                                                                   SummaryOfTheDayFragment fragment = (SummaryOfTheDayFragment) SummaryOfTheDayRecyclerAdapter.this.getFragmentAs(SummaryOfTheDayFragment.class);

                                                                   if (fragment != null)
                                                                       fragment.changeCurrentDate(calendar.getTime());
                                                               }

                                                           },
                                                           calendar.get(Calendar.YEAR),
                                                           calendar.get(Calendar.MONTH),
                                                           calendar.get(Calendar.DAY_OF_MONTH));

            // The max date is read before calendar.add changes the same Calendar; with the order
            // reversed, both limits would be six months back.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, minDateOffsetMonths);
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            dialog.show();
        }
    }
}
