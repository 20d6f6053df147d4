package net.caldalor.maksapp.fragment.dedicated.front;

import android.content.Intent;

import net.caldalor.maksapp.activity.LoginActivity;
import net.caldalor.maksapp.fragment.transparent.JsonRequestFragment;

import unnamed.MemberActions;

/**
 * Fragment that can send the user to the login screen; onActivityResult gets the answer with the
 * request code.
 */
public class MemberFragment extends JsonRequestFragment implements MemberActions
{
    @Override
    public void startLoginProcessWithRequestCode(int requestCode)
    {
        startActivityForResult( new Intent( requireContext(), LoginActivity.class ), requestCode );
    }
}
