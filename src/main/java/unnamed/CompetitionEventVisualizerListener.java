package unnamed;

/**
 * A competition event progress view that can start over.
 */
public interface CompetitionEventVisualizerListener
{
    void resetVisualizer();
}
