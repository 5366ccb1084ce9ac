/*
 * Turns touches and key presses into actions on the shared GameWorld and the player's Bird, and
 * owns every menu, game-over, rating-star and quit-dialog button. The constructor reads the saved
 * theme index from AssetLoader.prefs, builds the five themes and lays out all buttons relative to
 * the world's centre Y. touchDown only marks which button is pressed, and touchUp acts when a
 * pressed button is released. Theme switching also calls the static ScrollHandler methods, so a
 * ScrollHandler must exist before the first theme button is released. Settings are written to
 * prefs and flushed at once.
 */
package com.garvezo.happyflock.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.utils.Array;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.objects.Bird;
import com.garvezo.happyflock.theme.City;
import com.garvezo.happyflock.theme.Fez;
import com.garvezo.happyflock.theme.Machinarium;
import com.garvezo.happyflock.theme.Neon;
import com.garvezo.happyflock.theme.Theme;
import com.garvezo.happyflock.theme.Valentine;
import com.garvezo.happyflock.ui.Buttons;
import com.garvezo.happyflock.ui.MenuButton;
import com.garvezo.happyflock.ui.PlayButton;
import com.garvezo.happyflock.ui.ScoreButton;
import com.garvezo.happyflock.ui.SoundButton;
import com.garvezo.happyflock.ui.Star;
import com.garvezo.happyflock.ui.TvButton;
import com.garvezo.happyflock.world.GameWorld;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a libGDX InputAdapter; every screen coordinate is divided by the scale factors
 * before any hit test, so buttons are placed in game units.
 */
public class InputHandler extends InputAdapter {

	/**
	 * Index into themes. It is static so getThemeIndex can read it without an instance, and it is
	 * saved as "themeNum".
	 */
	private static int themeIndex;
	private final GameWorld world;
	private final Bird bird;
	private List<Theme> themes;

	/**
	 * Screen pixels per game unit on each axis, used by scaleX and scaleY.
	 */
	private float scaleFactorX;
	private float scaleFactorY;
	
	/**
	 * The five rating stars shown while the world's star dialog is open; the position in this
	 * array is the rating minus one.
	 */
	private Array<Star> starsLine;
	private List<Buttons> menuButtons;
	private List<Buttons> gameOverButtons;
	private List<Buttons> quitButtons;
	
	private PlayButton playButton;
	private PlayButton scoreButton;
	private PlayButton rateButton;

	private SoundButton soundButton;
	
	private PlayButton menuRightButton;
	private PlayButton menuLeftButton;
	
	private ScoreButton scoreOverButton;
	private MenuButton menuButton;
	private TvButton tvButton;
	private PlayButton achieveButton;
	
	private PlayButton yesButton;
	private PlayButton noButton;
	/**
	 * Static so setPlayOverButtonPosition can move it without an instance; it stays null until an
	 * InputHandler has been built.
	 */
	private static PlayButton playOverButton;

	public InputHandler(GameWorld world, float scaleFactorX, float scaleFactorY) {
		this.world = world;
		bird = world.getBird();
		// Catching the back key keeps Android from closing the app, so keyDown can open the quit
		// dialog instead.
		Gdx.input.setCatchBackKey(true);
		
		
		int centerY = world.getCenterY();

		// Without a saved value the first theme (Fez) is used.
		if(AssetLoader.prefs.contains("themeNum")) {
			themeIndex = AssetLoader.prefs.getInteger("themeNum");
		} else {
			themeIndex = 0;
		}

		themes = new ArrayList<Theme>();
		themes.add(new Fez());
		themes.add(new Valentine());
		themes.add(new City());
		themes.add(new Neon());
		themes.add(new Machinarium());

		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;

		starsLine = new Array<Star>(5);
		menuButtons = new ArrayList<Buttons>();
		gameOverButtons = new ArrayList<Buttons>();
		quitButtons = new ArrayList<Buttons>(2);
		
		playButton = new PlayButton(20, centerY + 36, AssetLoader.playButton.getRegionWidth() / 6, AssetLoader.playButton.getRegionHeight() / 6, AssetLoader.playButton);
		scoreButton = new PlayButton(70, centerY + 36, AssetLoader.leaderboard.getRegionWidth() / 6, AssetLoader.leaderboard.getRegionHeight() / 6, AssetLoader.leaderboard);
		rateButton = new PlayButton(50, centerY + 7, AssetLoader.rateButton.getRegionWidth() / 7, AssetLoader.rateButton.getRegionHeight() / 7, AssetLoader.rateButton);
		
		menuButtons.add(playButton);
		menuButtons.add(scoreButton);
		menuButtons.add(rateButton);
		
		soundButton = new SoundButton(113, centerY - 100, AssetLoader.sound.getRegionWidth() / 5.5f, AssetLoader.sound.getRegionHeight() / 5.5f, AssetLoader.sound, AssetLoader.sound_off);
		menuButtons.add(soundButton);

		menuRightButton = new PlayButton(118, centerY - 17, AssetLoader.switchButtonRight.getRegionWidth() / 6, AssetLoader.switchButtonRight.getRegionHeight() / 6, AssetLoader.switchButtonRight);
		menuButtons.add(menuRightButton);

		menuLeftButton = new PlayButton(5, centerY - 17, AssetLoader.switchButtonLeft.getRegionWidth() / 6, AssetLoader.switchButtonLeft.getRegionHeight() / 6, AssetLoader.switchButtonLeft);
		menuButtons.add(menuLeftButton);

		
		// Stars start at x 19 and step by 20, so they sit at 19, 39, 59, 79 and 99; the last
		// constructor argument gives each star its index.
		int x = 19, y = centerY - 10;
		for (int i = 0; i < 5; i++) {
			Star star = new Star(x, y, AssetLoader.emptyStar.getRegionWidth() / 2, AssetLoader.emptyStar.getRegionHeight() / 2, AssetLoader.emptyStar, i);
			starsLine.add(star);
			x += 20;
		}

		playOverButton = new PlayButton(47, 108, AssetLoader.retry.getRegionWidth() / 6, AssetLoader.retry.getRegionHeight() / 6, AssetLoader.retry);
		scoreOverButton = new ScoreButton(72, centerY + 36, AssetLoader.leaderboard.getRegionWidth() / 6, AssetLoader.leaderboard.getRegionHeight() / 6, AssetLoader.leaderboard);
		menuButton = new MenuButton(10, 7, AssetLoader.menuButton.getRegionWidth() / 6, AssetLoader.menuButton.getRegionHeight() / 6, AssetLoader.menuButton);
		tvButton = new TvButton(22, 108, AssetLoader.tv.getRegionWidth() / 6f, AssetLoader.tv.getRegionHeight() / 6f, AssetLoader.tv);
		achieveButton = new PlayButton(22, centerY + 36, AssetLoader.achieve.getRegionWidth() / 6, AssetLoader.achieve.getRegionHeight() / 6, AssetLoader.achieve);
					
		gameOverButtons.add(achieveButton);
		gameOverButtons.add(playOverButton);
		gameOverButtons.add(scoreOverButton);
		gameOverButtons.add(menuButton);
		gameOverButtons.add(tvButton);
		

		yesButton = new PlayButton(25, centerY + 9, AssetLoader.yes.getRegionWidth() / 2f, AssetLoader.yes.getRegionHeight() / 2f, AssetLoader.yes);
		noButton = new PlayButton(95, centerY + 9, AssetLoader.no.getRegionWidth() / 2f, AssetLoader.no.getRegionHeight() / 2f, AssetLoader.no);

		quitButtons.add(yesButton);
		quitButtons.add(noButton);

	}

	/**
	 * Always returns true so the touch is consumed. Nothing is pressed while a screen transition
	 * flag (hide, flash, hide-reset, menu-return, show) is set, so taps during fades are ignored.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		int scaledX = scaleX(screenX);
		int scaledY = scaleY(screenY);

		if (!world.isHideScreen() && !world.isFlashScreen() && !world.isHideReset() && !world.isMenuReturn() && !world.isShowScreen()) {
			if (!world.isQuitDialog()) {
				// The main menu buttons and the stars exclude each other: while the star dialog is
				// open, only the stars react.
				if (world.isMenu()) {

					if(!world.isStarDialog()) {
						playButton.isTouchDown(scaledX, scaledY);
						scoreButton.isTouchDown(scaledX, scaledY);
						rateButton.isTouchDown(scaledX, scaledY);
						soundButton.isTouchDown(scaledX, scaledY);
						menuRightButton.isTouchDown(scaledX, scaledY);
						menuLeftButton.isTouchDown(scaledX, scaledY);
					} else {
						for (Star star : starsLine) {
							star.isTouchDown(scaledX, scaledY);
						}
					}

				} else {
					// Outside the menu, the first tap in the ready state starts the game and flaps
					// at once; later taps only flap while running.
					if (world.isReady()) {
						world.start();
						bird.onClick();
					} else if (world.isRunning()) {
						bird.onClick();
					}
				}
	
				// Checked apart from the menu branch so game-over buttons are pressed in the same
				// pass as the bird state checks above.
				if (world.isGameOver()) {
					playOverButton.isTouchDown(scaledX, scaledY);
					menuButton.isTouchDown(scaledX, scaledY);
					scoreOverButton.isTouchDown(scaledX, scaledY);
					achieveButton.isTouchDown(scaledX, scaledY);
					// The TV button can only be pressed while GameWorld.showAd is set.
					if(GameWorld.showAd)
						tvButton.isTouchDown(scaledX, scaledY);
				}
			} else {
				yesButton.isTouchDown(scaledX, scaledY);
				noButton.isTouchDown(scaledX, scaledY);
			}
		}

		return true;
	}

	/**
	 * Acts when a pressed button is released over itself. Returns true when a screen change or
	 * leaderboard was triggered, and false otherwise, including after theme, star, sound and
	 * quit-dialog actions.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		int scaledX = scaleX(screenX);
		int scaledY = scaleY(screenY);

		if (!world.isQuitDialog()) {

			if (world.isMenu()) {
				if (playButton.isTouchUp(scaledX, scaledY)) {
					world.setHideScreen(true);
					return true;
				}
	
				else if (scoreButton.isTouchUp(scaledX, scaledY)) {
					FlappieBird.gpgs.showLeaderboard();
					return true;				
				} 
				else if (rateButton.isTouchUp(scaledX, scaledY)) {
					world.setStarDialog(true);
					return true;
				} 
				
				else if(world.isStarDialog()) {
					// Only the first star hit is handled; changeStarTexture fills it and every
					// star to its left.
					for (Star star : starsLine) {
						if(star.isTouchUp(scaledX, scaledY)) {
							changeStarTexture(star);
							break;
						}
					}
				}
	
				else if (menuRightButton.isTouchUp(scaledX, scaledY)) {
					// With five themes, index 4 wraps forward to 0, and in the left branch index 0
					// wraps back to 4.
					themeIndex++;
					if (themeIndex > (themes.size() - 1))
						themeIndex = 0;
					// themeIndex must already be updated because changeThemeSize reads it. Widths are
					// set before the background reset so the back layers restart at the front
					// layers' new tails.
					changeThemeSize();
					world.changeTheme(themes.get(themeIndex));
					ScrollHandler.onResetBackground();
					savePreferenceTheme();
				} 
	
				else if (menuLeftButton.isTouchUp(scaledX, scaledY)) {
					themeIndex--;
					if (themeIndex < 0)
						themeIndex = themes.size() - 1;
					changeThemeSize();
					world.changeTheme(themes.get(themeIndex));
					ScrollHandler.onResetBackground();
					savePreferenceTheme();
				} 
	
				// The sound toggle is tested outside the else-if chain, so it is checked on every
				// menu release that did not return early.
				if (soundButton.isTouchUp(scaledX, scaledY)) {
					if (world.isMusicPlay()) {
						world.setMusicPlay(false);
						world.getMusic().setVolume(0);
						AssetLoader.prefs.putBoolean("music", false);
						AssetLoader.prefs.flush();
					} else {
						world.setMusicPlay(true);
						AssetLoader.prefs.putBoolean("music", true);
						AssetLoader.prefs.flush();
						// The music object may not exist yet when sound starts muted, so
						// setMusicOptions creates it rather than only raising the volume.
						if (world.getMusic() != null) {
							world.getMusic().setVolume(0.3f);
						} else {
							world.setMusicOptions();
						}
					}
				}
			}

			if (world.isGameOver()) {
				if (playOverButton.isTouchUp(scaledX, scaledY)) {
					world.setHideReset(true);
					return true;
				} else if (scoreOverButton.isTouchUp(scaledX, scaledY)) {
					FlappieBird.gpgs.showLeaderboard();
					return true;
				} else if (menuButton.isTouchUp(scaledX, scaledY)) {
					world.setMenuReturn(true);
					return true;
				} else if (tvButton.isTouchUp(scaledX, scaledY)) {
					// The release still returns true when ads are off, so the tap is consumed
					// without continuing.
					if (GameWorld.showAd) {
						FlappieBird.al.showOrLoadInterstitial();
						world.continueGame();
						world.setDeathCounter(world.getDeathCounter() + 1);
						FlappieBird.al.loadInterstitial();
						FlappieBird.gpgs.unlockAchievement(9);
					}
					return true;
				} else if (achieveButton.isTouchUp(scaledX, scaledY)) {
					FlappieBird.gpgs.showAchievements();
					return true;
				}
			}

		} else {
			// Yes exits the app through libGDX; No only closes the dialog and leaves the game
			// state as it was.
			if (yesButton.isTouchUp(scaledX, scaledY)) {
				Gdx.app.exit();
			} else if (noButton.isTouchUp(scaledX, scaledY)) {
				world.setQuitDialog(false);
			}
		}

		return false;
	}

	/**
	 * Passes the current theme's three size multipliers to ScrollHandler, in the order cloud, low
	 * and object layer widths.
	 */
	private void changeThemeSize() {
		ScrollHandler.setNewMoveWidth(themes.get(themeIndex).getSize()[0], themes.get(themeIndex).getSize()[1], themes.get(themeIndex).getSize()[2]);
	}
	
	/**
	 * Saves two values: "themePath" holds the theme's own number and "themeNum" holds the list
	 * index that the constructor reads back.
	 */
	private void savePreferenceTheme() {
		AssetLoader.prefs.putInteger("themePath", themes.get(themeIndex).getNumber());
		AssetLoader.prefs.putInteger("themeNum", themeIndex);
		AssetLoader.prefs.flush();
	}

	// Back (Android) or Escape (desktop)
	@Override
	public boolean keyDown(int keycode) {
		// Space works like a tap: it leaves the menu, or starts the game from the ready state, and
		// flaps the bird. It is ignored while the star dialog is open.
		if(keycode == Keys.SPACE && !world.isStarDialog()) {
			if(world.isMenu()) {
				world.setHideScreen(true);
			}
			else if(world.isReady())
				world.start();
			bird.onClick(); 
		} else if((keycode == Keys.BACK || keycode == Keys.ESCAPE) && world.isStarDialog() && world.isMenu()) {
			// With the star dialog open in the menu, Back only closes the dialog; otherwise Back
			// toggles the quit dialog.
			world.setStarDialog(false);
		} else if(keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			if(!world.isQuitDialog()) {
				world.setQuitDialog(true);
			} else
				world.setQuitDialog(false);
		}

		return false;
	}

	/**
	 * Truncates toward zero, so with a factor of 3 a screen x of 100 becomes 33.
	 */
	private int scaleX(int screenX) {
		return (int) (screenX / scaleFactorX);
	}
	private int scaleY(int screenY) {
		return (int) (screenY / scaleFactorY);
	}


	public List<Buttons> getMenuButtons() {
		return menuButtons;
	}

	public List<Buttons> getGameOverButtons() {
		return gameOverButtons;
	}
	
	public Array<Star> getStarsLine() {
		return starsLine;
	}

	/**
	 * All stars are cleared first, then stars 0..i are filled. Touching the third star (i = 2)
	 * fills three stars and leaves j at 3.
	 */
	private void changeStarTexture(Star star) {
		int i = starsLine.indexOf(star, false);
		
		for (Star starChange : starsLine) {
			starChange.setStar(AssetLoader.emptyStar);
		}
		
		int j = 0;
		while(i >= 0) {
			starsLine.get(j).setStar(AssetLoader.fullStar);
			i--;
			j++;
		}
		
		// j equals the chosen rating, from 1 to 5, and is saved under "score".
		AssetLoader.prefs.putInteger("score", j);
		AssetLoader.prefs.flush();
		
		// Ratings of three stars or more open the store through FlappieBird.al.
		if (j >= 3) {
			FlappieBird.al.gotoMarket();
		}
	}

	public List<Buttons> getQuitButtons() {
		return quitButtons;
	}

	/**
	 * Static so callers need no InputHandler reference; it does nothing before the constructor has
	 * run.
	 */
	public static void setPlayOverButtonPosition(int x) {
		if(playOverButton != null)
			playOverButton.setPosition(x);
	}

	public static int getThemeIndex() {
		return themeIndex;
	}

}
