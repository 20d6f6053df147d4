// Stands in for the account provider the membership screen signs in with (the app's Google /
// Facebook / X sign-in SDKs): no real authentication; a name signs in as the account of that name.
package signin;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class SignInClient {

    private SignInClient() {
    }

    public static final class Account {
        public final String id;
        public final String displayName;

        Account(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }
    }

    public interface Callback {
        void onSignInSuccess(Account account);

        void onSignInFailed(String message);
    }

    /** Answers on the main thread, as the SDKs do; the account id is the same for the same name. */
    public static void signIn(String name, Callback callback) {
        String trimmed = name != null ? name.trim() : "";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (trimmed.isEmpty()) {
                callback.onSignInFailed("Kullanıcı adı gerekli");
            } else {
                String id = UUID.nameUUIDFromBytes(trimmed.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
                callback.onSignInSuccess(new Account(id, trimmed));
            }
        });
    }
}
