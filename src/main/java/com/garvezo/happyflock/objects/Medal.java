/*
 * Moves a medal to random spots once the frames fed to isUpdate follow the exact order 0, 1, 2, 1,
 * 0. Each matching frame sets one of five step flags. The call after all five are set moves the
 * medal inside a box anchored at its starting point and clears the flags.
 */
package com.garvezo.happyflock.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

public class Medal {
    boolean stepOne = false;
    boolean stepTwo = false;
    boolean stepThree = false;
    boolean stepFour = false;
    boolean stepFive = false;
    int x;
    int startX;
    int y;
    int startY;
    int sizeX;
    int sizeY;

    public Medal(int x, int y, TextureRegion medal) {
        this.x = x;
        this.y = y;

        startX = x;
        startY = y;

        // About half the region size less two, e.g. width 100 gives (int)47.6 - 2 = 45; a region
        // under 7 pixels wide or tall gives 0 or less, which makes nextInt throw.
        sizeX= (int) (medal.getRegionWidth() / 2.1f) - 2;
        sizeY= (int) (medal.getRegionHeight() / 2.1f) - 2;
    }

    /**
     * Returns true whenever a branch fires, including a repeated frame 0 that only sets stepOne
     * again. The stepFour and stepFive checks must come before the plain frame 0 and frame 1
     * cases, or the second 1 and the last 0 would never move the sequence on.
     */
    public boolean isUpdate(int frame) {
        if (stepOne && stepTwo && stepThree && stepFour && stepFive) {
            // x falls in startX to startX + sizeX - 1, so the medal stays in the box around its
            // first position.
            x = new Random().nextInt(sizeX) + startX;
            y = new Random().nextInt(sizeY) + startY;
            stepOne = false;
            stepTwo = false;
            stepThree = false;
            stepFour = false;
            stepFive = false;
        } else if (frame == 1 && stepTwo && stepThree) {
            stepFour = true;
        } else if (frame == 0 && stepOne && stepThree) {
            stepFive = true;
        } else if (frame == 0) {
            stepOne = true;
        } else if (frame == 1 && !stepFive && stepOne) {
            stepTwo = true;
        } else if (frame == 2 && !stepFour && stepOne && stepTwo) {
            stepThree = true;
        } else {
            return false;
        }
        return true;
    }

    public void reset() {
        stepOne = false;
        stepTwo = false;
        stepThree = false;
        stepFour = false;
        stepFive = false;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
