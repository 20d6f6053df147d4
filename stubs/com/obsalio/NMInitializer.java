// Stands in for the Obsalio push SDK's androidx.startup initializer.
package com.obsalio;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class NMInitializer implements Initializer<Context> {

    /** Sets up the SDK's components for the application: it keeps the application context. */
    public static void initializeComponents(Context context) {
        Obsalio.attach(context);
    }

    @Override
    public Context create(Context context) {
        initializeComponents(context);
        return context.getApplicationContext();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
