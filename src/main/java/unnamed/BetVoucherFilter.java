package unnamed;

/**
 * Filter of the winning-vouchers list, set by its filter screen.
 */
public class BetVoucherFilter {

    public final FilterValue monthFilter = new FilterValue();
    public final FilterValue yearFilter = new FilterValue();
    public final FilterValue orderFilter = new FilterValue();
}
