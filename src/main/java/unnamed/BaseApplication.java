package unnamed;

import net.caldalor.maksapp.application.BaseObsalioApplication;

/**
 * The application's own names for the jobs of the application chain: initialize() runs the whole
 * chain start (SDKs, then internal structures), getSenderId() and getApiKey() feed Obsalio.
 */
public abstract class BaseApplication extends BaseObsalioApplication {

    @Override
    public void onCreate() {
        initialize();
    }

    /**
     * Subclasses call super first, so their own setup runs after the chain start.
     */
    public void initialize() {
        super.onCreate();
    }

    public abstract String getSenderId();

    public abstract String getApiKey();

    @Override
    public String obsalioGCMSenderId() {
        return getSenderId();
    }

    @Override
    public String obsalioApiKey() {
        return getApiKey();
    }

    /**
     * No Huawei push build: null.
     */
    @Override
    public String obsalioHuaweiAppId() {
        return null;
    }

    /**
     * A placeholder like the app's other keys.
     */
    @Override
    public String adjustAppToken() {
        return "YOUR_ADJUST_APP_TOKEN";
    }
}
