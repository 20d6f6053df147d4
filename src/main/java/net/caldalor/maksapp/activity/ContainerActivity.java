package net.caldalor.maksapp.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;
import net.caldalor.maksapp.adapter.recycler.AppMenuRecyclerAdapter;
import net.caldalor.maksapp.fragment.AppMenuFragment;
import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;
import net.caldalor.maksapp.fragment.dialog.InboxFragment;
import net.caldalor.maksapp.fragment.dialog.SettingsDialogFragment;
import net.caldalor.maksapp.fragment.dialog.TeamSelectDialogFragment;
import net.caldalor.maksapp.fragment.front.NotImplementedFragment;
import net.caldalor.mframework.base.fragment.BaseParameterFragment;

import unnamed.BrowserLauncher;
import unnamed.CommentItem;
import unnamed.DialogManager;
import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.R;
import unnamed.ViewIds;

/**
 * The main screen: the app menu in a drawer and the front fragment of the chosen menu row in
 * content_frame. It starts on the first row that has a FragmentClass, or on the row of the app
 * link it was opened with (<scheme>://menu/<tag>#<tab>); any other URL it gets goes to
 * BrowserLauncher.
 */
public class ContainerActivity extends FloatingActionButtonActivity {

    private static final String MENU_LINK_HOST = "menu";

    private DrawerLayout drawerLayout;
    private AppMenuFragment appMenuFragment;

    @Override
    public int getContentViewResId() {
        return R.layout.act_container;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        drawerLayout = findViewById(ViewIds.drawer_layout);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_menu_action_nav_drawer);
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        FragmentManager fragmentManager = getSupportFragmentManager();
        appMenuFragment = (AppMenuFragment) fragmentManager.findFragmentById(ViewIds.left_drawer);
        if (appMenuFragment == null) {
            appMenuFragment = new AppMenuFragment();
            fragmentManager.beginTransaction().replace(ViewIds.left_drawer, appMenuFragment).commitNow();
        }

        // The shown front fragment decides the floating action button.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                if (fragment instanceof FrontFragment && fragment.getId() == ViewIds.content_frame) {
                    FrontFragment frontFragment = (FrontFragment) fragment;
                    updateFloatingActionButton(frontFragment.getFloatingActionButtonType(), frontFragment.getFloatingActionButtonOnClickListener());
                }
            }
        }, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the fragment its fragment manager restored.
        if (savedInstanceState == null && !openLink(getIntent().getData())) {
            openMenuItem(getStartPosition(), null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openLink(intent.getData());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.act_container, menu);
        // A query typed in the toolbar's search goes to SearchActivity.
        MenuItem searchItem = menu.findItem(ViewIds.action_search);
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchItem.collapseActionView();
                startActivity(new Intent(ContainerActivity.this, SearchActivity.class)
                        .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == ViewIds.action_select_team) {
            DialogManager.show(this, new TeamSelectDialogFragment.TeamSelectArgs(R.layout.frg_team_select_dialog));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the row's FragmentClass with the row's Parameters in content_frame (plus "TabTag" when
     * a tab is given), or starts its ActivityClass (on the "Url" of its Parameters, if any). A row
     * whose class is missing or unknown shows NotImplementedFragment with the row's Title.
     */
    public void openMenuItem(int position, @Nullable String tabTag) {
        AppMenuRecyclerAdapter menuAdapter = appMenuFragment.getMenuAdapter();
        Object row = menuAdapter.getItemData(position);
        String title = JsonUtils.getString("Title", row);
        // Closed at once: the chosen screen shows without the drawer sliding over it.
        drawerLayout.closeDrawer(GravityCompat.START, false);

        Class<?> activityClass = classForName(JsonUtils.getString("ActivityClass", row));
        if (activityClass != null) {
            // A "Url" parameter is the content the activity shows (e.g. a lucky wheel link).
            String url = JsonUtils.getString("Url", JsonUtils.getCommentItem("Parameters", row));
            startActivity(new Intent(this, activityClass).setData(url != null ? Uri.parse(url) : null));
            return;
        }

        Class<?> fragmentClass = classForName(JsonUtils.getString("FragmentClass", row));
        CommentItem parameters = new CommentItem();
        parameters.copyFrom(JsonUtils.getCommentItem("Parameters", row));
        if (fragmentClass == null || !Fragment.class.isAssignableFrom(fragmentClass)) {
            fragmentClass = NotImplementedFragment.class;
            parameters.put("NotImplementedTitle", title);
        }
        if (tabTag != null) {
            parameters.put("TabTag", tabTag);
        }
        showFragment(fragmentClass.asSubclass(Fragment.class), parameters);
        menuAdapter.setSelectedPosition(position);
        setTitle(title);
    }

    public void openInbox() {
        drawerLayout.closeDrawer(GravityCompat.START, false);
        showFragment(InboxFragment.class, null);
        appMenuFragment.getMenuAdapter().setSelectedPosition(RecyclerView.NO_POSITION);
        setTitle(((TextView) findViewById(ViewIds.inboxButton)).getText());
    }

    public void openSettings() {
        drawerLayout.closeDrawer(GravityCompat.START, false);
        DialogManager.show(this, new SettingsDialogFragment.SettingsArgs(R.layout.frg_settings_dialog));
    }

    /**
     * A new instance each time, so that a row sharing its class with the shown one still gets a
     * fresh screen for its own parameters.
     */
    private void showFragment(Class<? extends Fragment> fragmentClass, @Nullable Object parameters) {
        Fragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            fragment = new NotImplementedFragment();
        }
        if (fragment instanceof BaseParameterFragment) {
            ((BaseParameterFragment) fragment).setParameters(parameters);
        }
        getSupportFragmentManager().beginTransaction().replace(ViewIds.content_frame, fragment).commitAllowingStateLoss();
    }

    /**
     * An app link opens its menu row and tab; false when it names no row or its row starts an
     * activity. Any other URL is handed to BrowserLauncher and gives false too, so the caller
     * still shows a menu row.
     */
    private boolean openLink(@Nullable Uri link) {
        if (link == null) {
            return false;
        }
        if (!MENU_LINK_HOST.equalsIgnoreCase(link.getHost()) || !BrowserLauncher.getAppLinkScheme(this).equalsIgnoreCase(link.getScheme())) {
            BrowserLauncher.openUrl(this, link.toString());
            return false;
        }
        int position = appMenuFragment.getMenuAdapter().getPositionWithTag(link.getLastPathSegment());
        if (position == Integer.MIN_VALUE) {
            return false;
        }
        openMenuItem(position, link.getFragment());
        return classForName(JsonUtils.getString("ActivityClass", appMenuFragment.getMenuAdapter().getItemData(position))) == null;
    }

    /**
     * The first row with a FragmentClass.
     */
    private int getStartPosition() {
        AppMenuRecyclerAdapter menuAdapter = appMenuFragment.getMenuAdapter();
        for (int i = 0; i < menuAdapter.getItemCount(); i++) {
            if (JsonUtils.getString("FragmentClass", menuAdapter.getItemData(i)) != null) {
                return i;
            }
        }
        return 0;
    }

    @Nullable
    private static Class<?> classForName(@Nullable String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
