package unnamed;

import android.widget.Button;

/**
 * Told when one of the home page shortcut buttons is tapped.
 */
public interface ShortCutListener
{
    void onHomePageNewsShortCutClick(Button button, int index);
}
