package unnamed;

/**
 * Names the place an ad is shown in.
 */
public interface AdContextProvider
{
    String getAdContextName();
}
