package unnamed;

/**
 * One stored API response.
 */
public class CacheRecord {

    private final String body;

    public CacheRecord(String body) {
        this.body = body;
    }

    /** The response body as it was received (JSON text). */
    public String getBody() {
        return body;
    }
}
