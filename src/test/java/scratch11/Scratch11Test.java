package scratch11;

import android.app.Activity;
import org.junit.Test;
import unnamed.BackendTest;
import unnamed.StartDriver;

public class Scratch11Test extends BackendTest {
    @Test
    public void dump() throws Exception {
        Activity a = launch();
        try { tap(a, "Nothing-xyz"); } catch (AssertionError e) { }
        System.out.println("TEXTS " + texts(a));
        StartDriver.settle();
        System.out.println("TEXTS2 " + texts(a));
        a = tap(a, "Quiz");
        System.out.println("TEXTS3 " + texts(a));
    }
}
