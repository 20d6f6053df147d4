package net.caldalor.mframework.base.dialog;

import com.android.volley.VolleyError;

import java.util.Map;

import unnamed.JsonCallbacks;

/**
 * Dialog that receives the answers of the requests it sends (the tag is the request's ApiName).
 */
public class BaseJsonRequestDialogFragment extends BaseCustomLayoutDialogFragment implements JsonCallbacks.JsonResponseCallback {

    /**
     * The host activity as the given type, or null when it is not one.
     */
    public <T> T getActivityAs(Class<T> activityClass) {
        return activityClass.isInstance(getActivity()) ? activityClass.cast(getActivity()) : null;
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
    }

    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> sentParams) {
    }
}
