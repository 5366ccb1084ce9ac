/*
 * Tappable star with a changeable texture and an int id. It has the same hit test, press offset
 * and release handling as the buttons, but it does not implement Buttons. setStar swaps the image,
 * and getId lets callers tell the stars apart.
 */
package com.garvezo.happyflock.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.world.GameWorld;

public class Star{
    private float x, y, width, height;
    private TextureRegion star;
    private Rectangle bounds;
    private boolean isPressed = false;
    /**
     * Set once in the constructor and only read through getId.
     */
    private int id;

    public Star(float x, float y, float width, float height, TextureRegion star, int id) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        this.star = star;
        this.id = id;

        bounds = new Rectangle(x, y, width, height);
    }

    /**
     * A plain bounds test with no change to the pressed state.
     */
    public boolean isClicked(int screenX, int screenY){
        return bounds.contains(screenX, screenY);
    }

    public void draw(SpriteBatch batcher){
        if (isPressed){
            // Drawn one unit lower while held.
            batcher.draw(star, x, 1+y, width, height);
        } else {
            batcher.draw(star, x, y, width, height);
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
     * True only for a release inside the bounds after a press; it plays the flap sound if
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

    /**
     * Changes only the image; the position and bounds stay the same.
     */
    public void setStar(TextureRegion star){
        this.star = star;
    }

    public int getId(){
        return id;
    }
}
