/*
 * Stand-in for android.support.v4.app.FragmentTransaction (support-v4 25.x), which no registry
 * here serves. Every operation goes to the wrapped framework android.app.FragmentTransaction.
 */
package android.support.v4.app;

/**
 * Unlike the support library's own transaction, which works on the support fragment manager, every
 * call here goes to the framework transaction, so its fragments appear in
 * Activity.getFragmentManager().
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction mFramework;

    FragmentTransaction(android.app.FragmentTransaction framework) {
        mFramework = framework;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mFramework.add(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mFramework.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mFramework.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mFramework.hide(fragment);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mFramework.show(fragment);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mFramework.attach(fragment);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mFramework.detach(fragment);
        return this;
    }

    public int commit() {
        return mFramework.commit();
    }

    public int commitAllowingStateLoss() {
        return mFramework.commitAllowingStateLoss();
    }

    public void commitNowAllowingStateLoss() {
        mFramework.commitNowAllowingStateLoss();
    }
}
