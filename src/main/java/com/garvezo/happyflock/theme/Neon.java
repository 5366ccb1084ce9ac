/*
 * Gives the neon theme's settings through Theme: a path prefix, a frame table, size and height
 * values, its number and a background colour.
 */
package com.garvezo.happyflock.theme;

import com.badlogic.gdx.graphics.Color;

public class Neon implements Theme {
    private static String path = "flappy/neon/";
    /**
     * Static and returned as they are, so a caller who changes anim or size changes them for every
     * Neon.
     */
    private static int[][] anim = {{584, 0, 292, 250}, {292, 0, 292, 250}, {0, 0, 292, 250}};
    private static int[] size = {2, 1, 2};
    private static int height = 15;
    /**
     * 3 here; each theme's number is different.
     */
    private int number = 3;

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
        // Made fresh on each call from 0–255 channel values divided by 255.
        return new Color(16f/255f, 61f/255f, 89f/255f, 1);
    }
}
