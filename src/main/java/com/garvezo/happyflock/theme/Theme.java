/*
 * The settings each visual theme supplies: paths, frame data, sizes, colour, height and number.
 */
package com.garvezo.happyflock.theme;

import com.badlogic.gdx.graphics.Color;

public interface Theme {
    String getThemePath();
    int[][] getAnimation();
    int[] getSize();
    Color getColor();
    int getHeight();
    int getNumber();
}
