/*
 * Describes a wheel-spin event: eventCode() returns a fixed code, and wheelId, serialized under
 * "ea", stays null until setWheelId is called.
 */
package net.caldalor.maksapp.fcm.obsalio;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioLuckyWheelSpin extends ObsalioEvent {

    private static final String EVENT_CODE = "ykrgu";

    @SerializedName("ea")
    private String wheelId;

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setWheelId(String wheelId) {
        this.wheelId = wheelId;
    }
}
