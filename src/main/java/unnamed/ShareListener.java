package unnamed;

/**
 * Shares the link of a created formation.
 */
public interface ShareListener
{
    void shareCreatedFormationUrl();
}
