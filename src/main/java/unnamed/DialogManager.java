package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

/**
 * Builds a dialog from its Builder and shows it, on the activity or inside a fragment. Nothing is
 * shown without a host or once the host has saved its state.
 */
public final class DialogManager {

    private DialogManager() {
    }

    public static void show(FragmentActivity activity, BaseCustomLayoutDialogFragment.Builder builder) {
        if (activity != null && !activity.isFinishing()) {
            show(activity.getSupportFragmentManager(), builder);
        }
    }

    public static void showDialog(FragmentActivity activity, BaseCustomLayoutDialogFragment.Builder builder) {
        show(activity, builder);
    }

    public static void showDialog(Fragment fragment, BaseCustomLayoutDialogFragment.Builder builder) {
        if (fragment != null && fragment.isAdded()) {
            show(fragment.getChildFragmentManager(), builder);
        }
    }

    public static void showActivityDialog(FragmentActivity activity, BaseCustomLayoutDialogFragment.Builder builder) {
        show(activity, builder);
    }

    private static void show(FragmentManager fragmentManager, BaseCustomLayoutDialogFragment.Builder builder) {
        if (!fragmentManager.isStateSaved()) {
            BaseCustomLayoutDialogFragment dialog = builder.build();
            dialog.show(fragmentManager, dialog.getClass().getSimpleName());
        }
    }
}
