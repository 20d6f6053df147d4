/*
 * Declares no members and only puts ActivityTrackingApplication at the base of the application
 * chain.
 */
package net.caldalor.maksapp.application;

import unnamed.ActivityTrackingApplication;

abstract public class EmptyBaseApplication extends ActivityTrackingApplication {
}
