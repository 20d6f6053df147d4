/*
 * Lets the user pick a league and a day for the bet bulletin list and writes both into
 * BetBulletinFragment's static betBulletinFilter. A two-tab SelectorTabbar asks this activity, as
 * its listener, for each tab's rows, keys and dialog title, and preselects the row matching the
 * filter's stored value. Nothing is written while the user picks; the submit tap reads both
 * selected values back from the tabbar, so the filter changes only then.
 */
package net.caldalor.maksapp.activity.filter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.caldalor.maksapp.activity.transparent.TransparentActivity;
import net.caldalor.maksapp.fragment.front.BetBulletinFragment;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.FilterValue;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.PickerDataProvider;
import unnamed.R;
import unnamed.SelectorTabbarListener;
import unnamed.ViewIds;

/**
 * Edits BetBulletinFragment's shared filter: a league and one of the next seven days. "Uygula"
 * stores the choices and finishes with RESULT_OK; back leaves the filter as it was.
 */
public class BetBulletinFilterActivity extends TransparentActivity implements SelectorTabbarListener {

    private static final int SELECTOR_POSITION_LEAGUE = 0;
    private static final int SELECTOR_POSITION_DATE = 1;

    /**
     * Read once per instance from the picker provider; the date rows are built at construction, so
     * they start from the day the activity is created.
     */
    private final ItemList leagues = (ItemList) PickerDataProvider.getInstance().getData("bet_bulletin_filter_leagues");
    private final ItemList dates = nextDays(7);
    private SelectorTabbar selectorTabbar;

    /**
     * A "Tüm Tarihler" row without value, then one row per day from today, valued "yyyy-MM-dd".
     */
    private static ItemList nextDays(int count) {
        ItemList rows = new ItemList();
        CommentItem all = new CommentItem();
        all.put("TitleTextKey", "Tüm Tarihler");
        rows.add(all);
        Locale tr = new Locale("tr", "TR");
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd", tr);
        SimpleDateFormat title = new SimpleDateFormat("dd.MM.yyyy EEEE", tr);
        Calendar day = Calendar.getInstance();
        // The day advances after each row: count 7 gives 8 rows, the "all" row and then today
        // through today plus six.
        for (int i = 0; i < count; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            CommentItem row = new CommentItem();
            // Both formats use the Turkish locale, so the title carries the Turkish weekday name
            // while the value is the plain year-month-day the filter stores.
            row.put("TitleTextKey", title.format(day.getTime()));
            row.put("ValueKey", value.format(day.getTime()));
            rows.add(row);
        }
        return rows;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.act_bet_filter;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();
        setTitle("Filtrele");
        selectorTabbar = findViewById(ViewIds.selectorTabbar);
        selectorTabbar.setListener(this);
        findViewById(ViewIds.submitButton).setOnClickListener(v -> {
            // Positions must match the tab order that numberOfSelectorTabbarItems and
            // selectorTabbarItemData give: 0 is league, 1 is date.
            BetBulletinFragment.betBulletinFilter.leagueFilter.setValue((String) selectorTabbar.getItem(SELECTOR_POSITION_LEAGUE).getSelectedValue());
            BetBulletinFragment.betBulletinFilter.dateFilter.setValue((String) selectorTabbar.getItem(SELECTOR_POSITION_DATE).getSelectedValue());
            finishWithResult(RESULT_OK);
        });
    }

    private FilterValue filterAt(int position) {
        // Any position other than the league one maps to the date filter.
        return position == SELECTOR_POSITION_LEAGUE ? BetBulletinFragment.betBulletinFilter.leagueFilter : BetBulletinFragment.betBulletinFilter.dateFilter;
    }

    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar selectorTabbar) {
        return 2;
    }

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int position) {
        return position == SELECTOR_POSITION_LEAGUE ? leagues : dates;
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar selectorTabbar, int position) {
        return "TitleTextKey";
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int position) {
        return "ValueKey";
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int position) {
        return position == SELECTOR_POSITION_LEAGUE ? "Lig Seçiniz" : "Tarih Seçiniz";
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int position) {
        // Only the date tab gets a drawable id; the league tab gets Integer.MIN_VALUE.
        return position == SELECTOR_POSITION_DATE ? DrawableIds.frg_selector_dialog_date_icon : Integer.MIN_VALUE;
    }

    /**
     * The row of the filter's current value; the first ("all") row when it has none.
     */
    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int position) {
        return preSelectedPosition(selectorTabbarItemData(selectorTabbar, position), filterAt(position).getValue());
    }

    /**
     * Linear scan for the first row whose ValueKey equals value. Null rows, a null value or no
     * match all give 0; for example a stored date that has dropped out of the seven days falls
     * back to the "all" row. BetVoucherFilterActivity uses it too.
     */
    static int preSelectedPosition(ItemList rows, String value) {
        for (int i = 0; rows != null && value != null && i < rows.size(); i++) {
            if (value.equals(JsonUtils.getString("ValueKey", rows.get(i)))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int position) {
    }
}
