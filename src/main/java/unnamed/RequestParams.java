package unnamed;

import java.util.TreeMap;

/**
 * Starting points for request parameter maps.
 */
public final class RequestParams {

    private RequestParams() {
    }

    /** A new map holding the default parameter set, for the caller to add to. */
    public static TreeMap<String, String> create() {
        RequestManager requestManager = RequestManager.getInstance();
        return requestManager != null ? requestManager.getDefaultParams() : new TreeMap<>();
    }
}
