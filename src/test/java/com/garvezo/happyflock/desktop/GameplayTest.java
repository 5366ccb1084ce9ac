/*
 * Plays the desktop game end to end: one window serves the whole class, each case goes back to the
 * menu, taps or presses keys at game-space points, waits on GameWorld states, samples screen
 * pixels and checks the calls DesktopGame recorded. The best score, theme and sound setting live
 * on between cases, so cases that depend on them set them first.
 */
package com.garvezo.happyflock.desktop;

import static com.garvezo.happyflock.desktop.DesktopGame.act;
import static com.garvezo.happyflock.desktop.DesktopGame.calls;
import static com.garvezo.happyflock.desktop.DesktopGame.pixel;
import static com.garvezo.happyflock.desktop.DesktopGame.run;
import static com.garvezo.happyflock.desktop.DesktopGame.tap;
import static com.garvezo.happyflock.desktop.DesktopGame.waitFor;
import static com.garvezo.happyflock.desktop.DesktopGame.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.garvezo.happyflock.objects.Bird;
import com.garvezo.happyflock.objects.Pipe;
import com.garvezo.happyflock.theme.Fez;
import com.garvezo.happyflock.theme.Machinarium;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.utils.InputHandler;
import com.garvezo.happyflock.world.GameWorld;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game's jobs, played through the desktop start. Game space: centerY 120. */
public class GameplayTest {

    /** Fez's sky, seen at (130, 75), where no cloud, object or button lies. */
    private static final int SKY = 0x3f87b5;

    @BeforeClass
    public static void startGame() throws Exception {
        DesktopGame.start();
        DesktopGame.waitForMenu();
    }

    @Before
    public void backToMenu() throws Exception {
        // toMenu also clears the recorded calls, so each case sees only its own.
        DesktopGame.toMenu();
    }

    @Test
    public void playButtonFadesToGetReadyIgnoringTouchesDuringTheFade() throws Exception {
        tap(40, 163);
        assertTrue(run(() -> world().isHideScreen()));
        waitFor(() -> world().isReady() && world().isShowScreen());
        // Tapped while get-ready is still fading in, the tap is ignored and the world stays ready.
        tap(68, 60);
        assertTrue(run(() -> world().isReady()));
        waitFor(() -> !world().isShowScreen());
        // The sky colour at a clear point shows the fade has fully ended.
        assertEquals(SKY, pixel(130, 75));
        // Reaching get-ready asked for a video ad.
        assertTrue(calls.contains("loadInterstitial"));
        tap(68, 60);
        assertTrue(run(() -> world().isRunning()));
    }

    @Test
    public void spaceStartsFromTheMenuAndFlaps() throws Exception {
        DesktopGame.key(Keys.SPACE);
        waitFor(() -> world().isReady() && !world().isShowScreen());
        float y = run(() -> world().getBird().getY());
        DesktopGame.key(Keys.SPACE);
        assertTrue(run(() -> world().isRunning()));
        // With the flap speed of -140 and gravity of 460, about 0.15 s lifts the bird roughly 21 -
        // 5 = 16 units, so y must have dropped.
        Thread.sleep(150);
        assertTrue(run(() -> world().getBird().getY()) < y);
    }

    @Test
    public void aRunScoresAPipeThenTheGroundEndsItWithANewBest() throws Exception {
        // A best of 0 makes a score of 1 a new best.
        act(() -> AssetLoader.setHighScore(0));
        DesktopGame.playToRunning();
        float firstX = run(() -> world().getScroller().getPipe1().getX());
        // Flaps on each frame the bird sinks into the lower part of the first gap, until it scores.
        DesktopGame.everyFrame(() -> {
            Bird bird = world().getBird();
            Pipe pipe = world().getScroller().getPipe1();
            // The circle's y is its centre, so this flaps once the centre is more than 30 units
            // below the pipe's height.
            if (bird.getBoundingCircle().y > pipe.getHeight() + 30)
                bird.onClick();
            // Returning false once a point is scored ends the flapping, so the bird then falls to
            // the ground.
            return world().getScore() == 0;
        });
        waitFor(() -> world().getScore() == 1);
        // A smaller x shows the same pipe kept scrolling rather than being reset behind its
        // partner.
        assertTrue(run(() -> world().getScroller().getPipe1().getX()) < firstX);
        waitFor(() -> world().isGameOver());
        assertEquals(1, (int) run(() -> world().getScore()));
        waitFor(() -> AssetLoader.getHighScore() == 1 && world().isHighScore() && world().isScoreState());
        // The score reaches Play Games exactly once per run.
        assertEquals(1, calls.stream().filter(c -> c.equals("submitScore 1")).count());
        assertTrue(calls.contains("unlockAchievement 10"));
    }

    @Test
    public void aPipeHitFlashesAndKillsThenTheBirdFallsToTheGround() throws Exception {
        DesktopGame.playToRunning();
        // Kept at the top, the bird flies into the first pipe's top bar.
        DesktopGame.everyFrame(() -> {
            world().getBird().onClick();
            return world().isRunning();
        });
        waitFor(() -> !world().getBird().isAlive());
        // A pipe hit kills the bird, but the run lasts, with the flash, until the bird reaches the
        // ground.
        assertTrue(run(() -> world().isRunning() && world().isFlashScreen()));
        waitFor(() -> world().isGameOver());
        waitFor(() -> calls.contains("show"));
        assertEquals(0, (int) run(() -> world().getScore()));
    }

    @Test
    public void theScoreboardShowsTheMedalForTheScore() throws Exception {
        DesktopGame.playToGameOver();
        // The medal's middle, at (27.3 + 11, 71 + 11): the board's own colour below 10 points.
        int board = pixel(38, 82);
        int[][] medals = { { 10, 0xcd7f32 }, { 40, 0xc0c0c0 }, { 50, 0xffd700 }, { 100, 0xe5f3ff } };
        // Each step adds its points to the score and waits up to 3 s for the medal colour at
        // either sample point; the assert inside the loop fails the case on timeout.
        for (int[] medal : medals) {
            act(() -> world().addScore(medal[0]));
            long end = System.currentTimeMillis() + 3000;
            // The glint may cover one of the two points for a frame.
            while (pixel(38, 82) != medal[1] && pixel(34, 78) != medal[1])
                assertTrue(System.currentTimeMillis() < end);
        }
        assertEquals(0x4a3418, board);
    }

    @Test
    public void theBestScoreIsKeptWhenNotBeaten() throws Exception {
        // The run falls without flapping and scores 0, so a best of 50 must survive unchanged.
        act(() -> AssetLoader.setHighScore(50));
        DesktopGame.playToGameOver();
        assertEquals(50, (int) run(() -> AssetLoader.getHighScore()));
        assertFalse(run(() -> world().isHighScore()));
    }

    @Test
    public void retryStartsAgainFromGetReadyAndCountsTheScore() throws Exception {
        DesktopGame.playToGameOver();
        act(() -> world().addScore(3));
        // With a video ad ready, retry stands at x 72.
        tap(92, 115);
        waitFor(() -> world().isReady() && !world().isHideReset());
        assertEquals(0, (int) run(() -> world().getScore()));
        // The 3 points added before the retry reach the incremental achievement as 3 steps.
        assertTrue(calls.contains("unlockIncrementAchievement 4 3"));
    }

    @Test
    public void menuButtonGoesBackToTheMenu() throws Exception {
        DesktopGame.playToGameOver();
        tap(30, 14);
        waitFor(() -> world().isMenu() && !world().isShowScreen());
        assertEquals(SKY, pixel(130, 75));
    }

    @Test
    public void eachNewTrackReleasesTheOneBefore() throws Exception {
        List<String> released = new CopyOnWriteArrayList<>();
        Audio audio = Gdx.audio;
        // Wrapped on the game's thread: every track made through newMusic records its path when
        // disposed, and all other Audio calls pass through.
        act(() -> Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
                (proxy, method, args) -> {
                    Object made = method.invoke(audio, args);
                    if (!method.getName().equals("newMusic"))
                        return made;
                    String path = ((FileHandle) args[0]).path();
                    return Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
                            (track, call, callArgs) -> {
                                if (call.getName().equals("dispose"))
                                    released.add(path);
                                return call.invoke(made, callArgs);
                            });
                }));
        try {
            DesktopGame.toMenu();
            DesktopGame.playToRunning();
            // Leaving the menu releases the menu track, and only it.
            assertEquals(List.of("flappy/sound/menu.ogg"), released);
        } finally {
            // Restored in finally so a failure doesn't leave later cases on the wrapper.
            act(() -> Gdx.audio = audio);
        }
    }

    @Test
    public void theTvButtonRevivesTheRunKeepingTheScore() throws Exception {
        DesktopGame.playToGameOver();
        act(() -> world().addScore(3));
        // True because the desktop's loadInterstitial set it when get-ready began.
        assertTrue(GameWorld.showAd);
        tap(42, 115);
        // The revive goes straight to get-ready, keeping the 3 points.
        assertTrue(run(() -> world().isReady()));
        assertEquals(3, (int) run(() -> world().getScore()));
        assertTrue(calls.contains("showOrLoadInterstitial"));
        assertTrue(calls.contains("unlockAchievement 9"));
    }

    @Test
    public void everyFourthDeathShowsTheInterstitial() throws Exception {
        // Three deaths so far, so this run's death is the fourth: the interstitial shows and the
        // counter returns to 0.
        act(() -> world().setDeathCounter(3));
        DesktopGame.playToGameOver();
        assertTrue(calls.contains("showOrLoadInterstitialDeath"));
        assertEquals(0, (int) run(() -> world().getDeathCounter()));
    }

    @Test
    public void themeButtonsWrapBothWaysAndSaveTheChoice() throws Exception {
        assertTrue(AssetLoader.theme instanceof Fez);
        // The left arrow from index 0 wraps to 4, and both theme keys save it; the right arrow
        // from 4 wraps back to 0.
        tap(13, 113);
        assertTrue(run(() -> AssetLoader.theme instanceof Machinarium));
        assertEquals(4, AssetLoader.prefs.getInteger("themeNum"));
        assertEquals(4, AssetLoader.prefs.getInteger("themePath"));
        tap(126, 113);
        assertTrue(run(() -> AssetLoader.theme instanceof Fez));
        assertEquals(0, InputHandler.getThemeIndex());
        assertEquals(0, AssetLoader.prefs.getInteger("themeNum"));
    }

    @Test
    public void soundButtonMutesAndUnmutesAndSavesIt() throws Exception {
        tap(122, 29);
        assertFalse(GameWorld.musicPlay);
        assertFalse(AssetLoader.prefs.getBoolean("music"));
        tap(122, 29);
        assertTrue(GameWorld.musicPlay);
        assertTrue(AssetLoader.prefs.getBoolean("music"));
    }

    @Test
    public void starsSaveTheRatingAndThreeOrMoreAskTheStore() throws Exception {
        tap(68, 133);
        assertTrue(run(() -> world().isStarDialog()));
        // Two stars are saved but stay below the 3 that send the player to the store.
        tap(47, 118);
        assertEquals(2, AssetLoader.prefs.getInteger("score"));
        assertFalse(calls.contains("gotoMarket"));
        tap(67, 118);
        assertEquals(3, AssetLoader.prefs.getInteger("score"));
        assertTrue(calls.contains("gotoMarket"));
        // Escape closes the star dialog without opening the quit dialog.
        DesktopGame.key(Keys.ESCAPE);
        assertFalse(run(() -> world().isStarDialog()));
        assertFalse(run(() -> world().isQuitDialog()));
    }

    @Test
    public void leaderboardAndAchievementsButtonsReachPlayGames() throws Exception {
        tap(90, 163);
        assertTrue(calls.contains("showLeaderboard"));
        DesktopGame.playToGameOver();
        calls.clear();
        // The game-over screen has its own leaderboard button and an achievements button.
        tap(92, 163);
        assertTrue(calls.contains("showLeaderboard"));
        tap(42, 163);
        assertTrue(calls.contains("showAchievements"));
    }

    @Test
    public void escapeOpensAndClosesTheQuitDialogAndNoClosesIt() throws Exception {
        DesktopGame.key(Keys.ESCAPE);
        assertTrue(run(() -> world().isQuitDialog()));
        DesktopGame.key(Keys.ESCAPE);
        assertFalse(run(() -> world().isQuitDialog()));
        DesktopGame.key(Keys.ESCAPE);
        // Reopened with a third Escape, the dialog is closed by its no button.
        tap(103, 134);
        assertFalse(run(() -> world().isQuitDialog()));
    }
}
