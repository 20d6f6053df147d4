package unnamed;

import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Callbacks of an ApiRequest. The tag is the request's ApiName; params are the parameters the
 * caller gave, sentParams all parameters sent (the caller's plus the defaults).
 */
public final class JsonCallbacks {

    private JsonCallbacks() {
    }

    public interface JsonResponseCallback {
        void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams);

        void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> sentParams);
    }
}
