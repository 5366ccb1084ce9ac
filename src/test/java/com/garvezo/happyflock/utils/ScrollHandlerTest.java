/*
 * Checks that the ScrollHandler alone scores one point per pipe. Preferences go to an empty
 * temporary file with music off, and Play Games is replaced by a proxy that returns null from
 * every call.
 */
package com.garvezo.happyflock.utils;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.ad.GPGS;
import com.garvezo.happyflock.world.GameWorld;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class ScrollHandlerTest {

    @Test
    public void scoresOnePointAPipeAsThePipesRecycle() throws Exception {
        File prefs = File.createTempFile("prefs", "");
        // Deleting the file leaves preferences to start with no saved values.
        prefs.delete();
        AssetLoader.prefs = new Lwjgl3Preferences(new FileHandle(prefs));
        AssetLoader.prefs.putBoolean("music", false);
        FlappieBird.gpgs = (GPGS) Proxy.newProxyInstance(GPGS.class.getClassLoader(),
                new Class<?>[] { GPGS.class }, (proxy, method, args) -> null);

        GameWorld world = new GameWorld(121);
        ScrollHandler scroller = world.getScroller();

        // Pipe k's middle passes the bird's front (x 50) after (210 + 71k + 11 - 50) / 59 seconds.
        for (float t = 0; t < (171 + 71 * 9) / 59f + 0.5f; t += 1 / 60f) {
            scroller.update(1 / 60f);
        }
        assertEquals(10, world.getScore());
    }
}
