package unnamed;

/**
 * The request set-up the staging screen shows: network constants and API definitions.
 */
public final class StagingConfig {

    private static final StagingConfig INSTANCE = new StagingConfig();

    private StagingConfig() {
    }

    /** Null until the request factory is set up. */
    public static StagingConfig getInstance() {
        return RequestManager.getInstance() != null ? INSTANCE : null;
    }

    public CommentItem getApisData() {
        return NetworkConstants.getConstants();
    }

    public CommentItem getProtocolsData() {
        return RequestManager.getInstance().getProtocolsData();
    }
}
