package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuiltResourcesTest {

    /** The application inflates the progress dialog by its pinned number; the layout holds the image it loads into. */
    @Test
    public void pinnedProgressLayoutInflates() {
        Context context = ApplicationProvider.getApplicationContext();
        View root = LayoutInflater.from(context).inflate(0x7f0d00a9, null);
        assertTrue(root.findViewById(ViewIds.prizesImageSimpleDrawee) instanceof ImageView);
        assertEquals("drawable", context.getResources().getResourceTypeName(DrawableIds.sporx_loading_2));
    }
}
