/*
 * Wraps a Volley request whose Builder collects the method, URL, error listener, timeout, tag and
 * two parameter maps, which the constructor applies. parseNetworkResponse decodes the body with
 * the response's charset and hands the text to JsonParserUtils. Volley then delivers either the
 * parsed object or an error, and both paths forward to the JsonResponseCallback with the tag and
 * both maps.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * A Volley request whose JSON answer is parsed into CommentItem / ItemList and handed to a
 * JsonResponseCallback together with the request's tag and parameters.
 */
public class ApiRequest extends Request<Object> {

    private final JsonCallbacks.JsonResponseCallback responseListener;
    private final Map<String, String> params;
    private final Map<String, String> sentParams;

    private ApiRequest(Builder builder) {
        super(builder.method, builder.url, builder.errorListener);
        responseListener = builder.responseListener;
        params = builder.params;
        sentParams = builder.sentParams;
        setTag(builder.tag);
        // Zero retries, so each request is tried once and fails after timeoutMs. That is Volley's
        // default unless setTimeoutMs was called, and with no retries the backoff multiplier never
        // applies.
        setRetryPolicy(new DefaultRetryPolicy(builder.timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected Map<String, String> getParams() {
        // Sent as the form body of POST requests; GET requests carry them in the URL.
        Map<String, String> body = new TreeMap<>(sentParams);
        // Works on a sorted copy, so the caller's map is left unchanged and null values are
        // dropped. For example, {b=2, a=null, c=1} sends b=2 and c=1 in that order. A null key
        // would make the TreeMap copy throw.
        body.values().removeIf(v -> v == null);
        return body;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to UTF-8 when the
            // header names none. An unsupported charset name throws here and ends up in the catch.
            String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            return Response.success(JsonParserUtils.parse(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, including one thrown by the JSON parser, becomes a ParseError that
            // reaches deliverError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        if (responseListener != null) {
            responseListener.onResponse(response, getTag(), params, sentParams);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // super hands the error to the builder's error listener first, then the JSON callback is
        // told as well, so both listeners hear about one failure.
        super.deliverError(error);
        if (responseListener != null) {
            responseListener.onErrorResponse(error, getTag(), params, sentParams);
        }
    }

    public static class Builder {
        private final int method;
        private final String url;
        private final Response.ErrorListener errorListener;
        private JsonCallbacks.JsonResponseCallback responseListener;
        private int timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        private Object tag;
        /**
         * Empty defaults let getParams and the callbacks work when setParams is never called.
         */
        private Map<String, String> params = Collections.emptyMap();
        private Map<String, String> sentParams = Collections.emptyMap();

        public Builder(int method, String url, Response.ErrorListener errorListener) {
            this.method = method;
            this.url = url;
            this.errorListener = errorListener;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setResponseListener(JsonCallbacks.JsonResponseCallback responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** The caller's parameters and all parameters sent, as the callbacks report them. */
        Builder setParams(Map<String, String> params, Map<String, String> sentParams) {
            this.params = params;
            this.sentParams = sentParams;
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
