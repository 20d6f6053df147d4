/*
 * A test screen that sends Volley GET requests to a fixed address: one plain string request when
 * data is fetched, and one ApiRequest each time the button is pressed. When useRequestQueue is
 * true, both senders share a private RequestQueue built on first use; otherwise they use the app's
 * singleton queue. onDestroy stops and drops the private queue, so its dispatcher threads end with
 * the fragment.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.util.Map;

import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;

import unnamed.ApiRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import unnamed.LayoutRes;
import unnamed.JsonCallbacks;
import com.android.volley.toolbox.HurlStack;
import unnamed.ViewIds;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.RequestQueue;

public class VolleyTestLab extends FrontFragment {

    /**
     * Created on first use by either request method, started once, and reset to null in onDestroy.
     */
    private RequestQueue requestQueue;
    private Button makeRequestButton;

    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();

        // Passing true routes this first request through the private queue, which is created here
        // on the first fetch.
        makeSimpleVolleyRequest(true);
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_volley_test;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        // make button listener
        makeRequestButton = getView().findViewById(ViewIds.makeRequestButton);
        makeRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds a fresh request and sends it on the private queue.
                makeMJsonRequest(true);
            }
        });
    }

    public void makeMJsonRequest(Boolean useRequestQueue) {

        String requestUrl = "https://www.sportsnews.example";
        // method 0 is GET
        ApiRequest.Builder builder = new ApiRequest.Builder(0, requestUrl, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });

        // 10000 ms is a ten-second timeout for the request.
        builder.setTimeoutMs(10000);

        builder.setResponseListener(new JsonCallbacks.JsonResponseCallback() {
            @Override
            public void onErrorResponse(VolleyError error, Object requestBundleInfo, Map outputHeaders, Map sentParameters) {


            }

            @Override
            public void onResponse(Object responseObject, Object requestBundleInfo, Map outputHeaders, Map sentParameters) {
            }
        });


        ApiRequest objectRequest = builder.build();

        // Access the RequestQueue through your singleton class.
        if (useRequestQueue) {
            // With this null check, whichever method runs first builds the queue, and both methods
            // then share that one instance.
            if (null == requestQueue) {
                // Set up the network to use HttpURLConnection as the HTTP client.
                DiskBasedCache cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

                BasicNetwork network = new BasicNetwork(new HurlStack());

                // The disk cache holds up to 1024 * 1024 = 1,048,576 bytes in the activity's cache
                // directory, which needs getActivity to be non-null, so the fragment must be
                // attached.
                requestQueue = new RequestQueue(cache, network);

                // A Volley RequestQueue dispatches nothing until start launches its cache and
                // network threads.
                requestQueue.start();
            }
            requestQueue.add(objectRequest);
        }
        else
        {
            // The app-wide queue is looked up with the context, and onDestroy does not stop it.
            unnamed.RequestQueue.getInstance(getContext()).add(objectRequest);
        }

    }

    public void makeSimpleVolleyRequest(Boolean useRequestQueue)
    {
        String url = "https://www.sportsnews.example";

        StringRequest stringRequest = new StringRequest(0, url,
                new Response.Listener() {
                    public void truncate(String s)
                    {
                        s = s.substring(0,  Math.min(500, s.length()));
                    }
                    @Override
                    public void onResponse(Object responseObject) {


                        truncate((String)responseObject);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.getLocalizedMessage();
                error.getMessage();

            }
        });

        // Access the RequestQueue through your singleton class.
        if (useRequestQueue) {
            if (null == requestQueue) {
                // Set up the network to use HttpURLConnection as the HTTP client.
                DiskBasedCache cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

                BasicNetwork network = new BasicNetwork(new HurlStack());

                requestQueue = new RequestQueue(cache, network);

                requestQueue.start();
            }
            requestQueue.add(stringRequest);
        }
        else
        {
            unnamed.RequestQueue.getInstance(getContext()).add(stringRequest);
        }

    }

    /**
     * Waits 500 ms on the main thread's looper, then sends the string request through the
     * singleton queue instead of the private one.
     */
    public void makeSimpleVolleyRequestWithDelay(){

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                makeSimpleVolleyRequest(false);
            }
        }, 500);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue and clearing the field means a later request call builds a fresh
        // queue instead of adding to a stopped one.
        if (null != requestQueue) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
