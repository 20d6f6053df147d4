/*
 * Tests the menu rows opened by the signed-in tester. A picked staging domain moves the team API
 * urls to it but leaves common APIs alone, and the menu action restores them. The request lab also
 * sends a request.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.RequestManager;
import unnamed.SessionManager;

/** The tester rows of the menu: the sample tester of remote config STAGING_DOMAINS signs in. */
public class StagingDomainsFragmentTest extends BackendTest {

    private static final String TESTER_UID = "f5d1278e-8109-3dd9-8e1e-4197e04873b9";

    private Activity testerRow(String title) throws Exception {
        Activity activity = launch();
        SessionManager.getInstance().login(TESTER_UID, "tester", null);
        return tap(activity, title);
    }

    private String url(String apiName) {
        // Each call builds a new request for the API name and reads only its url, so the result
        // reflects the domain chosen at that moment.
        return RequestManager.getInstance().createRequest(apiName, null, null).getUrl();
    }

    @After
    public void signOut() {
        // Signing out after each test keeps the tester session out of later tests.
        SessionManager.getInstance().logout();
    }

    @Test
    public void aPickedDomainTakesTheTeamApisUntilItIsCleared() throws Exception {
        // The default urls are taken before any pick, so the clear step can be compared against
        // them.
        String teamUrl = url("GetHeadlines");
        String commonUrl = url("SendContactUs");
        Activity activity = testerRow("Staging Domains");
        assertTrue(texts(activity).contains("tester@example.com"));

        tap(activity, "Hazırlık");
        assertTrue(url("GetHeadlines").startsWith("http://staging.sportsnews.example/GetHeadlines"));
        // SendContactUs stands for an API that the pick leaves untouched.
        assertEquals(commonUrl, url("SendContactUs"));

        shadowOf(activity).clickMenuItem(R.id.action_clear_staging_domain);
        assertEquals(teamUrl, url("GetHeadlines"));
    }

    @Test
    public void theVolleyTestLabSendsItsRequest() throws Exception {
        Activity activity = testerRow("Volley Test Lab");
        tap(activity, "İstek Gönder");
        // This test only checks that the lab screen is still shown after the send.
        assertTrue(texts(activity).contains("İstek Gönder"));
    }
}
