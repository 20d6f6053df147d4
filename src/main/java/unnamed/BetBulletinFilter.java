package unnamed;

/**
 * Filter of the bet bulletin list, set by its filter screen.
 */
public class BetBulletinFilter {

    public final FilterValue leagueFilter = new FilterValue();
    public final FilterValue dateFilter = new FilterValue();
}
