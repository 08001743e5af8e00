/*
 * Robolectric tests that drive the app as a user would: start MainActivity from the launcher
 * intent, read the tabs, tap a topic, go back through the exit screens and use the confirmation
 * dialog. start stores the activity in main and next takes the next queued started intent and
 * launches it, so each test must take started intents in the order they were made. The ad SDK
 * stubs fail every load, so these tests cover the no-ad paths, and clicked records which listeners
 * or actions ran.
 */
package com.telmenia.pspstekken;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.telmenia.pspstekken.ads.AdsAssistants;
import com.telmenia.pspstekken.ads.AdsObj;
import com.telmenia.pspstekken.activity.BaseActivity;
import com.telmenia.pspstekken.activity.ExitActivity;
import com.telmenia.pspstekken.activity.ExitActivity2;
import com.telmenia.pspstekken.activity.MainActivity;
import com.telmenia.pspstekken.activity.ResepDetailActivity;
import com.telmenia.pspstekken.listener.ActionClickItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The test application is the real App, so its fields and methods are used directly.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * A fresh list per test, since JUnit creates a new instance for each test method.
     */
    private final List<String> clicked = new ArrayList<>();
    private MainActivity main;

    /** Starts the app as the launcher does. */
    private MainActivity start() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Guards that the manifest's launcher entry is MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the fragments exist by the
        // time a test looks them up.
        return main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Checks the screen that was asked for last, and starts it. */
    private <T extends android.app.Activity> T next(Class<T> screen) {
        // The intent is removed from the queue as it is returned, so each started screen can be
        // taken only once; an empty queue gives null and this line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Each listener records its name so a test can see which button ran.
     */
    private BaseActivity.OnButtonDialogListener listener(final String name) {
        return new BaseActivity.OnButtonDialogListener() {
            @Override
            public void onClicked() {
                clicked.add(name);
            }
        };
    }

    /** Taps "Add Character", the fourth topic of the Tutorial tab. */
    private ResepDetailActivity openAddCharacter() {
        // The Tutorial fragment's view is the RecyclerView itself; ten rows means no ad was
        // inserted, since the stub loader never delivers one.
        RecyclerView list = (RecyclerView) start().getSupportFragmentManager().findFragmentByTag("Tutorial").getView();
        assertEquals(10, list.getAdapter().getItemCount());
        // Only laid-out rows have holders; setup laid the list out, so row 3 is present.
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Add Character", text(row));
        // Runs the fragment's click listener, which queues the detail intent with position 3
        // through actionItemClicked.
        row.performClick();
        return next(ResepDetailActivity.class);
    }

    @Test
    public void startShowsTwoTabsAndHidesTheBannersThatGetNoAd() {
        FragmentTabHost tabHost = (FragmentTabHost) start().findViewById(android.R.id.tabhost);
        for (String title : new String[]{"Tutorial", "Privacy Policy"}) {
            View tab = shadowOf(shadowOf(tabHost).getSpecByTag(title)).getIndicatorAsView();
            assertEquals(title, text(tab.findViewById(R.id.tabsText)));
        }
        ViewGroup ads = (ViewGroup) main.findViewById(R.id.linear_ads);
        // Order is the AdMob view, then the StartApp banner; both stubs report failure, and the
        // container is left GONE.
        assertTrue(ads.getChildAt(0) instanceof AdView && ads.getChildAt(1) instanceof Banner);
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void tappingATopicOpensItsTutorial() {
        ResepDetailActivity detail = openAddCharacter();
        assertEquals("Add Character", text(detail.findViewById(R.id.tv_title)));
        // The body comes from tutorial_content at the same index, so both arrays must be indexed
        // alike.
        assertEquals(detail.getResources().getStringArray(R.array.tutorial_content)[3],
                text(detail.findViewById(R.id.tv_content)));
    }

    @Test
    public void backInATutorialOpensAnExitScreenWhoseExitClosesBoth() {
        ResepDetailActivity detail = openAddCharacter();
        // Back leaves the detail open and queues ExitActivity2.
        detail.onBackPressed();
        ExitActivity2 exit = next(ExitActivity2.class);
        exit.findViewById(R.id.id_exit).performClick();
        assertTrue(exit.isFinishing());
        // Exiting also finishes the detail screen while MainActivity stays alive.
        assertTrue(detail.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNativeAdRowBindsHeadlineBodyAndCallToAction() {
        // Fixed assets, so the binding can be checked field by field.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return "Body";
            }

            public String getCallToAction() {
                return "Install";
            }
        };
        // Position 1 is the ad; the null click listener is never used, because only topic rows get
        // it.
        ResepListAdapter adapter = new ResepListAdapter(Arrays.<Object>asList("Multiplayer", ad), null);
        // A bare FrameLayout is enough as parent, since inflation does not attach the view.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        // The getters return only what was registered through the set*View calls, so these checks
        // also prove the holder registered all three views.
        UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
        assertEquals("Headline", text(adView.getHeadlineView()));
        assertEquals("Body", text(adView.getBodyView()));
        assertEquals("Install", text(adView.getCallToActionView()));
    }

    @Test
    public void privacyPolicyTabShowsThePolicy() {
        ((FragmentTabHost) start().findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Switching tabs commits the fragment through the main looper; idling runs it so tv_policy
        // exists.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(main.getString(R.string.privacy_policy), text(main.findViewById(R.id.tv_policy)));
    }

    @Test
    public void backOpensAnExitScreenWhoseButtonsCancelRateAndExit() {
        start().onBackPressed();
        ExitActivity exit = next(ExitActivity.class);
        // The native ad area is hidden because no native ad ever arrives.
        assertEquals(View.GONE, exit.findViewById(R.id.iklannative).getVisibility());
        exit.findViewById(R.id.id_rate).performClick();
        // Rate queues an ACTION_VIEW intent whose data is the link string.
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(exit.getString(R.string.link), rate.getDataString());
        // Cancel closes only the exit screen.
        exit.findViewById(R.id.id_cancel).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(main.isFinishing());

        // A second back opens a fresh ExitActivity, whose exit button finishes both it and main.
        main.onBackPressed();
        exit = next(ExitActivity.class);
        exit.findViewById(R.id.id_exit).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialogButtonsCloseItAndRunTheirOwnListener() {
        // createDialog takes the question and one listener per button.
        Dialog dialog = start().createDialog("Quit?", listener("answer1"), listener("answer2"));
        dialog.show();
        assertEquals("Quit?", text(dialog.findViewById(R.id.tv_question)));
        dialog.findViewById(R.id.bt_answer1).performClick();
        // A button both dismisses the dialog and runs only its own listener.
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("answer1"), clicked);
        // The same dialog can be shown again after a button has closed it.
        dialog.show();
        dialog.findViewById(R.id.bt_answer2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("answer1", "answer2"), clicked);
    }

    /**
     * Writes a private BaseActivity field of main by reflection, so start must already have run.
     */
    private void set(String name, Object value) throws Exception {
        Field field = BaseActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(main, value);
    }

    @Test
    public void tutorialOpensAtOnceWhenTheInterstitialIsNotLoadedOrTheDeviceIsOffline() throws Exception {
        ActionClickItem open = new ActionClickItem() {
            @Override
            public void runClick() {
                clicked.add("open");
            }
        };
        // Asserted first so that the offline step below is a real change.
        assertTrue(app.isOnline());
        // Each following call sets up another ad branch; every call must still run the action at
        // once, which the count of 5 confirms.
        start().actionItemClicked(open);
        assertEquals(1, clicked.size());
        // Forces the STARTAPP interstitial path.
        main.forceAdsInterstitial = true;
        main.forceAdsInterstitalName = "STARTAPP";
        main.actionItemClicked(open);
        main.forceAdsInterstitial = false;
        set("alternateAds", true);
        // Alternate ads on, first with no last network, then with ADMOB as the last one.
        main.actionItemClicked(open);
        AdsAssistants.LAST_ACTIVE_ADS = "ADMOB";
        main.actionItemClicked(open);
        AdsAssistants.LAST_ACTIVE_ADS = null;
        set("adsObj", new AdsObj("STARTAPP", null, null, null));
        // A session configuration naming STARTAPP as the active network.
        main.actionItemClicked(open);
        assertEquals(5, clicked.size());
        // With no active network isOnline turns false, and the action must still run.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(app.isOnline());
        main.actionItemClicked(open);
        assertEquals(6, clicked.size());
    }

    @Test
    public void favouritesComeBackWhenTheAppStartsAgain() {
        // Re-running onCreate must restore the saved string, split on commas, into listFavorite.
        app.saveFavorite("3,5");
        app.onCreate();
        assertEquals(Arrays.asList("3", "5"), app.listFavorite);
    }
}
