/*
 * Moves the bird each frame while a run plays, bobs it in place before one, and keeps a bounding
 * circle in step with its position for collision checks. A run ends with die, which keeps gravity
 * so the body drops, then decelerate once it lands; onRestart undoes both.
 */
package com.garvezo.happyflock.objects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.garvezo.happyflock.utils.AssetLoader;
import com.garvezo.happyflock.world.GameWorld;

/**
 * The player. Gravity pulls it down (y grows downwards), a click flaps it up, and its rotation
 * follows its speed: nose up while rising, nose down while falling fast.
 */
public class Bird {

    /**
     * Units per second squared and per second: after a flap at -140, gravity stops the rise in 140
     * / 460 ≈ 0.3 s and reaches the 200 cap about 0.74 s after the flap.
     */
    private static final float GRAVITY = 460;
    private static final float FLAP_SPEED = -140;
    private static final float MAX_FALL_SPEED = 200;

    private final Vector2 position;
    private final Vector2 velocity;
    private final Vector2 acceleration;
    private final Circle boundingCircle;

    private float rotation;
    private float startY;
    private final int width;
    private int height;
    private boolean isAlive;

    public Bird(float x, float y, int width, int height) {
        this.width = width;
        this.height = height;
        startY = y;
        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        acceleration = new Vector2(0, GRAVITY);
        boundingCircle = new Circle();
        isAlive = true;
        updateCircle();
    }

    public void update(float delta) {
        // Velocity is updated before position, so each step moves by the new speed; at 60 fps
        // gravity adds about 7.7 per frame.
        velocity.add(acceleration.x * delta, acceleration.y * delta);
        if (velocity.y > MAX_FALL_SPEED) {
            velocity.y = MAX_FALL_SPEED;
        }
        position.add(velocity.x * delta, velocity.y * delta);

        // The top of the screen stops the bird.
        if (position.y < 0) {
            position.y = 0;
            // Zeroing the speed makes the bird fall from rest instead of pressing against the top.
            velocity.y = 0;
        }
        updateCircle();

        if (velocity.y < 0) {
            // Rising turns the nose up at 600 degrees a second, down to -20; sinking faster than
            // 110, or being dead, turns it down at 480 up to 90.
            rotation = Math.max(rotation - 600 * delta, -20);
        }
        if (isFalling() || !isAlive) {
            rotation = Math.min(rotation + 480 * delta, 90);
        }
    }

    /**
     * Bobs the bird around its start while the menu or the get-ready screen shows.
     */
    public void updateReady(float runTime) {
        // Sets y outright, 2 units either side of startY, with a period of 2π / 7 ≈ 0.9 s;
        // velocity is untouched.
        position.y = 2 * MathUtils.sin(7 * runTime) + startY;
        updateCircle();
    }

    private void updateCircle() {
        // The radius is half the height, not the width.
        boundingCircle.set(position.x + width / 2f, position.y + height / 2f, height / 2f);
    }

    private boolean isFalling() {
        return velocity.y > 110;
    }

    public boolean shouldntFlap() {
        return velocity.y > 70 || !isAlive;
    }

    public void onClick() {
        if (isAlive) {
            if (GameWorld.musicPlay) {
                AssetLoader.flap.play();
            }
            // Set, not added, so every flap gives the same upward speed however fast the bird was
            // falling.
            velocity.y = FLAP_SPEED;
        }
    }

    public void die() {
        isAlive = false;
        velocity.y = 0;
    }

    /**
     * Stops the fall, once the bird lies on the ground.
     */
    public void decelerate() {
        acceleration.y = 0;
        velocity.y = 0;
    }

    public void onRestart(float y) {
        rotation = 0;
        startY = y;
        position.y = y;
        velocity.set(0, 0);
        acceleration.set(0, GRAVITY);
        isAlive = true;
        updateCircle();
    }

    public boolean isAlive() {
        return isAlive;
    }

    public void setHeight(int height) {
        this.height = height;
        updateCircle();
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public Circle getBoundingCircle() {
        return boundingCircle;
    }
}
