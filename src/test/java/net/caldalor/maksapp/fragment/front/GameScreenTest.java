package net.caldalor.maksapp.fragment.front;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import unnamed.BackendTest;
import unnamed.BrowserLauncher;
import unnamed.StartDriver;

/** Opens a menu row by its app link, as push messages and shortcuts do. */
public abstract class GameScreenTest extends BackendTest {

    protected Activity openMenu(String tag) throws Exception {
        Activity home = launch();
        BrowserLauncher.openUrl((FragmentActivity) home, BrowserLauncher.getAppLinkScheme(home) + "://menu/" + tag);
        StartDriver.settle();
        return StartDriver.follow(home);
    }
}
