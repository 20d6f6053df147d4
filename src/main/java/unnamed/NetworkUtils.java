/*
 * Sorts the current connection into none, unmetered or metered using the system
 * ConnectivityManager, and answers with one of the three int constants.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Kind of the active network connection.
 */
public final class NetworkUtils {

    public static final int NO_CONNECTION = 0;
    public static final int CHEAP_CONNECTION = 1;
    /** A metered connection, e.g. mobile data. */
    public static final int EXPENSIVE_CONNECTION = 2;

    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a network that is not connected all give
        // NO_CONNECTION.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return NO_CONNECTION;
        }
        // The system decides what counts as metered, not the network type.
        return manager.isActiveNetworkMetered() ? EXPENSIVE_CONNECTION : CHEAP_CONNECTION;
    }
}
