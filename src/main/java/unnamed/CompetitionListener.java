package unnamed;

import androidx.annotation.Nullable;

/**
 * Told when the member's competition points or tickets change.
 */
public interface CompetitionListener
{
    void onCompetitionUserPointsChanged(@Nullable String totalPoint);

    void onCompetitionMemberTicketsNumberChanged();
}
