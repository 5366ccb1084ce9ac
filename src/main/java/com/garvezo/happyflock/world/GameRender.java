/*
 * Draws every frame of the game with libGDX. A SpriteBatch and a ShapeRenderer share one y-down
 * orthographic camera that is 136 units wide. render first draws the scrolling background, the
 * pipes and the skulls, then a filled ground strip, then the grass. After that it draws the layer
 * for the current GameWorld state (running, ready, menu or game over), an optional quit dialog,
 * and at most one full-screen fade overlay. Positions are read from the bird and the ScrollHandler
 * objects. The renderer advances its own counters once per call, so every speed here is per frame:
 * game-over alpha, scoreboard slide and fade alpha. When a fade completes, it flips GameWorld
 * flags and calls world transitions, and the scoreboard saves and submits scores.
 */
package com.garvezo.happyflock.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.utils.Array;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.objects.Bird;
import com.garvezo.happyflock.objects.Medal;
import com.garvezo.happyflock.objects.Move;
import com.garvezo.happyflock.objects.Pipe;
import com.garvezo.happyflock.ui.Buttons;
import com.garvezo.happyflock.ui.Star;
import com.garvezo.happyflock.ui.TvButton;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.utils.InputHandler;
import com.garvezo.happyflock.utils.ScrollHandler;

import java.util.List;

public class GameRender {
	private final GameWorld world;
	private final int gameHeight;
	private final int centerY;
	private final OrthographicCamera cam;
	private final ShapeRenderer shapeRenderer;
	private Animation<TextureRegion> birdAnimation;
	private Animation<TextureRegion> blickAnimation;
	private final SpriteBatch batcher;
	private TextureRegion sky_bg;
	private TextureRegion clouds_bg;
	private TextureRegion grass_bg;
	private TextureRegion object_bg;
	private TextureRegion birdMid;
	private TextureRegion upTube;
	private TextureRegion bottomTube;
	private TextureRegion skullUp;
	private TextureRegion skullDown;
	private TextureRegion grass;
	private final TextureRegion ready;
	private final TextureRegion menuLogo;
	private final TextureRegion gameOver;
	private final TextureRegion scoreboard;
	private final TextureRegion tap;
	private final TextureRegion black;
	private final TextureRegion white;
	private final TextureRegion fullStar;
	private final TextureRegion rateDialog;
	private final TextureRegion quitDialog;
	private final TextureRegion yes;
	private final TextureRegion no;
	private final TextureRegion reviveMessage;
	private final TextureRegion newLabel;
	private final TextureRegion coffeedev;
	private final TextureRegion bronze_medal;
	private final TextureRegion silver_medal;
	private final TextureRegion gold_medal;
	private final TextureRegion platinum_medal;
	private final TextureRegion blick;
	private final Bird bird;
	private final ScrollHandler scroller;
	private final Pipe pipe1;
	private final Pipe pipe2;
	private final Pipe pipe3;
	private final Move frontGrass;
	private final Move backGrass;
	private final Move frontClouds;
	private final Move backClouds;
	private final Move frontObject;
	private final Move backObject;
	private final Move frontLow;
	private final Move backLow;
	private final Array<Star> starsLine;
	private final List<Buttons> menuButtons;
	private final List<Buttons> gameOverButtons;
	private final List<Buttons> quitButtons;
	/**
	 * Alpha accumulator shared by hideScreenMenu and showScreen. Only its alpha changes, and
	 * resetColor replaces it with a new object.
	 */
	private Color color;
	private Color themeColor;
	private Medal medal;
	/**
	 * Texture for the fade-in overlay. It starts white and is switched to black when the hide
	 * transition (case 1) completes.
	 */
	private TextureRegion showScreen;
	/**
	 * Alpha of the game-over title. It grows by 0.02 per frame, so it passes 0.96 after roughly 49
	 * frames, and only then does the scoreboard appear.
	 */
	private float transparency;
	/**
	 * Y of the sliding scoreboard. From 200 it drops 6 per frame, so after 25 frames it reaches 50
	 * (at most 51) and is then drawn fixed at 51.
	 */
	private float scoreboardPosition;
	/**
	 * Makes changeStar run once for the life of this renderer, even when the stored rating is
	 * missing.
	 */
	private boolean isStarDialogSet = false;

	public GameRender(GameWorld world, int gameHeight, int centerY) {
		this.world = world;
		this.gameHeight = gameHeight;
		this.centerY = centerY;

		cam = new OrthographicCamera();
		// Y points down (first argument true) and the width is fixed at 136, so every hard-coded x
		// in this class is in those units whatever the screen size.
		cam.setToOrtho(true, 136, gameHeight);

		shapeRenderer = new ShapeRenderer();
		// Both renderers get the same matrix, so the shape-drawn ground lines up with the sprites.
		shapeRenderer.setProjectionMatrix(cam.combined);

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		// Alpha 0 lets the first hide fade start from fully transparent.
		resetColor(0);

		grass = AssetLoader.grass;

		skullUp = AssetLoader.skullUp;
		skullDown = AssetLoader.skullDown;

		ready = AssetLoader.ready;
		menuLogo = AssetLoader.menuLogo;
		gameOver = AssetLoader.gameOver;
		scoreboard = AssetLoader.scoreboard;

		tap = AssetLoader.tap;

		bird = world.getBird();

		black = AssetLoader.black;
		white = AssetLoader.white;
		showScreen = white;

		scroller = world.getScroller();

		fullStar = AssetLoader.fullStar;
		rateDialog = AssetLoader.rateDialog;
		upTube = AssetLoader.upTube;
		bottomTube = AssetLoader.bottomTube;

		quitDialog = AssetLoader.quitDialog;
		yes = AssetLoader.yes;
		no = AssetLoader.no;
		reviveMessage = AssetLoader.reviveMessage;

		newLabel = AssetLoader.newLabel;

		coffeedev = AssetLoader.coffeedev;

		pipe1 = scroller.getPipe1();
		pipe2 = scroller.getPipe2();
		pipe3 = scroller.getPipe3();
		backGrass = scroller.getBackGrass();
		frontGrass = scroller.getFrontGrass();

		blickAnimation = AssetLoader.blickAnimation;
		
		blick =  AssetLoader.blickThree;
		
		frontClouds = scroller.getFrontClouds();
		backClouds = scroller.getBackClouds();
		backObject = scroller.getBackObject();
		frontObject = scroller.getFrontObject();
		frontLow = scroller.getFrontLow();
		backLow = scroller.getBackLow();

		themeColor = AssetLoader.theme.getColor();

		// Reassigns the theme-dependent regions loaded above, so those earlier assignments are
		// overwritten here.
		setTheme();

		bronze_medal = AssetLoader.bronze_medal;
		silver_medal = AssetLoader.silver_medal;
		gold_medal = AssetLoader.gold_medal;
		platinum_medal = AssetLoader.platinum_medal;

		medal = new Medal(27, 71, bronze_medal);

		// The current input processor must already be an InputHandler when this constructor runs,
		// otherwise the cast throws ClassCastException.
		menuButtons = ((InputHandler) Gdx.input.getInputProcessor())
				.getMenuButtons();
		starsLine = ((InputHandler) Gdx.input.getInputProcessor())
				.getStarsLine();
		gameOverButtons = ((InputHandler) Gdx.input.getInputProcessor())
				.getGameOverButtons();
		quitButtons = ((InputHandler) Gdx.input.getInputProcessor())
				.getQuitButtons();

		transparency = 0f;

		scoreboardPosition = 200;

	}

	/**
	 * Re-reads every theme-dependent region and the theme colour from AssetLoader; call it after
	 * AssetLoader changes theme, because this class keeps its own references.
	 */
	public void setTheme() {
		clouds_bg = AssetLoader.clouds_bg;
		grass_bg = AssetLoader.grass_bg;
		object_bg = AssetLoader.object_bg;
		sky_bg = AssetLoader.sky_bg;
		birdAnimation = AssetLoader.birdAnimation;
		birdMid = AssetLoader.bird;
		skullUp = AssetLoader.skullUp;
		skullDown = AssetLoader.skullDown;
		upTube = AssetLoader.upTube;
		bottomTube = AssetLoader.bottomTube;
		grass = AssetLoader.grass;
		themeColor = AssetLoader.theme.getColor();
	}

	private void drawGrass() {
		batcher.draw(grass, frontGrass.getX(), frontGrass.getY(),
				frontGrass.getWidth(), frontGrass.getHeight());
		batcher.draw(grass, backGrass.getX(), backGrass.getY(),
				backGrass.getWidth(), backGrass.getHeight());
	}

	/**
	 * Each upper skull is placed so its bottom meets the bottom of the upper pipe (y + height -
	 * SKULL_HEIGHT), and each lower skull sits at the top of the lower pipe, VERTICAL_GAP further
	 * down; both are shifted 1 unit left.
	 */
	private void drawSkulls() {
		batcher.draw(skullUp, pipe1.getX() - 1, pipe1.getY()
				+ pipe1.getHeight() - Pipe.SKULL_HEIGHT, Pipe.SKULL_WIDTH, Pipe.SKULL_HEIGHT);
		batcher.draw(skullDown, pipe1.getX() - 1, pipe1.getY()
				+ pipe1.getHeight() + Pipe.VERTICAL_GAP, Pipe.SKULL_WIDTH, Pipe.SKULL_HEIGHT);

		batcher.draw(skullUp, pipe2.getX() - 1, pipe2.getY()
				+ pipe2.getHeight() - Pipe.SKULL_HEIGHT, Pipe.SKULL_WIDTH, Pipe.SKULL_HEIGHT);
		batcher.draw(skullDown, pipe2.getX() - 1, pipe2.getY()
				+ pipe2.getHeight() + Pipe.VERTICAL_GAP, Pipe.SKULL_WIDTH, Pipe.SKULL_HEIGHT);

		batcher.draw(skullUp, pipe3.getX() - 1, pipe3.getY()
				+ pipe3.getHeight() - Pipe.SKULL_HEIGHT, Pipe.SKULL_WIDTH, Pipe.SKULL_HEIGHT);
		batcher.draw(skullDown, pipe3.getX() - 1, pipe3.getY()
				+ pipe3.getHeight() + Pipe.VERTICAL_GAP, Pipe.SKULL_WIDTH, Pipe.SKULL_HEIGHT);
	}

	/**
	 * Tubes are drawn at half their texture height. The upper tube starts at -regionHeight/2 +
	 * pipe height, so its bottom edge ends at the pipe height; for a 200-pixel region it spans
	 * height-100 to height. The integer division drops half a unit on odd heights.
	 */
	private void drawPipes() {
		batcher.draw(upTube, pipe1.getX(), -upTube.getRegionHeight() / 2
				+ pipe1.getHeight(), pipe1.getWidth(),
				upTube.getRegionHeight() / 2);
		batcher.draw(bottomTube, pipe1.getX(),
				pipe1.getY() + pipe1.getHeight() + Pipe.VERTICAL_GAP, pipe1.getWidth(),
				bottomTube.getRegionHeight() / 2);

		batcher.draw(upTube, pipe2.getX(), -upTube.getRegionHeight() / 2
				+ pipe2.getHeight(), pipe2.getWidth(),
				upTube.getRegionHeight() / 2);
		batcher.draw(bottomTube, pipe2.getX(),
				pipe2.getY() + pipe2.getHeight() + Pipe.VERTICAL_GAP, pipe2.getWidth(),
				bottomTube.getRegionHeight() / 2);

		batcher.draw(upTube, pipe3.getX(), -upTube.getRegionHeight() / 2
				+ pipe3.getHeight(), pipe3.getWidth(),
				upTube.getRegionHeight() / 2);
		batcher.draw(bottomTube, pipe3.getX(),
				pipe3.getY() + pipe3.getHeight() + Pipe.VERTICAL_GAP, pipe3.getWidth(),
				bottomTube.getRegionHeight() / 2);
	}

	/**
	 * On the menu the bird stays at x 59, 5 below its y, and always flaps; it rotates about its
	 * centre.
	 */
	private void drawBirdCentered(float runTime) {
		batcher.draw(birdAnimation.getKeyFrame(runTime), 59,
				bird.getY() + 5, bird.getWidth() / 2.0f,
				bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(),
				1f, 1f, bird.getRotation());
	}

	/**
	 * Shows the still mid frame while the bird reports it should not flap, otherwise the animation
	 * frame for runTime, both rotated about the bird's centre.
	 */
	private void drawBird(float runTime) {
		if (bird.shouldntFlap()) {
			batcher.draw(birdMid, bird.getX(), bird.getY(),
					bird.getWidth() / 2.0f, bird.getHeight() / 2.0f,
					bird.getWidth(), bird.getHeight(), 1f, 1f,
					bird.getRotation());
		} else {
			batcher.draw(birdAnimation.getKeyFrame(runTime),
					bird.getX(), bird.getY(), bird.getWidth() / 2.0f,
					bird.getHeight() / 2.0f, bird.getWidth(), bird.getHeight(),
					1f, 1f, bird.getRotation());
		}
	}

	/**
	 * The logo and the credit image are drawn at one sixth of their texture size.
	 */
	private void drawMenuUI() {
		batcher.draw(menuLogo, 15.0f, centerY - 55, menuLogo.getRegionWidth() / 6f,
				menuLogo.getRegionHeight() / 6f);
		batcher.draw(coffeedev, 36.0f, centerY + 77,
				coffeedev.getRegionWidth() / 6f,
				coffeedev.getRegionHeight() / 6f);
		for (final Buttons button : menuButtons) {
			button.draw(batcher);
		}
	}

	/**
	 * Until the slide finishes, only the board is drawn while it moves up. After that the score,
	 * medal, best score and buttons are drawn on each frame.
	 */
	private void drawScoreboard(float runTime) {
		if (scoreboardPosition <= 51) {
			batcher.draw(
					scoreboard,
					15,
					51.0f,
					scoreboard.getRegionWidth() / 2.1f,
					scoreboard.getRegionHeight() / 2.1f
					);
			
			String score = String.valueOf(world.getScore());
			// Moves left 5.4 units per digit so numbers end near x 108; "12" starts at 97.2.
			AssetLoader.whiteFont.draw(batcher, score, 108 - score.length()
					* 5.4f, 84);
			
			drawMedal(runTime);

			// A new record is saved and flagged on this frame, and the else branch means the NEW
			// label appears from the next frame on.
			if (world.getScore() > AssetLoader.getHighScore()) {
				AssetLoader.setHighScore(world.getScore());
				world.setHighScore(true);
			} else if (world.isHighScore()) {
				batcher.draw(
						newLabel,
						79.0f,
						79,
						newLabel.getRegionWidth() / 2.1f,
						newLabel.getRegionHeight() / 2.1f
						);
			}

			score = String.valueOf(AssetLoader.getHighScore());
			AssetLoader.whiteFont.draw(batcher, score, 108 - score.length()
					* 5.4f, 104);

			drawGameOverButtons();

			// scoreState keeps the score from being submitted again on the frames that follow.
			if (!world.isScoreState()) {
				FlappieBird.gpgs.submitScore(world.getScore());
				world.setScoreState(true);
			}
		} else {
			batcher.draw(
					scoreboard,
					15,
					this.scoreboardPosition,
					scoreboard.getRegionWidth() / 2.1f,
					scoreboard.getRegionHeight() / 2.1f
					);
			scoreboardPosition -= 6;
		}
	}

	/**
	 * Thresholds are checked from highest to lowest: 200 gives platinum, 100 gold, 50 silver, 10
	 * bronze, and below 10 no medal. Dividing runTime by 3.5 slows the shine animation.
	 */
	private void drawMedal(float runTime) {

		if (world.getScore() >= 200) {

			drawMedalBlick(platinum_medal, runTime / 3.5f);

		} else if (world.getScore() >= 100) {

			drawMedalBlick(gold_medal, runTime / 3.5f);

		} else if (world.getScore() >= 50) {

			drawMedalBlick(silver_medal, runTime / 3.5f);

		} else if (world.getScore() >= 10) {

			drawMedalBlick(bronze_medal, runTime / 3.5f);

		}

	}

	private void drawMedalBlick(final TextureRegion medalType, final float time) {
		batcher.draw(
				medalType,
				27.3f,
				71,
				medalType.getRegionWidth() / 2.1f,
				medalType.getRegionHeight() / 2.1f
				);
		
		// The shine is drawn only when medal.isUpdate accepts the current key-frame index. Its
		// origin is the full region size and its drawn size is the region divided by 1.7.
		if (medal.isUpdate(blickAnimation.getKeyFrameIndex(time))) {
			
			batcher.draw(
					blickAnimation.getKeyFrame(time),
					medal.getX(),
					medal.getY(),
					blick.getRegionWidth(),
					blick.getRegionHeight(),
					blick.getRegionWidth() / 1.7f,
					blick.getRegionHeight() / 1.7f, 
					1,
					1,
					0
					);
		}

	}

	private void drawReady() {
		batcher.draw(
				ready,
				23,
				centerY - 60, 
				ready.getRegionWidth() / 2.0f,
				ready.getRegionHeight() / 2.0f
				);
	}

	private void drawTap() {
		batcher.draw(
				tap,
				37,
				centerY - 20, 
				tap.getRegionWidth() / 1.9f,
				tap.getRegionHeight() / 1.9f
				);
	}

	private void drawScore() {
		String score = String.valueOf(world.getScore());
		// Three units per digit roughly centres the score on the 136-wide view; "7" starts at 65.
		AssetLoader.font.draw(batcher, score, 68 - score.length() * 3, centerY - 83);
	}

	private void drawStarDialog() {
		batcher.draw(
				rateDialog,
				 11.0f,
				centerY - 55, 
				rateDialog.getRegionWidth() / 2.0f, 
				rateDialog.getRegionHeight() / 2.0f
				);
		
		for (final Star star : starsLine) {
			star.draw(batcher);
		}
		
		if (!isStarDialogSet) {
			changeStar();
		}
	}

	/**
	 * Fills stars from the start of starsLine, as many as the saved "score" preference; a stored 3
	 * fills the first three and then breaks. With no stored value no star changes, but the flag is
	 * still set.
	 */
	private void changeStar() {

		int j;
		if (AssetLoader.prefs.contains("score")) {
			j = AssetLoader.prefs.getInteger("score");
			for (final Star star : starsLine) {
				star.setStar(fullStar);
				if (j == 1) {
					break;
				}
				j--;
			}

		}
		isStarDialogSet = true;

	}

	private void drawBackground() {
		// The sky covers the top of the view down to centerY + 75. Each parallax layer is drawn as
		// a front and back pair so the two copies tile while scrolling.
		batcher.draw(sky_bg, 0, 0, 136, centerY + 75);

		batcher.draw(clouds_bg, frontClouds.getX(), frontClouds.getY(),
				frontClouds.getWidth(), frontClouds.getHeight());
		batcher.draw(clouds_bg, backClouds.getX(), backClouds.getY(),
				backClouds.getWidth(), backClouds.getHeight());

		batcher.draw(object_bg, frontObject.getX(), frontObject.getY(),
				frontObject.getWidth(), frontObject.getHeight());
		batcher.draw(object_bg, backObject.getX(), backObject.getY(),
				backObject.getWidth(), backObject.getHeight());

		batcher.draw(grass_bg, frontLow.getX(), frontLow.getY(),
				frontLow.getWidth(), frontLow.getHeight());
		batcher.draw(grass_bg, backLow.getX(), backLow.getY(),
				backLow.getWidth(), backLow.getHeight());
	}

	/**
	 * Runs every frame while the scoreboard is shown. Ordinary buttons are always drawn. The
	 * TvButton and revive message appear only when GameWorld.showAd is set, and the play button
	 * moves to 72 in that case, otherwise to 47.
	 */
	private void drawGameOverButtons() {

		for (final Buttons button : gameOverButtons) {
			if (!(button instanceof TvButton)) {
				button.draw(batcher);
			} else if (GameWorld.showAd) {
				InputHandler.setPlayOverButtonPosition(72);
				batcher.draw(
						reviveMessage,
						 7,
						94.0f,
						reviveMessage.getRegionWidth() / 6,
						reviveMessage.getRegionHeight() / 6
						);
				button.draw(batcher);				
			} else {
				InputHandler.setPlayOverButtonPosition(47);
			}
		}

	}

	private void drawQuitDialog() {
		batcher.draw(
				quitDialog,
				11.0f,
				centerY - 40, 
				quitDialog.getRegionWidth() / 2,
				quitDialog.getRegionHeight() / 2
				);
		
		for (final Buttons button : quitButtons) {
			button.draw(batcher);
		}
	}

	/**
	 * SpriteBatch and ShapeRenderer cannot draw at once, so the batch is ended before the filled
	 * ground and begun again after it. This order puts the ground over the pipe bottoms and the
	 * grass over the ground.
	 */
	public void render(float runTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batcher.begin();
		drawBackground();
		drawPipes();
		drawSkulls();
		batcher.end();

		shapeRenderer.begin(ShapeType.Filled);
		// A brown strip 11 units tall at centerY + 66, then a 52-unit band in the theme colour
		// below it at centerY + 77.
		shapeRenderer.setColor(156.0f / 255.0f, 130.0f / 255.0f,
				89.0f / 255.0f, 1);
		shapeRenderer.rect(0, centerY + 66, 136, 11);
		shapeRenderer.setColor(themeColor.r, themeColor.g, themeColor.b, 1.0f);
		shapeRenderer.rect(0, centerY + 77, 136, 52);
		shapeRenderer.end();

		batcher.begin();
		drawGrass();
		if (world.isRunning()) {
			drawBird(runTime);
			drawScore();
		} else if (world.isReady()) {
			drawBird(runTime);
			drawReady();
			drawTap();
			drawScore();
		} else if (world.isMenu()) {
			drawBirdCentered(runTime);
			drawMenuUI();
			if (world.isStarDialog()) {
				drawStarDialog();
			}
		} else if (world.isGameOver()) {
			// While the hide fade runs after a game over, the bird is left out.
			if (!world.isHideScreen()) {
				drawBird(runTime);
			}
			drawGameOver(runTime);
		}

		if (world.isQuitDialog()) {
			drawQuitDialog();
		}

		// Drawn last so the overlay covers everything. The else-if chain allows one fade per
		// frame, in this priority, and each call moves it one step.
		if (world.isHideScreen()) {
			// The final number selects the action hideScreenMenu performs when the fade is
			// complete: 1 goes to ready, 0 ends a white flash, 2 restarts, 3 returns to the menu.
			hideScreenMenu(0.9f, black, 0.06f, 1);
		} else if (world.isFlashScreen()) {
			hideScreenMenu(0.8f, white, 0.18f, 0);
		} else if (world.isHideReset()) {
			hideScreenMenu(0.9f, black, 0.06f, 2);
		} else if (world.isMenuReturn()) {
			hideScreenMenu(0.9f, black, 0.06f, 3);
		} else if (world.isShowScreen()) {
			showScreen(0.07f, showScreen, 0.06f);
		}

		batcher.end();
	}

	/**
	 * The title fades in first. Once its alpha passes 0.96 it is drawn opaque with the scoreboard,
	 * and a death counter of 4 triggers the interstitial and resets the counter to 0.
	 */
	private void drawGameOver(float runTime) {
		if (this.transparency > 0.96) {
			batcher.draw(gameOver, 21, 25, gameOver.getRegionWidth() / 2,
					gameOver.getRegionHeight() / 2);
			drawScoreboard(runTime);
			if (world.getDeathCounter() == 4) {
				FlappieBird.al.showOrLoadInterstitialDeath();
				world.setDeathCounter(0);
			}
		} else {
			batcher.setColor(1, 1, 1, transparency);
			batcher.draw(gameOver, 21, 25, gameOver.getRegionWidth() / 2,
					gameOver.getRegionHeight() / 2);
			this.transparency += 0.02f;
			// Restores an opaque white tint so later sprites in this batch are not faded.
			batcher.setColor(1, 1, 1, 1);
		}
	}

	/**
	 * Both counters must be reset before the next game over, or the title and scoreboard appear
	 * instantly.
	 */
	public void resetTransparency() {
		this.transparency = 0.0f;
		this.scoreboardPosition = 200;
	}

	/**
	 * A new Color object is made on each call. The int argument means the alpha passed is 0 or 1
	 * in practice.
	 */
	public void resetColor(int alpha) {
		this.color = new Color(1, 1, 1, alpha);
	}

	// Fades the overlay in; once opaque, performs the numbered transition
	public void hideScreenMenu(float max, final TextureRegion tr, float plus,
			int transition) {

		// Copied because the setColor calls below change the tint for every later draw in the
		// batch; it is restored at the end.
		Color current = batcher.getColor().cpy();
		// Alpha rises by plus per frame. With 0.18 and a peak of 0.8 the flash completes on the
		// sixth call (0.9), and with 0.06 and 0.9 the fade takes about 16 frames.
		if (color.a > max) {
			color.a = 1f;

			batcher.draw(tr, 0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
			switch (transition) {
			case 0:
				FlappieBird.ad.show();
				resetColor(0);
				world.setHideScreen(false);
				world.setFlashScreen(false);
				break;
			case 1:
				world.ready();
				// Alpha 1 makes the following showScreen fade start from opaque black.
				resetColor(1);
				showScreen = black;
				world.setHideScreen(false);
				world.setShowScreen(true);
				break;
			case 2:
				resetColor(1);
				world.setHideReset(false);
				world.restart();
				world.setShowScreen(true);
				break;
			case 3:
				world.setDefaultScreen();
				world.setMenuReturn(false);
				resetColor(1);
				world.setShowScreen(true);
				break;
			}
		} else {
			color.a += plus;

			batcher.setColor(1, 1, 1, color.a);

			batcher.draw(tr, 0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
		}

		batcher.setColor(current);

	}

	public void showScreen(float max, final TextureRegion tr, float plus) {
		Color current = batcher.getColor().cpy();
		// Alpha falls by plus per frame until it drops below max. From 1 with a step of 0.06 this
		// takes 16 frames, and then the show flag is cleared and alpha reset to 0.
		if (color.a < max) {
			color.a = 0.0f;

			batcher.setColor(1, 1, 1, color.a);

			batcher.draw(tr, 0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
			world.setShowScreen(false);
			resetColor(0);
		} else {
			color.a -= plus;
			batcher.setColor(1, 1, 1, color.a);

			batcher.draw(tr, 0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
		}

		batcher.setColor(current);
	}

}
