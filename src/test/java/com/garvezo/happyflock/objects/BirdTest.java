/*
 * Tests Bird's motion on its own, without a screen. Each test gets a fresh 17 by 12 bird at x 33,
 * y 100, steps it in 1/60 s frames and checks its y, rotation, bounding circle and shouldntFlap
 * flag. Setup turns off the shared static music flag first.
 */
package com.garvezo.happyflock.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvezo.happyflock.world.GameWorld;
import org.junit.Before;
import org.junit.Test;

public class BirdTest {

    private Bird bird;

    @Before
    public void setUp() {
        GameWorld.musicPlay = false;
        bird = new Bird(33, 100, 17, 12);
    }

    /**
     * Steps frames until the summed time reaches seconds, so 0.5 gives about 30 frames; float
     * rounding can add or drop one frame.
     */
    private void fly(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 60f) {
            bird.update(1 / 60f);
        }
    }

    @Test
    public void fallsNoseDownThenFlapsUp() {
        fly(0.5f);
        assertTrue(bird.getY() > 130);
        assertTrue(bird.shouldntFlap());
        assertTrue(bird.getRotation() > 0);

        float low = bird.getY();
        bird.onClick();
        fly(0.2f);
        assertTrue(bird.getY() < low - 15);
        assertTrue(bird.getRotation() < 0);
        assertFalse(bird.shouldntFlap());
        // The circle's centre sits 6 below the bird's top edge, which is half its 12-unit height.
        assertEquals(bird.getY() + 6, bird.getBoundingCircle().y, 0.01f);
    }

    @Test
    public void flapsKeepItInsideAPipeGap() {
        // A 45-unit gap from 60 to 105: flapping whenever the bird sinks low keeps it inside.
        bird.onRestart(80);
        for (int frame = 0; frame < 300; frame++) {
            // A centre below 94 puts the bird's bottom past 100, within 5 of the gap's lower edge
            // at 105, so it flaps.
            if (bird.getBoundingCircle().y > 94)
                bird.onClick();
            bird.update(1 / 60f);
            assertTrue(bird.getY() >= 60 && bird.getY() + 12 <= 105);
        }
    }

    @Test
    public void cannotLeaveTheTop() {
        for (int i = 0; i < 120; i++) {
            bird.onClick();
            bird.update(1 / 60f);
        }
        // After 120 flaps in a row, y is held at exactly 0, the top edge.
        assertEquals(0, bird.getY(), 0f);
    }

    @Test
    public void deadBirdIgnoresFlapsUntilRestart() {
        bird.die();
        bird.onClick();
        // Even after the flap, a dead bird keeps falling below 100.
        fly(0.1f);
        assertTrue(bird.getY() > 100);
        assertTrue(bird.shouldntFlap());

        // After decelerate, y no longer changes over the next half second.
        bird.decelerate();
        float ground = bird.getY();
        fly(0.5f);
        assertEquals(ground, bird.getY(), 0f);

        bird.onRestart(80);
        assertTrue(bird.isAlive());
        assertEquals(80, bird.getY(), 0f);
        assertEquals(0, bird.getRotation(), 0f);
        fly(0.5f);
        assertTrue(bird.getY() > 100);
    }

    @Test
    public void bobsAroundItsStartWhileReady() {
        bird.onRestart(90);
        for (float t = 0; t < 2; t += 0.05f) {
            // updateReady is given the total time t, not a frame delta, and y stays within 2 of
            // its start.
            bird.updateReady(t);
            assertEquals(90, bird.getY(), 2.01f);
        }
    }
}
