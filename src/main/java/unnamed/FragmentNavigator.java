/*
 * Puts a fragment of a given class into a container of a host fragment's child fragment manager.
 * The single shared instance holds no state. Each call reads the container's current fragment. If
 * that fragment can be reused, it only gets the new parameters. Otherwise a new instance is built
 * by reflection, given the parameters and committed with a replace.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.caldalor.mframework.base.fragment.BaseParameterFragment;

/**
 * Shows a fragment class with its parameters in a container of a host fragment. When the
 * container already shows that class, only its parameters are replaced.
 */
public final class FragmentNavigator {

    private static final FragmentNavigator INSTANCE = new FragmentNavigator();

    private FragmentNavigator() {
    }

    public static FragmentNavigator getInstance() {
        return INSTANCE;
    }

    public void replaceFragment(Fragment host, Class<? extends Fragment> fragmentClass, int containerViewId, Object parameters) {
        // When the host is not attached, the call returns before it reaches the child fragment
        // manager.
        if (!host.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = host.getChildFragmentManager();
        Fragment current = fragmentManager.findFragmentById(containerViewId);
        // Reuse needs both a matching class and a BaseParameterFragment; a matching fragment of
        // any other kind is replaced by a new instance.
        if (fragmentClass.isInstance(current) && current instanceof BaseParameterFragment) {
            ((BaseParameterFragment) current).setParameters(parameters);
            return;
        }
        Fragment fragment;
        try {
            // The class needs a no-argument constructor that can be called; any reflective failure
            // comes out as IllegalArgumentException naming the class.
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fragmentClass.getName(), e);
        }
        if (fragment instanceof BaseParameterFragment) {
            ((BaseParameterFragment) fragment).setParameters(parameters);
        }
        // commitAllowingStateLoss lets the replace go through even after the host's state was
        // saved, though the change may then be lost on restore.
        fragmentManager.beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss();
    }
}
