// Stands in for the Adjust v4 SDK's log levels.
package com.adjust.sdk;

public enum LogLevel {
    INFO, WARN
}
