package unnamed;

/**
 * Options menu resource ids, read from R.menu.
 */
public abstract class MenuIds {
    public static int act_container = R.menu.act_container;
    public static int frg_bet_bulletin = R.menu.frg_bet_bulletin;
    public static int frg_bet_voucher = R.menu.frg_bet_voucher;
    public static int staging_domains_fragment = R.menu.staging_domains_fragment;
}
