// Stands in for the Obsalio push SDK's carousel push item (the stand-in receives none).
package com.obsalio;

public class ObsalioCarouselObject {
}
