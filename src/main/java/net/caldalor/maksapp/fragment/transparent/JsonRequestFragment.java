package net.caldalor.maksapp.fragment.transparent;

import com.android.volley.VolleyError;

import java.util.Map;

import unnamed.JsonCallbacks;
import unnamed.JsonUtils;

/**
 * Fragment that fetches its data with JSON requests and gets their answers. Parameters that carry
 * "TriggerFetchFragmentDataOnParameterChange" make a shown fragment fetch again when they change.
 */
public class JsonRequestFragment extends AnalyticsFragment implements JsonCallbacks.JsonResponseCallback
{
    private static final String TRIGGER_FETCH_ON_PARAMETER_CHANGE_KEY = "TriggerFetchFragmentDataOnParameterChange";

    public void fetchFragmentData()
    {
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> params, Map<String, String> sentParams)
    {
    }

    @Override
    public void onErrorResponse(VolleyError error, Object requestTag, Map<String, String> params, Map<String, String> sentParams)
    {
        onErrorResponse( error );
    }

    public void onErrorResponse(VolleyError error)
    {
    }

    @Override
    public void parametersChanged(Object value)
    {
        super.parametersChanged( value );
        if (isResumed() && JsonUtils.getBoolean( TRIGGER_FETCH_ON_PARAMETER_CHANGE_KEY, value ))
            fetchFragmentData();
    }
}
