package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the ApiRequest of an ApiName from the API definitions raw resource (per ApiName:
 * schemeKey, authorityKey, paths, optional method) and the network constants (NetworkConstants). The query
 * holds the caller's parameters and the application's default parameters in key order.
 */
public class RequestManager {

    /** Supplies the parameters sent with every request (os, version). */
    public interface DefaultParamsProvider {
        TreeMap<String, String> getDefaultParams();
    }

    private static final String SELECTED_DOMAIN_KEY = "StagingDomainsFragment_stagingSelectedDomainData";
    private static final String EXCLUDE_CROSS_DOMAIN_KEY = "StagingDomainsFragment_excludeCrossDomainFeeds";
    private static final String TEAM_AUTHORITY_KEY = "authorityTeam";

    private static RequestManager instance;
    private final DefaultParamsProvider defaultParamsProvider;
    private final int definitionsResId;
    private CommentItem definitions;

    private RequestManager(DefaultParamsProvider defaultParamsProvider, int definitionsResId) {
        this.defaultParamsProvider = defaultParamsProvider;
        this.definitionsResId = definitionsResId;
    }

    public static synchronized void init(Context context, DefaultParamsProvider defaultParamsProvider, int definitionsResId) {
        instance = new RequestManager(defaultParamsProvider, definitionsResId);
    }

    /** The factory, or null before the application initialised it. */
    public static synchronized RequestManager getInstance() {
        return instance;
    }

    /** The API definitions keyed by ApiName, read on first use. */
    public synchronized CommentItem getProtocolsData() {
        if (definitions == null) {
            definitions = JsonUtils.getCommentItem(null, RawFileManager.read(definitionsResId));
        }
        return definitions;
    }

    /** A new sorted copy of the default parameters. */
    public TreeMap<String, String> getDefaultParams() {
        TreeMap<String, String> defaults = defaultParamsProvider != null ? defaultParamsProvider.getDefaultParams() : null;
        return defaults != null ? new TreeMap<>(defaults) : new TreeMap<>();
    }

    /**
     * The request for apiName, tagged with it; null when apiName has no definition or its scheme or
     * authority is unknown.
     */
    public ApiRequest createRequest(String apiName, Map<String, ?> params, JsonCallbacks.JsonResponseCallback callback) {
        CommentItem definition = JsonUtils.getCommentItem(apiName, getProtocolsData());
        CommentItem constants = NetworkConstants.getConstants();
        String scheme = JsonUtils.getString(JsonUtils.getString("schemeKey", definition), constants);
        String authority = authority(JsonUtils.getString("authorityKey", definition), constants);
        if (definition == null || scheme == null || authority == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(scheme).append("://").append(authority);
        ItemList paths = JsonUtils.getItemList("paths", definition);
        if (paths != null) {
            for (Object path : paths) {
                url.append('/').append(path);
            }
        }

        TreeMap<String, String> callerParams = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                callerParams.put(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : null);
            }
        }
        TreeMap<String, String> sentParams = getDefaultParams();
        sentParams.putAll(callerParams);

        int method = "POST".equalsIgnoreCase(JsonUtils.getString("method", definition)) ? Request.Method.POST : Request.Method.GET;
        if (method == Request.Method.GET) {
            char separator = '?';
            for (Map.Entry<String, String> entry : sentParams.entrySet()) {
                if (entry.getValue() != null) {
                    url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
                    separator = '&';
                }
            }
        }
        return new ApiRequest.Builder(method, url.toString(), null)
                .setResponseListener(callback)
                .setTag(apiName)
                .setParams(callerParams, sentParams)
                .build();
    }

    /**
     * The authority value of the key. A staging domain picked on the staging screen replaces it,
     * for the team authority only while cross-domain feeds are excluded (the default).
     */
    private static String authority(String authorityKey, CommentItem constants) {
        String authority = JsonUtils.getString(authorityKey, constants);
        PreferenceStore preferences = PreferenceStore.getInstance();
        if (authority != null && preferences != null) {
            Object selected = JsonParserUtils.decode(preferences.getString(SELECTED_DOMAIN_KEY, null));
            String host = JsonUtils.getString("host", selected);
            String subdomain = JsonUtils.getString("subdomain", selected);
            boolean excludeCrossDomain = preferences.getBoolean(EXCLUDE_CROSS_DOMAIN_KEY, Boolean.TRUE);
            if (host != null && !host.isEmpty() && (!excludeCrossDomain || TEAM_AUTHORITY_KEY.equals(authorityKey))) {
                authority = subdomain != null && !subdomain.isEmpty() ? subdomain + "." + host : host;
            }
        }
        return authority;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
