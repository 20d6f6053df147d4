/*
 * Shows today's broadcasts from one configurable request. The API name and query come from the
 * fragment parameters. The single response is handed whole to the adapter's banner setter and then
 * to its list setter. The base's embedded message is turned on, with a title, text and image for
 * the no-broadcast case.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.TodayOnTvRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;

/**
 * Today's TV broadcasts of the "ApiName" parameter (with its "QueryParameters"): a premium banner
 * row, then the broadcasts, each with a reminder switch. Menu row tv_de_bugun and a tab of the
 * Euro 2024 section.
 */
public class TodayOnTvFragment extends LinearListingFragment {

    /**
     * Without an "ApiName" parameter, no request is sent and the list keeps its current content.
     */
    @Override
    public void fetchFragmentData() {
        String apiName = JsonUtils.getString("ApiName", getParameters());
        if (apiName != null) {
            ApiRequest request = RequestManager.getInstance().createRequest(apiName, JsonUtils.getTreeMap("QueryParameters", getParameters()), this);
            RequestQueue.getInstance().add(request);
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new TodayOnTvRecyclerAdapter(this);
    }

    /**
     * Every response is applied, whatever its tag, because this fragment sends only the one
     * request.
     */
    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestParams) {
        super.onResponse(response, requestTag, responseHeaders, requestParams);
        TodayOnTvRecyclerAdapter adapter = getRecyclerAdapterAs(TodayOnTvRecyclerAdapter.class);
        if (adapter != null) {
            // The whole response goes to both setters, banner first.
            adapter.setTodayOnTvPremiumBannerData(response);
            adapter.setTodayOnTvData(response);
        }
    }

    /**
     * Enables the embedded message, and the three methods below supply its title, text and image.
     */
    @Override
    public boolean isRecyclerEmbedMessageEnabled() {
        return true;
    }

    @Override
    public String recyclerEmbedMessageTitle() {
        return "Yayın yok";
    }

    @Override
    public String recyclerEmbedMessage() {
        return "Bugün için yayın bilgisi bulunamadı.";
    }

    @Override
    public int recyclerEmbedMessageImageResId() {
        return DrawableIds.recycler_embed_message_generic_no_content;
    }
}
