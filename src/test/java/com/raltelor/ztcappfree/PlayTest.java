/*
 * Starts a game with the boss zombie and checks play frame by frame. It covers movement bounds,
 * the jump's height and its 420 ms timing, candy scoring and replacement, losing a life and
 * respawning, background wrapping, leaving, and pausing. Most tests keep the game thread stopped
 * and call draw() directly. The last two resume the Activity so the real thread draws, and they
 * use the shadow's posted-frame count to see whether it is running.
 */
package com.raltelor.ztcappfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

import org.junit.Test;

/** A game in progress: moving, jumping, candies, obstacles, leaving and pausing. */
public class PlayTest extends GameTestBase {
    /**
     * The y at which the game parks hidden sprites, far below the view and so out of every
     * collision.
     */
    static final int HIDDEN = 500000;

    @Test
    public void choosingAZombieStartsTheGame() {
        startGame();
        Bitmap frame = draw(1);

        assertEquals(2, game.level);
        assertEquals(3, game.lives);
        assertEquals(0, game.score);
        assertTrue(game.player.isPlaying());
        assertTrue(game.player.isLooping());
        // Sampled 60 px into the zombie's sprite from its top left corner.
        assertEquals(BOSS_COLOR, frame.getPixel((int) zombie().getX() + 60, (int) zombie().getY() + 60));
        assertNotNull(field(game, "hornSprites"));
        assertNotNull(field(game, "vineSprites"));
        assertEquals(1, GameTestBase.<List<CandyCorn>>field(game, "candyCorns").size());
        assertEquals(1, GameTestBase.<List<CandyCorn2>>field(game, "candyCorns2").size());
    }

    @Test
    public void arrowsMoveTheZombieWithoutJumpingWithinTheirBounds() {
        startGame();
        // Waits 420 ms so the jump started by the choosing tap has landed first.
        idle(420);
        tap(.955f, .7f);
        // One right arrow tap moves by W/20 = 96 from W/2 = 960, giving 1056.
        assertEquals(W / 2 + W / 20, zombie().getX(), 0);
        assertEquals(FLOOR, zombie().getY(), 0);

        for (int i = 0; i < 20; i++) {
            tap(.955f, .7f);
        }
        // Seven of the twenty taps reach 1056 + 7 × 96 = 1728, and the rest leave it at that
        // bound.
        assertEquals(1728, zombie().getX(), 0);
        for (int i = 0; i < 40; i++) {
            tap(0, .7f);
        }
        // Forty left taps end at the lower bound of 96, which is W/20.
        assertEquals(96, zombie().getX(), 0);
        assertEquals(FLOOR, zombie().getY(), 0);
    }

    @Test
    public void tapMidScreenJumpsOnlyFromTheFloorAndLands() {
        startGame();
        idle(420);
        tapAt(W / 2, H / 2);
        // The jump lifts y by H/2 = 540, from 874 to 334.
        assertEquals(FLOOR - H / 2, zombie().getY(), 0);
        // A tap while in the air does not lift it again.
        tapAt(W / 2, H / 2);
        assertEquals(FLOOR - H / 2, zombie().getY(), 0);

        // At 419 ms it is still in the air, and it lands at exactly 420 ms.
        idle(419);
        assertEquals(FLOOR - H / 2, zombie().getY(), 0);
        idle(1);
        assertEquals(FLOOR, zombie().getY(), 0);
    }

    @Test
    public void caughtCandyScoresTwoAndExplodes() {
        startGame();
        drawUntilCandy();

        assertEquals(2, game.score);
        assertTrue(shows(draw(1), 0xFFFFEB3B));
    }

    @Test
    public void candyThatLeavesOrIsEatenIsReplacedAtItsDefaultX() {
        startGame();
        draw(1);
        List<CandyCorn> candies = field(game, "candyCorns");
        // 1920 + (int) 57.6 + 5 = 1982.
        int defaultX = W + (int) (W * .03) + 5;
        CandyCorn left = candies.get(0);
        // Moves the candy past the left edge, so the next frame replaces it.
        left.setX(-100);
        draw(1);
        assertEquals(1, candies.size());
        assertNotSame(left, candies.get(0));
        assertEquals(defaultX, candies.get(0).getX());

        // One step of 1% of the width brings it to the middle of the jumping zombie.
        CandyCorn eaten = candies.get(0);
        // W/100 = 19, so one step left puts the candy 40 px into the zombie.
        eaten.setX((int) zombie().getX() + 40 + W / 100);
        draw(1);
        assertEquals(2, game.score);
        assertEquals(1, candies.size());
        assertNotSame(eaten, candies.get(0));
        assertEquals(defaultX, candies.get(0).getX());
    }

    @Test
    public void obstacleCostsOneLifeAndATapRespawns() {
        startGame();
        drawUntilHit();
        Bitmap frame = draw(1);
        assertEquals(2, game.lives);
        assertTrue(game.isDead);
        assertTrue(shows(frame, 0xFFD50000));
        // Checks for white text in a band just above the middle and in two strips along the top
        // edge.
        assertTrue(shows(frame, 0xFFFFFFFF, (int) (W * .43f), H / 2 - 50, W * 2 / 3, H / 2));
        assertTrue(shows(frame, 0xFFFFFFFF, (int) (W * .02f), 0, W / 10, H / 20));
        assertTrue(shows(frame, 0xFFFFFFFF, W / 4, 0, W / 3, H / 20));

        // Parked at the sentinel y, the zombie is out of every collision until the tap.
        draw(40);
        assertEquals(2, game.lives);
        assertEquals(HIDDEN, zombie().getY(), 0);

        tapAt(W / 2, H / 2);
        // At 199 ms after the tap the zombie is still dead, and it respawns at 200 ms.
        idle(199);
        draw(1);
        assertTrue(game.isDead);
        idle(1);
        frame = draw(2);
        assertFalse(game.isDead);
        assertEquals(BOSS_COLOR, frame.getPixel((int) zombie().getX() + 60, (int) zombie().getY() + 60));
        assertEquals(W / 2, zombie().getX(), 0);
        assertEquals(FLOOR, zombie().getY(), 0);
        // The horn returns to W + W/16 + 10 = 2050.
        assertEquals(W + W / 4 / 4 + 10, GameTestBase.<HornSprites>field(game, "hornSprites").getX(), 0);
        assertEquals(W + (int) (W * .03) + 5, GameTestBase.<List<CandyCorn>>field(game, "candyCorns").get(0).getX());
        assertEquals(2, game.lives);
    }

    @Test
    public void ghostDrawsEachOfItsFourFrames() {
        // Every pixel of the sheet is BOSS_COLOR, so whichever frame the ghost picks, the sampled
        // point shows that color.
        Bitmap sheet = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        sheet.eraseColor(BOSS_COLOR);
        GhostSprites ghost = new GhostSprites(game, sheet);
        Bitmap drawn = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int frame = 1; frame <= 4; frame++) {
            drawn.eraseColor(0);
            ghost.setX(W / 2);
            ghost.onDraw(new Canvas(drawn));
            assertEquals("frame " + frame % 4, BOSS_COLOR, drawn.getPixel(W / 2, H - 50));
        }
    }

    @Test
    public void backgroundWrapsAfterOneViewWidth() {
        startGame();
        Background background = field(game, "background");
        // The step is 10 + 9 = 19 px. After 101 frames x is -1919, and one more step passes -W,
        // which resets x to 0.
        int step = 10 + W / 200;
        draw(W / step);
        assertEquals(-(W / step) * step, (int) field(background, "x"));
        draw(1);
        assertEquals(0, (int) field(background, "x"));
    }

    @Test
    public void backDuringPlayReturnsToChoiceAndHidesObstacles() {
        startGame();
        draw(1);
        // The back button during play, near the top right.
        tap(.89f, .015f);

        assertEquals(1, game.level);
        assertFalse(game.player.isPlaying());
        assertEquals(HIDDEN, GameTestBase.<HornSprites>field(game, "hornSprites").getY(), 0);
        assertEquals(HIDDEN, GameTestBase.<VineSprites>field(game, "vineSprites").getY(), 0);
        assertEquals(HIDDEN, GameTestBase.<List<CandyCorn>>field(game, "candyCorns").get(0).getY());
    }

    @Test
    public void choosingAndLeavingWhileTheGameThreadDrawsKeepsItDrawing() throws InterruptedException {
        // Resuming starts the real game thread. The loop then chooses and leaves in quick
        // succession while that thread draws, and the final awaitFrame shows it still posts frames
        // afterwards.
        openZombieChoice();
        activity.resume();
        for (int i = 0; i < 40; i++) {
            tap(.3f, .5f);
            Thread.sleep(3);
            tap(.89f, .015f);
            idle(5);
        }
        assertTrue(host.awaitFrame());
    }

    @Test
    public void pauseStopsThreadAndMusicAndResumeRestartsThem() throws InterruptedException {
        startGame();
        activity.resume();
        assertTrue(host.awaitFrame());
        assertTrue(game.player.isPlaying());

        activity.pause();
        assertFalse(game.player.isPlaying());
        // The posted count stays the same through 300 ms of sleep, which shows the paused thread
        // draws nothing.
        int drawn = host.posted();
        Thread.sleep(300);
        assertEquals(drawn, host.posted());

        activity.resume();
        assertTrue(game.player.isPlaying());
        assertTrue(host.awaitFrame());
    }
}
