/*
 * Builds a sectioned RecyclerView list for one bet writer's match detail: a writer card, a
 * horizontal strip of bets, survey buttons, survey results and vouchers. processData receives raw
 * data together with one of the sections declared in getOrderedSections. It turns that data into
 * rows, each tagged with an ItemViewType string. Those strings are matched in onCreateViewHolder
 * or onCreateHeaderViewHolder to inflate a layout and build a holder. onBindViewHolder then picks
 * a branch by holder class and fills the holder from the same row map. Survey button taps are
 * passed to the hosting BetWriterMatchDetailActivity as votes.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.caldalor.maksapp.activity.detail.BetWriterMatchDetailActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.TrackedClickListener;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class BetWriterMatchDetailRecyclerAdapter extends AdmostRecyclerAdapter {
	/**
	 * Section ids checked by processData's switch; getOrderedSections lists them in this same
	 * order, which is the order they appear on screen.
	 */
	public static final int SECTION_WRITER = 0;
	public static final int SECTION_BETS = 1;
	public static final int SECTION_SURVEY = 2;
	public static final int SECTION_SURVEY_RESULT = 3;
	public static final int SECTION_VOUCHERS = 4;
	/**
	 * ItemViewType strings that processData writes into each row. The HEADER__ ones are returned
	 * by getHeaderViewTypes and built in onCreateHeaderViewHolder; the rest are returned by
	 * getItemViewTypes and built in onCreateViewHolder.
	 */
	public final static String VOUCHER_ITEM_VIEW_TYPE = "voucher";
	public final static String VOUCHERS_HEADER_0_ITEM_VIEW_TYPE = "HEADER__vouchers_0";
	public final static String VOUCHERS_HEADER_1_ITEM_VIEW_TYPE = "HEADER__vouchers_1";
	private static final String WRITER_ITEM_VIEW_TYPE = "writer";
	private static final String BETS_ITEM_VIEW_TYPE = "bets";
	private static final String SURVEY_ITEM_VIEW_TYPE = "survey";
	private static final String SURVEY_RESULT_HEADER_0_ITEM_VIEW_TYPE = "HEADER__survey_result_0";
	private static final String SURVEY_RESULT_HEADER_1_ITEM_VIEW_TYPE = "HEADER__survey_result_1";
	private static final String SURVEY_RESULT_ITEM_VIEW_TYPE = "survey_result";
	/**
	 * Shared static formatter with the pattern year-month-day hour:minute:second and a Turkish
	 * locale.
	 */
	public static final SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));

	public BetWriterMatchDetailRecyclerAdapter(FragmentActivity fragmentActivity, Object... args) {
		super(fragmentActivity, args);
	}

	/**
	 * Only voucher rows get alternating background colors; every other holder class returns false.
	 */
	@Override
	public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass) {
		return VoucherViewHolder.class.equals(holderClass);
	}

	@Override
	public List<String> getHeaderViewTypes() {
		return Arrays.asList(SURVEY_RESULT_HEADER_0_ITEM_VIEW_TYPE, SURVEY_RESULT_HEADER_1_ITEM_VIEW_TYPE, VOUCHERS_HEADER_0_ITEM_VIEW_TYPE, VOUCHERS_HEADER_1_ITEM_VIEW_TYPE);
	}

	@Override
	public List<String> getItemViewTypes() {
		return Arrays.asList(WRITER_ITEM_VIEW_TYPE, BETS_ITEM_VIEW_TYPE, SURVEY_ITEM_VIEW_TYPE, SURVEY_RESULT_ITEM_VIEW_TYPE, VOUCHER_ITEM_VIEW_TYPE);
	}

	/**
	 * Each section gets a RecyclerItemInfo carrying its id. Ads are turned off for the first four
	 * sections. The voucher section keeps the builder's default for ads and is also given a name
	 * and a label.
	 */
	@Override
	public List<RecyclerItemInfo> getOrderedSections() {
		RecyclerItemInfo.Builder writerSectionBuilder = new RecyclerItemInfo.Builder(SECTION_WRITER);
		writerSectionBuilder.setAdsEnabled(false);
		RecyclerItemInfo.Builder betsSectionBuilder = new RecyclerItemInfo.Builder(SECTION_BETS);
		betsSectionBuilder.setAdsEnabled(false);
		RecyclerItemInfo.Builder surveySectionBuilder = new RecyclerItemInfo.Builder(SECTION_SURVEY);
		surveySectionBuilder.setAdsEnabled(false);
		RecyclerItemInfo.Builder surveyResultSectionBuilder = new RecyclerItemInfo.Builder(SECTION_SURVEY_RESULT);
		surveyResultSectionBuilder.setAdsEnabled(false);
		RecyclerItemInfo.Builder voucherSectionBuilder = new RecyclerItemInfo.Builder(SECTION_VOUCHERS).setName("BetWriterMatchDetailVoucher").setLabel("BetWriterMatchDetailVoucher");

		RecyclerItemInfo betWriterMatchDetailWriterSection = writerSectionBuilder.build();
		RecyclerItemInfo betWriterMatchDetailBetsSection = betsSectionBuilder.build();
		RecyclerItemInfo betWriterMatchDetailSurveySection = surveySectionBuilder.build();
		RecyclerItemInfo betWriterMatchDetailSurveyResultSection = surveyResultSectionBuilder.build();
		RecyclerItemInfo betWriterMatchDetailVoucherSection = voucherSectionBuilder.build();

		// The list order fixes the display order: writer, bets, survey, survey result, vouchers.
		return Arrays.asList(
				betWriterMatchDetailWriterSection
				, betWriterMatchDetailBetsSection
				, betWriterMatchDetailSurveySection
				, betWriterMatchDetailSurveyResultSection
				, betWriterMatchDetailVoucherSection
		);
	}

	/**
	 * Ad zones are turned off for every view type string.
	 */
	@Override
	public boolean isAdZoneEnabledForAdmostViews(String viewTypeString) {
		return false;
	}

	@Override
	public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		super.onBindHeaderViewHolder(holder, position);
		Object item = getItemData(position);
	}

	/**
	 * super runs first so the base adapter can bind its own predefined holders. The item is the
	 * row map that processData built for this position.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		Object item = getItemData(position);
		if (holder instanceof WriterViewHolder) {
			WriterViewHolder vh = (WriterViewHolder) holder;
			// The writer row is a copy of the whole data minus "match", so it still holds the
			// "bets" map next to "writer".
			CommentItem bets = JsonUtils.getMap(BETS_ITEM_VIEW_TYPE, item);
			CommentItem writer = JsonUtils.getMap(WRITER_ITEM_VIEW_TYPE, item);
			CommentItem comment = JsonUtils.getMap("comment", writer);

			Glide.with(vh.itemView)
					.load("https://www.newsportal.example"
							+ JsonUtils.getString("image", writer))
					.error(DrawableIds.ic_profile_fail)
					.placeholder(DrawableIds.ic_profile_fail)
					.into(vh.avatar);

			// The comment's "bet" value is used as a key into the bets map. If the comment's bet
			// is K, the text reads "<betText> (<bets[K]>)".
			String bet = JsonUtils.getString("bet", comment);
			bet = JsonUtils.getString(bet, bets);
			vh.betText.setText(JsonUtils.getString("betText", comment)
					+ " (" + bet + ")");
			vh.writerName.setText(JsonUtils.getString("name", writer));
			vh.teamNames.setText(JsonUtils.getString("name", comment));
			vh.date.setText(JsonUtils.getString("dateText", comment));
			vh.title.setText(JsonUtils.getString("desc", comment));
			vh.text.setText(JsonUtils.getString("text", comment));
		} else if (holder instanceof BetsViewHolder) {
			BetsViewHolder vh = (BetsViewHolder) holder;
			// onCreateViewHolder attaches a BetWriterBetsRecyclerAdapter. The whole bets row is
			// handed to it, and it is then refreshed with SECTION_UNKNOWN. The null and type check
			// skips rows whose holder lacks that adapter.
			if (vh.recyclerView != null && vh.recyclerView.getAdapter() instanceof BetWriterBetsRecyclerAdapter) {
				BetWriterBetsRecyclerAdapter betsRecyclerAdapter = (BetWriterBetsRecyclerAdapter) vh.recyclerView.getAdapter();
				betsRecyclerAdapter.setData(item);
				betsRecyclerAdapter.notifyDataSetChangedForSection(BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
			}
		} else if (holder instanceof SurveyViewHolder) {
			SurveyViewHolder vh = (SurveyViewHolder) holder;
		} else if (holder instanceof SurveyResultViewHolder) {
			SurveyResultViewHolder vh = (SurveyResultViewHolder) holder;
			vh.betText.setText(JsonUtils.getString("text", item));
			vh.votes.setText(JsonUtils.getString("votes", item));
			// A percent sign is added to the raw rate, so "42" is shown as "42%".
			vh.rate.setText(JsonUtils.getString("rate", item) + "%");
		} else if (holder instanceof VoucherViewHolder) {
			VoucherViewHolder vh = (VoucherViewHolder) holder;
			onBindVoucherViewHolder(vh, item);
		}
	}

	/**
	 * The base adapter's holder is created first and returned as the fallback when the type string
	 * matches none of the four header types.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int headerViewType, String headerViewTypeString) {
		RecyclerView.ViewHolder defaultViewHolder = super.onCreateHeaderViewHolder(parent, headerViewType, headerViewTypeString);
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		View view = null;
		switch (getItemViewTypeStringWithViewType(headerViewType)) {
			case SURVEY_RESULT_HEADER_0_ITEM_VIEW_TYPE:
				view = inflater.inflate(LayoutRes.recycler_header_0_writer_match_detail_survey_result, parent, false);
				return new SurveyResultHeader0ViewHolder(view);
			case SURVEY_RESULT_HEADER_1_ITEM_VIEW_TYPE:
				view = inflater.inflate(LayoutRes.recycler_header_1_writer_match_detail_survey_result, parent, false);
				return new SurveyResultHeader1ViewHolder(view);
			case VOUCHERS_HEADER_0_ITEM_VIEW_TYPE:
				view = inflater.inflate(LayoutRes.recycler_header_0_writer_match_detail_vouchers, parent, false);
				return new VouchersHeader0ViewHolder(view);
			case VOUCHERS_HEADER_1_ITEM_VIEW_TYPE:
				view = inflater.inflate(LayoutRes.recycler_header_1_writer_match_detail_vouchers, parent, false);
				return new VouchersHeader1ViewHolder(view);
		}
		return defaultViewHolder;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The base holder is kept for predefined view types and for any type string the switch
		// does not handle.
		RecyclerView.ViewHolder defaultViewHolder = super.onCreateViewHolder(parent, viewType);
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		View view;
		if (!isPreDefinedViewWithViewType(viewType)) {
			switch (getItemViewTypeStringWithViewType(viewType)) {
				case WRITER_ITEM_VIEW_TYPE:
					view = inflater.inflate(LayoutRes.recycler_row_writer_match_detail_writer, parent, false);
					TextView code = view.findViewById(ViewIds.code);
					ImageView avatar = view.findViewById(ViewIds.avatar);
					TextView betText = view.findViewById(ViewIds.betText);
					TextView writerName = view.findViewById(ViewIds.writerName);
					TextView teamNames = view.findViewById(ViewIds.teamNames);
					TextView date = view.findViewById(ViewIds.date);
					TextView title = view.findViewById(ViewIds.title);
					TextView text = view.findViewById(ViewIds.text);
					return new WriterViewHolder(view, code, avatar, betText, writerName, teamNames, date, title, text);
				case BETS_ITEM_VIEW_TYPE:
					view = inflater.inflate(LayoutRes.recycler_row_writer_match_detail_bets, parent, false);
					RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);
					// Bets scroll sideways inside the row. An adapter is attached only when the
					// list does not already have a BetWriterBetsRecyclerAdapter.
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentActivity(), RecyclerView.HORIZONTAL, false);
					recyclerView.setLayoutManager(linearLayoutManager);
					if (!(recyclerView.getAdapter() instanceof BetWriterBetsRecyclerAdapter)) {
						recyclerView.setAdapter(new BetWriterBetsRecyclerAdapter(getFragmentActivity()));
					}
					return new BetsViewHolder(view, recyclerView);
				case SURVEY_ITEM_VIEW_TYPE:
					view = inflater.inflate(LayoutRes.recycler_row_writer_match_detail_survey, parent, false);
					LinearLayout surveyButtonRow1 = view.findViewById(ViewIds.surveyButtonRow1);
					LinearLayout surveyButtonRow2 = view.findViewById(ViewIds.surveyButtonRow2);
					// Every Button child in both rows gets its own SurveyButtonClickListener.
					// Other child views are left without a listener. The button's tag later serves
					// as the voted option.
					for (int i = 0; i < surveyButtonRow1.getChildCount(); i++) {
						if (surveyButtonRow1.getChildAt(i) instanceof Button) {
							surveyButtonRow1.getChildAt(i).setOnClickListener(new SurveyButtonClickListener());
						}
					}
					for (int i = 0; i < surveyButtonRow2.getChildCount(); i++) {
						if (surveyButtonRow2.getChildAt(i) instanceof Button) {
							surveyButtonRow2.getChildAt(i).setOnClickListener(new SurveyButtonClickListener());
						}
					}
					return new SurveyViewHolder(view, surveyButtonRow1, surveyButtonRow2);
				case SURVEY_RESULT_ITEM_VIEW_TYPE:
					view = inflater.inflate(LayoutRes.recycler_row_writer_match_detail_survey_result, parent, false);
					TextView betTextView = view.findViewById(ViewIds.betText);
					TextView votes = view.findViewById(ViewIds.votes);
					TextView rate = view.findViewById(ViewIds.rate);
					return new SurveyResultViewHolder(view, betTextView, votes, rate);
				case VOUCHER_ITEM_VIEW_TYPE:
					view = inflater.inflate(LayoutRes.recycler_row_writer_match_detail_voucher, parent, false);
					TextView voucherName = view.findViewById(ViewIds.voucherName);
					TextView totalOdd = view.findViewById(ViewIds.totalOdd);
					return new VoucherViewHolder(view, voucherName, totalOdd);
			}
		}
		return defaultViewHolder;
	}

	/**
	 * Each call handles one section and returns a new list of rows. Data of an unexpected type
	 * gives an empty list for that section.
	 */
	@Override
	public ItemList processData(Object data, RecyclerItemInfo itemInfo, boolean appendData, Object... args) {
		ItemList modifiedList = new ItemList();
		switch (itemInfo.getSection()) {
			case SECTION_WRITER:
				if (data instanceof CommentItem) {
					CommentItem writer = new CommentItem();
					// The writer row is emitted only when the "writer" map is present and
					// non-empty. It keeps the "bets" map because onBindViewHolder reads bet values
					// from it.
					if (JsonUtils.getMap(WRITER_ITEM_VIEW_TYPE, data) != null && !JsonUtils.getMap(WRITER_ITEM_VIEW_TYPE, data).isEmpty()) {
						writer.copyFrom(data);
						writer.remove("match");
						writer.put("ItemViewType", WRITER_ITEM_VIEW_TYPE);
						modifiedList.add(writer);
					}
				}
				break;
			case SECTION_BETS:
				if (data instanceof CommentItem) {
					// The bets row is emitted only when the "bets" map is present and non-empty.
					// "writer" and "match" are removed so the nested adapter gets only the
					// remaining keys.
					if (JsonUtils.getMap(BETS_ITEM_VIEW_TYPE, data) != null && !JsonUtils.getMap(BETS_ITEM_VIEW_TYPE, data).isEmpty()) {
						CommentItem bets = new CommentItem();
						bets.copyFrom(data);
						bets.remove("writer");
						bets.remove("match");
						bets.put("ItemViewType", BETS_ITEM_VIEW_TYPE);
						modifiedList.add(bets);
					}
				}
				break;
			case SECTION_SURVEY:
				// For this section the data is the survey id string itself, stored under "id".
				if (data instanceof String) {
					CommentItem survey = new CommentItem();
					survey.put("id", data);
					survey.put("ItemViewType", SURVEY_ITEM_VIEW_TYPE);
					modifiedList.add(survey);
				}
				break;
			case SECTION_SURVEY_RESULT:
				// Two header rows come first, then one row per CommentItem option. The options
				// themselves receive the ItemViewType key, and entries of any other type are
				// skipped.
				if (data instanceof CommentItem) {
					{ // header 0
						CommentItem secondLevelItem = new CommentItem();
						secondLevelItem.put("ItemViewType", SURVEY_RESULT_HEADER_0_ITEM_VIEW_TYPE);
						modifiedList.add(secondLevelItem);
					}
					{ // header 1
						CommentItem secondLevelItem = new CommentItem();
						secondLevelItem.put("ItemViewType", SURVEY_RESULT_HEADER_1_ITEM_VIEW_TYPE);
						modifiedList.add(secondLevelItem);
					}
					List options = JsonUtils.getList("options", data);
					if (options != null) {
						for (Object o : options) {
							if (o instanceof CommentItem) {
								CommentItem secondLevelItem = (CommentItem) o;
								secondLevelItem.put("ItemViewType", SURVEY_RESULT_ITEM_VIEW_TYPE);
								modifiedList.add(secondLevelItem);
							}
						}
					}
				}
				// falls through to the vouchers check
			case SECTION_VOUCHERS:
				// A non-empty ItemList gives two header rows followed by one row per CommentItem
				// voucher, each voucher tagged in place. An empty list adds no rows, not even
				// headers.
				if (data instanceof ItemList) {
					ItemList list = (ItemList) data;
					if (!list.isEmpty()) {
						{ // header 0
							CommentItem secondLevelItem = new CommentItem();
							secondLevelItem.put("ItemViewType", VOUCHERS_HEADER_0_ITEM_VIEW_TYPE);
							modifiedList.add(secondLevelItem);
						}
						{ // header 1
							CommentItem secondLevelItem = new CommentItem();
							secondLevelItem.put("ItemViewType", VOUCHERS_HEADER_1_ITEM_VIEW_TYPE);
							modifiedList.add(secondLevelItem);
						}
						for (Object o : list) {
							if (o instanceof CommentItem) {
								CommentItem secondLevelItem = (CommentItem) o;
								secondLevelItem.put("ItemViewType", VOUCHER_ITEM_VIEW_TYPE);
								modifiedList.add(secondLevelItem);
							}
						}
					}
				}
				break;
			default:
				break;
		}
		return modifiedList;
	}

	/**
	 * Static so voucher rows can be bound from outside this adapter. It shows the item's "title"
	 * and "total" strings.
	 */
	public static void onBindVoucherViewHolder(VoucherViewHolder vh, Object item) {
		vh.voucherName.setText(JsonUtils.getString("title", item));
		vh.totalOdd.setText(JsonUtils.getString("total", item));
	}

	/**
	 * Holds the two button rows inflated for the survey item. The click listeners are attached
	 * during creation, not when binding.
	 */
	public static class SurveyViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout surveyButtonRow1;
		public LinearLayout surveyButtonRow2;

		public SurveyViewHolder(View itemView, LinearLayout surveyButtonRow1, LinearLayout surveyButtonRow2) {
			super(itemView);
			this.surveyButtonRow1 = surveyButtonRow1;
			this.surveyButtonRow2 = surveyButtonRow2;
		}
	}

	/**
	 * Holder for the first survey result header. It has no bound data.
	 */
	public static class SurveyResultHeader0ViewHolder extends RecyclerView.ViewHolder {
		public SurveyResultHeader0ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public static class SurveyResultHeader1ViewHolder extends RecyclerView.ViewHolder {
		public SurveyResultHeader1ViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Shows one survey option's text, vote count and rate.
	 */
	public static class SurveyResultViewHolder extends RecyclerView.ViewHolder {
		public TextView betText;
		public TextView votes;
		public TextView rate;

		public SurveyResultViewHolder(View itemView, TextView betText, TextView votes, TextView rate) {
			super(itemView);
			this.betText = betText;
			this.votes = votes;
			this.rate = rate;
		}
	}

	/**
	 * Holders for the two voucher header rows. Neither has bound data.
	 */
	public static class VouchersHeader0ViewHolder extends RecyclerView.ViewHolder {
		public VouchersHeader0ViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	public static class VouchersHeader1ViewHolder extends RecyclerView.ViewHolder {
		public VouchersHeader1ViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	/**
	 * An inner class, so it can reach the adapter's FragmentActivity. The button tag appears in
	 * both the event label and the bundle, so a tag of "2" gives "SurveyButton_2".
	 */
	public class SurveyButtonClickListener extends TrackedClickListener {
		@Override
		public String getEventLabel(View v) {
			return "SurveyButton_" + v.getTag();
		}

		@Override
		public Bundle getEventBundle(View v) {
			Bundle bundle = new Bundle();
			bundle.putString("item_name", "SurveyButton_" + v.getTag());
			bundle.putString("item_category", "BetWriterMatchDetail");
			return bundle;
		}

		@Override
		public String getEventName(View v) {
			return "ButtonTouch_BetWriterMatchDetail";
		}

		/**
		 * super.onClick runs before the vote is posted. The vote is sent only when
		 * getFragmentActivityAs returns a BetWriterMatchDetailActivity. The tag is cast to String,
		 * so a non-String tag throws a ClassCastException.
		 */
		@Override
		public void onClick(View view) {
			super.onClick(view);
			BetWriterMatchDetailActivity activity = (BetWriterMatchDetailActivity) getFragmentActivityAs(BetWriterMatchDetailActivity.class);
			if (activity != null) {
				activity.postBetMatchSurveyVote((String) view.getTag());
			}
		}
	}

	/**
	 * Holds the nested horizontal RecyclerView. Its adapter is set when the holder is created and
	 * gets data on each bind.
	 */
	public static class BetsViewHolder extends RecyclerView.ViewHolder {
		public RecyclerView recyclerView;

		public BetsViewHolder(View itemView, RecyclerView recyclerView) {
			super(itemView);
			this.recyclerView = recyclerView;
		}
	}

	/**
	 * Holds the views of the writer card. onBindViewHolder fills all of them except code.
	 */
	public static class WriterViewHolder extends RecyclerView.ViewHolder {
		public TextView code;
		public ImageView avatar;
		public TextView betText;
		public TextView writerName;
		public TextView teamNames;
		public TextView date;
		public TextView title;
		public TextView text;

		public WriterViewHolder(View itemView, TextView code, ImageView avatar, TextView betText, TextView writerName, TextView teamNames, TextView date, TextView title, TextView text) {
			super(itemView);
			this.code = code;
			this.avatar = avatar;
			this.betText = betText;
			this.writerName = writerName;
			this.teamNames = teamNames;
			this.date = date;
			this.title = title;
			this.text = text;
		}
	}

	/**
	 * Holds the voucher name and total odd views filled by onBindVoucherViewHolder.
	 */
	public static class VoucherViewHolder extends RecyclerView.ViewHolder {
		public TextView voucherName;
		public TextView totalOdd;

		public VoucherViewHolder(@NonNull View itemView, TextView voucherName, TextView totalOdd) {
			super(itemView);
			this.voucherName = voucherName;
			this.totalOdd = totalOdd;
		}
	}
}
