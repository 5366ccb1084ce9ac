/*
 * Touch button with a fixed texture and position. A press inside the bounds marks it pressed and
 * draws it one unit lower. A later release inside the bounds counts as a click and can play the
 * flap sound.
 */
package com.garvezo.happyflock.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.world.GameWorld;

public class ScoreButton implements Buttons{
    private float x, y, width, height;
    private TextureRegion button;
    private Rectangle bounds;
    /**
     * True from a press inside the bounds until the next isTouchUp.
     */
    private boolean isPressed = false;

    public ScoreButton(float x, float y, float width, float height, TextureRegion button) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        this.button = button;

        bounds = new Rectangle(x, y, width, height);
    }

    /**
     * A plain bounds test that does not change the pressed state.
     */
    public boolean isClicked(int screenX, int screenY){
        return bounds.contains(screenX, screenY);
    }

    public void draw(SpriteBatch batcher){
        if (isPressed){
            // Drawn one unit lower while pressed.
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
     * True only for a release inside the bounds after a press; the flag is cleared either way.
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
