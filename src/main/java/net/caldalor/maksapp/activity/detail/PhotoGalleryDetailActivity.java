/*
 * Gallery screen built on the detail base. fetchActivityData requests GetPhotoGalleryDetail with
 * the detail's id, the base stores its answer, and onResponse fills both adapter sections and sets
 * the title. The floating button, the share item and the comments screen all read that stored
 * answer, so they stay inert until it has arrived. Long presses come through the base touch
 * processor, attached after super has wired it.
 */
package net.caldalor.maksapp.activity.detail;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.adapter.recycler.PhotoGalleryDetailRecyclerAdapter;
import net.caldalor.maksapp.fragment.dialog.PhotoGalleyDetailZoomDialogFragment;

import unnamed.DialogManager;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.LongPressListener;
import unnamed.R;
import unnamed.RequestManager;
import unnamed.RequestQueue;

/**
 * Photo gallery of a gallery URL (GetPhotoGalleryDetail with the gallery id): AI summary and the
 * photos, each zoomable in place; a long press opens the photo full screen. Comments and share
 * act on the gallery.
 */
public class PhotoGalleryDetailActivity extends DetailActivity implements LongPressListener {

    private static final String GetPhotoGalleryDetail = "GetPhotoGalleryDetail";

    @Override
    public int getContentViewResId() {
        return R.layout.act_photo_gallery_detail;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new PhotoGalleryDetailRecyclerAdapter(this);
    }

    @Override
    public void makeContentViewConnections() {
        // The processor exists only when the layout has a recyclerView, hence the check.
        super.makeContentViewConnections();
        if (getRecyclerTouchProcessor() != null) {
            getRecyclerTouchProcessor().setLongPressListener(this);
        }
    }

    @Override
    public void fetchActivityData() {
        super.fetchActivityData();
        // Uses the id of the resolved detail, not the ContentId extra; without that id nothing is
        // requested.
        if (contentDetail != null && contentDetail.id != null) {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("id", contentDetail.id);
            RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(GetPhotoGalleryDetail, params, this));
        }
    }

    @Override
    public List<String> getDetailJsonRequestApiNames() {
        return ListUtils.listOf(GetPhotoGalleryDetail);
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        // super runs first, so getFetchedDetailData below returns this answer, reduced to its
        // first item when it is a list, while the adapter gets the raw response.
        super.onResponse(response, tag, params, sentParams);
        PhotoGalleryDetailRecyclerAdapter adapter = getRecyclerAdapterAs(PhotoGalleryDetailRecyclerAdapter.class);
        if (GetPhotoGalleryDetail.equals(tag) && adapter != null) {
            adapter.setData(response, PhotoGalleryDetailRecyclerAdapter.SECTION_AI_SUMMARY);
            adapter.setData(response, PhotoGalleryDetailRecyclerAdapter.SECTION_GALLERY);
            adapter.notifyDataSetChanged();
            setTitle(JsonUtils.getString("title", getFetchedDetailData(GetPhotoGalleryDetail)));
        }
    }

    @Override
    public void onLongPress(RecyclerView recyclerView, View child, int adapterPosition, Object itemData) {
        // The keys are tried in the listed order and the first value found becomes the image URI;
        // when none is found, nothing opens.
        String image = JsonUtils.getFirstAvailable(Arrays.asList("dev", "buyuk", "orta"), itemData);
        if (image != null) {
            PhotoGalleyDetailZoomDialogFragment.PhotoGalleryZoomBuilder builder = new PhotoGalleyDetailZoomDialogFragment.PhotoGalleryZoomBuilder() {
            };
            DialogManager.show(this, builder.setUri(Uri.parse(image)));
        }
    }

    @Override
    public FloatingActionButtonType getFloatingActionButtonType() {
        return FloatingActionButtonType.COMMENTS;
    }

    @Override
    public View.OnClickListener getFloatingActionButtonOnClickListener() {
        // The cid is read at tap time, so a tap before the detail arrives gives null, which
        // startReadCommentsActivity ignores.
        return v -> startReadCommentsActivity(JsonUtils.getString("cid", getFetchedDetailData(GetPhotoGalleryDetail)));
    }

    @Override
    public boolean isShareActionEnabled() {
        // The share item shows at once, but share does nothing until the stored detail has a
        // non-empty url.
        return true;
    }

    @Override
    public String getShareActionUrl() {
        return JsonUtils.getString("url", getFetchedDetailData(GetPhotoGalleryDetail));
    }
}
