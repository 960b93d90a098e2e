/*
 * Drives ItemListActivity and ItemDetailActivity under Robolectric to check several things: the
 * 17-row destination list, how a row click reaches the detail on handset and tablet layouts, the
 * day/night menu switch, the link and about menu items, and the ad consent form. Every test shares
 * DestinationRegistry's static items list and byKey map with the activities it builds. The
 * detail's ad request is read back from the AdView tag, which AdView sets to the request it is
 * asked to load. The consent choice lives in the "consent" SharedPreferences, which the consent
 * test clears between its rounds.
 */
package com.travel.turkey.ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.travel.turkey.cache.DestinationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class ItemListActivityTest {

    @Before
    public void emptyRegistry() {
        // The registry is static and outlives each test's activities.
        DestinationRegistry.items.clear();
        DestinationRegistry.byKey.clear();
    }

    /**
     * Reaches the row list through the ListFragment found at R.id.item_list.
     */
    private static ListView list(ItemListActivity activity) {
        return ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.item_list)).getListView();
    }

    /**
     * Idling the main looper after the click runs any work the click posted. The result is null
     * when the click started no activity, as on the tablet layout.
     */
    private static Intent clickRow(ItemListActivity activity, int position) {
        shadowOf(list(activity)).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickMenu(ItemListActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    /**
     * setup() takes the detail activity through create, start and resume with the given intent, so
     * its fragment has already filled the text and ad views.
     */
    private static ItemDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
    }

    @Test
    public void launchRegistersAndListsTheDestinationsOnce() {
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class).setup();
        // Recreation runs onCreate again on a new instance. A count of 17 afterwards shows the
        // registry is not filled a second time, because the registry is cleared only before the
        // test.
        controller.recreate();
        ItemListActivity activity = controller.get();

        assertEquals(17, DestinationRegistry.items.size());
        ListView list = list(activity);
        assertEquals(17, list.getAdapter().getCount());
        for (int i = 0; i < 17; i++) {
            // Titles are looked up by resource name, so row i pairs with string item(i+1) and key
            // i+1. For example, row 0 gives item1 and key "1", and row 16 gives item17 and key
            // "17".
            String title = activity.getString(activity.getResources().getIdentifier("item" + (i + 1), "string", activity.getPackageName()));
            assertEquals(title, list.getAdapter().getItem(i).toString());
            assertEquals(String.valueOf(i + 1), DestinationRegistry.items.get(i).key);
        }
        Toolbar bar = activity.findViewById(R.id.action_bar);
        assertNotNull(bar.getLogo());
    }

    @Test
    public void handsetClickOpensTheDetailWithItsHtmlAndAnAd() {
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        // Position 2 is the third row, so the key is "3" and the expected text comes from items3.
        Intent intent = clickRow(activity, 2);

        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra(ItemDetailFragment.ARG_ITEM_ID));
        // The theme travels as the mThemeId extra; its value is checked after a theme switch
        // further down.
        assertTrue(intent.hasExtra("mThemeId"));
        ItemDetailActivity screen = detail(intent);
        TextView text = screen.findViewById(R.id.item_detail);
        // Html.fromHtml drops the markup, so the plain text is compared with what the TextView
        // shows.
        assertEquals(Html.fromHtml(screen.getString(R.string.items3)).toString(), text.getText().toString());
        // A non-null tag means the detail handed a request to the AdView.
        assertNotNull(screen.<AdView>findViewById(R.id.adView).getTag());
    }

    @Test
    public void absentOrUnknownKeyLeavesTheDetailEmpty() {
        Robolectric.buildActivity(ItemListActivity.class).setup();
        Context context = RuntimeEnvironment.getApplication();
        // Both intents carry a theme; one has no item id and the other an id, 99, with no
        // registered destination. Neither may fill the text or load an ad.
        for (Intent intent : new Intent[] {
                new Intent(context, ItemDetailActivity.class).putExtra("mThemeId", R.style.AppTheme),
                new Intent(context, ItemDetailActivity.class).putExtra("mThemeId", R.style.AppTheme).putExtra(ItemDetailFragment.ARG_ITEM_ID, "99")}) {
            ItemDetailActivity screen = detail(intent);
            assertEquals("", screen.<TextView>findViewById(R.id.item_detail).getText().toString());
            assertNull(screen.<AdView>findViewById(R.id.adView).getTag());
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletClickShowsTheDetailBesideTheActivatedRow() {
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class).setup();
        ItemListActivity activity = controller.get();

        assertNull(clickRow(activity, 4));
        ItemDetailFragment fragment = (ItemDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        assertEquals("5", fragment.getArguments().getString(ItemDetailFragment.ARG_ITEM_ID));
        assertEquals(4, list(activity).getCheckedItemPosition());

        // After recreation, the new list must still mark row 4 as checked.
        controller.recreate();
        assertEquals(4, list(controller.get()).getCheckedItemPosition());
    }

    @Test
    public void themeSwitchSurvivesRecreationAndReachesTheDetail() {
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class).setup();
        // The first menu click switches to AppTheme_Dark and the second switches back to AppTheme.
        // Each click destroys the old activity, and controller.get() then yields the recreated
        // one.
        for (int theme : new int[] {R.style.AppTheme_Dark, R.style.AppTheme}) {
            ItemListActivity before = controller.get();
            clickMenu(before, R.id.DayNightSwitch);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(before.isDestroyed());
            assertEquals(theme, controller.get().getThemeResId());
            // Row 0's intent must carry the theme now in use.
            assertEquals(theme, clickRow(controller.get(), 0).getIntExtra("mThemeId", 0));
        }
    }

    @Test
    public void linksOpenTheBrowserAndTheStore() {
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        clickMenu(activity, R.id.PrivacyPolicy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy-policy.example/", intent.getDataString());

        clickMenu(activity, R.id.WebViewApp);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=example_developer", intent.getDataString());
    }

    @Test
    public void linksWithoutNetworkShowAToast() {
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        // A null active network drives both link items down their no-network path.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.PrivacyPolicy, R.id.WebViewApp}) {
            // Resetting first ensures the toast checked belongs to this click.
            ShadowToast.reset();
            clickMenu(activity, id);
            assertEquals(activity.getString(R.string.NoInetStr), ShadowToast.getTextOfLatestToast());
        }
        // Neither link may have started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutShowsAToast() {
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        clickMenu(activity, R.id.AboutTitle);
        assertEquals(activity.getString(R.string.AboutMessage), ShadowToast.getTextOfLatestToast());
    }

    /** Whether the detail screen opened from the list asks for a non-personalized ad. */
    @SuppressWarnings("unchecked")
    private static boolean detailAdIsNonPersonalized(ItemListActivity activity) throws Exception {
        // Opens row 0's detail and takes the c_2 request the AdView kept as its tag.
        Object request = detail(clickRow(activity, 0)).<AdView>findViewById(R.id.adView).getTag();
        // networkExtras is package-private in c_2, so it is read by reflection.
        Field networkExtras = c_2.class.getDeclaredField("networkExtras");
        networkExtras.setAccessible(true);
        Bundle extras = ((Map<Class<?>, Bundle>) networkExtras.get(request)).get(AdMobAdapter.class);
        // Extras are keyed by AdMobAdapter's class, and "npa" set to "1" marks a non-personalized
        // request. No bundle or any other value counts as personalized.
        return extras != null && "1".equals(extras.getString("npa"));
    }

    @Test
    public void consentChoiceClosesTheFormAndIsKeptForLaterLaunches() throws Exception {
        // The negative button chooses non-personalized ads and the positive button chooses
        // personalized ads.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
            // With no stored choice the status is UNKNOWN, so the launch shows the form.
            AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(form.isShowing());
            form.getButton(button).performClick();
            // Idling runs any main-thread work the button click posted before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(form.isShowing());
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE, detailAdIsNonPersonalized(activity));

            // The stored choice is answered at the next launch, in a new process, which builds no form.
            ItemDetailFragment.adRequest = new c_2.a().a();
            // Clearing the recorded dialogs means a null below can only come from this second
            // launch.
            ShadowDialog.reset();
            activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE, detailAdIsNonPersonalized(activity));
            // Clearing the stored status lets the next round start at UNKNOWN and show the form
            // again. The static adRequest is also reset, so the next round's first request is not
            // left over from this one.
            RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE).edit().clear().commit();
            ItemDetailFragment.adRequest = new c_2.a().a();
        }
    }

    @Test
    public void registryKeepsDuplicatesInItemsAndTheLatestInByKey() {
        // Both destinations use key "1". items keeps them in order of registration, while byKey
        // keeps only the later one.
        DestinationRegistry.Destination first = new DestinationRegistry.Destination("1", "a", "x");
        DestinationRegistry.Destination second = new DestinationRegistry.Destination("1", "b", "y");
        DestinationRegistry.register(first);
        DestinationRegistry.register(second);
        assertEquals(2, DestinationRegistry.items.size());
        assertSame(first, DestinationRegistry.items.get(0));
        assertSame(second, DestinationRegistry.byKey.get("1"));
    }
}
