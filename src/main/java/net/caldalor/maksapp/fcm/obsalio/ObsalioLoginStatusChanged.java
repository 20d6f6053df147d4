/*
 * Describes a login-status event: eventCode() returns a fixed code, and the Boolean serialized
 * under "fg" stays null until setIsLoggedIn is called.
 */
package net.caldalor.maksapp.fcm.obsalio;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioLoginStatusChanged extends ObsalioEvent {

    private static final String EVENT_CODE = "jaawg";

    @SerializedName("fg")
    private Boolean isLoggedIn;


    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setIsLoggedIn(Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }
}
