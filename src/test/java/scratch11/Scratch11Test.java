package scratch11;
import org.junit.Test;
import unnamed.BackendTest;
public class Scratch11Test extends BackendTest {
    @Test
    public void dump() throws Exception {
        System.out.println("L0 " + android.os.SystemClock.uptimeMillis());
        launch();
        System.out.println("L1 " + android.os.SystemClock.uptimeMillis());
    }
}
