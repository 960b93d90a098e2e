// Stand-in for the support library's list fragment, under the obfuscated name the app calls.
// The framework's callbacks call the obfuscated methods; their bases hand on to android.app.ListFragment.
package android.support.v4.a;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class u extends ListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        f(savedInstanceState);
    }

    public void f(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        a(listView, view, position, id);
    }

    public void a(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    public void a(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        s();
    }

    public void s() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        j(outState);
    }

    public void j(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /** The activity. */
    public Activity f() {
        return getActivity();
    }

    /** The list view. */
    public ListView Y() {
        return getListView();
    }

    /** Sets the list adapter. */
    public void a(ListAdapter adapter) {
        setListAdapter(adapter);
    }
}
