// Stands in for Fresco's entry point (com.facebook.fresco:fresco, left out of the build): the app shows no Drawee view, so there is no image pipeline to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    /**
     * Called once at application start; images are loaded by Glide instead.
     */
    public static void initialize(Context context) {
    }
}
