// Stands in for the Obsalio push SDK's single-valued profile attribute.
package com.obsalio;

public class NMProfileAttribute<T> {
    T value;
    boolean isSet;

    public void set(T value) {
        this.value = value;
        this.isSet = true;
    }
}
