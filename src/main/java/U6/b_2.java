package U6;

import net.caldalor.maksapp.fragment.dialog.ProgressDialogFragment;

/**
 * ProgressDialogManager: holds the builder of the app's loading dialog.
 */
public final class b_2 {

    private static ProgressDialogFragment.ProgressDialogBuilder builder;

    private b_2() {
    }

    public static void b(ProgressDialogFragment.ProgressDialogBuilder progressDialogBuilder) {
        builder = progressDialogBuilder;
    }
}
