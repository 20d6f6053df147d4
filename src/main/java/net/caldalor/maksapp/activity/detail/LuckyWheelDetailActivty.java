/*
 * Runs a lucky wheel screen. fetchActivityData requests a prize summary image and the wheel
 * configuration. The wheel response builds the wheel items, starts the availability countdown and
 * sets the spin button mode. A spin starts either straight from the button or after a completed
 * rewarded ad. When the wheel stops, the landed item is posted as a prize. That response shows a
 * dialog, clears the shared wheel state and fetches the configuration again, so the button and the
 * countdown follow the new availability. The end of a countdown also triggers that fetch.
 */
package net.caldalor.maksapp.activity.detail;

import admost.sdk.AdMostInterstitial;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obsalio.ObsalioEvent;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.fcm.obsalio.ObsalioLuckyWheelSpin;
import net.caldalor.maksapp.manager.AdmostRewardedAdManager;
import net.caldalor.maksapp.widgets.custom.LuckyWheel;

import unnamed.TrackedClickListener;
import unnamed.ApiRequest;
import unnamed.BaseAdmostRewardedAdListener;
import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.ItemList;
import unnamed.LayoutRes;
import unnamed.LuckyWheelItem;
import unnamed.LuckyWheelListener;
import unnamed.RequestQueue;
import unnamed.RequestManager;
import unnamed.ResourceProvider;
import unnamed.WheelAvailabilityManager;
import unnamed.ViewIds;

public class LuckyWheelDetailActivty extends DetailActivity implements LuckyWheelListener, CountdownView.OnCountdownEndListener {

    private Button spinLuckyWheelButton;
    private ImageView prizes;
    private CountdownView countdownView;
    private LuckyWheel luckyWheel;
    /**
     * The wheel configuration is fetched again after every prize post and at every countdown end.
     * This flag makes the items be added only from the first non-empty list, so repeated responses
     * don't duplicate slices.
     */
    private boolean luckyWheelItemsAdded;

    private void fetchCompetitionLuckyWheelData() {
        // The parameters start from the WheelAvailabilityManager request params, and the
        // competition id is put into them.
        TreeMap luckyWheelRequestParams = WheelAvailabilityManager.getInstance().getRequestParams();
        luckyWheelRequestParams.put("id", getContentDetail().id);
        ApiRequest luckyWheelRequest = RequestManager.getInstance().createRequest("GetCompetitionLuckyWheel", luckyWheelRequestParams, this);
        RequestQueue.getInstance().add(luckyWheelRequest);
    }

    private void fetchCompetitionSummaryPrizesData() {
        TreeMap getSummaryPrizesRequestParams = new TreeMap();
        getSummaryPrizesRequestParams.put("id", getContentDetail().id);
        ApiRequest getSummaryPrizesRequest = RequestManager.getInstance().createRequest("GetCompetitionSummaryPrizes", getSummaryPrizesRequestParams, this);
        RequestQueue.getInstance().add(getSummaryPrizesRequest);
    }

    /**
     * The mode depends on two flags. If the wheel is available, the mode is NORMAL whatever the ad
     * flag says. Otherwise it is WITH_AD when ads are available and FORBIDDEN when they are not.
     * For example, isLuckyWheelAvailable false with isAdsAvailable true gives WITH_AD.
     */
    private void setupContainersAndSpinText(Object o) {
        boolean isLuckyWheelAvailable = JsonUtils.getBoolean("isLuckyWheelAvailable", o);
        boolean isAdsAvailable = JsonUtils.getBoolean("isAdsAvailable", o);

        SpinMode spinMode;

        if (isLuckyWheelAvailable) {
            spinMode = SpinMode.NORMAL;
        } else {
            if (isAdsAvailable) {
                spinMode = SpinMode.WITH_AD;
            } else {
                spinMode = SpinMode.FORBIDDEN;
            }
        }

        setupContainersAndSpinText(spinMode);
    }

    /**
     * Each branch sets the background, the enabled state, the text and the trailing drawable, so
     * switching modes after a refetch overwrites what the previous mode set. FORBIDDEN keeps the
     * earlier click listener but disables the button. The other two modes install a new listener
     * on every call.
     */
    private void setupContainersAndSpinText(SpinMode spinMode) {
        switch (spinMode) {
            case NORMAL:
                spinLuckyWheelButton.setBackgroundResource(DrawableIds.act_lucky_wheel_detail_spin_lucky_wheel_button_spin_bg);
                spinLuckyWheelButton.setEnabled(true);
                spinLuckyWheelButton.setOnClickListener(new SpinClickListener());
                spinLuckyWheelButton.setText("ÇARKI ÇEVİR");
                spinLuckyWheelButton.setCompoundDrawables(null, null, null, null);
                break;
            case WITH_AD:
                spinLuckyWheelButton.setBackgroundResource(DrawableIds.act_lucky_wheel_detail_spin_lucky_wheel_button_spin_with_ad_bg);
                spinLuckyWheelButton.setEnabled(true);
                spinLuckyWheelButton.setOnClickListener(new RewardedAdSpinClickListener());
                spinLuckyWheelButton.setText("İZLE ve BİR DAHA ÇEVİR");
                // If this drawable can't be resolved, the compound drawables are left as they were
                // before this call.
                Drawable drawable = ResourceProvider.getInstance().getDrawable(DrawableIds.ic_play_rewarded_act_lucky_wheel_detail_spin_lucky_wheel_button_drawable_tint_color, null);
                if (drawable != null) {
                    spinLuckyWheelButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                break;
            case FORBIDDEN:
                spinLuckyWheelButton.setBackgroundResource(DrawableIds.act_lucky_wheel_detail_spin_lucky_wheel_button_spin_disabled_bg);
                spinLuckyWheelButton.setEnabled(false);
                spinLuckyWheelButton.setText("ÇEVİRME HAKKINIZ DOLDU");
                spinLuckyWheelButton.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    /**
     * The server value is in seconds and is stored in the manager, then passed to the view in
     * milliseconds: 90 becomes 90000. A zero or negative value clears the end listener, so the end
     * of such a countdown does not request the wheel again.
     */
    private void setupCountdownView(Object o) {
        WheelAvailabilityManager luckyWheelAccessor = WheelAvailabilityManager.getInstance();
        if (luckyWheelAccessor != null) {
            long countDown = JsonUtils.getInt("countDownToWheelAvaibility", o);
            luckyWheelAccessor.setCountDownToWheelAvailability(countDown);

            countdownView.setOnCountdownEndListener(countDown > 0 ? LuckyWheelDetailActivty.this : null);
            countdownView.start(countDown * 1000);
        }
    }

    private void setupLuckyWheel(Object o) {
        // The map is taken with a null key and is used only to check that the response is
        // non-empty and to read the two image URLs. Items are read from the raw response.
        Map m = JsonUtils.getMap(null, o);
        if (m != null) {
            if (!m.isEmpty()) {
                {
                    // A null or empty needle or wheel URL leaves the image the wheel already has.
                    String needleImageUrl = JsonUtils.getString("luckyWheelNeedleImageUrl", m);
                    if (needleImageUrl != null) {
                        if (!needleImageUrl.isEmpty()) {
                            luckyWheel.setNeedleImageURI(needleImageUrl);
                        }
                    }

                    String wheelImageUrl = JsonUtils.getString("luckyWheelImageUrl", m);
                    if (wheelImageUrl != null) {
                        if (!wheelImageUrl.isEmpty()) {
                            luckyWheel.setWheelImageURI(wheelImageUrl);
                        }
                    }

                    JsonUtils.getInt("clockwiseOffsetDegree", o);

                    ItemList items = JsonUtils.getList("items", o);
                    if (items != null) {
                        // Items are added only when the list is non-empty and no earlier response
                        // has added any.
                        if (!items.isEmpty() && !luckyWheelItemsAdded) {
                            luckyWheelItemsAdded = true;

                            for (Object item : items) {

                                String tag = null;
                                int value = 0;
                                int lengthInDegrees = 0;
                                int weight = 0;

                                {
                                    // An item is added only with a non-empty tag and with value,
                                    // lengthInDegree and weight all different from
                                    // Integer.MIN_VALUE. An item that fails any check is skipped
                                    // without notice, and the remaining items are still added.
                                    tag = JsonUtils.getString("tag", item);
                                    if (tag != null) {
                                        if (!tag.isEmpty()) {
                                            value = JsonUtils.getInt("value", item);
                                            if (value != Integer.MIN_VALUE) {
                                                lengthInDegrees = JsonUtils.getInt("lengthInDegree", item);
                                                if (lengthInDegrees != Integer.MIN_VALUE) {
                                                    weight = JsonUtils.getInt("weight", item);
                                                    if (weight != Integer.MIN_VALUE) {

                                                        LuckyWheelItem.Builder builder = new LuckyWheelItem.Builder(tag);
                                                        builder.setValue(value)
                                                                .setLengthInDegree(lengthInDegrees)
                                                                .setWeight(weight);
                                                        LuckyWheelItem item1 = builder.build();

                                                        luckyWheel.addItem(item1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The listener is set again on every non-empty response, even when the items
                    // were added earlier.
                    luckyWheel.setListener(this);
                }
            }
        }
    }

    /**
     * The analytics event is sent when the spin starts, before the wheel stops and the prize is
     * posted.
     */
    private void spinWheelWithWeightedRandomTarget(LuckyWheel.SpinType spinType) {
        luckyWheel.spinWheelWithWeightedRandomTarget(spinType);
        sendObsalioEvent();
    }

    /**
     * The prize request carries the landed value as "point", the current time in whole seconds as
     * "ts" (123456789 ms gives "123456") and the last spin type string. Without a manager, the
     * request is created with null params.
     */
    private void postLuckyWheelPrize(LuckyWheelItem spun) {
        WheelAvailabilityManager luckyWheelAccessor = WheelAvailabilityManager.getInstance();
        TreeMap postLuckyWheelPrizeRequestParams = null;
        if (luckyWheelAccessor != null) {
            postLuckyWheelPrizeRequestParams = luckyWheelAccessor.getRequestParams();
        }
        if (postLuckyWheelPrizeRequestParams != null) {
            postLuckyWheelPrizeRequestParams.put("point", spun.getValue().toString());
            postLuckyWheelPrizeRequestParams.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
            postLuckyWheelPrizeRequestParams.put("type", luckyWheel.getLastSpinType().getTypeString());
        }
        ApiRequest postLuckyWheelPrizeRequest = RequestManager.getInstance().createRequest("PostLuckyWheelPrize", postLuckyWheelPrizeRequestParams, this);
        RequestQueue.getInstance().add(postLuckyWheelPrizeRequest);
    }

    @Override
    public void fetchActivityData() {
        // Both requests are queued together, and their responses may arrive in either order;
        // onResponse handles each tag on its own.
        super.fetchActivityData();
        fetchCompetitionSummaryPrizesData();
        fetchCompetitionLuckyWheelData();
    }

    @Override
    public BaseAdmostRewardedAdListener getBaseAdmostRewardedAdListener(String zoneName) {
        return new RewardedAdListener();
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_lucky_wheel_detail_v2;
    }

    @Override
    public ObsalioEvent getObsalioEvent() {
        String currentWheelId = getContentDetail().id;
        if (currentWheelId != null) {
            if (!currentWheelId.isEmpty()) {
                ObsalioLuckyWheelSpin event = new ObsalioLuckyWheelSpin();
                event.setWheelId(currentWheelId);
                return event;
            }
        }
        return null;
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String zoneName) {
        // Only the ad zone named "rewardedZone" is enabled, matched without regard to case.
        return zoneName
                .equalsIgnoreCase("rewardedZone");
    }

    @Override
    public void luckyWheelStartedToSpinWitTarget(LuckyWheelItem item) {

    }

    @Override
    public void luckyWheelStoppedToSpinWitTarget(LuckyWheelItem item) {
        // Stopping on an item is what posts the prize; starting a spin does nothing here.
        postLuckyWheelPrize(item);
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        prizes = findViewById(ViewIds.prizes);
        luckyWheel = findViewById(ViewIds.luckyWheel);
        countdownView = findViewById(ViewIds.countDownToWheelAvailability);
        spinLuckyWheelButton = findViewById(ViewIds.spinLuckyWheelButton);
    }

    @Override
    public void onEnd(CountdownView countdownView) {
        // When the availability countdown runs out, the configuration is fetched again so the
        // button mode can change.
        fetchCompetitionLuckyWheelData();
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> requestMap, Map<String, String> returnMap) {
        super.onResponse(response, requestTag, requestMap, returnMap);
        String requestTagString = (String) requestTag;
        // Responses are routed by their request tag; any other tag is ignored here after the
        // superclass has handled it.
        switch (requestTagString) {
            case "GetCompetitionLuckyWheel":
                setupLuckyWheel(response);
                setupCountdownView(response);
                setupContainersAndSpinText(response);
                break;
            case "GetCompetitionSummaryPrizes":
                String prizesURI = JsonUtils.getString("imageUrl", response);
                if (prizesURI != null) {
                    if (!prizesURI.isEmpty()) {
                        Glide.with(LuckyWheelDetailActivty.this).load(prizesURI).into(prizes);
                    }
                }
                break;
            case "PostLuckyWheelPrize":
                Objects.toString(response);
                String message = JsonUtils.getString("message", response);
                if (message != null) {
                    if (!message.isEmpty()) {
                        boolean success = JsonUtils.getBoolean("success", response);
                        // The dialog title is "Bilgilendirme" when success is true and "Hata" when
                        // it is false. No dialog appears without a non-empty message.
                        String header = "Bilgilendirme";
                        if (!success) {
                            header = "Hata";
                        }
                        WheelAvailabilityManager.getInstance().showAlertDialog(header, message);
                    }
                }
                // The state is cleared and the wheel is fetched again whether or not a message was
                // shown, so the button mode reflects the spin just used.
                WheelAvailabilityManager.getInstance().setLuckyWheelState(null);
                fetchCompetitionLuckyWheelData();
                break;
        }
    }

    public enum SpinMode {
        NORMAL,
        WITH_AD,
        FORBIDDEN
    }

    /**
     * A rewarded spin happens only when an ad is dismissed after it completed. onComplete sets the
     * flag, and onDismiss consumes it and spins with the REWARDED_AD type. A failure or a newly
     * ready ad resets the flag, so dismissing an unfinished ad gives no spin.
     */
    public class RewardedAdListener extends BaseAdmostRewardedAdListener {

        /**
         * Each click creates a new listener, so this flag does not carry over from one ad to the
         * next.
         */
        public boolean rewardEarned;

        @Override
        public void onComplete(String zoneId) {
            super.onComplete(zoneId);

            rewardEarned = true;
        }

        @Override
        public void onDismiss(String zoneId) {
            super.onDismiss(zoneId);

            if (rewardEarned) {
                rewardEarned = false;

                spinWheelWithWeightedRandomTarget(LuckyWheel.SpinType.REWARDED_AD);
            }
        }

        @Override
        public void onFail(int errorCode) {
            super.onFail(errorCode);

            rewardEarned = false;
        }

        @Override
        public void onReady(String zoneId, int ecpm) {
            super.onReady(zoneId, ecpm);

            rewardEarned = false;
        }
    }

    public class RewardedAdSpinClickListener extends TrackedClickListener {
        @Override
        public Bundle getEventBundle(View v) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "WatchRewardedAdAndSpin");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "LuckyWheelDetail");
            return bundle;
        }

        @Override
        public String getEventCategory(View v) {
            return "ButtonTouch_LuckyWheelDetail";
        }

        @Override
        public String getEventAction(View v) {
            return "WatchRewardedAdAndSpin";
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            AdMostInterstitial rewardedAd = null;

            // The zone id comes from the activity's ad context name. The polled ad is taken from
            // the manager, and if none is ready the click only records the tracking event.
            String zoneName = AdmostRewardedAdManager.getInstance().getRewardedAdZoneId(getAdContextName());

            AdmostRewardedAdManager rewardedAdManager = AdmostRewardedAdManager.getInstance();
            if (rewardedAdManager != null) {
                rewardedAd = rewardedAdManager.pollRewardedAd(zoneName);
            }
            if (rewardedAd != null) {
                rewardedAd.setListener(new RewardedAdListener());
                rewardedAd.show();
            }
        }
    }

    public class SpinClickListener extends TrackedClickListener {
        @Override
        public Bundle getEventBundle(View v) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Spin");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "LuckyWheelDetail");
            return bundle;
        }

        @Override
        public String getEventCategory(View v) {
            return "ButtonTouch_LuckyWheelDetail";
        }

        @Override
        public String getEventAction(View v) {
            return "Spin";
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            // super.onClick records the tracking event before the spin of the standard type
            // begins.
            spinWheelWithWeightedRandomTarget(LuckyWheel.SpinType.STANDART);
        }
    }
}
