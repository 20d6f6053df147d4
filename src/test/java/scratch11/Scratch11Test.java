package scratch11;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import unnamed.BackendTest;
import unnamed.StartDriver;
import unnamed.ViewIds;

public class Scratch11Test extends BackendTest {
    @Test
    public void dump() throws Exception {
        Activity a = launch();
        RecyclerView rv = a.findViewById(ViewIds.left_drawer).findViewById(ViewIds.recyclerView);
        System.out.println("OFF0 " + rv.computeVerticalScrollOffset() + " h=" + rv.getHeight() + " n=" + rv.getChildCount());
        for (int i = 0; i < 6; i++) { StartDriver.settle(); System.out.println("OFF " + rv.computeVerticalScrollOffset() + " state=" + rv.getScrollState()); }
        try { tap(a, "Nothing-xyz"); } catch (AssertionError e) { }
        System.out.println("OFF2 " + rv.computeVerticalScrollOffset() + " " + texts(a));
    }
}
