/*
 * Runs a streak game screen whose state comes from two tagged API requests sharing one queue, with
 * replies sorted by callback tag in onResponse. The check request is sent on fetchFragmentData.
 * Its reply refreshes the profile header, enables the convert button only once the streak reaches
 * the threshold, shows the ticket count and prize image, and copies the count into a user profile
 * update. The convert request starts from the button or from a submitted form. On success it
 * resets the local streak, sends the check again and shows the server's message. One exact failure
 * message opens the form dialog instead, and submitting that form starts the convert request
 * again. A session listener, registered in addFragmentTemporaryListeners, keeps the nickname and
 * avatar current when member info changes.
 */
package net.caldalor.maksapp.fragment.front;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.fcm.obsalio.MyObsalioUser;
import net.caldalor.maksapp.fragment.StreakGameFormDialogFragment;
import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;
import net.caldalor.mframework.manager.dialog.custom.NotificationDialogFragment;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.ViewIds;
import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.TrackedClickListener;
import unnamed.DialogManager;
import unnamed.StreakGameFormListener;
import unnamed.LayoutRes;
import unnamed.StreakManager;
import unnamed.RequestQueue;
import unnamed.SessionManager;
import unnamed.MemberChangeListener;

public class StreakGameFragment extends FrontFragment implements StreakGameFormListener
{
    /**
     * These tags name the request for createRequest and are also the switch labels in onResponse,
     * so each must stay constant and distinct from the other.
     */
    private static final String GetStreakGameTicketCheck = "GetStreakGameTicketCheck";
    private static final String PostStreakGameTicketConvert = "PostStreakGameTicketConvert";

    public static final Integer InformationDefaultThreshold = 7;
    private static final String InformationPlaceHolder = "%%_threshold_%%";
    private static final String InformationTextWithPlaceHolder = "Golmax’ten yeni bir etkinlik! " + InformationPlaceHolder +  " gün üst üste Golmax uygulamasını kullanın, ardından bilete çevir butonuna basın ve biletiniz profilinize tanımlansın! Serinizi kaybetmemek için uygulamayı her gün kullanmalısınız! Bilete ulaştıktan sonra bunu tekrarlayın ve yeni seri ile yeni biletler elde edin, kazanma şansınızı artırın! Bilete çevir butonu " + InformationPlaceHolder +  " günlük seri sonrası aktif olacaktır!";

    /**
     * The view fields are assigned in makeContentViewConnections and used by the response updaters
     * and MemberHelperListener, so those need the content view to exist first.
     */
    private ImageView avatarSimpleDrawee;
    private ImageView prizesThumbnail;
    private TextView memberNicknameTextView;
    private TextView numberOfTicketsWonTextView;
    private TextView informationTextView;
    private Button convertToTicketButton;
    private Button conditionsButton;
    private Button resultAnnouncement;

    //---MEMBER HELPER
    private StreakGameFragment.MemberHelperListener memberHelperListener;

    @Override
    public void addFragmentTemporaryListeners ()
    {
        super.addFragmentTemporaryListeners ();

        //---Add member helper listeners.
        if(this.memberHelperListener == null)
        {
            SessionManager sessionManager = SessionManager.getInstance();
            if(sessionManager != null)
            {
                this.memberHelperListener = new StreakGameFragment.MemberHelperListener();
                sessionManager.addListener(this.memberHelperListener);
            }
        }
    }

    @Override
    public void removeFragmentPersistantListeners ()
    {
        super.removeFragmentPersistantListeners ();

        //---remove member helper listeners.
        if(this.memberHelperListener != null)
        {
            SessionManager sessionManager = SessionManager.getInstance();
            if(sessionManager != null)
            {
                // Unregisters the same instance that addFragmentTemporaryListeners registered.
                sessionManager.removeListener(this.memberHelperListener);
            }
        }
    }

    @Override
    public void fetchFragmentData ()
    {
        super.fetchFragmentData ();

        // Runs after the base fetch and sends the check request, whose reply fills the whole
        // screen.
        this.fetchStreakGameTickets();
    }

    private void fetchStreakGameTickets()
    {
        //---Pass the parameters with API request.
        TreeMap postMap = StreakManager.buildRequestParameters();

        ApiRequest postRequest = RequestManager.getInstance().createRequest(GetStreakGameTicketCheck, postMap, this);
        RequestQueue.getInstance().add(postRequest);
    }

    @Override
    public int getContentViewResId ()
    {
        return (LayoutRes.frg_streak_game);
    }

    @Override
    public void makeContentViewConnections()
    {
        super.makeContentViewConnections();

        //---Get references.
        this.avatarSimpleDrawee = this.getView().findViewById(ViewIds.avatarSimpleDrawee);
        this.memberNicknameTextView = this.getView().findViewById(ViewIds.memberNicknameTextView);
        this.numberOfTicketsWonTextView = this.getView().findViewById(ViewIds.numberOfTicketsWonTextView);
        this.informationTextView = this.getView().findViewById(ViewIds.informationTextView);

        this.convertToTicketButton = this.getView().findViewById(ViewIds.convertToTicketButton);
        this.convertToTicketButton.setOnClickListener(new ConvertToTicketClickListener());

        this.conditionsButton = this.getView().findViewById(ViewIds.conditionsButton);
        this.conditionsButton.setOnClickListener(new ConditionsClickListener());

        this.resultAnnouncement = this.getView().findViewById(ViewIds.resultAnnouncementButton);
        this.resultAnnouncement.setOnClickListener(new ResultAnnouncementClickListener());

        this.prizesThumbnail = this.getView().findViewById(ViewIds.prizesImageView);
    }

    /**
     * The button is enabled only when both "streak" and "threshold" are present (not
     * Integer.MIN_VALUE) and the streak is at least the threshold. Example: streak 7 with
     * threshold 7 enables it; streak 6, or a missing threshold, leaves it disabled.
     */
    private void updateUIAbleToConvertTicket(Object rootObject)
    {
        boolean enableButton = false;

        int userStreak = JsonUtils.getInt("streak", rootObject);
        if(userStreak != Integer.MIN_VALUE)
        {
            int threshold = JsonUtils.getInt("threshold", rootObject);
            if(threshold != Integer.MIN_VALUE)
            {
                enableButton = (userStreak >= threshold);
            }
        }

        this.convertToTicketButton.setEnabled(enableButton);
    }

    private void updateUINumberOfCurrentTickets(Object rootObject)
    {
        // A missing "total_ticket" defaults to 0, so the label reads "0" rather than staying
        // stale.
        int totalTickets = JsonUtils.optInt("total_ticket", rootObject, 0);

        this.numberOfTicketsWonTextView.setText(String.valueOf(totalTickets));
    }

    private void updateUIPrizes(Object rootObject)
    {
        // Glide.with on the view ties the load to that view's lifecycle; the URL comes straight
        // from "prize_url" in the reply.
        Glide.with(this.prizesThumbnail).load (JsonUtils.getString("prize_url", rootObject)).into (this.prizesThumbnail);
    }

    private void updateUIInformationText(Object rootObject)
    {
    }

    /**
     * Builds a fresh profile object holding only the ticket count as text, with the same 0 default
     * as the label, and hands it to the base class's profile update with a null second argument.
     */
    private void updateObsalioStreakGameTickets(Object rootObject)
    {
        MyObsalioUser userData = new MyObsalioUser();
        userData.streakGameTickets.set(String.valueOf(JsonUtils.optInt("total_ticket", rootObject, 0)));
        StreakGameFragment.this.updateNeteraUserProfile(userData, null);
    }

    private void showStreakGameFormController()
    {
        // Registering this fragment as the listener is what brings a successful submit back to
        // onFormSuccessSubmit.
        StreakGameFormDialogFragment.Builder builder = new StreakGameFormDialogFragment.Builder(LayoutRes.frg_streak_game_form_dialog);
        builder.setListener(this);

        DialogManager.show(getActivityAs(FragmentActivity.class), builder);
    }

    private void startConvertToTicketProcedure()
    {
        //---Pass the parameters with API request.
        TreeMap postMap = StreakManager.buildRequestParameters();

        ApiRequest postRequest = RequestManager.getInstance().createRequest(PostStreakGameTicketConvert, postMap, this);
        RequestQueue.getInstance().add(postRequest);
    }

    @Override
    public void onResponse (Object pageStartUrlObject, Object callbackTag, Map<String, String> parameters, Map<String, String> requestHeaders)
    {
        // A null tag would throw NullPointerException at the switch below, since Java switch on a
        // null String throws; tags other than the two shown fall through with no effect.
        super.onResponse (pageStartUrlObject, callbackTag, parameters, requestHeaders);

        String convertedCallbackTag = (String) callbackTag;
        switch (convertedCallbackTag)
        {
            case GetStreakGameTicketCheck:
            {
                // The header is refreshed only if the session listener was created in
                // addFragmentTemporaryListeners.
                if(this.memberHelperListener != null)
                {
                    this.memberHelperListener.refreshMemberProfile();
                }

                // Each updater reads its own keys from the same reply object, so their order does
                // not affect the result.
                this.updateUIAbleToConvertTicket(pageStartUrlObject);
                this.updateUINumberOfCurrentTickets(pageStartUrlObject);

                this.updateObsalioStreakGameTickets(pageStartUrlObject);

                this.updateUIPrizes(pageStartUrlObject);

                return;
            }

            case PostStreakGameTicketConvert:
            {
                // The reply's "success" flag picks between the message dialog and the error or
                // form path.
                boolean success = JsonUtils.getBoolean("success", pageStartUrlObject);
                if(success == true)
                {
                    //===At first, reset the streak count, plain and simple.
                    StreakManager streakManager = StreakManager.getInstance();
                    if(streakManager != null)
                    {
                        // The local streak is reset first, then the check request is sent again,
                        // so the button state and ticket count come from the server's new reply.
                        streakManager.resetStreak();
                    }

                    //===When there is success message coming back, perhaps we can retry fetching the ticket count.
                    this.fetchStreakGameTickets();

                    //===Show the message after all the calculations done.
                    String successMessage = JsonUtils.getString("message", pageStartUrlObject);
                    // A dialog is shown only when the reply has a message and the fragment is
                    // still attached to an activity.
                    if(successMessage != null)
                    {
                        FragmentActivity currentActivity = this.getActivity();
                        if(currentActivity != null)
                        {
                            NotificationDialogFragment.Builder builder = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
                            builder.setIcon(DrawableIds.ic_information).setTitle("Bilgilendirme").setMessage(successMessage).setButtonText("Tamam");

                            DialogManager.show((FragmentActivity) currentActivity, builder);
                        }
                    }

                    return;
                }
                else
                {
                    String errorMessage = JsonUtils.getString("message", pageStartUrlObject);
                    if(errorMessage != null)
                    {
                        FragmentActivity currentActivity = this.getActivity();
                        if(currentActivity != null)
                        {
                            // Exactly one message string opens the form dialog instead of an error
                            // dialog. The comparison is exact, so any other wording shows the
                            // error dialog.
                            if(errorMessage.equals("Lütfen ilk önce üyelik bilgilerinizi doldurunuz.") == false)
                            {
                                NotificationDialogFragment.Builder builder = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
                                builder.setIcon(DrawableIds.ic_alert).setTitle("Hata").setMessage(errorMessage).setButtonText("Tamam");

                                DialogManager.show(currentActivity, builder);
                            }
                            else
                            {
                                showStreakGameFormController();
                            }
                        }
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onFormSuccessSubmit()
    {
        // After the form is submitted, the conversion is tried again with a new convert request.
        startConvertToTicketProcedure();
    }

    //==================================================================================================================
    //
    //
    //
    // ##     ## ######## ##     ## ########  ######## ########
    // ###   ### ##       ###   ###  ##     ## ##       ##     ##
    // #### #### ##       #### ####  ##     ## ##       ##     ##
    // ## ### ## ######   ## ### ##  ########  ######   ########
    // ##     ## ##       ##     ##  ##     ## ##       ##   ##
    // ##     ## ##       ##     ##  ##     ## ##       ##    ##
    // ##     ## ######## ##     ##  ########  ######## ##     ##
    //
    //
    //
    //==================================================================================================================
    public class MemberHelperListener implements MemberChangeListener
    {
        /**
         * Loads the session's photo URI into the avatar; a null URI or a failed load shows the
         * fallback drawable, which is also the placeholder while loading.
         */
        public final void updatePhotoView ()
        {
            SessionManager sessionManager = SessionManager.getInstance();
            if(sessionManager != null)
            {
                Uri photoUri = (Uri) sessionManager.getValue(SessionManager.Key.PHOTO_URL, Uri.class);

                Glide.with(StreakGameFragment.this.avatarSimpleDrawee)
                        .load(photoUri)
                        .error(DrawableIds.ic_profile_fail)
                        .placeholder(DrawableIds.ic_profile_fail).into(StreakGameFragment.this.avatarSimpleDrawee);
            }
        }

        public final void updateNicknameText ()
        {
            SessionManager sessionManager = SessionManager.getInstance();
            if(sessionManager != null)
            {
                String nickName = (String) sessionManager.getValue(SessionManager.Key.NICKNAME, String.class);
                // A fixed fallback label is shown when the session has no nickname.
                if(nickName == null)
                {
                    nickName = "Misafir";
                }

                StreakGameFragment.this.memberNicknameTextView.setText(nickName);
            }
        }

        public void refreshMemberProfile ()
        {
            this.updateNicknameText();
            this.updatePhotoView();
        }

        /**
         * Login status changes do nothing here; only custom info changes refresh the header.
         */
        @Override
        public void onLoginStatusChangedListener (SessionManager.SessionEvent memberLoggedIn)
        {
        }

        @Override
        public void onMemberCustomInfoChangedListener (SessionManager.SessionEvent customInfoKey)
        {
            this.refreshMemberProfile();
        }
    }

    /**
     * The three click listeners share one analytics event name and differ only by item name and
     * parameters.
     */
    public class ConvertToTicketClickListener extends TrackedClickListener
    {
        @Override
        public String getAnalyticsEventName (View viewId)
        {
            return ("ButtonTouch_StreakGame");
        }

        @Override
        public String getAnalyticsItemName (View viewId)
        {
            return ("ConvertToTicket");
        }

        @Override
        public Bundle getAnalyticsParameters (View view)
        {
            Bundle parameters = new Bundle();
            parameters.putString("item_name", "ConvertToTicket");
            parameters.putString("item_category", "StreakGame");

            return (parameters);
        }

        @Override
        public void onClick (View v)
        {
            super.onClick(v);

            // Clicks arrive only while the button is enabled, which updateUIAbleToConvertTicket
            // sets from the last check reply.
            startConvertToTicketProcedure();
        }
    }

    public class ConditionsClickListener extends TrackedClickListener
    {
        @Override
        public String getAnalyticsEventName (View viewId)
        {
            return ("ButtonTouch_StreakGame");
        }

        @Override
        public String getAnalyticsItemName (View viewId)
        {
            return ("Conditions");
        }

        @Override
        public Bundle getAnalyticsParameters (View view)
        {
            Bundle parameters = new Bundle();
            parameters.putString("item_name", "Conditions");
            parameters.putString("item_category", "StreakGame");

            return (parameters);
        }

        @Override
        public void onClick (View v)
        {
            super.onClick(v);

            // Opens a fixed conditions page through BrowserLauncher; the query parameter asks for
            // internal opening.
            BrowserLauncher.openUrl(StreakGameFragment.this, "https://m.golmax.example/serioyunu/katilimkosullari.php?open_type=internal");
        }
    }

    public class ResultAnnouncementClickListener extends TrackedClickListener
    {
        @Override
        public String getAnalyticsEventName (View viewId)
        {
            return ("ButtonTouch_StreakGame");
        }

        @Override
        public String getAnalyticsItemName (View viewId)
        {
            return ("ResultAnnouncement");
        }

        @Override
        public Bundle getAnalyticsParameters (View view)
        {
            Bundle parameters = new Bundle();
            parameters.putString("item_name", "ResultAnnouncement");
            parameters.putString("item_category", "StreakGame");

            return (parameters);
        }

        @Override
        public void onClick (View v)
        {
            super.onClick(v);

            // Opens a fixed page about when results are announced, in the same way as the
            // conditions button.
            BrowserLauncher.openUrl(StreakGameFragment.this, "https://m.golmax.example/serioyunu/sonuclarnezamanaciklanacak.php?open_type=internal");
        }
    }
}
