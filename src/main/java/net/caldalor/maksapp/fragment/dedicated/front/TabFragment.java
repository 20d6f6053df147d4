package net.caldalor.maksapp.fragment.dedicated.front;

/**
 * Front fragment shown as a page of a TabLayoutFragment; knows its tab position.
 */
public class TabFragment extends FrontFragment
{
    private int position = Integer.MIN_VALUE;

    public void setPosition(int position)
    {
        this.position = position;
    }

    public int getPosition()
    {
        return position;
    }

    /**
     * Called when the user selects this fragment's tab.
     */
    public void tabFragmentSelected()
    {
    }
}
