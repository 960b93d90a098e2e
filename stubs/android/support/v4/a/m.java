// Stand-in for the support library's fragment manager, under an obfuscated name like the rest.
// It hands on to android.app.FragmentManager.
package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentManager;

public class m {
    private final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public t a() {
        return new t(manager.beginTransaction());
    }

    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
