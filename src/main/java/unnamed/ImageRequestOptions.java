package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options the image rows use.
 */
public final class ImageRequestOptions {

    private ImageRequestOptions() {
    }

    /** Options that apply the transformation to the loaded bitmap. */
    public static RequestOptions of(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    /** A round avatar. */
    public static RequestOptions forAvatar() {
        return RequestOptions.circleCropTransform();
    }
}
