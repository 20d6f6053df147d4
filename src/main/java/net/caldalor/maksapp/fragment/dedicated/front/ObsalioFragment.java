package net.caldalor.maksapp.fragment.dedicated.front;

import com.obsalio.NMUser;
import com.obsalio.NMUserProfile;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioEvent;

/**
 * Fragment that reports to Obsalio: its event, the user's identity and profile changes.
 */
public class ObsalioFragment extends MemberFragment
{
    /**
     * The event sendObsalioEvent sends; none by default.
     */
    public ObsalioEvent getObsalioEvent()
    {
        return null;
    }

    public void sendObsalioEvent()
    {
        ObsalioEvent event = getObsalioEvent();
        if (event != null)
            Obsalio.sendEvent( event );
    }

    public void identifyObsalioUser(NMUser user, Object callback)
    {
        Obsalio.identifyUser( user );
    }

    public void updateNeteraUserProfile(NMUserProfile userProfile, Object callback)
    {
        Obsalio.updateUserProfile( userProfile );
    }
}
