/*
 * Lets the user pick a month, a year and an order for the winning voucher list and writes them
 * into BetWinningVoucherFragment's static betVoucherFilter. The month and year rows are built when
 * the content view is connected, the order rows come from the picker provider; a three-tab
 * SelectorTabbar reads them through this listener and preselects the rows matching the stored
 * filter values. Only the submit tap copies the three selected values back.
 */
package net.caldalor.maksapp.activity.filter;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import net.caldalor.maksapp.activity.transparent.TransparentActivity;
import net.caldalor.maksapp.fragment.front.BetWinningVoucherFragment;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.FilterValue;
import unnamed.ItemList;
import unnamed.PickerDataProvider;
import unnamed.R;
import unnamed.SelectorTabbarListener;
import unnamed.ViewIds;

/**
 * Edits BetWinningVoucherFragment's shared filter: month, year (this one and the two before) and
 * order. "Uygula" stores the choices and finishes with RESULT_OK; back leaves the filter as it was.
 */
public class BetVoucherFilterActivity extends TransparentActivity implements SelectorTabbarListener {

    private static final int SELECTOR_POSITION_MONTH = 0;
    private static final int SELECTOR_POSITION_YEAR = 1;
    private static final int SELECTOR_POSITION_ORDER = 2;

    /**
     * Filled in makeContentViewConnections ahead of setListener, not at construction.
     */
    private final ItemList months = new ItemList();
    private final ItemList years = new ItemList();
    private final ItemList orders = (ItemList) PickerDataProvider.getInstance().getData("bet_voucher_filter_orders");
    private SelectorTabbar selectorTabbar;

    /**
     * A null value leaves ValueKey out, which marks the "all" row; preSelectedPosition then
     * reaches it only through its fallback to 0.
     */
    private static void addRow(ItemList rows, String title, String value) {
        CommentItem row = new CommentItem();
        row.put("TitleTextKey", title);
        if (value != null) {
            row.put("ValueKey", value);
        }
        rows.add(row);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.act_bet_filter;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();
        addRow(months, "Tüm Aylar", null);
        // getMonths gives January first, so month m reads index m - 1, and row values are the
        // unpadded numbers 1 to 12.
        String[] monthNames = new DateFormatSymbols(new Locale("tr", "TR")).getMonths();
        for (int month = 1; month <= 12; month++) {
            addRow(months, monthNames[month - 1], String.valueOf(month));
        }
        addRow(years, "Tüm Yıllar", null);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Three years counting back from the current one: year Y gives rows valued Y, Y - 1 and Y
        // - 2.
        for (int i = 0; i < 3; i++) {
            addRow(years, String.valueOf(year - i), String.valueOf(year - i));
        }

        setTitle("Filtrele");
        selectorTabbar = findViewById(ViewIds.selectorTabbar);
        selectorTabbar.setListener(this);
        findViewById(ViewIds.submitButton).setOnClickListener(v -> {
            // Walks positions 0 to 2, relying on month, year and order being numbered
            // consecutively in tab order.
            for (int position = SELECTOR_POSITION_MONTH; position <= SELECTOR_POSITION_ORDER; position++) {
                filterAt(position).setValue((String) selectorTabbar.getItem(position).getSelectedValue());
            }
            finishWithResult(RESULT_OK);
        });
    }

    private FilterValue filterAt(int position) {
        switch (position) {
            case SELECTOR_POSITION_MONTH:
                return BetWinningVoucherFragment.betVoucherFilter.monthFilter;
            case SELECTOR_POSITION_YEAR:
                return BetWinningVoucherFragment.betVoucherFilter.yearFilter;
            // Any position past the year, including unknown ones, maps to the order filter.
            default:
                return BetWinningVoucherFragment.betVoucherFilter.orderFilter;
        }
    }

    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar selectorTabbar) {
        return 3;
    }

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int position) {
        return position == SELECTOR_POSITION_MONTH ? months : position == SELECTOR_POSITION_YEAR ? years : orders;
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
        return position == SELECTOR_POSITION_MONTH ? "Ay Seçiniz" : position == SELECTOR_POSITION_YEAR ? "Yıl Seçiniz" : "Sıralama";
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int position) {
        // Month and year tabs share the date icon; the order tab gets Integer.MIN_VALUE in place
        // of a drawable id.
        return position == SELECTOR_POSITION_ORDER ? Integer.MIN_VALUE : DrawableIds.frg_selector_dialog_date_icon;
    }

    /**
     * The row of the filter's current value; the first ("all") row when it has none.
     */
    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int position) {
        return BetBulletinFilterActivity.preSelectedPosition(selectorTabbarItemData(selectorTabbar, position), filterAt(position).getValue());
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int position) {
    }
}
