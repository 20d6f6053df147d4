/*
 * Shows a list of bet writers. Each row has an avatar loaded with Glide, a title and a text. Rows
 * come from the base adapter's item data. Any view type that the base adapter does not predefine
 * is inflated as a bet writer row, and only that holder type gets alternating backgrounds.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.ViewIds;
import unnamed.ImageRequestOptions;
import unnamed.LayoutRes;

public class BetWritersRecyclerAdapter extends AdmostRecyclerAdapter {
	public BetWritersRecyclerAdapter(Fragment fragment, Object... args) {
		super(fragment, args);
	}

	/**
	 * Alternating background colors apply only to bet writer rows.
	 */
	@Override
	public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass) {
		return BetWriterViewHolder.class.equals(holderClass);
	}

	/**
	 * Ad zones are turned off for every view type string.
	 */
	@Override
	public boolean isAdZoneEnabledForAdmostViews(String viewTypeString) {
		return false;
	}

	/**
	 * super binds predefined holders first. Only BetWriterViewHolder rows are filled here.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		Object item = getItemData(position);
		if (holder instanceof BetWriterViewHolder) {
			BetWriterViewHolder vh = (BetWriterViewHolder) holder;

			// The "image" value is added after a fixed host prefix. The shared avatar request
			// options are applied to the load.
			String imageUrl = "https://www.newsportal.example"
										   + JsonUtils.getString("image", item);
			Glide.with(holder.itemView)
					.load(imageUrl)
					.apply(ImageRequestOptions.forAvatar())
					.into(vh.avatar);

			vh.title.setText(JsonUtils.getString("title", item));
			vh.text.setText(JsonUtils.getString("text", item));
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder defaultViewHolder = super.onCreateViewHolder(parent, viewType);
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		View view;
		// No per-type switch is used, so every type not predefined by the base adapter becomes a
		// bet writer row.
		if (!isPreDefinedViewWithViewType(viewType)) {
			view = inflater.inflate(LayoutRes.recycler_row_bet_writer, parent, false);
			ImageView avatar = view.findViewById(ViewIds.avatar);
			TextView title = view.findViewById(ViewIds.title);
			// The holder's text field is bound to the view with the headline id.
			TextView text = view.findViewById(ViewIds.headline);
			return new BetWriterViewHolder(view, avatar, title, text);
		}
		return defaultViewHolder;
	}

	/**
	 * An inner class, unlike the static holders in the match detail adapter. It holds the avatar,
	 * title and text views.
	 */
	public class BetWriterViewHolder extends RecyclerView.ViewHolder {
		public ImageView avatar;
		public TextView title;
		public TextView text;

		public BetWriterViewHolder(View itemView, ImageView avatar, TextView title, TextView text) {
			super(itemView);
			this.avatar = avatar;
			this.title = title;
			this.text = text;
		}
	}
}
