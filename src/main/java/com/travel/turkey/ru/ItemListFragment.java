package com.travel.turkey.ru;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.travel.turkey.cache.DestinationRegistry;

/**
 * A list fragment representing a list of Items. This fragment also supports tablet devices by allowing list items to be given an 'activated' state upon selection. This helps indicate which item is
 * currently being viewed in a {@link ItemDetailFragment}. <p/> Activities containing this fragment MUST implement the {@link Callbacks} interface.
 */
public class ItemListFragment extends ListFragment {
	/**
	 * The serialization (saved instance state) Bundle key representing the activated item position. Only used on tablets.
	 */
	private static final String STATE_ACTIVATED_POSITION = "activated_position";

	/**
	 * The fragment's current callback object, which is notified of list item clicks.
	 */
	private ItemListFragment.Callbacks callbacks = ItemListFragment.emptyCallbacks;

	/**
	 * The current activated item position. Only used on tablets.
	 */
	private int activatedPosition = ListView.INVALID_POSITION;

	/**
	 * A callback interface that all activities containing this fragment must implement. This mechanism allows activities to be notified of item selections.
	 */
	public interface Callbacks {
		/**
		 * Callback for when an item has been selected. ItemDetailFragment get this string
		 */
		void onItemSelected(String id);
	}

	/**
	 * A dummy implementation of the {@link Callbacks} interface that does nothing. Used only when this fragment is not attached to an activity.
	 */
	private static ItemListFragment.Callbacks emptyCallbacks = new ItemListFragment.Callbacks() {
		// Used while detached, so a click arriving then does not reach a destroyed activity.
		@Override
		public void onItemSelected(String id) {
		}
	};

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g. upon screen orientation changes).
	 */
	public ItemListFragment() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Restore the previously serialized activated item position.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            // Present only if a row was activated when state was saved.
            setActivatedPosition(savedInstanceState
                    .getInt(STATE_ACTIVATED_POSITION));
		}
	}

	/**
	 * Position indexes DestinationRegistry.items directly. This works because the adapter is
	 * backed by that same list in the same order.
	 */
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);

		// Notify the active callbacks interface (the activity, if the fragment is attached to one) that an item has been selected.
		callbacks.onItemSelected(DestinationRegistry.items.get(position).key);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter wraps the registry list itself, so a list position equals the registry
		// index. simple_list_item_activated_1 makes checked rows look activated.
		setListAdapter(new ArrayAdapter<>(
				getActivity(),
				android.R.layout.simple_list_item_activated_1,
				android.R.id.text1,
                DestinationRegistry.items));
	}

	@Override
    public void onAttach(Context context) {
        super.onAttach(context);

		// Activities containing this fragment must implement its callbacks.
        if (!(context instanceof ItemListFragment.Callbacks)) {
            // Fails fast at attach time instead of on the first click.
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}

        callbacks = (ItemListFragment.Callbacks) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Reset the active callbacks interface to the dummy implementation.
		callbacks = emptyCallbacks;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is written when no row is activated, so restore leaves the list unchecked.
		if (activatedPosition != ListView.INVALID_POSITION) {
			// Serialize and persist the activated item position.
			outState.putInt(STATE_ACTIVATED_POSITION, activatedPosition);
		}
	}

	/**
	 * Turns on activate-on-click mode. When this mode is on, list items will be given the 'activated' state when touched.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// When setting CHOICE_MODE_SINGLE, ListView will automatically
		// give items the 'activated' state when touched.
		getListView().setChoiceMode(activateOnItemClick
				? ListView.CHOICE_MODE_SINGLE
				: ListView.CHOICE_MODE_NONE);
	}

	/**
	 * INVALID_POSITION unchecks the previously activated row. Otherwise the new row is checked,
	 * and single-choice mode clears the old one.
	 */
	private void setActivatedPosition(int position) {
		if (position == ListView.INVALID_POSITION) {
			getListView().setItemChecked(activatedPosition, false);
		} else {
			getListView().setItemChecked(position, true);
		}

		activatedPosition = position;
	}
}
