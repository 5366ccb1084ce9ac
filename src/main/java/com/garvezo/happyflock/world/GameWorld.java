/*
 * Runs one game session as a state machine of MENU, READY, RUNNING and GAMEOVER, which update
 * advances each frame by moving the bird and the scrolling obstacles and checking for collisions.
 * The score is stored two below the visible value and shifted back whenever it is read or passed
 * on for achievements. Tracks are swapped through setMusic. setRenderer must be called before
 * changeTheme, continueGame, ready or restart, since each of them calls the renderer.
 */
package com.garvezo.happyflock.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.objects.Bird;
import com.garvezo.happyflock.theme.Theme;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.utils.ScrollHandler;

public class GameWorld {
	
	/**
	 * Static, so it is shared across all instances; setMusicPlay writes this field, not an
	 * instance copy.
	 */
	public static boolean musicPlay = true;
	public static boolean showAd = false;
	
	// Internal score is offset by -2; the visible score is score + 2
	private int score = -2;
	/**
	 * Counts calls to ready; neither restart nor setDefaultScreen resets it.
	 */
	private int deathCounter;
	
	private float runTime = 0;
	private final int centerY;
	
	private boolean hideScreen = false;
	private boolean flashScreen = false;
	private boolean hideReset = false;
	private boolean starDialog = false;
	private boolean menuReturn = false;
	private boolean scoreState = false;
	private boolean quitDialog = false;
	private boolean highScore = false;
	private boolean showScreen = false;
	
	private GameState currentState;
	
	private final Bird bird;
	private final ScrollHandler scroller;
	private final Rectangle ground;
	
	private Music music;
	
	private GameRender renderer;
	
	public enum GameState {
		MENU, READY, RUNNING, GAMEOVER
	}

	public GameWorld(int centerY) {
		this.centerY = centerY;
		bird = new Bird(33, centerY - 19, 17, 12);
		// The scroller and the ground rectangle share the same top edge, so with centerY 100 both
		// sit at y 166.
		scroller = new ScrollHandler(this, centerY + 66);
		// With no theme loaded, the scroller and the bird keep their default sizes.
		if(AssetLoader.theme != null){
			ScrollHandler.setNewMoveWidth(AssetLoader.theme.getSize()[0], AssetLoader.theme.getSize()[1], AssetLoader.theme.getSize()[2]);
			bird.setHeight(AssetLoader.theme.getHeight());
		}
		ground = new Rectangle(0, centerY + 66, 136, 11);
		// Safe to call before setRenderer because setDefaultScreen never touches the renderer.
		setDefaultScreen();
		deathCounter = 0;
	} 
	
	/**
	 * The old background is disposed before the new one is loaded, and the renderer must already
	 * be set.
	 */
	public void changeTheme(Theme theme){
		AssetLoader.disposeBackground();
		AssetLoader.loadBackground(theme);
		renderer.setTheme();
		bird.setHeight(theme.getHeight());
	}
	
	public void setDefaultScreen(){
		score = -2;
		bird.onRestart(centerY - 19);
		scroller.onRestart(); 
		currentState = GameState.MENU;
		setMusicOptions();
	}
	
	public void continueGame(){
		// The score is left untouched, so play resumes at READY with the points already earned.
		setScoreState(false);
		bird.onRestart(centerY - 19);
		scroller.onRestart();
		currentState = GameState.READY;
		renderer.resetTransparency();
	}

	public void update(float delta) {
		runTime += delta;

		// GAMEOVER falls to default, so nothing moves after the bird lands, while runTime keeps
		// growing.
		switch (currentState) {
		case MENU:
		case READY:
			updateReady(delta);
			break;

		case RUNNING:
			updateRunning(delta);
			break;

		default:
			break;
		}

	}

	private void updateReady(float delta) {
		// The bird is animated from the total runTime rather than the frame delta.
		bird.updateReady(runTime);
		scroller.updateReady(delta);
	}

	private void updateRunning(float delta) {
		// Caps the step size, so a 0.5 s stall is simulated as a 0.15 s step.
		if (delta > .15f) {
			delta = .15f;
		}

		bird.update(delta);
		scroller.update(delta);
		// The isAlive check makes a pipe hit take effect once; the dead bird keeps falling until
		// it reaches the ground.
		if (scroller.collides(bird) && bird.isAlive()) {
			scroller.stop();
			bird.die();
			if(musicPlay)
				AssetLoader.dead.play();
			setFlashScreen(true);
			if(musicPlay)
				AssetLoader.fall.play();
		}
		// Checked every frame, even after death, so a bird that hits the ground directly dies
		// here, while a bird that died on a pipe only reaches GAMEOVER when it lands.
		if (Intersector.overlaps(bird.getBoundingCircle(), ground)) {
			if (bird.isAlive()) {
				if(musicPlay)
					AssetLoader.dead.play();
				setFlashScreen(true);
				bird.die();
			}
			scroller.stop();
			bird.decelerate();
			currentState = GameState.GAMEOVER;
		}
		
	}
	
	public void ready(){
		highScore = false;
		setScoreState(false);
		deathCounter++;
		FlappieBird.al.loadInterstitial();
		// Coming from GAMEOVER, the current track keeps playing instead of switching to the game
		// music.
		if(!currentState.equals(GameState.GAMEOVER)) 
			setMusic("flappy/sound/music.ogg");
		currentState = GameState.READY;
		renderer.resetTransparency();
	}
	
	public void setMusicOptions(){
		if(AssetLoader.prefs.contains("music"))
			musicPlay = AssetLoader.prefs.getBoolean("music");
		setMusic("flappy/sound/menu.ogg");
	}
	
	public void setMusic(String path){
		// When sound is off, nothing happens, and an already playing track is not stopped.
		if(musicPlay){
			if(music != null){
				music.stop();
				music.dispose();
			}
			music = Gdx.audio.newMusic(Gdx.files.internal(path));
			music.setLooping(true);
			music.setVolume(0.3f);
			music.play();
		}
	}
	
	public void start(){
		currentState = GameState.RUNNING;
	}

	public void restart() {
		highScore = false;
		setScoreState(false);
		// Only a positive visible score is reported as an increment to achievement 4, before the
		// score is reset.
		if (score + 2 > 0)
			FlappieBird.gpgs.unlockIncrementAchievement(4, score + 2);
		score = -2;
		// The bird restarts 5 above centerY here, unlike the 19 used in setDefaultScreen and
		// continueGame.
		bird.onRestart(centerY - 5);
		scroller.onRestart();
		ready();
	}

	public Bird getBird() {
		return bird;
	}

	public ScrollHandler getScroller() {
		return scroller;
	}

	public int getScore() {
		// Converts to the visible score, e.g. the internal -2 becomes 0.
		return score + 2;
	}

	public void addScore(int increment) {
		score += increment;
		// Passes the visible score, e.g. internal 8 becomes 10 and unlocks achievement 0; only
		// exact matches unlock anything.
		unlockAchievements(score + 2);
	}
	
	/**
	 * The parameter hides the score field and holds the visible score.
	 */
	private void unlockAchievements(int score){
		switch(score){
			case 1:
				FlappieBird.gpgs.unlockAchievement(10);
				break;
			case 10:
				FlappieBird.gpgs.unlockAchievement(0);
				break;
			case 20:
				FlappieBird.gpgs.unlockAchievement(6);
				break;
			case 48:
				FlappieBird.gpgs.unlockAchievement(5);
				break;
			case 50:
				FlappieBird.gpgs.unlockAchievement(1);
				break;
			case 75:
				FlappieBird.gpgs.unlockAchievement(7);
				break;
			case 100:
				FlappieBird.gpgs.unlockAchievement(2);
				break;
			case 200:
				FlappieBird.gpgs.unlockAchievement(3);
				break;
			case 300:
				FlappieBird.gpgs.unlockAchievement(8);
				break;
		}
	}

	public void setRenderer(GameRender renderer) {
		this.renderer = renderer;
	}

	public int getCenterY() {
		return centerY;
	}

	public boolean isMenu() {
		return currentState == GameState.MENU;
	}

	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}
	
	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isHideScreen() {
		return hideScreen;
	}

	public void setHideScreen(boolean hideScreen) {
		this.hideScreen = hideScreen;
	}

	public boolean isFlashScreen() {
		return flashScreen;
	}

	public void setFlashScreen(boolean flashScreen) {
		this.flashScreen = flashScreen;
	}

	public boolean isHideReset() {
		return hideReset;
	}

	public void setHideReset(boolean hideReset) {
		this.hideReset = hideReset;
	}

	public boolean isStarDialog() {
		return starDialog;
	}

	public void setStarDialog(boolean starDialog) {
		this.starDialog = starDialog;
	}

	public boolean isMusicPlay() {
		return musicPlay;
	}

	public void setMusicPlay(boolean musicPlay) {
		GameWorld.musicPlay = musicPlay;
	}

	public Music getMusic() {
		return music;
	}

	public boolean isMenuReturn() {
		return menuReturn;
	}

	public void setMenuReturn(boolean menuReturn) {
		this.menuReturn = menuReturn;
	}
	
	public int getDeathCounter() {
		return deathCounter;
	}

	public void setDeathCounter(int deathCounter) {
		this.deathCounter = deathCounter;
	}

	public boolean isScoreState() {
		return scoreState;
	}

	public void setScoreState(boolean scoreState) {
		this.scoreState = scoreState;
	}

	public boolean isQuitDialog() {
		return quitDialog;
	}

	public void setQuitDialog(boolean quitDialog) {
		this.quitDialog = quitDialog;
	}

	public boolean isHighScore() {
		return highScore;
	}

	public void setHighScore(boolean highScore) {
		this.highScore = highScore;
	}

	public boolean isShowScreen() {
		return showScreen;
	}

	public void setShowScreen(boolean showScreen) {
		this.showScreen = showScreen;
	}
	
}
