// Stand-in for the support library's fragment transaction, under an obfuscated name like the rest.
// It hands on to android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class t {
    private final FragmentTransaction transaction;

    t(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds. */
    public t a(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** Replaces. */
    public t b(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }
}
