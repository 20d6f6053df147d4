package unnamed;

/**
 * The in-app competition (internal game): whether it runs, as remote config's "COMPETITION" says.
 */
public final class CompetitionManager {

    private static final CompetitionManager INSTANCE = new CompetitionManager();

    private CompetitionManager() {
    }

    public static CompetitionManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return FeatureFlags.isEnabled("COMPETITION");
    }

    public boolean isCompetitionEnabled() {
        return isEnabled();
    }
}
