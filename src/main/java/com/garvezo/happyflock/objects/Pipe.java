package com.garvezo.happyflock.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

/**
 * A pipe pair: the top bar ends at its height, then comes a 45-unit gap and the bottom bar runs
 * down to the ground. Each bar ends in a 24x14 skull at x - 1, as GameRender draws them.
 */
public class Pipe extends Move {

    public static final int VERTICAL_GAP = 45;
    public static final int SKULL_WIDTH = 24;
    public static final int SKULL_HEIGHT = 14;
    /**
     * The least bar shown above the gap and below it, so both skulls always fit.
     */
    private static final int MIN_HEIGHT = 30;

    private final Random r = new Random();
    private final Rectangle skullUp, skullDown, barUp, barDown;
    private final float groundY;
    private boolean isScored = false;

    public Pipe(float x, float y, int width, int height, float scrollSpeed, float groundY) {
        super(x, y, width, height, scrollSpeed);
        this.groundY = groundY;
        skullUp = new Rectangle();
        skullDown = new Rectangle();
        barUp = new Rectangle();
        barDown = new Rectangle();
    }

    @Override
    public void reset(float newX) {
        super.reset(newX);
        // The gap and the skull under it stay above the ground whatever the height.
        height = MIN_HEIGHT + r.nextInt((int) groundY - VERTICAL_GAP - 2 * MIN_HEIGHT);
        isScored = false;
    }

    public boolean collides(Bird bird) {
        float gapBottom = position.y + height + VERTICAL_GAP;
        barUp.set(position.x, position.y, width, height);
        barDown.set(position.x, gapBottom, width, groundY - gapBottom);
        skullUp.set(position.x - 1, position.y + height - SKULL_HEIGHT, SKULL_WIDTH, SKULL_HEIGHT);
        skullDown.set(position.x - 1, gapBottom, SKULL_WIDTH, SKULL_HEIGHT);

        return Intersector.overlaps(bird.getBoundingCircle(), barUp)
                || Intersector.overlaps(bird.getBoundingCircle(), barDown)
                || Intersector.overlaps(bird.getBoundingCircle(), skullUp)
                || Intersector.overlaps(bird.getBoundingCircle(), skullDown);
    }

    public boolean isScored() {
        return isScored;
    }

    public void setScored(boolean isScored) {
        this.isScored = isScored;
    }
}
