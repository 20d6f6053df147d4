// Stands in for AwesomeValidation's styles (not served by any registry).
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    COLORATION
}
