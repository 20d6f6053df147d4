// Stands in for the Obsalio push SDK's collection-valued profile attribute.
package com.obsalio;

public class NMProfileAttributeCollection<T> extends NMProfileAttribute<T> {
}
