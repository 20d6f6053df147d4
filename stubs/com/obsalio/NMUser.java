// Stands in for the Obsalio push SDK's user identity.
package com.obsalio;

public class NMUser {
    String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
