/*
 * Gives the machinarium theme's settings through Theme; its frame table, sizes and height are the
 * same as Fez, and only the path, number and colour differ.
 */
package com.garvezo.happyflock.theme;

import com.badlogic.gdx.graphics.Color;

public class Machinarium implements Theme {
    private static String path = "flappy/machinarium/";
    /**
     * The static arrays are shared and returned as they are, so a caller's edits reach every
     * instance.
     */
    private static int[][] anim = {{584, 0, 291, 250}, {292, 0, 291, 250}, {0, 0, 291, 250}};
    private static int[] size = {2, 2, 4};
    private static int height = 15;
    /**
     * 4 here, the highest of the five distinct theme numbers.
     */
    private int number = 4;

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
        // A new Color on each call, with 0–255 channel values divided by 255.
        return new Color(130f/255f, 115f/255f, 90f/255f, 1);
    }
}
