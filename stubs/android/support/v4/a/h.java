// Stand-in for the support library's fragment, under the obfuscated name the app calls.
// The framework's callbacks call the obfuscated methods; their bases hand on to android.app.Fragment.
package android.support.v4.a;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        f(savedInstanceState);
    }

    public void f(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Sets the arguments. */
    public void b(Bundle arguments) {
        setArguments(arguments);
    }

    /** The arguments. */
    public Bundle c() {
        return getArguments();
    }
}
