package net.caldalor.maksapp.activity;

import android.widget.EditText;
import android.widget.TextView;

import net.caldalor.maksapp.activity.transparent.TransparentActivity;

import signin.SignInClient;
import unnamed.R;
import unnamed.SessionManager;
import unnamed.ViewIds;

/**
 * Sign-in screen started for a result by the screens whose action needs a member: it signs the
 * name in through the sign-in client into SessionManager and answers RESULT_OK; leaving it answers
 * RESULT_CANCELED.
 */
public class LoginActivity extends TransparentActivity implements SignInClient.Callback {

    private EditText nicknameEditText;
    private TextView errorTextView;

    /**
     * The request codes the callers start this screen with: 2306-2309 comments (write, like,
     * dislike, reply), 2310 quiz, 2311 home page.
     */
    public static boolean isLoginActivityRequestCode(int requestCode) {
        return requestCode >= 2306 && requestCode <= 2311;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.act_login;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();
        nicknameEditText = findViewById(ViewIds.nicknameEditText);
        errorTextView = findViewById(ViewIds.errorTextView);
        findViewById(ViewIds.signInAndUp).setOnClickListener(v -> {
            errorTextView.setText(null);
            SignInClient.signIn(nicknameEditText.getText().toString(), this);
        });
    }

    @Override
    public void onSignInSuccess(SignInClient.Account account) {
        SessionManager.getInstance().login(account.id, account.displayName, null);
        finishWithResult(RESULT_OK);
    }

    @Override
    public void onSignInFailed(String message) {
        errorTextView.setText(message);
    }
}
