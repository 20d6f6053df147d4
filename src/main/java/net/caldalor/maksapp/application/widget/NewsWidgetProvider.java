/*
 * Keeps every instance of the news home-screen widget up to date. Both the system update callback
 * and any received update broadcast, including the one sent by the widget's own update button, go
 * through updateWidgets. That method rebinds the list to NewsRemoteViewsService, asks it to reload
 * its data, routes item taps to ContainerActivity and stamps the refresh time. One RemoteViews
 * object is built and pushed to every widget id of this provider.
 */
package net.caldalor.maksapp.application.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.TaskStackBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.caldalor.maksapp.activity.ContainerActivity;

import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.ViewIds;

public class NewsWidgetProvider extends AppWidgetProvider {

    public final void pushWidgetViews(AppWidgetManager appWidgetManager, Integer widgetId, RemoteViews views) {
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    public final void refreshWidgetList(Context context, Integer viewId) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Targets all widget ids of this provider, so every list reloads through its factory, not
        // only the widget being rebuilt.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(new ComponentName(context, NewsWidgetProvider.class)), viewId);
    }

    public final void updateWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, getClass());
        RemoteViews views = new RemoteViews(context.getPackageName(), LayoutRes.wdg_news);
        for (int id : appWidgetManager.getAppWidgetIds(thisWidget)) {

            // Intent
            Intent intent = new Intent(context, NewsRemoteViewsService.class);
            views.setRemoteAdapter(ViewIds.myListView, intent);
            refreshWidgetList(context, ViewIds.myListView);
            views.setScrollPosition(ViewIds.myListView, 0);

            // PendingIntent
            Intent startActivityIntent = new Intent(context, ContainerActivity.class);
            // List item clicks are routed through this template, launching ContainerActivity on a
            // back stack built by TaskStackBuilder.
            PendingIntent pi = TaskStackBuilder.create(context).addNextIntent(startActivityIntent).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setPendingIntentTemplate(ViewIds.myListView, pi);

            // Update Button
            intent = new Intent(context, NewsWidgetProvider.class);
            // The button re-sends the standard update action to this provider, which onReceive
            // answers by refreshing all widgets, not only this id.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(ViewIds.updateButton, pendingIntent);
            // Appended after the default text as 24-hour time, such as 14:05:09.
            String formattedDate = new SimpleDateFormat("HH:mm:ss", new Locale("tr_TR")).format(Calendar.getInstance().getTime());
            String lastUpdateText = context.getResources().getString(StringRes.wdg_news_last_update_default_text);
            views.setTextViewText(ViewIds.lastUpdateTextView, lastUpdateText + " " + formattedDate);

            pushWidgetViews(appWidgetManager, id, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();

        if(action != null) {
            // Compared ignoring case; any other action gets only the superclass handling.
            if(action.equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                updateWidgets(context);
            }
        }
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        updateWidgets(context);

    }
}
