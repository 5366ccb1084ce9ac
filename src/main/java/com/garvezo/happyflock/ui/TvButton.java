/*
 * Touch button with a fixed texture and position. isTouchDown marks it pressed, draw shows it one
 * unit lower, and isTouchUp reports a click when the release lands inside the bounds after a
 * press.
 */
package com.garvezo.happyflock.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.world.GameWorld;

public class TvButton implements Buttons{
    private float x, y, width, height;
    private TextureRegion buttonUp;
    private Rectangle bounds;
    /**
     * Set by a press inside the bounds and cleared by any isTouchUp.
     */
    private boolean isPressed = false;

    public TvButton(float x, float y, float width, float height, TextureRegion buttonUp) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        this.buttonUp = buttonUp;

        bounds = new Rectangle(x, y, width, height);
    }

    /**
     * A hit test only, with no side effects.
     */
    public boolean isClicked(int screenX, int screenY){
        return bounds.contains(screenX, screenY);
    }

    public void draw(SpriteBatch batcher){
        if (isPressed){
            // Drawn one unit lower while pressed.
            batcher.draw(buttonUp, x, 1+y, width, height);
        } else {
            batcher.draw(buttonUp, x, y, width, height);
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
     * Returns true for a release inside the bounds after a press, and plays the flap sound when
     * GameWorld.musicPlay is set.
     */
    public boolean isTouchUp(int screenX, int screenY){
        if (bounds.contains(screenX, screenY) && isPressed) {
            isPressed = false;
            if (GameWorld.musicPlay) {
                AssetLoader.flap.play();
            }
            return true;
        }
        isPressed = false;
        return false;
    }

}
