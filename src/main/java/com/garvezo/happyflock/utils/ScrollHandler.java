/*
 * Moves every scrolling object in the game world each frame: a grass strip, three theme layers
 * (clouds, object and low) and three pipes. Each layer is a front and back pair that leapfrog:
 * when one piece has scrolled off the left edge, it is reset to the other's tail so the strip
 * never shows a gap. The pipes form a ring in the same way, each reappearing PIPE_GAP after the
 * one before it. The theme layers are static so InputHandler can resize and restart them through
 * the static methods, which need a ScrollHandler to have been built first.
 */
package com.garvezo.happyflock.utils;

import com.garvezo.happyflock.objects.Bird;
import com.garvezo.happyflock.objects.Move;
import com.garvezo.happyflock.objects.Pipe;
import com.garvezo.happyflock.world.GameWorld;

public class ScrollHandler {

	/**
	 * Horizontal space between one pipe's tail and the next pipe's start, used both at start-up
	 * and on every reset.
	 */
	public static final int PIPE_GAP = 49;

	/**
	 * Speeds differ per layer so farther layers move slower, giving parallax; grass and pipes
	 * share the fastest speed so the ground moves with the obstacles.
	 */
	public static final int SCROLL_SPEED = -59;
	public static final int SCROLL_SPEED_LOW = -9;
	public static final int SCROLL_SPEED_OBJECT = -6;
	public static final int SCROLL_SPEED_CLOUDS = -3;

	private final GameWorld gameWorld;

	private final Move frontGrass, backGrass;
	private final Pipe pipe1, pipe2, pipe3;

	//START THEME AREA
	private static Move frontClouds, backClouds, frontObject, backObject, frontLow, backLow;
	private final Bird bird;

	public ScrollHandler(GameWorld gw, float yPos) {
		gameWorld = gw;
		bird = gameWorld.getBird();


		// All theme layers start 136 wide; setNewMoveWidth later scales this by each theme's
		// multiplier.
		frontClouds = new Move(0, 0, 136, 180, SCROLL_SPEED_CLOUDS);
		backClouds = new Move(frontClouds.getTailX(), 0, 136, 180, SCROLL_SPEED_CLOUDS);

		frontObject = new Move(0, 0, 136, 180, SCROLL_SPEED_OBJECT);
		backObject = new Move(frontObject.getTailX(), 0, 136, 180, SCROLL_SPEED_OBJECT);

		frontLow = new Move(0, 0, 136, 180, SCROLL_SPEED_LOW);
		backLow = new Move(frontLow.getTailX(), 0 , 136, 180, SCROLL_SPEED_LOW);
		//END THEME AREA

		frontGrass = new Move(0, yPos, 143, 11, SCROLL_SPEED);
		backGrass = new Move(frontGrass.getTailX(), yPos, 143, 11, SCROLL_SPEED);

		// The first pipe starts at x 210, so the first obstacle arrives a short time after play
		// begins.
		pipe1 = new Pipe(210, 0, 22, 60, SCROLL_SPEED, yPos);
		pipe2 = new Pipe(pipe1.getTailX() + PIPE_GAP, 0, 22, 70, SCROLL_SPEED, yPos);
		pipe3 = new Pipe(pipe2.getTailX() + PIPE_GAP, 0, 22, 60, SCROLL_SPEED, yPos);
	}

	/**
	 * Used while the game is running: moves everything, recycles pieces that have left the screen,
	 * then checks scoring.
	 */
	public void update(float delta) {
		//START THEME AREA
		frontClouds.update(delta);
		backClouds.update(delta);

		frontObject.update(delta);
		backObject.update(delta);

		frontLow.update(delta);
		backLow.update(delta);
		//END THEME AREA

		// Update our objects
		frontGrass.update(delta);
		backGrass.update(delta);

		pipe1.update(delta);
		pipe2.update(delta);
		pipe3.update(delta);

		// The else-if chain recycles at most one pipe per frame. Each pipe is placed behind the
		// one that precedes it in the ring (1 after 3, 2 after 1, 3 after 2), which keeps the
		// order and spacing.
		if (pipe1.isScrolledLeft()) {
			pipe1.reset(pipe3.getTailX() + PIPE_GAP);

		} else if (pipe2.isScrolledLeft()) {
			pipe2.reset(pipe1.getTailX() + PIPE_GAP);

		} else if (pipe3.isScrolledLeft()) {
			pipe3.reset(pipe2.getTailX() + PIPE_GAP);
		}

		// Scroll Background
		if (frontGrass.isScrolledLeft()) {
			// Only one piece per pair is reset per frame, since the else-if skips the second test.
			frontGrass.reset(backGrass.getTailX());

		} else if (backGrass.isScrolledLeft()) {
			backGrass.reset(frontGrass.getTailX());
		}

		//START THEME AREA
		//Scroll Clouds
		if(frontClouds.isScrolledLeft()) {
			frontClouds.reset(backClouds.getTailX());
		} else if(backClouds.isScrolledLeft()) {
			backClouds.reset(frontClouds.getTailX());
		}

		//Scroll Object
		if(frontObject.isScrolledLeft()) {
			frontObject.reset(backObject.getTailX());
		} else if(backObject.isScrolledLeft()) {
			backObject.reset(frontObject.getTailX());
		}

		//Scroll Low
		if(frontLow.isScrolledLeft()) {
			frontLow.reset(backLow.getTailX());
		} else if(backLow.isScrolledLeft()) {
			backLow.reset(frontLow.getTailX());
		}
		//END THEME AREA

		// Score up if we have passed a pipe
		if (!pipe1.isScored() && pipe1.getX() + (pipe1.getWidth() / 2) < bird.getX()	+ bird.getWidth()) {
			// A pipe scores once its midpoint passes the bird's right edge. With x 100 and width
			// 22 the midpoint is 111. The scored flag stops it counting twice, and the else-if
			// chain adds at most one point per frame.
			addScore(1);
			pipe1.setScored(true);
			if(GameWorld.musicPlay) {
				AssetLoader.coin.play();
			}
		} else if (!pipe2.isScored() && pipe2.getX() + (pipe2.getWidth() / 2) < bird.getX() + bird.getWidth()) {
			addScore(1);
			pipe2.setScored(true);
			if(GameWorld.musicPlay) {
				AssetLoader.coin.play();
			}
		} else if (!pipe3.isScored() && pipe3.getX() + (pipe3.getWidth() / 2) < bird.getX() + bird.getWidth()) {
			addScore(1);
			pipe3.setScored(true);
			if(GameWorld.musicPlay) {
				AssetLoader.coin.play();
			}
		}

	}

	/**
	 * Same scrolling as update for grass and theme layers, with no pipes and no scoring, for the
	 * screen before the first tap.
	 */
	public void updateReady(float delta) {
		//START THEME AREA
		frontClouds.update(delta);
		backClouds.update(delta);
		frontObject.update(delta);
		backObject.update(delta);
		frontLow.update(delta);
		backLow.update(delta);
		//END THEME AREA
		frontGrass.update(delta);
		backGrass.update(delta);

		// Scroll Background
		if (frontGrass.isScrolledLeft()) {
			frontGrass.reset(backGrass.getTailX());

		} else if (backGrass.isScrolledLeft()) {
			backGrass.reset(frontGrass.getTailX());
		}

		//START THEME AREA
		//Scroll Clouds
		if(frontClouds.isScrolledLeft()) {
			frontClouds.reset(backClouds.getTailX());
		} else if(backClouds.isScrolledLeft()) {
			backClouds.reset(frontClouds.getTailX());
		}

		//Scroll Object
		if(frontObject.isScrolledLeft()) {
			frontObject.reset(backObject.getTailX());
		} else if(backObject.isScrolledLeft()) {
			backObject.reset(frontObject.getTailX());
		}

		//Scroll Low
		if(frontLow.isScrolledLeft()) {
			frontLow.reset(backLow.getTailX());
		} else if(backLow.isScrolledLeft()) {
			backLow.reset(frontLow.getTailX());
		}
		//END THEME AREA
	}

	/**
	 * Returns the theme layers to their starting positions, with each back piece right behind its
	 * front piece. It is called after setNewMoveWidth so the new widths are used.
	 */
	public static void onResetBackground() {
		frontClouds.onRestart(0, SCROLL_SPEED_CLOUDS);
		backClouds.onRestart(frontClouds.getTailX(), SCROLL_SPEED_CLOUDS);

		frontObject.onRestart(0, SCROLL_SPEED_OBJECT);
		backObject.onRestart(frontObject.getTailX(), SCROLL_SPEED_OBJECT);

		frontLow.onRestart(0, SCROLL_SPEED_LOW);
		backLow.onRestart(frontLow.getTailX(), SCROLL_SPEED_LOW);
	}

	/**
	 * Resets only the grass and pipes, using the constructor's positions; the theme layers are
	 * restarted separately by onResetBackground.
	 */
	public void onRestart() {
		frontGrass.onRestart(0, SCROLL_SPEED);
		backGrass.onRestart(frontGrass.getTailX(), SCROLL_SPEED);

		pipe1.onRestart(210, SCROLL_SPEED);
		pipe2.onRestart(pipe1.getTailX() + PIPE_GAP, SCROLL_SPEED);
		pipe3.onRestart(pipe2.getTailX() + PIPE_GAP, SCROLL_SPEED);
	}

	/**
	 * The bird collides if any of the three pipes reports a hit.
	 */
	public boolean collides(Bird bird) {
		return (pipe1.collides(bird) || pipe2.collides(bird) || pipe3.collides(bird));
	}

	private void addScore(int increment) {
		gameWorld.addScore(increment);
	}

	/**
	 * Stops the grass and pipes only; the theme layers are left untouched.
	 */
	public void stop() {
		frontGrass.stop();
		backGrass.stop();
		pipe1.stop();
		pipe2.stop();
		pipe3.stop();
	}

	//GETTERS

	public Move getFrontGrass() {
		return frontGrass;
	}

	public Move getBackGrass() {
		return backGrass;
	}

	public Pipe getPipe1() {
		return pipe1;
	}

	public Pipe getPipe2() {
		return pipe2;
	}

	public Pipe getPipe3() {
		return pipe3;
	}


	public Move getFrontClouds() {
		return frontClouds;
	}

	public Move getBackClouds() {
		return backClouds;
	}

	public Move getFrontObject() {
		return frontObject;
	}

	public Move getBackObject() {
		return backObject;
	}

	public Move getFrontLow() {
		return frontLow;
	}

	public Move getBackLow() {
		return backLow;
	}

	/**
	 * Each width is the theme multiplier times the base 136, so a multiplier of 2 gives 272. Each
	 * back piece is moved to the new tail of its front piece so the pair stays joined.
	 */
	public static void setNewMoveWidth(int themeClouds, int themeGrass, int themeObject) {
		frontClouds.setWidth(themeClouds * 136);
		backClouds.setWidthAndX(themeClouds * 136, frontClouds.getTailX());

		frontLow.setWidth(themeGrass * 136);
		backLow.setWidthAndX(themeGrass * 136, frontLow.getTailX());

		frontObject.setWidth(themeObject * 136);
		backObject.setWidthAndX(themeObject * 136, frontObject.getTailX());
	}

}
