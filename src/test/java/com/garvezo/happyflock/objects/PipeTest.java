package com.garvezo.happyflock.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PipeTest {

    private static final float GROUND = 187;

    /** A bird whose bounding circle (radius 6) is centred at cx, cy. */
    private static Bird birdAt(float cx, float cy) {
        return new Bird(cx - 8.5f, cy - 6, 17, 12);
    }

    @Test
    public void collidesWithEachBarAndSkullButNotTheGap() {
        // Bars from x 50 to 72; the gap runs from 60 to 105; skulls from x 49 to 73.
        Pipe pipe = new Pipe(50, 0, 22, 60, -59, GROUND);

        assertTrue(pipe.collides(birdAt(61, 20)));
        assertTrue(pipe.collides(birdAt(61, 150)));
        // Beside the bars, only the skulls' extra unit is touched.
        assertTrue(pipe.collides(birdAt(43.5f, 52)));
        assertTrue(pipe.collides(birdAt(78.5f, 112)));
        assertFalse(pipe.collides(birdAt(43.5f, 20)));
        assertFalse(pipe.collides(birdAt(43.5f, 150)));

        assertFalse(pipe.collides(birdAt(61, 82)));
        assertFalse(pipe.collides(birdAt(30, 82)));
    }

    @Test
    public void resetKeepsTheGapAboveTheGroundAndClearsTheScore() {
        Pipe pipe = new Pipe(50, 0, 22, 60, -59, GROUND);
        for (int i = 0; i < 500; i++) {
            pipe.setScored(true);
            pipe.reset(200);
            assertFalse(pipe.isScored());
            assertEquals(200, pipe.getX(), 0f);
            assertTrue(pipe.getHeight() >= Pipe.SKULL_HEIGHT);
            assertTrue(pipe.getHeight() + Pipe.VERTICAL_GAP + Pipe.SKULL_HEIGHT < GROUND);
        }
        pipe.onRestart(210, -59);
        assertTrue(pipe.getHeight() + Pipe.VERTICAL_GAP + Pipe.SKULL_HEIGHT < GROUND);
    }
}
