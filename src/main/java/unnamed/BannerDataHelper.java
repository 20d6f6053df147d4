package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the user's selected matches into live-scores data: tournament headers, each with its
 * matches under "matches".
 */
public final class BannerDataHelper {

    private BannerDataHelper() {
    }

    /**
     * Groups the matches (a collection, or a map's values) by the tournament that each one carries
     * under "tournamentData", in the order first met. Matches without one share an empty header.
     */
    public static Object toPremiumBannerData(Object matches) {
        Collection<?> source = matches instanceof Map ? ((Map<?, ?>) matches).values()
                : matches instanceof Collection ? (Collection<?>) matches : Collections.emptyList();
        Map<String, CommentItem> headers = new LinkedHashMap<>();
        for (Object match : source) {
            if (!(match instanceof CommentItem)) {
                continue;
            }
            CommentItem tournament = JsonUtils.getCommentItem("tournamentData", match);
            String name = JsonUtils.getString("tournamentName", tournament);
            CommentItem header = headers.get(name);
            if (header == null) {
                header = new CommentItem();
                header.copyFrom(tournament);
                header.remove("ItemViewType");
                header.put("matches", new ItemList());
                headers.put(name, header);
            }
            ((ItemList) header.get("matches")).add(match);
        }
        ItemList data = new ItemList();
        data.addAll(headers.values());
        return data;
    }
}
