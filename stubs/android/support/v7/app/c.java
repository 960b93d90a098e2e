// Stand-in for the support library's app-compat activity, under the obfuscated name the app calls.
// It hands on to android.app.Activity, which does the real work.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.a.m;

public class c extends Activity {
    /** The fragment manager. */
    public m f() {
        return new m(getFragmentManager());
    }

    /** The action bar. */
    public a g() {
        return new a(getActionBar());
    }
}
