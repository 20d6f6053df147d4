package unnamed;

/**
 * Reads the fixture settings out of a fixture fragment's parameters: league and sport ids from its
 * "QueryParameters", the standings request name from "StandingsApiName" and the stage-style
 * selector rows from "StageStyles". Each is null when absent.
 */
public final class FixtureParameters {

    private FixtureParameters() {
    }

    public static String getLeagueId(Object parameters) {
        return JsonUtils.getString("ligId", JsonUtils.getCommentItem("QueryParameters", parameters));
    }

    public static String getSportId(Object parameters) {
        return JsonUtils.getString("sportId", JsonUtils.getCommentItem("QueryParameters", parameters));
    }

    public static String getStandingsRequest(Object parameters) {
        return JsonUtils.getString("StandingsApiName", parameters);
    }

    public static ItemList getStageStyleItems(Object parameters) {
        return JsonUtils.getItemList("StageStyles", parameters);
    }
}
