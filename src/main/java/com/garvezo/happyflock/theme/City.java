/*
 * Gives the city theme's settings through Theme: a path prefix, a frame table, size and height
 * values, its number and a background colour.
 */
package com.garvezo.happyflock.theme;

import com.badlogic.gdx.graphics.Color;

public class City implements Theme {
    private static String path = "flappy/city/";
    /**
     * This array and size are static and are returned as they are, so a change made by any caller
     * is seen by every City.
     */
    private static int[][] anim = {{584, 0, 292, 250}, {292, 0, 292, 250}, {0, 0, 292, 250}};
    private static int[] size = {3, 3, 3};
    private static int height = 15;
    /**
     * 2 here; each of the five themes uses a different value from 0 to 4.
     */
    private int number = 2;

    @Override
    public String getThemePath() {
        return path;
    }

    @Override
    public int[][] getAnimation() {
        return anim;
    }

    @Override
    public int[] getSize() {
        return size;
    }

    @Override
    public int getNumber() {
        return number;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Color getColor() {
        // A new Color on each call, with 0–255 values scaled to the 0–1 range, so callers may
        // change it.
        return new Color(0, 5f/255f, 64f/255f, 1);
    }
}
