package net.caldalor.maksapp.fragment.front;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import unnamed.StartDriver;
import unnamed.ViewIds;

/** Game screens opened from their menu rows; fills the games' contact forms. */
public abstract class GameScreenTest extends FrontScreenTest {

    /** Types name, surname, e-mail and phone into the form dialog on top and turns both consents on. */
    protected void fillForm(Activity activity, String... values) {
        View form = StartDriver.screen(activity);
        int[] fields = {ViewIds.nameEditText, ViewIds.surnameEditText, ViewIds.emailEditText, ViewIds.phoneNumberEditText};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        ((CompoundButton) form.findViewById(ViewIds.kvkkSwitch)).setChecked(true);
        ((CompoundButton) form.findViewById(ViewIds.kvkkParticipantSwitch)).setChecked(true);
    }
}
