package com.travel.turkey.ru;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.travel.turkey.cache.DestinationRegistry;

/**
 * A fragment representing a single Item detail screen. This fragment is either contained in a {@link ItemListActivity} in two-pane mode (on tablets) or a {@link ItemDetailActivity} on handsets.
 */
public class ItemDetailFragment extends Fragment {
	/**
	 * The fragment argument holding the key of the item to display.
	 */
	public static final String ARG_ITEM_ID = "item_id";

	/**
	 * The item detail, which this fragment is presenting.
	 */
	private DestinationRegistry.Destination item;

	/**
	 * The request for the detail's ad. The consent step puts a non-personalized one here.
	 */
	static c_2 adRequest = new c_2.a().a();

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g. upon screen orientation changes).
	 */
	public ItemDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the key is absent, item stays null and the view is left empty.
		if (getArguments().containsKey(ARG_ITEM_ID)) {
			// Look up the item specified by the fragment arguments.
			item = DestinationRegistry.byKey.get(getArguments().getString(ARG_ITEM_ID));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the returned view is attached by the caller.
		View rootView = inflater.inflate(R.layout.fragment_item_detail, container, false);

		// Load an ad and show the item content as HTML.
		if (item != null) {
            AdView adView = rootView.findViewById(R.id.adView);
            adView.a(adRequest);
            ((TextView) rootView.findViewById(R.id.item_detail)).setText(Html.fromHtml(item.code));
        }

		return rootView;
	}
}
