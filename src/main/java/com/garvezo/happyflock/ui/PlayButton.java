/*
 * Touch button with one texture and a press-and-release cycle. isTouchDown marks it pressed and
 * draw shifts it down one unit. A release inside the bounds after a press counts as a click, and
 * setPosition can move it sideways.
 */
package com.garvezo.happyflock.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.world.GameWorld;

public class PlayButton implements Buttons{
    private float x, y, width, height;
    private TextureRegion buttonUp;
    private Rectangle bounds;
    /**
     * Set by a press inside the bounds and cleared by every isTouchUp.
     */
    private boolean isPressed = false;

    public PlayButton(float x, float y, float width, float height, TextureRegion buttonUp) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        this.buttonUp = buttonUp;

        bounds = new Rectangle(x, y, width, height);
    }

    /**
     * A hit test with no side effects.
     */
    public boolean isClicked(int screenX, int screenY){
        return bounds.contains(screenX, screenY);
    }

    public void draw(SpriteBatch batcher){
        if (isPressed){
            // Drawn one unit lower while held down.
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
     * Succeeds only if the press and the release both fall inside the bounds; it plays the flap
     * sound when GameWorld.musicPlay is set.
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

    /**
     * Moves the drawing x and the hit box together, so touches follow the drawn image; y and size
     * stay the same.
     */
    public void setPosition(int x){
        this.x = x;
        bounds.setX(x);
    }
}
