/*
 * Turns a staging-domains properties map into one flat RecyclerView list and renders each kind of
 * row. processData orders the items as: a user-info header, a separator header, the domain rows, a
 * second header, an excluded-feeds switch, and excluded feed rows built from StagingConfig. The
 * create methods inflate one layout per view-type string, and the bind methods fill those layouts
 * by position. Domain rows and the switch read shared PreferenceStore keys, and the switch also
 * writes one of them.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.mframework.manager.dialog.custom.NotificationDialogFragment;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.StagingConfig;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.PreferenceStore;
import unnamed.ColorResources;
import unnamed.DialogManager;
import unnamed.RawIds;
import unnamed.JsonParserUtils;
import unnamed.LayoutRes;
import unnamed.ResourceUtils;
import unnamed.ObsalioSession;
import unnamed.PickerDataProvider;

public class StagingDomainsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
	// <editor-fold defaultstate="collapsed" desc="Delegated Members">

	private static final String DOMAIN_ROW_ITEM_VIEW_TYPE = "DomainRow";
	/**
	 * Added to the header types in getHeaderViewTypes, so this row is created through
	 * onCreateHeaderViewHolder rather than onCreateViewHolder.
	 */
	private static final String HEADER_2_VIEW_TYPE = "HEADER_2";
	private static final String EXCLUDED_FEEDS_SWITCH_ITEM_VIEW_TYPE = "ExcludedFeedsSwitch";
	private static final String EXCLUDED_FEED_ITEM_VIEW_TYPE = "ExcludedFeed";

	/**
	 * An API whose authorityKey equals this value is left out of the excluded feed rows.
	 */
	private static final String NON_CROSS_DOMAIN_AUTHORITY_KEY = "authorityTeam";

	public StagingDomainsRecyclerAdapter(Fragment p_callerFragment, Object... p_params)
	{
		super(p_callerFragment, p_params);
	}

	/**
	 * Only a CommentItem produces rows; any other input returns an empty list. For example, props
	 * with 3 domains and 2 qualifying feeds give 2 headers, 3 domains, 1 header, 1 switch and 2
	 * feeds, which is 9 items in that order.
	 */
	@Override
	public ItemList processData(Object p_data, RecyclerItemInfo p_vhm, boolean p_append, Object... p_params)
	{
		ItemList y_ret = new ItemList();

		if (p_data instanceof CommentItem)
		{
			// Header 0

			CommentItem y_props = (CommentItem)p_data;

			CommentItem y_headerData = new CommentItem();
			y_headerData.put("ItemViewType", "HEADER_0");
			// The install id comes from the session's user id rather than from the props map.
			y_headerData.put("installId", ObsalioSession.getInstance().getUserId());
			y_headerData.put("uId", JsonUtils.getString("uId", y_props));
			y_headerData.put("email", JsonUtils.getString("email", y_props));
			y_ret.add(y_headerData);

			// Header 1

			CommentItem y_headerTwoData = new CommentItem();
			y_headerTwoData.put("ItemViewType", "HEADER_1");
			y_ret.add(y_headerTwoData);

			ItemList y_domains = JsonUtils.getList("domains", y_props);
			// A missing domains list adds no rows, but the headers, switch and feed rows around it
			// are still built.
			if (y_domains != null) { y_ret.addAll(y_domains); }

			// Header 2

			CommentItem y_headerThreeData = new CommentItem();
			y_headerThreeData.put("ItemViewType", HEADER_2_VIEW_TYPE);
			y_ret.add(y_headerThreeData);

			// Excluded-feeds toggle
			CommentItem y_switchData = new CommentItem();
			y_switchData.put("ItemViewType", EXCLUDED_FEEDS_SWITCH_ITEM_VIEW_TYPE);
			y_ret.add(y_switchData);

			// Excluded feed rows
			ItemList y_excludedFeeds = buildExcludedFeedItems();
			// Feed rows are rebuilt from the current StagingConfig on every call rather than read
			// from the props.
			y_ret.addAll(y_excludedFeeds);
		}

		return y_ret;
	}

	@Override
	public List<String> getHeaderViewTypes()
	{
		// Adding to a copy leaves whatever list the superclass returned untouched.
		List<String> y_ret = new ArrayList<>(super.getHeaderViewTypes());
		y_ret.add(HEADER_2_VIEW_TYPE);
		return y_ret;
	}

	@Override
	public List<String> getItemViewTypes()
	{
		return Arrays.asList(
			DOMAIN_ROW_ITEM_VIEW_TYPE,
			EXCLUDED_FEEDS_SWITCH_ITEM_VIEW_TYPE,
			EXCLUDED_FEED_ITEM_VIEW_TYPE
		);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup p_viewGrp, int p_viewType, String p_viewTypeStr)
	{
		// The superclass result is returned unchanged when the type is not predefined or matches
		// none of the three header cases.
		RecyclerView.ViewHolder y_ret = super.onCreateHeaderViewHolder(p_viewGrp, p_viewType, p_viewTypeStr);

		LayoutInflater y_inflater = LayoutInflater.from(p_viewGrp.getContext());

		if (isPreDefinedViewWithViewType(p_viewType))
		{
			String y_viewTypeStr = getItemViewTypeStringWithViewType(p_viewType);
			switch (y_viewTypeStr)
			{
				case ("HEADER_0"):
				{
					// The view is inflated with attachToRoot false because the RecyclerView
					// attaches the holder's view itself.
					View y_viewHolder = y_inflater.inflate(LayoutRes.recycler_header_0_staging_domains, p_viewGrp, false);

					TextView y_installIdView = y_viewHolder.findViewById(ViewIds.installId);
					TextView y_uIdView = y_viewHolder.findViewById(ViewIds.uId);
					TextView y_emailView = y_viewHolder.findViewById(ViewIds.email);
					y_ret = new UserInfoViewHolder(y_viewHolder, y_installIdView, y_uIdView, y_emailView);
				} break;

				case ("HEADER_1"):
				{
					View y_viewHolder = y_inflater.inflate(LayoutRes.recycler_header_1_staging_domains, p_viewGrp, false);

					y_ret = new SeparatorHeaderViewHolder(y_viewHolder);
				} break;

				case (HEADER_2_VIEW_TYPE):
				{
					View y_viewHolder = y_inflater.inflate(LayoutRes.recycler_header_2_staging_domains, p_viewGrp, false);

					y_ret = new HeaderTwoViewHolder(y_viewHolder);
				} break;
			}
		}

		return y_ret;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p_viewGrp, int p_viewType)
	{
		// For predefined view types the superclass holder is returned as-is.
		RecyclerView.ViewHolder y_ret = super.onCreateViewHolder(p_viewGrp, p_viewType);

		if (!isPreDefinedViewWithViewType(p_viewType))
		{
			LayoutInflater y_inflater = LayoutInflater.from(p_viewGrp.getContext());
			String y_viewTypeStr = getItemViewTypeStringWithViewType(p_viewType);

			// The switch and feed types return early, so every other non-predefined type falls
			// through to the domain-row layout below.
			if (EXCLUDED_FEEDS_SWITCH_ITEM_VIEW_TYPE.equals(y_viewTypeStr))
			{
				// Find views belonging to our recycler view item contents
				View y_viewHolder = y_inflater.inflate(LayoutRes.recycler_row_excluded_feeds_switch_staging_domains, p_viewGrp, false);
				Switch y_excludeSwitch = y_viewHolder.findViewById(ViewIds.excludeCrossDomainFeedsSwitch);

				y_ret = new ExcludedFeedsSwitchViewHolder(y_viewHolder, y_excludeSwitch);
				return y_ret;
			} else if (EXCLUDED_FEED_ITEM_VIEW_TYPE.equals(y_viewTypeStr))
			{
				// Find views belonging to our recycler view item contents
				View y_viewHolder = y_inflater.inflate(LayoutRes.recycler_row_excluded_feed_staging_domains, p_viewGrp, false);
				TextView y_apiNameView = y_viewHolder.findViewById(ViewIds.apiName);
				TextView y_urlView = y_viewHolder.findViewById(ViewIds.url);
				TextView y_pageView = y_viewHolder.findViewById(ViewIds.page);

				y_ret = new ExcludedFeedViewHolder(y_viewHolder, y_apiNameView, y_urlView, y_pageView);
				return y_ret;
			}

			// Find views belonging to our recycler view item contents
			View y_viewHolder = y_inflater.inflate(LayoutRes.recycler_row_staging_domains, p_viewGrp, false);
			TextView y_nameView = y_viewHolder.findViewById(ViewIds.name);
			TextView y_domainView = y_viewHolder.findViewById(ViewIds.domain);
			View y_selectedAccentView = y_viewHolder.findViewById(ViewIds.selectedAccent);
			ImageView y_trailingIconView = y_viewHolder.findViewById(ViewIds.trailingIcon);

			y_ret = new DomainRowViewHolder(y_viewHolder, y_nameView, y_domainView, y_selectedAccentView, y_trailingIconView);
		}

		return y_ret;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder p_holder, int p_position)
	{
		// Each branch below sets every property it styles, so a recycled holder never keeps the
		// state from its previous position.
		super.onBindViewHolder(p_holder, p_position);

		if (p_holder instanceof DomainRowViewHolder)
		{
			// Find components of our recycler view item
			DomainRowViewHolder y_holder = (DomainRowViewHolder)p_holder;

			// Get domain data bound to this item at this position
			Object y_itemData = getItemData(p_position);

			// Domain name
			String y_name = JsonUtils.getString("name", y_itemData);

			// Actual domain that would be used with the assigned subdomain
			String y_host = JsonUtils.getString("host", y_itemData);
			String y_subdomain = JsonUtils.getString("subdomain", y_itemData);

			// Bind data to fill the component view
			y_holder.nameView.setText(y_name);
			// The domain is shown as subdomain, a dot, then host; subdomain "a" with host "b.c"
			// shows "a.b.c".
			y_holder.domainView.setText(y_subdomain + "." + y_host);

			// Check if this domain data is the selected data and style components accordingly
			PreferenceStore y_prefStore = PreferenceStore.getInstance();
			// The selected domain is stored as a JSON string and decoded again on each bind. A row
			// counts as selected only when both host and subdomain match; the name is not
			// compared.
			String y_selectedDomainDataStr = y_prefStore.getString("StagingDomainsFragment_stagingSelectedDomainData", null);
			if (y_selectedDomainDataStr != null)
			{
				Object y_savedDomainData = JsonParserUtils.decode(y_selectedDomainDataStr);
				String y_savedDomainHost = JsonUtils.getString("host", y_savedDomainData);
				String y_savedDomainSubdomain = JsonUtils.getString("subdomain", y_savedDomainData);
				if (y_host != null && y_host.equals(y_savedDomainHost) &&
					y_subdomain != null && y_subdomain.equals(y_savedDomainSubdomain))
				{
					// Update components to indicate this domain data is selected
					y_holder.itemView.setBackgroundResource(ColorResources.staging_domain_row_selected_bg_color);
					y_holder.selectedAccentView.setBackgroundResource(ColorResources.staging_domain_row_selected_accent_color);
					y_holder.trailingIconView.setImageResource(DrawableIds.ic_staging_domains_check);
					y_holder.trailingIconView.setColorFilter(
						ResourceUtils.getColor(
							y_holder.itemView.getContext(), ColorResources.staging_domain_row_selected_accent_color
						)
					);
					// Returning here skips the unselected styling that follows.
					return;
				}
			}

			// Update components to indicate this domain data is not selected
			y_holder.itemView.setBackground(null);
			y_holder.selectedAccentView.setBackgroundResource(ColorResources.staging_domain_row_domain_text_color);
			y_holder.trailingIconView.setImageResource(DrawableIds.ic_staging_domains_chevron_right);
			y_holder.trailingIconView.setColorFilter(
				ResourceUtils.getColor(
					y_holder.itemView.getContext(), ColorResources.staging_domain_row_domain_text_color
				)
			);
		} else if (p_holder instanceof ExcludedFeedsSwitchViewHolder)
		{
			// Bind switch state; default to TRUE (exclude cross-domain feeds on)
			ExcludedFeedsSwitchViewHolder y_holder = (ExcludedFeedsSwitchViewHolder)p_holder;
			PreferenceStore y_prefStore = PreferenceStore.getInstance();

			// Temporarily remove listener to avoid spurious callbacks
			y_holder.excludeSwitch.setOnCheckedChangeListener(null);
			// The switch is on when the key has never been stored.
			y_holder.excludeSwitch.setChecked(y_prefStore.getBoolean("StagingDomainsFragment_excludeCrossDomainFeeds", Boolean.TRUE));
			y_holder.excludeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
				// Each toggle writes straight to the preference that the switch reads on its next
				// bind.
				PreferenceStore.getInstance().putBoolean("StagingDomainsFragment_excludeCrossDomainFeeds", isChecked, 0);
			});
		} else if (p_holder instanceof ExcludedFeedViewHolder)
		{
			// Bind a single excluded feed row
			ExcludedFeedViewHolder y_holder = (ExcludedFeedViewHolder)p_holder;
			Object y_itemData = getItemData(p_position);

			String y_apiName = JsonUtils.getString("apiName", y_itemData);
			String y_url = JsonUtils.getString("url", y_itemData);

			y_holder.apiNameView.setText(y_apiName);
			y_holder.urlView.setText(y_url);

			String y_page = JsonUtils.getString("page", y_itemData);
			// A null or empty page hides the view. VISIBLE is set explicitly because a recycled
			// holder may still be GONE.
			if (y_page != null && !y_page.isEmpty())
			{
				y_holder.pageView.setText(y_page);
				y_holder.pageView.setVisibility(View.VISIBLE);
			} else
			{
				y_holder.pageView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder p_holder, int p_position)
	{
		super.onBindHeaderViewHolder(p_holder, p_position);

		if (p_holder instanceof UserInfoViewHolder)
		{
			// Get data for user information specific to staging domains config bound to this header
			// item at this position
			UserInfoViewHolder y_holder = (UserInfoViewHolder)p_holder;
			Object y_headerData = getItemData(p_position);

			Context y_context = y_holder.itemView.getContext();

			// These values are captured by the click lambdas, so a tap copies what was bound at
			// this moment.
			String y_installId = JsonUtils.getString("installId", y_headerData);
			String y_uId = JsonUtils.getString("uId", y_headerData);

			// Bind data to fill the component view
			y_holder.installIdView.setText(y_installId);
			y_holder.uIdView.setText(y_uId);
			// The email is displayed but gets no copy listener.
			y_holder.emailView.setText(JsonUtils.getString("email", y_headerData));

			// Set click listeners to copy these information onto clipboard

			y_holder.installIdView.setOnClickListener(v -> copyToClipboard(
				y_context, "Install ID", y_installId
			));

			y_holder.uIdView.setOnClickListener(v -> copyToClipboard(
				y_context, "User ID", y_uId
			));
		}
	}

	/**
	 * Only excluded feed rows get alternating background colours; every other holder class returns
	 * false.
	 */
	@Override
	public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> p_viewHolderClass)
	{
		// Excluded feed rows only
		return p_viewHolderClass == ExcludedFeedViewHolder.class;
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Delegate Members">

	private ItemList buildExcludedFeedItems()
	{
		// Any missing source below yields an empty list, so processData then adds no feed rows.
		ItemList y_ret = new ItemList();

		StagingConfig y_staging = StagingConfig.getInstance();
		if (y_staging == null) { return y_ret; }

		CommentItem y_apisData = y_staging.getApisData();
		CommentItem y_protocolsData = y_staging.getProtocolsData();
		if (y_apisData == null || y_protocolsData == null) { return y_ret; }

		// The page map is optional; when it is absent each row's page is null and its page view is
		// hidden.
		CommentItem y_apiPages = (CommentItem)PickerDataProvider.getInstance().getData(RawIds.api_page_map);

		// Copying the protocol entries into a TreeMap orders the rows alphabetically by API name.
		TreeMap<String, Object> y_sortedApis = new TreeMap<>(y_protocolsData);
		for (String y_apiName : y_sortedApis.keySet())
		{
			Object y_apiData = y_sortedApis.get(y_apiName);

			String y_authorityKey = JsonUtils.getString("authorityKey", y_apiData);
			// APIs without an authorityKey, or marked with the non-cross-domain key, are skipped.
			if (y_authorityKey == null || y_authorityKey.equals(NON_CROSS_DOMAIN_AUTHORITY_KEY))
			{
				continue;
			}

			String y_fullUrl = buildFullApiUrl(y_apiData, y_authorityKey, y_apisData);
			// An API whose scheme or authority cannot be resolved is skipped rather than shown
			// with a partial URL.
			if (y_fullUrl == null) { continue; }

			CommentItem y_item = new CommentItem();
			y_item.put("ItemViewType", EXCLUDED_FEED_ITEM_VIEW_TYPE);
			y_item.put("apiName", y_apiName);
			y_item.put("url", y_fullUrl);
			// The page is looked up by the same API name used as the row's key.
			y_item.put("page", y_apiPages != null ? JsonUtils.getString(y_apiName, y_apiPages) : null);
			y_ret.add(y_item);
		}

		return y_ret;
	}

	private String buildFullApiUrl(Object p_apiData, String p_authorityKey, CommentItem p_apisData)
	{
		String y_scheme = JsonUtils.getString(
			JsonUtils.getString("schemeKey", p_apiData), p_apisData
		);
		String y_authority = JsonUtils.getString(p_authorityKey, p_apisData);

		// Null tells the caller to drop this API.
		if (y_scheme == null || y_authority == null) { return null; }

		StringBuilder y_urlBuilder = new StringBuilder(y_scheme)
			.append("://")
			.append(y_authority);

		ArrayList y_paths = JsonUtils.getList("paths", p_apiData);
		if (y_paths != null)
		{
			for (Object y_path : y_paths)
			{
				y_urlBuilder.append("/").append(y_path);
			}
		}

		return y_urlBuilder.toString();
	}

	/**
	 * Copies the value as plain text, then shows a notification dialog that repeats it. The
	 * context must be a FragmentActivity, because it is cast to one to show the dialog.
	 */
	private void copyToClipboard(Context p_context, String p_label, String p_value)
	{
		ClipboardManager y_clipboard = (ClipboardManager)p_context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData y_clip = ClipData.newPlainText(p_label, p_value);
		y_clipboard.setPrimaryClip(y_clip);

		// The dialog title is the clip label, and the message is the copied value followed by a
		// confirmation line.
		NotificationDialogFragment.Builder y_dialogConfig = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
		y_dialogConfig.setIcon(DrawableIds.ic_information)
			.setTitle(p_label)
			.setMessage(p_value + "\n\nCopied to clipboard.")
			.setButtonText("OK");

		DialogManager.show((FragmentActivity)p_context, y_dialogConfig);
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="View Holders">

	public static class UserInfoViewHolder extends RecyclerView.ViewHolder
	{
		/**
		 * Views are looked up once at creation, so binding only sets text and listeners.
		 */
		public TextView installIdView;
		public TextView uIdView;
		public TextView emailView;

		public UserInfoViewHolder(View p_itemView, TextView p_installIdView, TextView p_uIdView, TextView p_emailView)
		{
			super(p_itemView);

			installIdView = p_installIdView;
			uIdView = p_uIdView;
			emailView = p_emailView;
		}
	}

	/**
	 * The separator layout has no data bound to it.
	 */
	public static class SeparatorHeaderViewHolder extends RecyclerView.ViewHolder
	{
		public SeparatorHeaderViewHolder(View p_itemView)
		{
			super(p_itemView);
		}
	}

	/**
	 * Holder for the second header, whose layout is inflated but never bound.
	 */
	public static class HeaderTwoViewHolder extends RecyclerView.ViewHolder
	{
		public HeaderTwoViewHolder(View p_itemView)
		{
			super(p_itemView);
		}
	}

	public static class ExcludedFeedsSwitchViewHolder extends RecyclerView.ViewHolder
	{
		/**
		 * Bound to the excludeCrossDomainFeeds preference, which it both reads and writes.
		 */
		public Switch excludeSwitch;

		public ExcludedFeedsSwitchViewHolder(View p_itemView, Switch p_excludeSwitch)
		{
			super(p_itemView);
			excludeSwitch = p_excludeSwitch;
		}
	}

	public static class ExcludedFeedViewHolder extends RecyclerView.ViewHolder
	{
		public TextView apiNameView;
		public TextView urlView;
		/**
		 * Shown only when the row has a non-empty page.
		 */
		public TextView pageView;

		public ExcludedFeedViewHolder(View p_itemView, TextView p_apiNameView, TextView p_urlView, TextView p_pageView)
		{
			super(p_itemView);
			apiNameView = p_apiNameView;
			urlView = p_urlView;
			pageView = p_pageView;
		}
	}

	public static class DomainRowViewHolder extends RecyclerView.ViewHolder
	{
		public TextView nameView;
		public TextView domainView;
		/**
		 * Coloured with the selected accent colour or the domain text colour, depending on whether
		 * the row matches the saved domain.
		 */
		public View selectedAccentView;
		/**
		 * Shows a check icon when the row is selected and a chevron otherwise, tinted to match the
		 * accent.
		 */
		public ImageView trailingIconView;

		public DomainRowViewHolder(View p_itemView, TextView p_nameView, TextView p_domainView, View p_selectedAccentView, ImageView p_trailingIconView)
		{
			super(p_itemView);

			nameView = p_nameView;
			domainView = p_domainView;
			selectedAccentView = p_selectedAccentView;
			trailingIconView = p_trailingIconView;
		}
	}

	// </editor-fold>
}
