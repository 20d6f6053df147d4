// Stands in for the Obsalio push SDK's custom event base; subclasses carry their parameters as Gson fields.
package com.obsalio;

public abstract class ObsalioEvent {
    public abstract String eventCode();
}
