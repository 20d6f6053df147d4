// Stands in for the Obsalio push SDK's session start listener.
package com.obsalio.callbacks;

public interface NMInitSessionListener {
    void onSuccess();

    void onFailure(String message);
}
