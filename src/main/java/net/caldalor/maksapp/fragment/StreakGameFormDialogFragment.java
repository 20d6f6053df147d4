/*
 * Shows a dialog form that collects name, surname, email and phone number and submits them through
 * the shared request queue. onViewCreated binds the views, builds the validator and attaches four
 * tracked click listeners. The submit listener validates the fields and requires both switches to
 * be on, then enqueues a request with the fragment as its callback. onResponse matches the reply
 * by its request name; on success it notifies the builder-supplied listener and dismisses,
 * otherwise it toasts the server's message. The inner listener classes reach the fragment's
 * private views through static accessors.
 */
package net.caldalor.maksapp.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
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

import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.ColorResources;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestParams;
import unnamed.RequestQueue;
import unnamed.StreakGameFormListener;
import unnamed.StyleIds;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

public class StreakGameFormDialogFragment extends TransparentDialogFragment
{

  /**
   * Closes the dialog without submitting anything. The base TrackedClickListener handling runs
   * before the dismissal.
   */
  public class CancelClickListener extends TrackedClickListener
  {

    @Override
    public Bundle getTrackingBundle(final View view)
    {
      final Bundle bundle = new Bundle();
      bundle.putString("item_name", "Hayır");
      bundle.putString("item_category", "StreakGameFormDialog");
      return bundle;
    }

    @Override
    public String getTrackingEventName(final View view)
    {
      return "ButtonTouch_StreakGameFormDialog";
    }

    @Override
    public String getTrackingItemName(final View view)
    {
      return "Hayır";
    }

    @Override
    public void onClick(final View view)
    {
      super.onClick(view);
      StreakGameFormDialogFragment.this.dismiss();
    }
  }

  /**
   * Carries the layout resource id, kept by the base builder, and an optional listener; build()
   * hands both to newInstance.
   */
  public static class Builder extends BaseCustomLayoutDialogFragment.Builder
  {

    public StreakGameFormListener listener;

    public Builder(final int customLayoutResourceId)
    {
      super(customLayoutResourceId);
    }

    @Override
    public StreakGameFormDialogFragment build()
    {
      return StreakGameFormDialogFragment.newInstance(this);
    }

    public StreakGameFormDialogFragment.Builder setListener(final StreakGameFormListener listener)
    {
      this.listener = listener;
      return this;
    }
  }

  /**
   * Only opens a page after the base click handling; kvkkSwitch is left for the user to turn on.
   */
  public class KvkkClickListener extends TrackedClickListener
  {

    @Override
    public Bundle getTrackingBundle(final View view)
    {
      final Bundle bundle = new Bundle();
      bundle.putString("item_name", "KVKK");
      bundle.putString("item_category", "StreakGameFormDialog");
      return bundle;
    }

    @Override
    public String getTrackingEventName(final View view)
    {
      return "ButtonTouch_StreakGameFormDialog";
    }

    @Override
    public String getTrackingItemName(final View view)
    {
      return "KVKK";
    }

    @Override
    public void onClick(final View view)
    {
      super.onClick(view);
      BrowserLauncher.openUrl(StreakGameFormDialogFragment.this, "https://www.newsportal.example/gizlilik.php?open_type=internal");
    }
  }

  /**
   * Like KvkkClickListener, this only opens a page and leaves kvkkParticipantSwitch unchanged.
   */
  public class KvkkParticipantClickListener extends TrackedClickListener
  {

    @Override
    public Bundle getTrackingBundle(final View view)
    {
      final Bundle bundle = new Bundle();
      bundle.putString("item_name", "KVKKParticipant");
      bundle.putString("item_category", "StreakGameFormDialog");
      return bundle;
    }

    @Override
    public String getTrackingEventName(final View view)
    {
      return "ButtonTouch_StreakGameFormDialog";
    }

    @Override
    public String getTrackingItemName(final View view)
    {
      return "KVKKParticipant";
    }

    @Override
    public void onClick(final View view)
    {
      super.onClick(view);
      BrowserLauncher.openUrl(StreakGameFormDialogFragment.this, "https://m.newsportal.example/serioyunu/katilimkosullari.php?open_type=internal");
    }
  }

  public class SubmitClickListener extends TrackedClickListener
  {

    @Override
    public Bundle getTrackingBundle(final View view)
    {
      final Bundle bundle = new Bundle();
      bundle.putString("item_name", "TAMAM");
      bundle.putString("item_category", "StreakGameFormDialog");
      return bundle;
    }

    @Override
    public String getTrackingEventName(final View view)
    {
      return "ButtonTouch_StreakGameFormDialog";
    }

    @Override
    public String getTrackingItemName(final View view)
    {
      return "TAMAM";
    }

    @Override
    public void onClick(final View view)
    {
      super.onClick(view);
      // validate() checks every rule added in createFormValidator. If any rule fails, the method
      // simply ends: no request and no consent toast, so feedback comes only from the validator's
      // style.
      if (StreakGameFormDialogFragment.getFormValidator(StreakGameFormDialogFragment.this).validate())
      {
        // Both switches must be on. If either is off, no request is made and the toast below is
        // shown instead.
        if (StreakGameFormDialogFragment.getKvkkSwitch(StreakGameFormDialogFragment.this).isChecked() && StreakGameFormDialogFragment.getKvkkParticipantSwitch(StreakGameFormDialogFragment.this).isChecked())
        {
          // Values are sent exactly as typed, without trimming. The request name given to
          // createRequest is the string onResponse switches on, so the two must stay equal.
          final TreeMap<String,String> params = RequestParams.create();
          params.put("name", StreakGameFormDialogFragment.getNameEditText(StreakGameFormDialogFragment.this).getText().toString());
          params.put("surname", StreakGameFormDialogFragment.getSurnameEditText(StreakGameFormDialogFragment.this).getText().toString());
          params.put("email", StreakGameFormDialogFragment.getEmailEditText(StreakGameFormDialogFragment.this).getText().toString());
          params.put("phone_number", StreakGameFormDialogFragment.getPhoneNumberEditText(StreakGameFormDialogFragment.this).getText().toString());
          final ApiRequest request = RequestManager.getInstance().createRequest("PostStreakGameFormSubmit", params, StreakGameFormDialogFragment.this);
          RequestQueue.getInstance().add(request);
          // Returning here keeps the consent toast from appearing after a successful enqueue.
          return;
        }
        Toast.makeText(
            StreakGameFormDialogFragment.this.getContext(),
            "Katılım koşullarını kabul etmeniz gerekmektedir!",
            Toast.LENGTH_SHORT
        ).show();
      }
    }
  }

  /**
   * Holds the same request name that SubmitClickListener and onResponse write out as literals, so
   * all three must match.
   */
  private static final String StreakGameFormSubmit = "PostStreakGameFormSubmit";
  /**
   * The view fields stay null until onViewCreated assigns them. The listeners read them only on
   * clicks, which come after that.
   */
  private EditText emailEditText;
  private AwesomeValidation formValidator;
  private Switch kvkkParticipantSwitch;
  private Switch kvkkSwitch;
  /**
   * Set by newInstance from the builder and kept only in this field, not in the arguments bundle;
   * onResponse therefore checks it for null.
   */
  private StreakGameFormListener listener;
  private EditText nameEditText;
  private Button negativeButton;
  private EditText phoneNumberEditText;
  private Button positiveButton;
  private EditText surnameEditText;

  /**
   * Static accessors like this one let the inner listener classes read the private view fields of
   * a given fragment instance.
   */
  public static EditText getEmailEditText(final StreakGameFormDialogFragment streakGameFormDialogFragment)
  {
    return streakGameFormDialogFragment.emailEditText;
  }

  /**
   * Must run after the four EditText fields are assigned, because each rule is bound to the view
   * object passed in. Validation uses the accent colour.
   */
  private void createFormValidator()
  {
    (formValidator = new AwesomeValidation(ValidationStyle.COLORATION)).setColor(getResources().getColor(ColorResources.colorAccent));
    // For each name field, the first rule needs at least one non-whitespace character, so "" and "
    // " fail. The second allows only Latin and Turkish letters and spaces, so "Ayşe Nur" passes
    // and "Ali2" fails. An empty value passes the second rule but is caught by the first.
    formValidator.addValidation(nameEditText, "(?m)^\\s*\\S+[\\s\\S]*$", "Adınız boş bırakılamaz");
    formValidator.addValidation(nameEditText, "^[a-zA-ZğüşöçİĞÜŞÖÇı ]*$", "Adınız sadce harflerden oluşmalıdır");
    formValidator.addValidation(surnameEditText, "(?m)^\\s*\\S+[\\s\\S]*$", "Soyadınız boş bırakılamaz");
    formValidator.addValidation(surnameEditText, "^[a-zA-ZğüşöçİĞÜŞÖÇı ]*$", "Soyadınız sadce harflerden oluşmalıdır");
    // Checked against Android's built-in EMAIL_ADDRESS pattern.
    formValidator.addValidation(emailEditText, Patterns.EMAIL_ADDRESS, "Email adresi doğru formatta olmalıdır");
    // Accepts either the single character 0 or exactly ten digits whose first is 1 to 9. For
    // example, 5321234567 passes, while 05321234567 (eleven digits) and 532123456 (nine) fail.
    formValidator.addValidation(phoneNumberEditText, "^(0|[1-9][0-9]{9})$", "Lütfen telefon numaranızı başında 0 olmadan 10 hane olacak şekilde giriniz (5xxxxxxxxx)\"");
  }

  public static AwesomeValidation getFormValidator(final StreakGameFormDialogFragment streakGameFormDialogFragment)
  {
    return streakGameFormDialogFragment.formValidator;
  }

  public static Switch getKvkkParticipantSwitch(final StreakGameFormDialogFragment streakGameFormDialogFragment)
  {
    return streakGameFormDialogFragment.kvkkParticipantSwitch;
  }

  public static Switch getKvkkSwitch(final StreakGameFormDialogFragment streakGameFormDialogFragment)
  {
    return streakGameFormDialogFragment.kvkkSwitch;
  }

  public static EditText getNameEditText(final StreakGameFormDialogFragment streakGameFormDialogFragment)
  {
    return streakGameFormDialogFragment.nameEditText;
  }

  public static EditText getPhoneNumberEditText(final StreakGameFormDialogFragment streakGameFormDialogFragment)
  {
    return streakGameFormDialogFragment.phoneNumberEditText;
  }

  public static EditText getSurnameEditText(final StreakGameFormDialogFragment streakGameFormDialogFragment)
  {
    return streakGameFormDialogFragment.surnameEditText;
  }

  /**
   * The layout id goes into the arguments under "CustomLayoutResourceId". The listener is copied
   * straight into the field, and setCancelable(true) lets the user cancel the dialog as well as
   * press the negative button.
   */
  public static StreakGameFormDialogFragment newInstance(final StreakGameFormDialogFragment.Builder builder)
  {
    final Bundle bundle = new Bundle();
    bundle.putInt("CustomLayoutResourceId", builder.customLayoutResourceId);
    final StreakGameFormDialogFragment streakGameFormDialogFragment = new StreakGameFormDialogFragment();
    streakGameFormDialogFragment.setArguments(bundle);
    streakGameFormDialogFragment.listener = builder.listener;
    streakGameFormDialogFragment.setCancelable(true);
    return streakGameFormDialogFragment;
  }

  @Override
  public boolean autoScreenViewEnabled()
  {
    return true;
  }

  @Override
  public int enabledTrackersForScreenView()
  {
    return 17;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState)
  {
    // Returns a plain Dialog styled with the wide dialog theme instead of the default one.
    return new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_Wide);
  }

  @Override
  public void onResponse(final Object response, final Object apiCode, final Map<String,String> headers, final Map<String,String> params)
  {
    // Base handling runs first. apiCode is the request name passed to createRequest, and its
    // string form picks the branch; any other code hits default and is ignored here.
    super.onResponse(response, apiCode, headers, params);
    final String s = apiCode.toString();
    switch (s)
    {
      default:
        break;
      case "PostStreakGameFormSubmit":
        // On success the listener, if still set, is notified and the dialog closes. The return
        // skips the message handling.
        if (JsonUtils.getBoolean("success", response))
        {
          if (listener != null)
          {
            listener.onFormSuccessSubmit();
          }
          dismiss();
          return;
        }
        response.toString();
        // On failure, the optional "message" field is shown as a long toast. A missing or empty
        // message leaves the dialog open with no feedback.
        final String message = JsonUtils.getString("message", response);
        if (message != null && !message.isEmpty())
        {
          Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
        break;
    }
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // The four text fields must be found before createFormValidator runs, because it binds its
    // rules to these objects.
    nameEditText = (EditText) view.findViewById(ViewIds.nameEditText);
    surnameEditText = (EditText) view.findViewById(ViewIds.surnameEditText);
    emailEditText = (EditText) view.findViewById(ViewIds.emailEditText);
    phoneNumberEditText = (EditText) view.findViewById(ViewIds.phoneNumberEditText);
    createFormValidator();
    // The switches are only read when submit is clicked, so assigning them after the validator is
    // built is fine.
    kvkkSwitch = (Switch) view.findViewById(ViewIds.kvkkSwitch);
    view.findViewById(ViewIds.kvkkButton).setOnClickListener(new StreakGameFormDialogFragment.KvkkClickListener());
    kvkkParticipantSwitch = (Switch) view.findViewById(ViewIds.kvkkParticipantSwitch);
    view.findViewById(ViewIds.kvkkParticipantButton).setOnClickListener(new StreakGameFormDialogFragment.KvkkParticipantClickListener());
    (negativeButton = (Button) view.findViewById(ViewIds.negativeButton)).setOnClickListener(new StreakGameFormDialogFragment.CancelClickListener());
    (positiveButton = (Button) view.findViewById(ViewIds.positiveButton)).setOnClickListener(new StreakGameFormDialogFragment.SubmitClickListener());
  }

  @Override
  public Object screenViewDataForTracker(final int trackerId, @Nullable final Object data)
  {
    // Tracker id 1 gets the plain screen name, 16 gets it in a Bundle under item_name, and any
    // other id gets null.
    if (trackerId != 1)
    {
      if (trackerId != 16)
      {
        return null;
      }
      final Bundle bundle = new Bundle();
      bundle.putString("item_name", "StreakGameForm");
      return bundle;
    }
    return "StreakGameForm";
  }
}
