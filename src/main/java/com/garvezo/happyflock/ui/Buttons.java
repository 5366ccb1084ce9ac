/*
 * Touch buttons: a hit test, drawing, and handling of press and release at int points.
 */
package com.garvezo.happyflock.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Buttons {
    boolean isClicked(int screenX, int screenY);
    void draw(SpriteBatch batcher);
    boolean isTouchDown(int screenX, int screenY);
    boolean isTouchUp(int screenX, int screenY);
}
