/*
 * Lists photo or video gallery items fetched from a configurable API, and opens a tapped item's
 * "url" in the external browser. fetchFragmentData builds a request from the "ApiName" and
 * "QueryParameters" parameters, and onResponse hands the returned object to the
 * VisualContentAdapter created from the "VisualContentType" parameter. The adapter's content type
 * also names the analytics events sent on each tap.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.VisualContentAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.BrowserLauncher;
import unnamed.ApiRequest;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;

public class VisualContentFragment extends LinearListingFragment {


    /**
     * Inner (non-static) class, so it can reach getActivity and the fragment's adapter when a tap
     * is reported.
     */
    public class VisualContentTapListener extends RecyclerViewTouchListener {

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean headerItemFlag, View view, int sectionNumber, RecyclerItemInfo itemInfo, int inSectionItemPosition, Object itemData) {
            super.onSingleTapUp(recyclerView, headerItemFlag, view, sectionNumber, itemInfo, inSectionItemPosition, itemData);
            String url = JsonUtils.getString("url", itemData);
            // Items without a "url" value open nothing, though the base handler above has already
            // run.
            if (null != url) {
                BrowserLauncher.openExternal(getActivity(), url);
            }
        }

        @Override
        public Bundle getBundle(int sectionNumber, boolean headerItemFlag, RecyclerItemInfo itemInfo, int inSectionItemPosition, Object itemData) {
            Bundle bundle = new Bundle();
            // The item's position within its section is sent as the item name; the third item of a
            // section, for example, logs "2".
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(inSectionItemPosition));
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getVisualContentTypeName());
            return bundle;
        }

        @Override
        public String getEventName(int sectionNumber, boolean headerItemFlag, RecyclerItemInfo itemInfo, int inSectionItemPosition, Object itemData) {
            // With a video-type adapter this yields "RecyclerViewTouch_VideoGallery".
            return "RecyclerViewTouch_" + getVisualContentTypeName();
        }

        @Override
        public String getLabel(int sectionNumber, boolean headerItemFlag, RecyclerItemInfo itemInfo, int inSectionItemPosition, Object itemData) {
            return String.valueOf(inSectionItemPosition);
        }
    }
    
    public static final int VISUAL_CONTENT_PHOTO_GALLERY_TYPE = 0;
    public static final int VISUAL_CONTENT_VIDEO_GALLERY_TYPE = 1;

    /**
     * Maps the adapter's numeric content type to a label: 0 gives "PhotoGallery", 1 gives
     * "VideoGallery", and any other value, or no adapter coming back, falls through to
     * "VisualContentGallery".
     */
    private String getVisualContentTypeName() {
        VisualContentAdapter adapter = getRecyclerAdapterAs(VisualContentAdapter.class);
        if (null != adapter) {
            switch (adapter.getVisualContentType()) {
                case VISUAL_CONTENT_PHOTO_GALLERY_TYPE:
                    return "PhotoGallery";

                case VISUAL_CONTENT_VIDEO_GALLERY_TYPE:
                    return "VideoGallery";
            }
        }
        return "VisualContentGallery";
    }
    

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The adapter receives the raw "VisualContentType" string, and the numeric type it later
        // reports drives the analytics labels.
        return new VisualContentAdapter(this, JsonUtils.getString("VisualContentType", getParameters()));
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new VisualContentTapListener();
    }

    @Override
    public void onResponse(Object responseObject, Object requestBundleInfo, Map<String, String> outputHeaders, Map<String, String> sentParameters) {

        super.onResponse(responseObject, requestBundleInfo, outputHeaders, sentParameters);

        VisualContentAdapter adapter= getRecyclerAdapterAs(VisualContentAdapter.class);
        if (null != adapter) {
            // The response object is passed whole to the adapter, and notifyDataSetChanged then
            // rebinds every visible row.
            adapter.setData(responseObject);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();

        String data_api_name = JsonUtils.getString("ApiName", getParameters());
        // Without an "ApiName" no request is queued, and the list keeps whatever the adapter was
        // built with.
        if(null != data_api_name)
        {
            // get data if api_name is not null
            TreeMap<String, String> queryParameters = JsonUtils.getTreeMap("QueryParameters", getParameters());

            // create request
            ApiRequest queueRequest = RequestManager.getInstance().createRequest(data_api_name, queryParameters, this);

            // add to queue
            RequestQueue.getInstance().add(queueRequest);

        }

    }

}
