// Stands in for PhotoView's scale listener (PhotoView is not served by any registry).
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
