package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.caldalor.maksapp.activity.detail.UnknownInternalDetailActivity;
import net.caldalor.mframework.helper.content.ContentHelper;

/**
 * Opens a URL where it belongs: an app link "<scheme>://menu/<menuTag>#<tabTag>" in the main
 * screen, content known to ContentHelper in its detail screen, external content in the browser,
 * and any other web page in the in-app web view (or, when that is not wanted, in the browser).
 */
public final class BrowserLauncher {

    private static final String CONTAINER_ACTIVITY = "net.caldalor.maksapp.activity.ContainerActivity";

    private BrowserLauncher() {
    }

    /**
     * The scheme of the app's own links; empty when none is configured.
     */
    public static String getAppLinkScheme(Context context) {
        ContentHelper contentHelper = getContentHelper(context);
        return contentHelper != null ? contentHelper.getAppLinkScheme() : "";
    }

    public static void open(FragmentActivity activity, String url) {
        openUrl(activity, url, true);
    }

    public static void openUrl(FragmentActivity activity, String url) {
        openUrl(activity, url, true);
    }

    public static void openUrl(Fragment fragment, String url) {
        openUrlFromFragment(fragment, url);
    }

    /**
     * inAppWebView: whether a page that is no known content opens in the in-app web view rather
     * than in the browser.
     */
    public static void openUrl(FragmentActivity activity, String url, boolean inAppWebView) {
        if (activity != null) {
            start(activity, intentFor(activity, url, inAppWebView));
        }
    }

    public static void openUrlFromFragment(Fragment fragment, String url) {
        if (fragment != null) {
            openUrl(fragment.getActivity(), url, true);
        }
    }

    public static void openInApp(Fragment fragment, String url) {
        openUrlFromFragment(fragment, url);
    }

    /**
     * The opened screen's result comes back to the fragment's onActivityResult with requestCode.
     */
    public static void openUrlForResult(Fragment fragment, String url, int requestCode) {
        if (fragment != null && fragment.getContext() != null) {
            Intent intent = intentFor(fragment.getContext(), url, true);
            if (intent != null) {
                try {
                    fragment.startActivityForResult(intent, requestCode);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    public static void openExternal(Activity activity, String url) {
        if (activity != null && url != null && !url.isEmpty()) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    private static Intent intentFor(Context context, String url, boolean inAppWebView) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String appLinkScheme = getAppLinkScheme(context);
        if (!appLinkScheme.isEmpty() && appLinkScheme.equalsIgnoreCase(uri.getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setClassName(context, CONTAINER_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return intent;
        }
        ContentHelper contentHelper = getContentHelper(context);
        ContentHelper.ContentDetail contentDetail = contentHelper != null ? contentHelper.getContentDetail(url) : null;
        if (contentDetail != null && contentDetail.contentType != ContentHelper.CONTENT_TYPE_EXTERNAL && contentDetail.activity != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setClassName(context, contentDetail.activity);
            return intent;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return null;
        }
        if (contentDetail == null && inAppWebView) {
            return new Intent(Intent.ACTION_VIEW, uri, context, UnknownInternalDetailActivity.class);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private static void start(Activity activity, Intent intent) {
        if (intent != null) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No screen or browser can show it.
            }
        }
    }

    /**
     * Loads the routing table on first use if the application has not done it yet.
     */
    private static ContentHelper getContentHelper(Context context) {
        if (ContentHelper.getInstance() == null && context != null) {
            ContentHelper.init(context.getApplicationContext(), R.raw.content_helper_config);
        }
        return ContentHelper.getInstance();
    }
}
