/*
 * Gives the fez theme's settings through Theme: a path prefix, a frame table, size and height
 * values, its number and a background colour.
 */
package com.garvezo.happyflock.theme;

import com.badlogic.gdx.graphics.Color;

public class Fez implements Theme {
    private static String path = "flappy/fez/";
    /**
     * The static arrays are returned as they are, so any change a caller makes reaches every Fez
     * instance.
     */
    private static int[][] anim = {{584, 0, 291, 250}, {292, 0, 291, 250}, {0, 0, 291, 250}};
    private static int[] size = {2, 2, 4};
    private static int height = 15;
    /**
     * 0 here; each of the five themes uses a different number from 0 to 4.
     */
    private int number = 0;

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
        // A new Color on each call, with byte-range channels divided by 255, so callers can change
        // it.
        return new Color(222f/255f, 216f/255f, 149f/255f, 1);
    }
}
