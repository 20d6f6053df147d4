package unnamed;

/**
 * Told by SessionManager when the member logs in or out, or when the member's info changes.
 */
public interface MemberChangeListener
{
    void onLoginStatusChangedListener(SessionManager.SessionEvent event);

    void onMemberCustomInfoChangedListener(SessionManager.SessionEvent event);
}
