package unnamed;

/**
 * Starts a formation over.
 */
public interface RestartListener
{
    void restartFormation();
}
