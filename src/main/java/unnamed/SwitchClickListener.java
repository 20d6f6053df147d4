package unnamed;

import android.view.View;
import android.widget.Checkable;

/**
 * Click listener of a match's follow switch (the match row is the switch's tag): follows or
 * unfollows the match as the switch now shows.
 */
public class SwitchClickListener implements RowClickListener
{
    @Override
    public void onClick(View view)
    {
        boolean selected = view instanceof Checkable && ((Checkable) view).isChecked();
        MatchSelectionManager.getInstance().changeMatchSelectionStatus( view.getTag(), selected );
    }
}
