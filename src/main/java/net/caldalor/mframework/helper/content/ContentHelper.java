package net.caldalor.mframework.helper.content;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ItemList;
import unnamed.JsonParserUtils;
import unnamed.JsonUtils;

/**
 * Routing table of content URLs, read from a raw JSON resource: {"appLinkScheme": "...",
 * "contents": [{"type": n, "pattern": "regex", "activity": "class name"}]}. The first entry whose
 * pattern is found in a URL gives its ContentDetail; the pattern's first group, if any, is the
 * content id.
 */
public class ContentHelper {

    /**
     * Content that only an outside browser shows.
     */
    public static final int CONTENT_TYPE_EXTERNAL = 22;

    private static ContentHelper instance;

    private final List<Route> routes = new ArrayList<>();
    private String appLinkScheme;

    public static class ContentDetail {
        public final int contentType;
        public final String id;
        public final String url;
        /**
         * Class name of the detail activity that shows this content; null for external content.
         */
        public final String activity;

        public ContentDetail(int contentType, String id, String url, String activity) {
            this.contentType = contentType;
            this.id = id;
            this.url = url;
            this.activity = activity;
        }
    }

    private static class Route {
        final int type;
        final Pattern pattern;
        final String activity;

        Route(int type, Pattern pattern, String activity) {
            this.type = type;
            this.pattern = pattern;
            this.activity = activity;
        }
    }

    /**
     * Null until init has run.
     */
    public static ContentHelper getInstance() {
        return instance;
    }

    /**
     * Reads the routing table from the raw resource configResId (run once at app start).
     */
    public static synchronized void init(Context context, int configResId) {
        ContentHelper helper = new ContentHelper();
        Object config;
        try (InputStream in = context.getResources().openRawResource(configResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            config = JsonParserUtils.decode(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            config = null;
        }
        helper.appLinkScheme = JsonUtils.getString("appLinkScheme", config);
        ItemList contents = JsonUtils.getItemList("contents", config);
        if (contents != null) {
            for (Object content : contents) {
                String pattern = JsonUtils.getString("pattern", content);
                if (pattern != null) {
                    helper.routes.add(new Route(JsonUtils.getInt("type", content, 0), Pattern.compile(pattern),
                            JsonUtils.getString("activity", content)));
                }
            }
        }
        instance = helper;
    }

    /**
     * Empty when the table names none.
     */
    public String getAppLinkScheme() {
        return appLinkScheme != null ? appLinkScheme : "";
    }

    /**
     * Null when no route matches the URL.
     */
    public ContentDetail getContentDetail(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(url);
            if (matcher.find()) {
                String id = matcher.groupCount() > 0 ? matcher.group(1) : null;
                return new ContentDetail(route.type, id, url, route.activity);
            }
        }
        return null;
    }
}
