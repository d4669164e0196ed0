/*
 * Stand-in for android.support.v4.app.Fragment (support-v4 25.x), which no registry here serves.
 * It is a framework android.app.Fragment, so the framework's fragment manager runs its whole
 * lifecycle (onAttach(Context), onCreateView, onResume, ...) with the framework's own members.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
    public Fragment() {
    }
}
