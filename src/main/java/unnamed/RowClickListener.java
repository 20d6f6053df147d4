package unnamed;

import android.view.View;

/**
 * Click listener of a row's follow switch.
 */
public interface RowClickListener extends View.OnClickListener
{
}
