package unnamed;

/**
 * Told about streak game results, besides the competition changes.
 */
public interface StreakGameListener extends CompetitionListener
{
    void onStreakGameTicketConvertSuccessfully();

    void onStreakGameAppOpenEventSendSuccessfully();
}
