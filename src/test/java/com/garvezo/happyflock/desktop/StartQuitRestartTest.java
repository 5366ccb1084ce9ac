/*
 * Runs the desktop game end to end, twice: the first run waits through the splash to the menu,
 * makes choices by tapping screen points, then quits through the quit dialog. The second run
 * starts again and checks that those choices were restored. Each step goes through the DesktopGame
 * helpers, and awaitExit must finish before start is called again.
 */
package com.garvezo.happyflock.desktop;

import static com.garvezo.happyflock.desktop.DesktopGame.pixel;
import static com.garvezo.happyflock.desktop.DesktopGame.run;
import static com.garvezo.happyflock.desktop.DesktopGame.tap;
import static com.garvezo.happyflock.desktop.DesktopGame.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.screens.SplashScreen;
import com.garvezo.happyflock.theme.Valentine;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.utils.InputHandler;
import com.garvezo.happyflock.world.GameWorld;
import org.junit.Test;

public class StartQuitRestartTest {

    @Test
    public void choicesMadeBeforeQuittingAreRestoredAtTheNextStart() throws Exception {
        DesktopGame.start();
        // The splash: the logo fades in on white, then the menu shows.
        DesktopGame.waitFor(() -> ((FlappieBird) Gdx.app.getApplicationListener()).getScreen() instanceof SplashScreen);
        // Reads a pixel near the top-left corner while the splash shows; it must be pure white.
        assertEquals(0xffffff, (int) pixel(2, 2));
        DesktopGame.waitForMenu();

        tap(126, 113);
        tap(122, 29);
        // This is the same tap that opens the rating dialog in the second run.
        tap(68, 133);
        tap(47, 118);
        // Two Escapes in a row bring up the quit dialog, which the next assertion checks.
        DesktopGame.key(Keys.ESCAPE);
        DesktopGame.key(Keys.ESCAPE);
        assertTrue(run(() -> world().isQuitDialog()));
        // This tap falls in the quit dialog and ends the app, which awaitExit waits for.
        tap(33, 134);
        DesktopGame.awaitExit();

        DesktopGame.start();
        DesktopGame.waitForMenu();
        // These values are read back at the second start, before any tap is made in the second
        // run.
        assertTrue(AssetLoader.theme instanceof Valentine);
        assertEquals(1, InputHandler.getThemeIndex());
        assertFalse(GameWorld.musicPlay);
        // The rating dialog shows the two saved stars filled and the third empty.
        tap(68, 133);
        // Gives the dialog time to draw before its pixels are read.
        Thread.sleep(300);
        assertEquals(0xf4c430, (int) pixel(47, 118));
        assertEquals(0xd8d8d8, (int) pixel(67, 118));
        DesktopGame.key(Keys.ESCAPE);
        DesktopGame.key(Keys.ESCAPE);
        tap(33, 134);
        DesktopGame.awaitExit();
    }
}
