package com.obsalio.nmfcm

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.obsalio.NMInitializer
import com.obsalio.Obsalio
import androidx.startup.Initializer

/**
 * Produces no value; its only effect is registering the FCM provider with Obsalio.
 */
class NMFCMProviderInitializer : Initializer<Unit> {
    override fun create(context: android.content.Context) {
        // The FCM provider is only registered when Google Play services can be used
        if (isGmsAvailable(context)) {
            Obsalio.registerProviderComponent(FcmProviderComponent(context), ProviderCallback())
        }
    }

    private fun isGmsAvailable(context: android.content.Context?): Boolean {
        // A null context, or any result other than SUCCESS (missing, outdated or disabled Play
        // services), counts as unavailable, so FCM is skipped.
        return context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(NMInitializer::class.java)
    }
}
