package unnamed;

/**
 * Told with the team name of a tapped fixture team.
 */
public interface OnTeamClickListener
{
    void onTeamClick(String teamName);
}
