package net.caldalor.maksapp.activity.transparent;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities. Inflates getContentViewResId, then calls
 * makeContentViewConnections and fetchActivityData. Temporary listeners live from resume to pause,
 * persistent ones from create to destroy.
 */
public class TransparentActivity extends AppCompatActivity {

    /**
     * 0 means no content view.
     */
    public int getContentViewResId() {
        return 0;
    }

    public void makeContentViewConnections() {
    }

    public void fetchActivityData() {
    }

    public void addActivityTemporaryListeners() {
    }

    public void removeActivityTemporaryListeners() {
    }

    public void addActivityPersistantListeners() {
    }

    public void removeActivityPersistantListeners() {
    }

    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int contentViewResId = getContentViewResId();
        if (contentViewResId != 0) {
            setContentView(contentViewResId);
        }
        makeContentViewConnections();
        addActivityPersistantListeners();
    }

    /**
     * Data is fetched once the whole onCreate chain of the subclasses has run.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fetchActivityData();
    }

    @Override
    public void onResume() {
        super.onResume();
        addActivityTemporaryListeners();
    }

    @Override
    public void onPause() {
        removeActivityTemporaryListeners();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        removeActivityPersistantListeners();
        super.onDestroy();
    }
}
