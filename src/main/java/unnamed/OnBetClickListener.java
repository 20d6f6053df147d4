package unnamed;

/**
 * Told with the bet link of a fixture row.
 */
public interface OnBetClickListener
{
    void onBetClick(String url);
}
