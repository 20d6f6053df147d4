/*
 * Shows a contact form with name, email and message fields and sends it as a SendContactUs request
 * together with a device description. Pressing submit first validates the form. Within a wait
 * window after the last recorded reply nothing is sent; otherwise every empty field is listed in
 * an error dialog. A successful reply and a failed reply both store the current time in the
 * preference store, which starts the next wait window. A long press on the logo fills the three
 * fields with session identifiers.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obsalio.NMUser;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;
import net.caldalor.mframework.manager.dialog.custom.NotificationDialogFragment;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.ViewIds;
import unnamed.ApiRequest;
import unnamed.TrackedClickListener;
import unnamed.DialogManager;
import unnamed.PreferenceStore;
import net.caldalor.maksapp.manager.RemoteConfigManager;
import unnamed.LayoutRes;
import unnamed.ObsalioSession;
import unnamed.RequestQueue;
import unnamed.SessionManager;

public class ContactUsFragment extends FrontFragment {
    /**
     * Wait window in milliseconds, added to the stored time of the last reply.
     */
    private static final Long MIN_WAIT_TIME_TO_RESEND = 30000L;
    /**
     * Preference key under which updateLastSuccessContactTime stores that time as a decimal string
     * of epoch milliseconds.
     */
    private static final String LAST_SUCCESS_CONTACT_TIME_KEY = "lastSuccessContactTimeKey";
    private ImageButton contactUsLogo;
    private ContactUsLogoLongClickListener contactUsLogoLongClickListener;
    private EditText email;
    /**
     * Accumulated validation text. An empty string means the form is valid, so it is reset at the
     * start of each validation.
     */
    private String errorMessage;
    private EditText message;
    private EditText nameAndSurname;
    private TextView release;
    private Button submit;
    private TextView supportEmail;

    /**
     * Empties all three fields and the error text; onResponse calls it after every reply.
     */
    private void clearForm() {
        nameAndSurname.setText(null);
        email.setText(null);
        message.setText(null);
        clearFormErrors();
    }

    private void clearFormErrors() {
        this.errorMessage = "";
    }

    private void submitForm() {
        Boolean formIsValid = validateForm();
        if (formIsValid) {
            String iid;
            String deviceData;
            // Builds a line of the form "Device: MAKER MODEL Android: release App Version: ...".
            // Maker and model are upper-cased under the Turkish locale, so a lowercase i becomes a
            // dotted capital İ.
            StringBuilder deviceDataBuilder = new StringBuilder();
            deviceDataBuilder.append("Device: ");
            deviceDataBuilder.append(Build.MANUFACTURER.toUpperCase(new Locale("tr", "TR")));
            deviceDataBuilder.append(" ");
            deviceDataBuilder.append(Build.MODEL.toUpperCase(new Locale("tr", "TR")));
            deviceDataBuilder.append(" ");
            deviceDataBuilder.append("Android: ");
            deviceDataBuilder.append(Build.VERSION.RELEASE);
            deviceDataBuilder.append(" ");
            deviceDataBuilder.append("App Version: ");
            deviceDataBuilder.append("4.2608.141 (677)");
            deviceData = deviceDataBuilder.toString();

            // iid
            iid = contactUsLogoLongClickListener.getIid(true);
            // Each identifier is appended only when non-empty and is framed by spaces, so a
            // missing one leaves no label in the text.
            if (iid != null && !iid.isEmpty()) {
                deviceDataBuilder = new StringBuilder(deviceData);
                deviceDataBuilder.append(" iid: ");
                deviceDataBuilder.append(iid);
                deviceDataBuilder.append(" ");
                deviceData = deviceDataBuilder.toString();
            }

            // appInstanceId
            String appInstanceId = contactUsLogoLongClickListener.getAppInstanceId();
            if (appInstanceId != null && !appInstanceId.isEmpty()) {
                deviceDataBuilder = new StringBuilder(deviceData);
                deviceDataBuilder.append(" appInstanceId: ");
                deviceDataBuilder.append(appInstanceId);
                deviceDataBuilder.append(" ");
                deviceData = deviceDataBuilder.toString();
            }

            TreeMap<String, String> parameters = new TreeMap<>();
            // The field texts are sent exactly as entered; validation only checks that they are
            // not empty.
            parameters.put("firstName", nameAndSurname.getText().toString());
            parameters.put("email", email.getText().toString());
            parameters.put("suggest", message.getText().toString());
            parameters.put("deviceData", deviceData);
            ApiRequest req = RequestManager.getInstance().createRequest("SendContactUs", parameters, this);
            RequestQueue.getInstance().add(req);
        } else {
            // The dialog shows the accumulated errorMessage, which holds either the wait-window
            // text or the list of empty fields.
            NotificationDialogFragment.Builder dialogBuilder = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
            dialogBuilder.setIcon(DrawableIds.ic_alert).setTitle("Hata").setMessage(errorMessage).setButtonText("Tamam");
            DialogManager.show(getActivity(), dialogBuilder);
        }
    }

    /**
     * The wait-window check runs first. If it fails, the field checks are skipped, so the user
     * sees only that one message. The form is valid when errorMessage is still empty afterwards.
     */
    private Boolean validateForm() {
        clearFormErrors();

        validateReSubmissionTime();

        if (errorMessage.equalsIgnoreCase("")) {
            validateFormEditTexts();
        }

        Boolean formIsValid = errorMessage.equalsIgnoreCase("");

        return formIsValid;
    }

    /**
     * Each empty field adds a line "- <hint>", using the field's hint as its label, and one
     * closing line is added if any were found. For example, an empty name and message give two
     * dash lines plus the closing line. Because this runs only when errorMessage is empty, the
     * closing check sees field errors alone.
     */
    private void validateFormEditTexts() {
        if (nameAndSurname.getText().toString().isEmpty()) {
            this.errorMessage = this.errorMessage + "- " + nameAndSurname.getHint().toString() + "\n";
        }

        if (email.getText().toString().isEmpty()) {
            this.errorMessage = this.errorMessage + "- " + email.getHint().toString() + "\n";
        }

        if (message.getText().toString().isEmpty()) {
            this.errorMessage = this.errorMessage + "- " + message.getHint().toString() + "\n";
        }

        if (errorMessage.isEmpty() == false) {
            this.errorMessage = this.errorMessage + "Boş olamaz.\n";
        }
    }

    /**
     * Fails when the stored time plus 30000 is at or after now. For example, a stored 1,000,000
     * with a clock of 1,025,000 gives 1,030,000 >= 1,025,000, so the wait message is added. With
     * no stored time, nothing is checked.
     */
    private void validateReSubmissionTime() {
        String lastSuccessContactTimeStr = PreferenceStore.getInstance().getString(LAST_SUCCESS_CONTACT_TIME_KEY, null);
        if (lastSuccessContactTimeStr != null) {
            Long lastSuccessContactTime = Long.parseLong(lastSuccessContactTimeStr);
            if ((lastSuccessContactTime + MIN_WAIT_TIME_TO_RESEND) >= System.currentTimeMillis()) {
                this.errorMessage = this.errorMessage + "30 dakikadan daha kısa aralıklarla bize ulaşını kullanamazsınız.";
            }
        }
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_contact_us;
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String viewAdMostZone) {
        return false;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();
        contactUsLogo = (ImageButton) getView().findViewById(ViewIds.contactUsLogo);
        // The long-click listener is created and attached only on the first call. submitForm
        // reuses that same instance for its identifier lookups, so this method must run before any
        // submit.
        if (contactUsLogoLongClickListener == null) {
            contactUsLogoLongClickListener = new ContactUsLogoLongClickListener();
            contactUsLogo.setOnLongClickListener(contactUsLogoLongClickListener);
        }

        supportEmail = (TextView) getView().findViewById(ViewIds.supportEmail);
        supportEmail.setText(RemoteConfigManager.getInstance().getSupportEmail());

        release = (TextView) getView().findViewById(ViewIds.release);
        // Shows the same version string that submitForm puts into the device data.
        release.setText("4.2608.141 (677)");

        nameAndSurname = (EditText) getView().findViewById(ViewIds.nameAndSurname);
        email = (EditText) getView().findViewById(ViewIds.email);
        message = (EditText) getView().findViewById(ViewIds.message);
        submit = (Button) getView().findViewById(ViewIds.submit);
        submit.setOnClickListener(new SubmitClickListener());
    }

    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> headers, Map<String, String> parameters) {
        super.onErrorResponse(error, tag, headers, parameters);

        NotificationDialogFragment.Builder dialogBuilder = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
        dialogBuilder.setIcon(DrawableIds.ic_alert).setTitle("Hata").setMessage("Sistemsel bir hata yüzünden mesajınız iletilemedi. Daha sonra lütfen tekrar deneyiniz.").setButtonText("Tamam");
        DialogManager.show(getActivity(), dialogBuilder);

        updateLastSuccessContactTime();
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> headers, Map<String, String> parameters) {
        super.onResponse(response, tag, headers, parameters);
        String success = JsonUtils.getString("success", response);
        if (success != null) {
            NotificationDialogFragment.Builder dialogBuilder = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
            dialogBuilder.setIcon(DrawableIds.ic_information).setTitle("Bilgilendirme").setMessage(success).setButtonText("Tamam");
            DialogManager.show(getActivity(), dialogBuilder);
        }
        updateLastSuccessContactTime();
        clearForm();
    }

    /**
     * Stores now as a decimal string, the format that validateReSubmissionTime reads back with
     * Long.parseLong.
     */
    public void updateLastSuccessContactTime() {
        Long lastSuccessContactTime = System.currentTimeMillis();
        PreferenceStore.getInstance().putString(LAST_SUCCESS_CONTACT_TIME_KEY, lastSuccessContactTime.toString(), 0);
    }

    /**
     * Long-press handler that also supplies identifiers for submitForm: iid is the Obsalio
     * session's user id, and appInstanceId comes from the same session.
     */
    public class ContactUsLogoLongClickListener implements View.OnLongClickListener {
        public String getAppInstanceId() {
            // Returns null when no Obsalio session exists.
            String appInstanceId = null;
            ObsalioSession session = ObsalioSession.getInstance();
            if (session != null) {

                appInstanceId = session.getAppInstanceId();
            }
            return appInstanceId;
        }

        /**
         * Returns the Obsalio session's user id, or null when there is no session. With true, a
         * non-empty id is also passed to identifyObsalioUser.
         */
        public String getIid(boolean updateUserIdToObsalio) {
            String iid = null;
            ObsalioSession session = ObsalioSession.getInstance();
            if (session != null) {
                iid = session.getUserId();
                if (iid != null && iid.isEmpty() == false) {
                    if (updateUserIdToObsalio) {
                        NMUser user = new NMUser();
                        user.setUserId(iid);
                        identifyObsalioUser(user, null);
                    }
                }
            }
            return iid;
        }

        @Override
        public boolean onLongClick(View v) {
            // iid
            String iid = getIid(true);
            if (iid != null && iid.isEmpty() == false) {
                nameAndSurname.setText(MessageFormat.format("iID: {0}", iid));
            }
            // uid
            SessionManager session = SessionManager.getInstance();
            if (session != null) {
                String uid = (String) session.getValue(SessionManager.Key.uID, String.class);
                if (uid != null && uid.isEmpty() == false) {
                    email.setText(MessageFormat.format("uID: {0}", uid));
                }
            }
            // appInstanceId
            String appInstanceId = getAppInstanceId();
            if (appInstanceId != null && appInstanceId.isEmpty() == false) {
                message.setText(MessageFormat.format("AppInstanceID:\n{0}", appInstanceId));
            }
            return true;
        }
    }

    public class SubmitClickListener extends TrackedClickListener {
        @Override
        public Bundle getParams(View view) {
            Bundle params = new Bundle();
            params.putString("item_name", getItemName(view));
            params.putString("item_category", "ContactUs");
            return params;
        }

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_ContactUs";
        }

        @Override
        public String getItemName(View view) {
            return "Submit";
        }

        @Override
        public void onClick(View source) {
            // The base onClick runs before the form is submitted.
            super.onClick(source);
            submitForm();
        }
    }
}
