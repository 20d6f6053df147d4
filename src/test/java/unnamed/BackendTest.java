/*
 * Base for tests that run the app under Robolectric on a tall screen against a local backend
 * server. Before each test it starts the server on the port named in the app's network constants,
 * serving a fresh temporary folder that serve fills with answer files, and it stops the server
 * after the test. The other helpers drive screens through StartDriver and read what the app
 * posted.
 */
package unnamed;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** Runs the backend stand-in on the port the network constants name, on data each test writes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public abstract class BackendTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        String constants = new String(Files.readAllBytes(new File("src/main/res/raw/network_constants.json").toPath()), StandardCharsets.UTF_8);
        Matcher port = Pattern.compile("127\\.0\\.0\\.1:(\\d+)").matcher(constants);
        port.find();
        backend = BackendServer.start(folder.getRoot(), Integer.parseInt(port.group(1)));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Writes the JSON document the backend answers for an ApiName (or a path below the data folder). */
    protected void serve(String path, String json) throws Exception {
        // A path such as GetVideos/tagId=34 becomes a file that the backend answers only for
        // requests carrying that parameter value.
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        // Single quotes become double quotes so tests can write JSON inline; an apostrophe inside
        // a value would be turned into a quote as well.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    protected List<Map<String, String>> posted(String apiName) {
        return backend.getPosted(apiName);
    }

    protected Activity launch() throws Exception {
        return StartDriver.launch();
    }

    protected Activity tap(Activity activity, String text) throws Exception {
        return StartDriver.tap(activity, text);
    }

    protected List<String> texts(Activity activity) {
        return StartDriver.texts(StartDriver.screen(activity));
    }

    protected android.content.Context context() {
        return ApplicationProvider.getApplicationContext();
    }
}
