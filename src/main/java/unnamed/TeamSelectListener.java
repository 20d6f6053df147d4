package unnamed;

/**
 * Listener of the team selection dialog.
 */
public interface TeamSelectListener
{
}
