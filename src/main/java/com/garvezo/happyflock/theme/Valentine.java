/*
 * Gives the valentine theme's settings through Theme; its frame table and sizes are much smaller
 * than the other themes', and its height is 12 instead of 15.
 */
package com.garvezo.happyflock.theme;

import com.badlogic.gdx.graphics.Color;

public class Valentine implements Theme {
    private static String path = "flappy/valentine/";
    /**
     * The static arrays are returned as they are, so a caller's change to them is seen by every
     * instance.
     */
    private static int[][] anim = {{68, 0, 34, 24}, {34, 0, 34, 24}, {0, 0, 34, 24}};
    private static int[] size = {1, 1, 1};
    private static int height = 12;
    /**
     * 1 here; each of the five themes uses a different number.
     */
    private int number = 1;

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
        // Made fresh on each call from 0–255 channel values scaled to the 0–1 range.
        return new Color(171f/255f, 67f/255f, 159f/255f, 1);
    }
}
