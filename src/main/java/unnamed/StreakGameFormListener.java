package unnamed;

/**
 * Told when the streak game form was sent.
 */
public interface StreakGameFormListener
{
    void onFormSuccessSubmit();
}
