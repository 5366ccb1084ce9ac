/*
 * Robolectric checks of the Android launcher: each case builds the activity, calls it through
 * FlappieBird's static fields from a separate thread as the game would, then runs the main looper
 * so the posted UI tasks execute. It then reads back views, started intents, ad load states and
 * Play Games results, the ad state through reflection on the ad wrappers' private InterstitialAd.
 */
package com.garvezo.happyflock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.badlogic.gdx.Gdx;
import com.garvezo.happyflock.world.GameWorld;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private AndroidLauncher launcher;

    @Before
    public void setUp() {
        // Cleared before the activity is built, so the later assertTrue on showAd shows that
        // building the launcher set it through its video ad.
        GameWorld.showAd = false;
        // setup drives create, start and resume, so onStart's sign-in is requested.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Runs what the lifecycle posted, such as that sign-in, before each case begins.
        ShadowLooper.idleMainLooper();
    }

    /** The game calls the launcher from its own thread. */
    private static void fromGameThread(Runnable call) throws Exception {
        // A second thread makes runOnUiThread post its work instead of running it inline, as it
        // would on the main thread; joining first guarantees the work is queued before the looper
        // is idled.
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        ShadowLooper.idleMainLooper();
    }

    private static InterstitialAd interstitialOf(Object ad) throws Exception {
        // The field name must match the ad classes' own field, or every ad check fails with
        // NoSuchFieldException.
        Field field = ad.getClass().getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(ad);
    }

    private static boolean isLoaded(Object ad) throws Exception {
        return interstitialOf(ad).isLoaded();
    }

    @Test
    public void startsWithTheGameViewAndTheBannerLaidOut() {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertTrue(layout.getChildAt(1) instanceof AdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // initializeForView sets Gdx.app to the launcher, and the FlappieBird constructor stored
        // the three platform objects.
        assertSame(launcher, Gdx.app);
        assertSame(launcher, FlappieBird.gpgs);
        assertSame(launcher, FlappieBird.al);
        assertSame(launcher.adMob, FlappieBird.ad);
        assertEquals("Happy Flock", launcher.getString(R.string.app_name));
    }

    @Test
    public void gotoMarketOpensTheStorePage() throws Exception {
        fromGameThread(() -> FlappieBird.al.gotoMarket());
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.garvezo.happyflock", intent.getDataString());
    }

    @Test
    public void aLoadedVideoAdOffersTheReviveAndShowingItAsksForTheNext() throws Exception {
        // Already true from the video ad loaded during setup.
        assertTrue(GameWorld.showAd);
        fromGameThread(() -> FlappieBird.al.loadInterstitial());
        // Not joined: the case waits until the main looper holds the posted task, so it can run
        // the show and the close as separate tasks.
        new Thread(() -> FlappieBird.al.showOrLoadInterstitial()).start();
        while (shadowOf(launcher.getMainLooper()).isIdle())
            Thread.sleep(5);
        // Showing uses the ad up; closing it clears the revive and loads the next one.
        ShadowLooper.runMainLooperOneTask();
        assertFalse(isLoaded(launcher.video));
        // The second task clears showAd; idling then runs the reload, which sets it again and
        // leaves both ads loaded.
        ShadowLooper.runMainLooperOneTask();
        assertFalse(GameWorld.showAd);
        ShadowLooper.idleMainLooper();
        assertTrue(GameWorld.showAd);
        assertTrue(isLoaded(launcher.video));
        assertTrue(isLoaded(launcher.interstitial));
    }

    @Test
    public void interstitialsLoadTheAdUnitsTheyAreGiven() throws Exception {
        // Fresh instances with their own unit ids show that the constructor argument reaches the
        // InterstitialAd.
        AdInterstitialImpl death = new AdInterstitialImpl("death-unit");
        death.init(launcher);
        AdInterstitialVideoImpl video = new AdInterstitialVideoImpl("video-unit");
        video.init(launcher);
        assertEquals("death-unit", interstitialOf(death).getAdUnitId());
        assertEquals("video-unit", interstitialOf(video).getAdUnitId());
    }

    @Test
    public void theDeathInterstitialIsShownAndReloaded() throws Exception {
        new Thread(() -> FlappieBird.al.showOrLoadInterstitialDeath()).start();
        while (shadowOf(launcher.getMainLooper()).isIdle())
            Thread.sleep(5);
        ShadowLooper.runMainLooperOneTask();
        assertFalse(isLoaded(launcher.interstitial));
        // Showing the death ad leaves the video ad loaded.
        assertTrue(isLoaded(launcher.video));
        ShadowLooper.idleMainLooper();
        assertTrue(isLoaded(launcher.interstitial));
    }

    @Test
    public void theBannerHidesAndShowsThroughItsHandler() throws Exception {
        AdView banner = launcher.adMob.adView;
        fromGameThread(() -> FlappieBird.ad.hide());
        assertEquals(View.GONE, banner.getVisibility());
        // A banner that loads again while hidden stays hidden.
        banner.loadAd(new AdRequest.Builder().build());
        // Idling lets the banner's load finish, and it must still be gone afterwards.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
        fromGameThread(() -> FlappieBird.ad.show());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void scoresReachTheLeaderboardOnlyWhileSignedIn() throws Exception {
        assertTrue(launcher.isConnected());
        fromGameThread(() -> FlappieBird.gpgs.submitScore(42));
        assertEquals(42L, (long) Games.Leaderboards.getBestScore(AndroidLauncher.LEADERBOARD_ID));
        fromGameThread(() -> FlappieBird.gpgs.submitScore(7));
        // A lower score leaves the best at 42.
        assertEquals(42L, (long) Games.Leaderboards.getBestScore(AndroidLauncher.LEADERBOARD_ID));

        fromGameThread(() -> FlappieBird.gpgs.signOut());
        assertFalse(launcher.isConnected());
        // Signed out, both the score and the unlock are dropped in the posted task.
        fromGameThread(() -> FlappieBird.gpgs.submitScore(100));
        assertEquals(42L, (long) Games.Leaderboards.getBestScore(AndroidLauncher.LEADERBOARD_ID));
        fromGameThread(() -> FlappieBird.gpgs.unlockAchievement(3));
        assertFalse(Games.Achievements.isUnlocked(AndroidLauncher.ACHIEVEMENT_IDS[3]));
    }

    @Test
    public void leaderboardAndAchievementsScreensStartSigningInFirst() throws Exception {
        // Disconnecting first makes both screens take the sign-in path.
        fromGameThread(() -> FlappieBird.gpgs.disconnect());
        fromGameThread(() -> FlappieBird.gpgs.showLeaderboard());
        assertTrue(launcher.isConnected());
        Intent leaderboard = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Games.ACTION_SHOW_LEADERBOARD, leaderboard.getAction());
        assertEquals(AndroidLauncher.LEADERBOARD_ID, leaderboard.getStringExtra(Games.EXTRA_LEADERBOARD_ID));

        fromGameThread(() -> FlappieBird.gpgs.showAchievements());
        assertEquals(Games.ACTION_SHOW_ACHIEVEMENTS, shadowOf(launcher).getNextStartedActivityForResult().intent.getAction());
        // Exactly two screens were started for result.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
    }

    @Test
    public void unlocksAndIncrementsReachPlayGames() throws Exception {
        fromGameThread(() -> FlappieBird.gpgs.unlockAchievement(9));
        assertTrue(Games.Achievements.isUnlocked(AndroidLauncher.ACHIEVEMENT_IDS[9]));
        fromGameThread(() -> FlappieBird.gpgs.unlockIncrementAchievement(4, 3));
        fromGameThread(() -> FlappieBird.gpgs.unlockIncrementAchievement(4, 5));
        // Increments add up: 3 then 5 give 8 steps.
        assertEquals(8, Games.Achievements.getSteps(AndroidLauncher.ACHIEVEMENT_IDS[4]));
    }
}
