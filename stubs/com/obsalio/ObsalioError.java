// Stands in for the Obsalio push SDK's error object.
package com.obsalio;

public class ObsalioError {
    private final String message;

    ObsalioError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
