package unnamed;

import android.view.View;

/**
 * The buttons of a notification dialog.
 */
public interface NotificationButtonListener
{
    void onPositiveButtonClick(View view);

    void onNegativeButtonClick(View view);
}
