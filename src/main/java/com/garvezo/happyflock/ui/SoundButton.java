/*
 * Touch button that shows one of two textures and switches between them on each click. The
 * constructor picks the first texture from GameWorld.musicPlay. It only swaps its own texture and
 * does not change GameWorld.musicPlay itself.
 */
package com.garvezo.happyflock.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.world.GameWorld;

public class SoundButton implements Buttons{
    private float x, y, width, height;
    /**
     * button always refers to one of the other two regions and is the one that gets drawn.
     */
    private TextureRegion buttonMusic, buttonMusicOff, button;
    private Rectangle bounds;
    private boolean isPressed = false;

    public SoundButton(float x, float y, float width, float height, TextureRegion buttonMusic, TextureRegion buttonMusicOff) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        this.buttonMusic = buttonMusic;
        this.buttonMusicOff = buttonMusicOff;

        // Starts on buttonMusic when GameWorld.musicPlay is set, otherwise on buttonMusicOff.
        if (GameWorld.musicPlay){
            button = buttonMusic;
        } else {
            button = buttonMusicOff;
        }

        bounds = new Rectangle(x, y, width, height);
    }

    public boolean isClicked(int screenX, int screenY){
        return bounds.contains(screenX, screenY);
    }

    /**
     * Drawn one unit lower while pressed.
     */
    public void draw(SpriteBatch batcher){
        if (isPressed){
            batcher.draw(button, x, 1+y, width, height);
        } else {
            batcher.draw(button, x, y, width, height);
        }
    }

    public boolean isTouchDown(int screenX, int screenY){
        if (bounds.contains(screenX, screenY)){
            isPressed = true;
            return true;
        }
        return false;
    }

    /**
     * A release inside the bounds after a press swaps the shown texture and returns true. The flap
     * sound depends on GameWorld.musicPlay as it stands when this runs.
     */
    public boolean isTouchUp(int screenX, int screenY){
        if (bounds.contains(screenX, screenY) && isPressed) {
            isPressed = false;
            // Anything other than buttonMusicOff switches to buttonMusicOff, so the two textures
            // take turns.
            if (button.equals(buttonMusicOff)){
                button = buttonMusic;
            } else {
                button = buttonMusicOff;
            }
            if (GameWorld.musicPlay) {
                AssetLoader.flap.play();
            }
            return true;
        }
        isPressed = false;
        return false;
    }

}
