package net.caldalor.maksapp.activity.dedicated;

import android.content.Intent;

import net.caldalor.maksapp.activity.transparent.ScheduledExecutorActivityV3;

import unnamed.MemberActions;

/**
 * Member layer: starts the login screen for a result. The request code comes back to
 * onActivityResult, where the subclass resumes the action that needed a login.
 */
public class MemberActivity extends ScheduledExecutorActivityV3 implements MemberActions {

    private static final String LOGIN_ACTIVITY = "net.caldalor.maksapp.activity.LoginActivity";

    @Override
    public void startLoginProcessWithRequestCode(int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(this, LOGIN_ACTIVITY);
        startActivityForResult(intent, requestCode);
    }
}
