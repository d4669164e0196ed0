/*
 * Stand-in for android.support.v4.app.FragmentManager (support-v4 25.x), which no registry here
 * serves. It wraps the framework android.app.FragmentManager of the activity that owns it.
 */
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager mFramework;

    FragmentManager(android.app.FragmentManager framework) {
        mFramework = framework;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mFramework.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = mFramework.findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }
}
