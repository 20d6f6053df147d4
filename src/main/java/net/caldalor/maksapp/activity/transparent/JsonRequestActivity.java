package net.caldalor.maksapp.activity.transparent;

import com.android.volley.VolleyError;

import java.util.Map;

import unnamed.JsonCallbacks;

/**
 * Receives the answers of the requests it sends (the tag is the request's ApiName).
 */
public class JsonRequestActivity extends AnalyticsActivity implements JsonCallbacks.JsonResponseCallback {

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
    }

    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> sentParams) {
    }
}
