/*
 * Runs the app's user flows under Robolectric, and each test starts from the manifest's launcher
 * intent. The helpers launch the home screen, with or without the policy flag already stored. They
 * also start whichever activity was asked for last, click dialog buttons and pick drawer items,
 * and each one drains the main looper so posted work runs before the asserts. The update tests
 * serve JSON from a local HTTP server at the app's update address and poll for the dialog. The
 * rate-us tests move the stored first start back in time instead of waiting.
 */
package com.prideria.in.mehndidesign;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.prideria.in.mehandidesigns.R;
import com.prideria.in.mehndidesign.Arabic.arabic;
import com.prideria.in.mehndidesign.Dulhan.dulhan;
import com.prideria.in.mehndidesign.Finger.FingerMehandi;
import com.prideria.in.mehndidesign.Floral.floral;
import com.prideria.in.mehndidesign.Hand.hand;
import com.prideria.in.mehndidesign.LearnMehandi.LearnMehandi;
import com.prideria.in.mehndidesign.Leg.leg;
import com.prideria.in.mehndidesign.Mehandi.Mehndi;
import com.prideria.in.mehndidesign.Traditional.tradi;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The app's jobs, each run from its launcher activity as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class MehndiTest {
    /**
     * Robolectric gives each test a fresh application, so the rate-us counters and the policy flag
     * start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<Mehndi> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest's launcher entry stops naming Mehndi, rather than testing
        // some other screen.
        assertEquals(Mehndi.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(Mehndi.class, launcher).setup();
    }

    private Mehndi launchAgreed() {
        // Stores true under the key whose name is the value of R.string.version, so that no policy
        // dialog is expected, as in the policy test after its positive answer. commit writes at
        // once, before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.version), true).commit();
        return launch().get();
    }

    /** Starts the screen that the activity asked for, as Android would. */
    private static ActivityController<? extends Activity> startNext(Activity activity) throws Exception {
        // Takes the oldest start request not yet taken; if none was recorded it returns null and
        // the getComponent call fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void click(AlertDialog dialog, int button) {
        // An AlertDialog button click is passed on through a handler message, so the idle is what
        // runs the listener and the dismissal.
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void select(Mehndi home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle(home.findViewById(R.id.drawer_layout));
    }

    /** Lets the drawer's slide end: Robolectric draws no frames, which would run its scroll. */
    private static void settle(DrawerLayout drawer) {
        // Advancing the clock one second and then calling computeScroll lets the drawer's scroller
        // reach its end; the last idle runs whatever that step posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launcherStartsHomeWithToolbarDrawerCategoriesAndBanner() {
        ActivityController<Mehndi> controller = launch();
        Mehndi home = controller.get();
        assertTrue(home.getSupportActionBar().isShowing());
        // Ids and labels pair by index; the gallery tests below use the same six ids in the same
        // order.
        int[] buttons = {R.id.button10, R.id.button11, R.id.button9, R.id.button8, R.id.button5, R.id.button4};
        String[] labels = {"Arabic", "Dulhan", "Floral", "Traditional", "Hand", "Leg"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(labels[i], ((Button) home.findViewById(buttons[i])).getText().toString());
        }
        assertEquals(5, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);

        Configuration landscape = new Configuration(home.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange calls onConfigurationChanged when the activity declares that it
        // handles orientation, and recreates it otherwise; either way a toast reading landscape is
        // expected.
        controller.configurationChange(landscape);
        assertEquals("landscape", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyShowsUntilAgreedAndNoClosesTheApp() {
        Mehndi refused = launch().get();
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(policy.isShowing());
        // The negative answer of the first policy dialog must finish the activity.
        click(policy, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());

        launch();
        // Once agreed, the third launch must record no dialog at all. A rate prompt can't appear
        // yet either, because three starts are below the five RateUsHelper needs.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void homeButtonsOpenTheirGalleries() {
        Mehndi home = launchAgreed();
        int[] buttons = {R.id.button10, R.id.button11, R.id.button9, R.id.button8, R.id.button5, R.id.button4};
        Class<?>[] galleries = {arabic.class, dulhan.class, floral.class, tradi.class, hand.class, leg.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Only the recorded intent is checked; nothing is started, so home stays in front for
            // the next button.
            assertEquals(galleries[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyGalleryPagesByButtonsAndSwipesAndClosesOnUp() throws Exception {
        Mehndi home = launchAgreed();
        for (int button : new int[] {R.id.button10, R.id.button11, R.id.button9, R.id.button8, R.id.button5, R.id.button4}) {
            home.findViewById(button).performClick();
            checkGallery(startNext(home));
        }
        for (int item : new int[] {R.id.nav_draw, R.id.nav_finger}) {
            select(home, item);
            // Drawer items first record the Ad screen's intent; this call discards it, so
            // startNext builds the item's own screen.
            shadowOf(home).getNextStartedActivity();
            checkGallery(startNext(home));
        }
    }

    private static void checkGallery(ActivityController<? extends Activity> controller) {
        Activity gallery = controller.get();
        ViewPager pager = gallery.findViewById(R.id.viewPager);
        View previous = gallery.findViewById(R.id.btnImagePrevious);
        View next = gallery.findViewById(R.id.btnImageNext);
        // The highest page index; with three images it is 2.
        int last = pager.getAdapter().getCount() - 1;
        // Runs posted work so that the pager's first page is attached before its child is read.
        shadowOf(getMainLooper()).idle();
        ImageView page = (ImageView) pager.getChildAt(0);
        // The first child must be an ImageView or the cast fails; getCreatedFromResId is zero when
        // the drawable came from no resource.
        assertTrue(shadowOf(page.getDrawable()).getCreatedFromResId() != 0);
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // With three pages: next moves from 0 to 1, where previous shows; the jump to 2 hides
        // next; previous goes back to 1, where next shows again.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        // This direct jump is expected to hide next as well, so the buttons' visibility must
        // follow page changes and not only their own clicks.
        pager.setCurrentItem(last);
        assertEquals(View.INVISIBLE, next.getVisibility());
        previous.performClick();
        assertEquals(last - 1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());

        // tradi is exempt from the landscape toast check; every other gallery must show the toast.
        if (!(gallery instanceof tradi)) {
            Configuration landscape = new Configuration(gallery.getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            controller.configurationChange(landscape);
            assertEquals("landscape", ShadowToast.getTextOfLatestToast());
        }
        // android.R.id.home is the toolbar's Up arrow, and it must finish the gallery.
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void drawerItemsStartTheirScreenThenTheAdAndCloseTheDrawer() {
        Mehndi home = launchAgreed();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        int[] items = {R.id.nav_camera, R.id.nav_draw, R.id.nav_finger, R.id.nav_app, R.id.nav_share};
        // Pairs with items by index; null marks share, which starts a chooser rather than a named
        // screen.
        Class<?>[] screens = {Mehndi.class, LearnMehandi.class, FingerMehandi.class, OtherApp.class, null};
        for (int i = 0; i < items.length; i++) {
            // Opens without animation so the drawer is open at once, whatever state the last pass
            // left it in.
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(getMainLooper()).idle();
            select(home, items[i]);
            // Every choice starts the Ad screen first, and then its own screen, in that order.
            assertEquals(Ad.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            Intent screen = shadowOf(home).getNextStartedActivity();
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_CHOOSER, screen.getAction());
                // The chooser wraps the plain-text share intent in EXTRA_INTENT.
                Intent share = screen.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("text/plain", share.getType());
                assertEquals("Mehndi Design App", share.getStringExtra(Intent.EXTRA_SUBJECT));
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                        "Mehndi Design App \nhttps://play.google.com/store/apps/details?id=com.prideria.in.mehandidesigns"));
            }
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backClosesTheDrawerFirstAndTheBackKeyAsksBeforeClosing() {
        Mehndi home = launchAgreed();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(getMainLooper()).idle();
        // While the drawer is open, back only closes it and leaves the activity running.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        for (int answer : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertFalse(home.isFinishing());
            // true means the key was consumed. The first round answers negative and keeps the app;
            // the second answers positive and must finish it.
            assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            // The cast needs the AppCompat dialog class, which is not an android.app.AlertDialog,
            // so it is fetched through ShadowDialog.
            androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Are you sure you want to close App?",
                    ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            ask.getButton(answer).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(home.isFinishing());
    }

    /** Serves the document at the app's update address until closed. */
    private HttpServer publish(String document) throws Exception {
        URL address = new URL(app.getString(R.string.update_url));
        // Binds to the update address's own host and port so the app reads this server; getPort()
        // is -1 when the address names no port, and InetSocketAddress rejects that.
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        // Every request to the address's path gets the same body.
        server.createContext(address.getPath(), exchange -> {
            byte[] body = document.getBytes(StandardCharsets.UTF_8);
            // Sends the UTF-8 byte count, which differs from the string length for non-ASCII text.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Runs the main thread until a dialog shows, or for the given time. */
    private static AlertDialog awaitDialog(long millis) throws InterruptedException {
        // The update check runs on its own thread, so each 50 ms sleep gives it time and each idle
        // runs the callback it posts to the main looper; a 10000 ms wait tries up to 200 times.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(getMainLooper()).idle();
            if (ShadowAlertDialog.getLatestAlertDialog() != null) {
                return ShadowAlertDialog.getLatestAlertDialog();
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void newerPublishedVersionAsksForTheUpdateAndOpensItsAddress() throws Exception {
        // versionCode 2 has to exceed the installed versionCode for UpdateChecker to call its
        // listener.
        HttpServer server = publish("{\"versionCode\": 2, \"url\": \"https://example.org/mehndi.apk\"}");
        try {
            Mehndi home = launchAgreed();
            AlertDialog update = awaitDialog(10000);
            assertEquals("Please, update app to new version to continue reposting.", shadowOf(update).getMessage().toString());
            // The positive answer must open the url from the served document.
            click(update, DialogInterface.BUTTON_POSITIVE);
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse("https://example.org/mehndi.apk"), view.getData());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noUpdateDialogWhenThePublishedVersionIsNotNewerOrUnreadable() throws Exception {
        // versionCode 1 is expected not to be newer, so the listener is never called.
        HttpServer server = publish("{\"versionCode\": 1, \"url\": \"https://example.org/mehndi.apk\"}");
        try {
            launchAgreed();
            assertNull(awaitDialog(2000));
        } finally {
            server.stop(0);
        }
        // With the server stopped, the read fails, UpdateChecker only logs it, and no dialog
        // appears within 40 polls.
        launchAgreed();
        assertNull(awaitDialog(2000));
    }

    private SharedPreferences rateUs() {
        // The same preferences file and keys that RateUsHelper writes.
        return app.getSharedPreferences("rate_us", Context.MODE_PRIVATE);
    }

    private void passDays(int days) {
        // Call only after a launch, since first_start is stored by RateUsHelper. DAY_IN_MILLIS is
        // a long, so the product can't overflow int; 3 days moves it back 259,200,000 ms.
        long firstStart = rateUs().getLong("first_start", 0);
        rateUs().edit().putLong("first_start", firstStart - days * DateUtils.DAY_IN_MILLIS).commit();
    }

    @Test
    public void rateUsShowsOnceDueAndRateOpensTheStorePage() {
        // Four starts a day apart stay below five; afterwards the first start is four days back.
        for (int i = 0; i < 4; i++) {
            launchAgreed();
            passDays(1);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        // The fifth start meets both limits, five starts and four days, so the prompt shows.
        Mehndi home = launchAgreed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(app.getString(R.string.store_url)), store.getData());
    }

    @Test
    public void rateUsLaterAsksAgainAfterAnotherPeriodAndNoThanksNeverAgain() {
        for (int i = 0; i < 4; i++) {
            launchAgreed();
        }
        // Four quick starts, then three days back: the fifth start is due.
        passDays(3);
        launchAgreed();
        // Later stores now as the first start and resets the count to zero.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        ShadowAlertDialog.reset();
        // Five more starts bring the count back to five but within the same day, so none prompts.
        for (int i = 0; i < 5; i++) {
            launchAgreed();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        passDays(3);
        // After three more days this sixth start since Later is due; No, thanks then sets
        // never_ask.
        launchAgreed();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        ShadowAlertDialog.reset();
        // Even thirty days on, showIfDue returns at once.
        passDays(30);
        launchAgreed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void otherAppsFromTheDrawerOpensTheMakersStorePage() throws Exception {
        Mehndi home = launchAgreed();
        select(home, R.id.nav_app);
        // Discards the Ad screen's intent so the next built screen is OtherApp.
        shadowOf(home).getNextStartedActivity();
        Activity otherApps = startNext(home).get();
        Intent view = shadowOf(otherApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(app.getString(R.string.other_apps_url)), view.getData());
        // OtherApp must finish itself right after starting the store page.
        assertTrue(otherApps.isFinishing());
    }

    @Test
    public void adScreenFromTheDrawerShowsAnAdAndBackLeavesIt() throws Exception {
        Mehndi home = launchAgreed();
        // nav_camera's first start request is the Ad screen.
        select(home, R.id.nav_camera);
        Activity ad = startNext(home).get();
        // setContentView(adView) makes the AdView the only child of the content root.
        assertTrue(((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0) instanceof AdView);
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
    }
}
