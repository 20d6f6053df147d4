package unnamed;

/**
 * Starts the login screen; the result comes back with the given request code.
 */
public interface MemberActions
{
    void startLoginProcessWithRequestCode(int requestCode);
}
