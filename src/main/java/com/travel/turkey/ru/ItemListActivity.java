/*
 * Shows the travel destinations and opens the one the user picks. On first start it fills the
 * shared static DestinationRegistry with 17 destinations built from string resources, and
 * ItemListFragment lists them. A selection goes to a detail fragment in the same window when the
 * layout has a detail pane, or to ItemDetailActivity when it does not. At start it also runs a
 * consent check that may replace the static ItemDetailFragment.adRequest, which every detail view
 * created afterwards uses. The chosen theme lives in themeId; it is saved across recreation,
 * applied again before the layout is set, and passed to ItemDetailActivity.
 */
package com.travel.turkey.ru;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.c_2;
import com.travel.turkey.cache.DestinationRegistry;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * An activity representing a list of Items. This activity has different presentations for handset and tablet-size
 * devices. On handsets, the activity presents a list of items, which when touched, lead to a
 * {@link ItemDetailActivity} representing item details. On tablets, the activity presents the list of items
 * and item details side-by-side using two vertical panes.
 * Activity contenting list of items.
 * <p/>
 * It is linked to {@link ItemDetailFragment}.
 */
public class ItemListActivity extends AppCompatActivity implements ItemListFragment.Callbacks {

    /**
     * -1 is the "no theme chosen" value; onCreate's restore check and ItemDetailActivity both test
     * for it. Otherwise it holds a style resource id set by the DayNightSwitch menu item.
     */
    private int themeId = -1;
    /**
     * Kept as a field rather than a local because the anonymous form listener refers to it, and it
     * is assigned only after the builder chain returns.
     */
    private ConsentForm consentForm;

    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet device.
     */
    private boolean isTwoPane;

    @Override
    public void onItemSelected(String id) {
        // The pane is replaced rather than added to, so each selection swaps the previous detail
        // fragment out of item_detail_container instead of stacking another on top.
        if (isTwoPane) {
            Bundle arguments = new Bundle();
            arguments.putString(ItemDetailFragment.ARG_ITEM_ID, id);
            ItemDetailFragment fragment = new ItemDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, fragment).commit();

        } else {
            // The extra key "mThemeId" must match the key ItemDetailActivity reads with getInt.
            // When themeId is still -1, the detail screen keeps its manifest theme.
            Intent detailIntent = new Intent(this, ItemDetailActivity.class);
            detailIntent.putExtra("mThemeId", themeId);
            detailIntent.putExtra(ItemDetailFragment.ARG_ITEM_ID, id);
            startActivity(detailIntent);
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself connected. The menu
     * uses it to decide between opening a link and showing the no-connection toast.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // GDPR
        ConsentInformation consentInformation = ConsentInformation.a(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        // On success the listener receives the resulting ConsentStatus. Its String callback does
        // nothing, so on failure adRequest keeps its default value.
        consentInformation.a(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void a(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (ConsentInformation.a(getApplicationContext()).e()) {
                    // PERSONALIZED leaves the default adRequest untouched. NON_PERSONALIZED swaps
                    // in a request whose AdMobAdapter extras carry "npa" set to "1". Any other
                    // status builds and shows the consent form instead.
                    if (consentStatus != ConsentStatus.PERSONALIZED) {
                        // отключение персонализированной рекламы
                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            c_2.a adRequestBuilder = new c_2.a()
                                    .a(AdMobAdapter.class, extras);
                            // ItemDetailFragment reads this static field in each onCreateView.
                            // Only detail views created after this callback get the new request; a
                            // detail already on screen keeps the one it loaded with.
                            ItemDetailFragment.adRequest = adRequestBuilder.a();
                        } else {
                            // If the URL cannot be built, the exception is only printed and
                            // privacyUrl reaches the builder as null.
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://privacy-policy.example/");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            consentForm = new ConsentForm.Builder(ItemListActivity.this, privacyUrl)
                                    .a(new ConsentFormListener() {
                                        @Override
                                        public void a() {
                                            consentForm.b();
                                        }

                                        @Override
                                        public void a(String errorDescription) {}

                                        @Override
                                        public void b() {}

                                        @Override
                                        public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            // Only a NON_PERSONALIZED answer in the form changes
                                            // the request, in the same way as the status branch
                                            // above. Any other answer keeps the default request,
                                            // and userPrefersAdFree is not read.
                                            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                                Bundle extras = new Bundle();
                                                extras.putString("npa", "1");
                                                c_2.a adRequestBuilder = new c_2.a()
                                                        .a(AdMobAdapter.class, extras);
                                                ItemDetailFragment.adRequest = adRequestBuilder.a();
                                            }
                                        }
                                    })
                                    .a()
                                    .b()
                                    .c();
                            consentForm.a();
                        }
                    }
                }
            }
            @Override
            public void a(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        // Restore the saved theme
        if (savedInstanceState != null) {
            // Testing with a default of -1 means a missing key and a stored -1 both leave the
            // manifest theme in place. setTheme runs here, before setContentView further down, so
            // that the inflated views take the restored style.
            if (savedInstanceState.getInt("theme", -1) != -1) {
                themeId = savedInstanceState.getInt("theme");
                this.setTheme(themeId);
            }
        }

        // The registry is static and outlives the activity, for example across the recreate() done
        // by the theme switch. The isEmpty guard therefore stops the destinations from being
        // registered a second time. Their strings are resolved once, with the resources active at
        // that first creation. The keys "1" to "17" are the ids that ItemDetailFragment later
        // looks up.
        if (DestinationRegistry.items.isEmpty()) {
            DestinationRegistry.register(new DestinationRegistry.Destination("1", getResources().getString(R.string.item1), getResources().getString(R.string.items1)));
            DestinationRegistry.register(new DestinationRegistry.Destination("2", getResources().getString(R.string.item2), getResources().getString(R.string.items2)));
            DestinationRegistry.register(new DestinationRegistry.Destination("3", getResources().getString(R.string.item3), getResources().getString(R.string.items3)));
            DestinationRegistry.register(new DestinationRegistry.Destination("4", getResources().getString(R.string.item4), getResources().getString(R.string.items4)));
            DestinationRegistry.register(new DestinationRegistry.Destination("5", getResources().getString(R.string.item5), getResources().getString(R.string.items5)));
            DestinationRegistry.register(new DestinationRegistry.Destination("6", getResources().getString(R.string.item6), getResources().getString(R.string.items6)));
            DestinationRegistry.register(new DestinationRegistry.Destination("7", getResources().getString(R.string.item7), getResources().getString(R.string.items7)));
            DestinationRegistry.register(new DestinationRegistry.Destination("8", getResources().getString(R.string.item8), getResources().getString(R.string.items8)));
            DestinationRegistry.register(new DestinationRegistry.Destination("9", getResources().getString(R.string.item9), getResources().getString(R.string.items9)));
            DestinationRegistry.register(new DestinationRegistry.Destination("10", getResources().getString(R.string.item10), getResources().getString(R.string.items10)));
            DestinationRegistry.register(new DestinationRegistry.Destination("11", getResources().getString(R.string.item11), getResources().getString(R.string.items11)));
            DestinationRegistry.register(new DestinationRegistry.Destination("12", getResources().getString(R.string.item12), getResources().getString(R.string.items12)));
            DestinationRegistry.register(new DestinationRegistry.Destination("13", getResources().getString(R.string.item13), getResources().getString(R.string.items13)));
            DestinationRegistry.register(new DestinationRegistry.Destination("14", getResources().getString(R.string.item14), getResources().getString(R.string.items14)));
            DestinationRegistry.register(new DestinationRegistry.Destination("15", getResources().getString(R.string.item15), getResources().getString(R.string.items15)));
            DestinationRegistry.register(new DestinationRegistry.Destination("16", getResources().getString(R.string.item16), getResources().getString(R.string.items16)));
            DestinationRegistry.register(new DestinationRegistry.Destination("17", getResources().getString(R.string.item17), getResources().getString(R.string.items17)));
        }

        setContentView(R.layout.activity_item_list);

        // Action bar setup
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        ab.setIcon(R.mipmap.ic_launcher);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(true);

        // isTwoPane is false unless this check sets it. In the two-pane case, single-choice mode
        // keeps the clicked row highlighted while its detail is shown beside the list.
        if (findViewById(R.id.item_detail_container) != null) {
            // The detail container is present only in the two-pane layout
            isTwoPane = true;
            ((ItemListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.item_list))
                    .setActivateOnItemClick(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items inflated here are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.items, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is ignored, and every path below returns true, including ids this
        // switch does not handle.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // Because themeId starts at -1, the first tap picks AppTheme_Dark; later taps
            // alternate between AppTheme_Dark and AppTheme. recreate() then goes through
            // onSaveInstanceState and onCreate, which is where the new theme is actually applied.
            case R.id.DayNightSwitch:
                // переключатель темы
                if (themeId == R.style.AppTheme_Dark) {
                    themeId = R.style.AppTheme;
                }
                else {
                    themeId = R.style.AppTheme_Dark;
                }
                recreate();
                return true;
            case R.id.PrivacyPolicy:
                // The browser is opened only when isNetworkAvailable reports a connection;
                // otherwise a long toast with NoInetStr is shown and no activity starts.
                if (isNetworkAvailable(this)) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
                    startActivity(webIntent);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.NoInetStr), Toast.LENGTH_LONG).show();
                }
                return true;
            // Google Play
            case R.id.WebViewApp:
                // This uses the same network check and fallback toast as the privacy item, but
                // opens the store link.
                if (isNetworkAvailable(this)) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=example_developer"));
                    startActivity(webIntent);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.NoInetStr), Toast.LENGTH_LONG).show();
                }
                return true;
            // About
            case R.id.AboutTitle:
                // Shows the AboutMessage string as a long toast; no screen is opened.
                Toast.makeText(getBaseContext(), getString(R.string.AboutMessage), Toast.LENGTH_LONG).show();
                return true;
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The "theme" key written here is the one onCreate reads back. Writing it after super
        // keeps the fragment and view state saved by super in the same bundle.
        super.onSaveInstanceState(savedInstanceState);
        // Save the current theme
        savedInstanceState.putInt("theme", themeId);
    }

}
