package com.garvezo.happyflock.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.BufferUtils;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.ad.AdMob;
import com.garvezo.happyflock.ad.AndroidLaunch;
import com.garvezo.happyflock.ad.GPGS;
import com.garvezo.happyflock.screens.GameScreen;
import com.garvezo.happyflock.world.GameWorld;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Runs the desktop start in this JVM (under Xvfb, with its preferences in a new home folder) and
 * drives it from the test thread. The game's store, Play Games and ad calls are recorded.
 */
public class DesktopGame {

    /** Game space to window pixels: the window is 405 wide for 136 units. */
    private static final float SCALE = 405 / 136f;

    public static final List<String> calls = new CopyOnWriteArrayList<>();
    private static Thread thread;

    public static void start() throws Exception {
        if (System.getProperty("test.home") == null) {
            File home = Files.createTempDirectory("home").toFile();
            System.setProperty("test.home", home.getPath());
            System.setProperty("user.home", home.getPath());
        }
        Gdx.app = null;
        FlappieBird.gpgs = null;
        thread = new Thread(() -> DesktopLauncher.main(new String[0]));
        thread.start();
        waitFor(() -> FlappieBird.gpgs != null && Gdx.app != null);
        Object desktop = FlappieBird.gpgs;
        Object recorder = Proxy.newProxyInstance(DesktopGame.class.getClassLoader(),
                new Class<?>[] { GPGS.class, AndroidLaunch.class, AdMob.class }, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + args[0] + (args.length > 1 ? " " + args[1] : "")));
                    return method.invoke(desktop, args);
                });
        FlappieBird.gpgs = (GPGS) recorder;
        FlappieBird.al = (AndroidLaunch) recorder;
        FlappieBird.ad = (AdMob) recorder;
    }

    public static void waitForMenu() throws Exception {
        waitFor(() -> ((FlappieBird) Gdx.app.getApplicationListener()).getScreen() instanceof GameScreen);
        waitFor(() -> world().isMenu());
    }

    /** Ends through the game's own exit and waits for the window to close. */
    public static void awaitExit() throws Exception {
        thread.join(10000);
        if (thread.isAlive())
            throw new AssertionError("the game did not exit");
    }

    /** Runs on the game's thread, between two frames. */
    public static <T> T run(Callable<T> task) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    public interface Action {
        void call() throws Exception;
    }

    /** Runs on the game's thread, between two frames, and waits for it. */
    public static void act(Action action) throws Exception {
        run(() -> {
            action.call();
            return null;
        });
    }

    /** Runs a step on the game's thread once a frame, for as long as it answers true. */
    public static void everyFrame(Callable<Boolean> step) {
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                try {
                    if (step.call())
                        Gdx.app.postRunnable(this);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (Gdx.app != null && Boolean.TRUE.equals(run(condition)))
                return;
            Thread.sleep(15);
        }
        throw new AssertionError("timed out");
    }

    public static GameWorld world() throws Exception {
        Field field = GameScreen.class.getDeclaredField("world");
        field.setAccessible(true);
        return (GameWorld) field.get(((FlappieBird) Gdx.app.getApplicationListener()).getScreen());
    }

    private static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    /** A finger down and up at a point of the game space. */
    public static void tap(float x, float y) throws Exception {
        int screenX = (int) (x * SCALE) + 1, screenY = (int) (y * SCALE) + 1;
        run(() -> input().touchDown(screenX, screenY, 0, 0));
        run(() -> input().touchUp(screenX, screenY, 0, 0));
    }

    public static void key(int keycode) throws Exception {
        run(() -> input().keyDown(keycode));
    }

    /** The colour (0xRRGGBB) last shown at a point of the game space. */
    public static int pixel(float x, float y) throws Exception {
        return run(() -> {
            ByteBuffer rgb = BufferUtils.newByteBuffer(4);
            Gdx.gl.glReadPixels((int) (x * SCALE), Gdx.graphics.getHeight() - 1 - (int) (y * SCALE), 1, 1,
                    GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, rgb);
            return (rgb.get(0) & 0xff) << 16 | (rgb.get(1) & 0xff) << 8 | rgb.get(2) & 0xff;
        });
    }

    /** Play from the menu to a run that has just begun. */
    public static void playToRunning() throws Exception {
        tap(40, 163);
        waitFor(() -> world().isReady() && !world().isShowScreen());
        tap(68, 60);
        waitFor(() -> world().isRunning());
    }

    /** From the menu, a run that ends on the ground with the scoreboard in place. */
    public static void playToGameOver() throws Exception {
        playToRunning();
        waitFor(() -> world().isGameOver() && !world().isFlashScreen());
        Thread.sleep(1800);
    }

    /** Back to the menu, with no dialog open. */
    public static void toMenu() throws Exception {
        waitFor(() -> !world().isHideScreen() && !world().isFlashScreen() && !world().isHideReset()
                && !world().isMenuReturn() && !world().isShowScreen());
        act(() -> {
            GameWorld world = world();
            world.setQuitDialog(false);
            world.setStarDialog(false);
            world.setDefaultScreen();
        });
        calls.clear();
    }
}
