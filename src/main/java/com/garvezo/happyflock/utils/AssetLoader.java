/*
 * Loads every sound, font and texture region once and keeps them in public static fields, so any
 * game class can draw or play them directly. load() opens the preferences, builds the fixed
 * assets, reads the saved theme index and hands the chosen theme to loadBackground(), which
 * rebuilds the theme-dependent backgrounds, ground, bird frames and obstacles and records the
 * theme. Almost every region is flipped vertically, and the fonts get a negative y scale, so
 * everything is inverted the same way. disposeBackground() frees only the theme textures, while
 * dispose() frees everything. The high score lives in the preferences and is flushed on each
 * write.
 */
package com.garvezo.happyflock.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garvezo.happyflock.theme.City;
import com.garvezo.happyflock.theme.Fez;
import com.garvezo.happyflock.theme.Machinarium;
import com.garvezo.happyflock.theme.Neon;
import com.garvezo.happyflock.theme.Theme;
import com.garvezo.happyflock.theme.Valentine;

/**
 * Holds every sound, font and texture region as static fields. load() must run before any field is
 * read, and loadBackground() swaps in the theme-dependent ones.
 */
public class AssetLoader {
    /**
     * Opened in load() under the name "FlappieBird" and read there for "themePath" and
     * "highScore", so setHighScore and getHighScore need load() to have run first.
     */
    public static Preferences prefs;
    public static Sound dead, flap, coin, fall;

    public static BitmapFont font, whiteFont;
    public static TextureRegion logoTexture, grass, grass_bg, clouds_bg, sky_bg, object_bg,
            birdUp, bird, birdDown, skullUp, skullDown, bottomTube, upTube,
            playButton, ready, tap, rateDialog, fullStar, emptyStar,
            menuButton, sound, sound_off, rateButton, achieve, black, white,
            scoreboard, gameOver, quitDialog, reviveMessage,
            menuLogo, tv, switchButtonLeft, switchButtonRight, yes, no,
            bronze_medal, silver_medal, gold_medal, platinum_medal, newLabel, coffeedev, retry, leaderboard;

    /**
     * birdAnimation is rebuilt by every loadBackground call from the theme's frames, while
     * blickAnimation is built once in load().
     */
    public static Animation<TextureRegion> birdAnimation, blickAnimation;
    public static TextureRegion blickOne, blickTwo, blickThree;

    public static Theme theme;
    /**
     * Index of the saved theme as mapped in load(): 0 Fez, 1 Valentine, 2 City, 3 Neon, 4
     * Machinarium. It keeps its initial 0, the Fez index, when no "themePath" preference exists,
     * which matches the Fez fallback.
     */
    public static int themeNumber = 0;

    public static void load() {
        prefs = Gdx.app.getPreferences("FlappieBird");
        //Sound
        dead = Gdx.audio.newSound(Gdx.files.internal("flappy/sound/dead.ogg"));
        coin = Gdx.audio.newSound(Gdx.files.internal("flappy/sound/coin.ogg"));
        flap = Gdx.audio.newSound(Gdx.files.internal("flappy/sound/flap.ogg"));
        fall = Gdx.audio.newSound(Gdx.files.internal("flappy/sound/fall.ogg"));

        //Font
        font = new BitmapFont(Gdx.files.internal("flappy/font/numbers.fnt"));
        // Half size in both axes; the negative y scale inverts the glyphs vertically, matching the
        // flip(false, true) applied to the regions.
        font.getData().setScale(.5f, -.5f);

        whiteFont = new BitmapFont(Gdx.files.internal("flappy/font/numbers_font.fnt"));
        whiteFont.getData().setScale(.5f, -.5f);

        //Button
        playButton = new TextureRegion(new Texture("flappy/playbtn.png"));
        playButton.flip(false, true);

        logoTexture = new TextureRegion(new Texture("flappy/logo.png"));
        logoTexture.flip(false, true);

        rateButton = new TextureRegion(new Texture("flappy/rate.png"));
        rateButton.flip(false, true);

        ready = new TextureRegion(new Texture("flappy/getready.png"));
        ready.flip(false, true);

        tap = new TextureRegion(new Texture("flappy/tap.png"));
        tap.flip(false, true);

        //dialog
        rateDialog = new TextureRegion(new Texture("flappy/rate_dialog.png"));
        rateDialog.flip(false, true);

        fullStar = new TextureRegion(new Texture("flappy/star.png"));
        fullStar.flip(false, true);

        emptyStar = new TextureRegion(new Texture("flappy/star_empty.png"));
        emptyStar.flip(false, true);

        //Etc
        sound = new TextureRegion(new Texture("flappy/sound.png"));
        sound.flip(false, true);

        sound_off = new TextureRegion(new Texture("flappy/sound_off.png"));
        sound_off.flip(false, true);

        achieve = new TextureRegion(new Texture("flappy/achieve.png"));
        achieve.flip(false, true);

        //scoureboard

        scoreboard = new TextureRegion(new Texture("flappy/gameovermenu.png"));
        scoreboard.flip(false, true);

        gameOver = new TextureRegion(new Texture("flappy/game_over.png"));
        gameOver.flip(false, true);

        //scoreboard numbers

        Texture scoreboardText = new Texture("flappy/font/numbers.png");

        // Both are 2x2-pixel regions cut from the number font's page texture, so they share one
        // Texture and only black is listed in dispose().
        black = new TextureRegion(scoreboardText, 45, 36, 2, 2);
        black.flip(false, true);

        white = new TextureRegion(scoreboardText, 7, 6, 2, 2);
        white.flip(false, true);

        menuLogo = new TextureRegion(new Texture("flappy/logo_color.png"));
        menuLogo.flip(false, true);

        // With a stored index, the matching theme is built and passed to loadBackground; without
        // one, a new Fez is loaded, so the first run always starts on Fez.
        if (prefs.contains("themePath")) {
            themeNumber = prefs.getInteger("themePath");
            switch (themeNumber) {
                case 0:
                    theme = new Fez();
                    break;
                case 1:
                    theme = new Valentine();
                    break;
                case 2:
                    theme = new City();
                    break;
                case 3:
                    theme = new Neon();
                    break;
                case 4:
                    theme = new Machinarium();
                    break;
                default:
                    break;
            }
            loadBackground(theme);
        } else
            loadBackground(new Fez());


        //medals
        Texture medal = new Texture("flappy/medal.png");

        // The medal sheet holds four 46x45 cells on a two-by-two grid: silver at (0,0), platinum
        // at (47,0), bronze at (0,48), gold at (47,48). All share one texture.
        bronze_medal = new TextureRegion(medal, 0, 48, 46, 45);
        bronze_medal.flip(false, true);

        silver_medal = new TextureRegion(medal, 0, 0, 46, 45);
        silver_medal.flip(false, true);

        gold_medal = new TextureRegion(medal, 47, 48, 46, 45);
        gold_medal.flip(false, true);

        platinum_medal = new TextureRegion(medal, 47, 0, 46, 45);
        platinum_medal.flip(false, true);

        menuButton = new TextureRegion(new Texture("flappy/menu_button.png"));
        menuButton.flip(false, true);

        tv = new TextureRegion(new Texture("flappy/tv.png"));
        tv.flip(false, true);

        switchButtonRight = new TextureRegion(new Texture("flappy/switchButtonRight.png"));
        switchButtonRight.flip(false, true);

        switchButtonLeft = new TextureRegion(new Texture("flappy/switchButtonLeft.png"));
        switchButtonLeft.flip(false, true);

        quitDialog = new TextureRegion(new Texture("flappy/quit_dialog.png"));
        quitDialog.flip(false, true);

        yes = new TextureRegion(new Texture("flappy/yes.png"));
        yes.flip(false, true);

        no = new TextureRegion(new Texture("flappy/no.png"));
        no.flip(false, true);

        newLabel = new TextureRegion(new Texture("flappy/new.png"));
        newLabel.flip(false, true);

        coffeedev = new TextureRegion(new Texture("flappy/coffeedev.png"));
        coffeedev.flip(false, true);

        Texture blick = new Texture("flappy/blick.png");

        // Three 11x11 frames taken from the top row of blick.png at x = 1, 9 and 19.
        blickOne = new TextureRegion(blick, 1, 1, 11, 11);
        blickOne.flip(false, true);

        blickTwo = new TextureRegion(blick, 9, 1, 11, 11);
        blickTwo.flip(false, true);

        blickThree = new TextureRegion(blick, 19, 1, 11, 11);
        blickThree.flip(false, true);

        // Each frame lasts 0.06 s and ping-pong plays 1,2,3,2 over 0.24 s; at 0.20 s the frame
        // number 3 folds back to index 1, the middle frame.
        blickAnimation = new Animation<TextureRegion>(0.06f, blickOne, blickTwo, blickThree);
        blickAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        retry = new TextureRegion(new Texture("flappy/retry.png"));
        retry.flip(false, true);

        leaderboard = new TextureRegion(new Texture("flappy/raiting.png"));
        leaderboard.flip(false, true);

        reviveMessage = new TextureRegion(new Texture("flappy/revive_message.png"));
        reviveMessage.flip(false, true);

        // Stores 0 on first run so the key exists and is written to disk at once.
        if (!prefs.contains("highScore")) {
            setHighScore(0);
        }
    }

    /**
     * The file names are appended directly to getThemePath(). Each call creates fresh textures for
     * these fields; the earlier ones stay allocated until disposeBackground frees them.
     */
    public static void loadBackground(Theme theme) {
        clouds_bg = new TextureRegion(new Texture(theme.getThemePath() + "clouds.png"));
        clouds_bg.flip(false, true);
        grass_bg = new TextureRegion(new Texture(theme.getThemePath() + "grass.png"));
        grass_bg.flip(false, true);
        object_bg = new TextureRegion(new Texture(theme.getThemePath() + "object.png"));
        object_bg.flip(false, true);
        sky_bg = new TextureRegion(new Texture(theme.getThemePath() + "sky.png"));
        sky_bg.flip(false, true);

        // A theme without its own ground.png makes the Texture constructor throw, and the shared
        // flappy/ground.png is used instead. The other theme files have no fallback, so a missing
        // one propagates out.
        try {
            grass = new TextureRegion(new Texture(theme.getThemePath() + "ground.png"));
            grass.flip(false, true);
        } catch (Exception e) {
            grass = new TextureRegion(new Texture("flappy/ground.png"));
            grass.flip(false, true);
        }

        // This local shadows the static field bird, which is why the field is written as
        // AssetLoader.bird. Rows 0, 1 and 2 of getAnimation() give the down, middle and up frames,
        // each as x, y, width and height in this sheet.
        Texture bird = new Texture(theme.getThemePath() + "birdanimation.png");
        birdDown = new TextureRegion(bird, theme.getAnimation()[0][0], theme.getAnimation()[0][1], theme.getAnimation()[0][2], theme.getAnimation()[0][3]);
        birdDown.flip(false, true);

        AssetLoader.bird = new TextureRegion(bird, theme.getAnimation()[1][0], theme.getAnimation()[1][1], theme.getAnimation()[1][2], theme.getAnimation()[1][3]);
        AssetLoader.bird.flip(false, true);

        birdUp = new TextureRegion(bird, theme.getAnimation()[2][0], theme.getAnimation()[2][1], theme.getAnimation()[2][2], theme.getAnimation()[2][3]);
        birdUp.flip(false, true);

        // The order down, middle, up makes ping-pong swing the wings down-middle-up-middle.
        birdAnimation = new Animation<TextureRegion>(0.06f, birdDown, AssetLoader.bird, birdUp);
        birdAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        // skullUp keeps the image's own orientation and skullDown is a flipped copy sharing its
        // texture; upTube and bottomTube pair the same way below.
        skullUp = new TextureRegion(new Texture(theme.getThemePath() + "tube.png"));
        skullDown = new TextureRegion(skullUp);
        skullDown.flip(false, true);

        upTube = new TextureRegion(new Texture(theme.getThemePath() + "long.png"));
        bottomTube = new TextureRegion(upTube);
        bottomTube.flip(false, true);

        // Assigned last, so if any texture load above throws, theme still refers to the previously
        // loaded one.
        AssetLoader.theme = theme;
    }

    /**
     * Frees the textures that loadBackground made for the current theme, before they are
     * replaced or at shutdown. A texture disposed twice is left as it is.
     */
    public static void disposeBackground() {
        // One region per distinct texture: bird stands for the whole bird sheet including birdUp
        // and birdDown, skullUp for skullDown, and upTube for bottomTube. Every field must be set,
        // so loadBackground has to have run.
        for (TextureRegion region : new TextureRegion[] { clouds_bg, grass_bg, object_bg, sky_bg, grass,
                bird, skullUp, upTube })
            region.getTexture().dispose();
    }

    public static void setHighScore(int val) {
        // flush() writes the value out immediately instead of waiting for a later flush.
        prefs.putInteger("highScore", val);
        prefs.flush();
    }

    public static int getHighScore() {
        // The libGDX default for a missing key is 0, and load() writes 0 on first run anyway.
        return prefs.getInteger("highScore");
    }

    public static void dispose() {
        // Sounds and fonts each release their own resources; font.dispose() also frees the font
        // page textures.
        dead.dispose();
        coin.dispose();
        flap.dispose();
        fall.dispose();
        font.dispose();
        whiteFont.dispose();
        disposeBackground();
        // Regions sharing a texture appear once: black covers white, bronze_medal covers the other
        // medals, and blickOne covers the other blick frames.
        for (TextureRegion region : new TextureRegion[] { playButton, logoTexture, rateButton, ready, tap,
                rateDialog, fullStar, emptyStar, sound, sound_off, achieve, scoreboard, gameOver,
                black, menuLogo, bronze_medal, menuButton, tv, switchButtonRight, switchButtonLeft,
                quitDialog, yes, no, newLabel, coffeedev, blickOne, retry, leaderboard, reviveMessage })
            region.getTexture().dispose();
    }
}
