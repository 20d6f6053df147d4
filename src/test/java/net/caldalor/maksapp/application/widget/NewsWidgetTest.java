/*
 * Exercises the news home-screen widget through Robolectric's app widget shadow. The widget is
 * created from its provider with the wdg_news layout and must start with the default last-update
 * text. The list factory from NewsRemoteViewsService is loaded against the served headlines and
 * its second row is inflated. Finally the label is blanked and the update button is pressed, after
 * which the label must hold the text again.
 */
package net.caldalor.maksapp.application.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.StartDriver;

public class NewsWidgetTest extends BackendTest {

    @Test
    public void widgetListsTheNewsAndItsButtonRefreshesIt() throws Exception {
        serve("GetHeadlines", "[{'title':'Manşet','url':'https://n.example/haber/SXN1SXQ'},{'title':'Transfer','url':'https://n.example/haber/SXN2SXQ'}]");
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(context()));
        int id = widgets.createWidget(NewsWidgetProvider.class, R.layout.wdg_news);
        String lastUpdate = context().getString(R.string.wdg_news_last_update_default_text);
        TextView lastUpdateText = widgets.getViewFor(id).findViewById(R.id.lastUpdateTextView);
        assertTrue(lastUpdateText.getText().toString().startsWith(lastUpdate));

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(NewsRemoteViewsService.class).create().get()
                .onGetViewFactory(new Intent());
        // onDataSetChanged runs on its own thread because RemoteViewsFactory callbacks may block.
        // Meanwhile this thread keeps settling pending work until that thread ends.
        Thread loading = new Thread(rows::onDataSetChanged);
        loading.start();
        while (loading.isAlive()) {
            StartDriver.settle();
        }
        assertEquals(2, rows.getCount());
        // The RemoteViews of row index 1 is applied into a throwaway FrameLayout so that its title
        // TextView can be read.
        View row = rows.getViewAt(1).apply(context(), new FrameLayout(context()));
        assertEquals("Transfer", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // Blanking the label first means the next startsWith check passes only if the refresh
        // writes the text again.
        lastUpdateText.setText("");
        widgets.getViewFor(id).findViewById(R.id.updateButton).performClick();
        StartDriver.settle();
        lastUpdateText = widgets.getViewFor(id).findViewById(R.id.lastUpdateTextView);
        assertTrue(lastUpdateText.getText().toString().startsWith(lastUpdate));
    }
}
