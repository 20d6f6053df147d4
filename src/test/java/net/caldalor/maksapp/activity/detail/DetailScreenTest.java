package net.caldalor.maksapp.activity.detail;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import unnamed.BackendTest;
import unnamed.BrowserLauncher;
import unnamed.StartDriver;

/** Opens content URLs the way list rows do: BrowserLauncher from the launcher screen. */
public abstract class DetailScreenTest extends BackendTest {

    protected Activity open(String url) throws Exception {
        Activity home = launch();
        BrowserLauncher.openUrl((FragmentActivity) home, url);
        StartDriver.settle();
        return StartDriver.follow(home);
    }
}
