/*
 * Checks that a Move strip scrolls at its velocity and reports isScrolledLeft, and that reset,
 * stop, onRestart and setWidthAndX place it again.
 */
package com.garvezo.happyflock.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoveTest {

    @Test
    public void scrollsLeftOnceItsTailPassesZeroAndIsPutBack() {
        Move strip = new Move(0, 0, 136, 180, -60);
        strip.update(2);
        assertEquals(-120, strip.getX(), 0f);
        assertFalse(strip.isScrolledLeft());
        // After 2.5 s at -60 per second, x is -150, so the tail (x + 136) is at -14, past 0; at 2
        // s the tail was 16.
        strip.update(0.5f);
        assertTrue(strip.isScrolledLeft());

        strip.reset(100);
        assertFalse(strip.isScrolledLeft());
        assertEquals(236, strip.getTailX(), 0f);

        strip.stop();
        strip.update(1);
        assertEquals(100, strip.getX(), 0f);
        strip.onRestart(0, -60);
        strip.update(1);
        assertEquals(-60, strip.getX(), 0f);

        strip.setWidthAndX(272, 10);
        assertEquals(282, strip.getTailX(), 0f);
    }
}
