package unnamed;

/**
 * Raw JSON resource ids of list and lookup data, read from R.raw.
 */
public abstract class ArrayRes {
    public static int live_commentary_detail_fragments = R.raw.live_commentary_detail_fragments;
    public static int mopub_rewarded_ad_zones = R.raw.mopub_rewarded_ad_zones;
    public static int simple_league_standings_desc_colors = R.raw.simple_league_standings_desc_colors;
}
