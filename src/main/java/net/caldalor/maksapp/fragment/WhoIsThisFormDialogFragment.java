/*
 * Dialog fragment built from the Builder's layout id. It checks the four fields with
 * AwesomeValidation and then the two consent switches, and posts the fields as a
 * PostWhoIsThisGameFormSubmit request with itself as the response handler. onResponse filters by
 * that request name. It passes a successful answer to the FormSubmitListener and dismisses, or
 * shows the server's message in a toast on failure.
 */
package net.caldalor.maksapp.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.BrowserLauncher;
import unnamed.ColorResources;
import unnamed.FormSubmitListener;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestParams;
import unnamed.RequestQueue;
import unnamed.StyleIds;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

/**
 * Contact form of the "who is this" winners, like the streak game's: the four fields must pass
 * validation and both consent switches must be on before PostWhoIsThisGameFormSubmit is sent. A
 * successful answer goes to the listener and closes the dialog.
 */
public class WhoIsThisFormDialogFragment extends TransparentDialogFragment {

    /**
     * Used both as the request name and as the tag checked in onResponse, so the two always match.
     */
    private static final String PostWhoIsThisGameFormSubmit = "PostWhoIsThisGameFormSubmit";

    private FormSubmitListener listener;
    private AwesomeValidation formValidator;
    private EditText nameEditText;
    private EditText surnameEditText;
    private EditText emailEditText;
    private EditText phoneNumberEditText;
    private Switch kvkkSwitch;
    private Switch kvkkParticipantSwitch;

    public static class Builder extends BaseCustomLayoutDialogFragment.Builder {

        public FormSubmitListener listener;

        public Builder(int customLayoutResourceId) {
            super(customLayoutResourceId);
        }

        public Builder setListener(FormSubmitListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public WhoIsThisFormDialogFragment build() {
            Bundle arguments = new Bundle();
            arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, customLayoutResourceId);
            WhoIsThisFormDialogFragment dialog = new WhoIsThisFormDialogFragment();
            dialog.setArguments(arguments);
            // The listener is stored in the instance field, not in the arguments Bundle, which
            // holds only the layout id; onResponse checks the field for null.
            dialog.listener = listener;
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the wide dialog style.
        return new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_Wide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameEditText = view.findViewById(ViewIds.nameEditText);
        surnameEditText = view.findViewById(ViewIds.surnameEditText);
        emailEditText = view.findViewById(ViewIds.emailEditText);
        phoneNumberEditText = view.findViewById(ViewIds.phoneNumberEditText);
        kvkkSwitch = view.findViewById(ViewIds.kvkkSwitch);
        kvkkParticipantSwitch = view.findViewById(ViewIds.kvkkParticipantSwitch);

        // When validate is called, COLORATION marks failing fields in the accent colour set on the
        // next line.
        formValidator = new AwesomeValidation(ValidationStyle.COLORATION);
        formValidator.setColor(getResources().getColor(ColorResources.colorAccent));
        // Requires at least one non-space character, so "   " fails while " a" passes this rule.
        formValidator.addValidation(nameEditText, "(?m)^\\s*\\S+[\\s\\S]*$", "Adınız boş bırakılamaz");
        // Only letters, ğüşöçİĞÜŞÖÇı included, and spaces are allowed, so a digit or a hyphen
        // fails. An empty field passes this rule but not the one above.
        formValidator.addValidation(nameEditText, "^[a-zA-ZğüşöçİĞÜŞÖÇı ]*$", "Adınız sadece harflerden oluşmalıdır");
        formValidator.addValidation(surnameEditText, "(?m)^\\s*\\S+[\\s\\S]*$", "Soyadınız boş bırakılamaz");
        formValidator.addValidation(surnameEditText, "^[a-zA-ZğüşöçİĞÜŞÖÇı ]*$", "Soyadınız sadece harflerden oluşmalıdır");
        // Checked with Android's Patterns.EMAIL_ADDRESS pattern.
        formValidator.addValidation(emailEditText, Patterns.EMAIL_ADDRESS, "Email adresi doğru formatta olmalıdır");
        // Accepts ten digits that do not start with 0, such as 5321234567; 05321234567 has eleven
        // digits and fails. A lone "0" also matches, through the first alternative.
        formValidator.addValidation(phoneNumberEditText, "^(0|[1-9][0-9]{9})$", "Lütfen telefon numaranızı başında 0 olmadan 10 hane olacak şekilde giriniz (5xxxxxxxxx)");

        // Each consent button opens its terms page through BrowserLauncher; opening the page does
        // not turn on the switch.
        view.findViewById(ViewIds.kvkkButton).setOnClickListener(v -> BrowserLauncher.openUrl(this, "https://www.newsportal.example/gizlilik.php?open_type=internal"));
        view.findViewById(ViewIds.kvkkParticipantButton).setOnClickListener(v -> BrowserLauncher.openUrl(this, "https://m.fansite.example/kimbu/katilimkosullari.php?open_type=internal"));
        view.findViewById(ViewIds.negativeButton).setOnClickListener(v -> dismiss());
        view.findViewById(ViewIds.positiveButton).setOnClickListener(new SubmitClickListener());
    }

    private void submitForm() {
        // validate runs every rule and colours all the failing fields at once, before the switches
        // are checked.
        if (!formValidator.validate()) {
            return;
        }
        // Both switches must be on; if either is off, the submit stops with a short toast and no
        // request is sent.
        if (!kvkkSwitch.isChecked() || !kvkkParticipantSwitch.isChecked()) {
            Toast.makeText(getContext(), "Katılım koşullarını kabul etmeniz gerekmektedir!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The fields are sent exactly as typed, without trimming, under these four keys.
        TreeMap<String, String> params = RequestParams.create();
        params.put("name", nameEditText.getText().toString());
        params.put("surname", surnameEditText.getText().toString());
        params.put("email", emailEditText.getText().toString());
        params.put("phone_number", phoneNumberEditText.getText().toString());
        // This fragment is the response handler, so the answer comes back through onResponse
        // below.
        RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(PostWhoIsThisGameFormSubmit, params, this));
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        super.onResponse(response, tag, params, sentParams);
        // Answers to other requests go only to super and are otherwise ignored here.
        if (!PostWhoIsThisGameFormSubmit.equals(tag)) {
            return;
        }
        // The listener is called before dismiss, while the dialog is still shown.
        if (JsonUtils.getBoolean("success", response)) {
            if (listener != null) {
                listener.onFormSuccessSubmit(response);
            }
            dismiss();
            return;
        }
        String message = JsonUtils.getString("message", response);
        // A failure with no message, or an empty one, leaves the dialog open with no feedback.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public class SubmitClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_WhoIsThisFormDialog";
        }

        @Override
        public String getItemName(View view) {
            return "TAMAM";
        }

        @Override
        public void onClick(View view) {
            // super.onClick runs first, before the form is checked and sent.
            super.onClick(view);
            submitForm();
        }
    }
}
