package unnamed;

/**
 * Told where a new profile photo should come from.
 */
public interface PhotoSourceListener
{
    enum Source
    {
        CAMERA,
        GALLERY
    }

    void onSourceSelected(Source source);
}
