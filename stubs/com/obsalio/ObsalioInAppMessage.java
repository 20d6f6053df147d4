// Stands in for the Obsalio push SDK's in-app message (the stand-in shows none).
package com.obsalio;

public class ObsalioInAppMessage {
}
