// Stands in for the Obsalio push SDK's remote config entry (the stand-in fetches none).
package com.obsalio;

public class RemoteConfigEntry {
}
