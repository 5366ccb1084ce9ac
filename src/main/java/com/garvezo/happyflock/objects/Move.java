/*
 * Owners poll isScrolledLeft and call reset with a new x; onRestart goes through reset, so an
 * override of it, such as Pipe's, runs on restart too.
 */
package com.garvezo.happyflock.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * A strip that scrolls left at its speed. Once its tail passes x 0 it is scrolled left, and its
 * owner puts it back behind its partner with reset.
 */
public class Move {
    protected Vector2 position;
    protected Vector2 velocity;
    protected int width;
    protected int height;
    protected boolean isScrolledLeft;

    public Move(float x, float y, int width, int height, float scrollSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
    }

    public void update(float delta) {
        position.add(velocity.x * delta, velocity.y * delta);

        // Strictly past x 0: with width 30, x -30 puts the tail at 0 and is not yet flagged, while
        // x -30.5 is.
        if (position.x + width < 0) {
            isScrolledLeft = true;
        }
    }

    /**
     * Only x and the flag change; the speed stays.
     */
    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;
    }

    public void onRestart(float x, float scrollSpeed) {
        velocity.x = scrollSpeed;
        reset(x);
    }

    /**
     * stop leaves isScrolledLeft as it is.
     */
    public void stop() {
        velocity.x = 0;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public float getTailX() {
        return position.x + width;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWidthAndX(int width, float x) {
        this.width = width;
        position.x = x;
    }
}
