/*
 * Drives a game from the zombie choice through one caught candy and three obstacle hits to game
 * over, then checks the game over screen and its share, play again and exit buttons. The @Before
 * leaves each test at level 3 with no lives and a score of 2, so every test starts from that
 * screen and taps one button.
 */
package com.raltelor.ztcappfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Losing the last life, and what the game over screen offers. */
public class GameOverTest extends GameTestBase {

    /** Catches a candy in the first jump, then loses all three lives, tapping on after each. */
    @Before
    public void loseAllLives() {
        startGame();
        drawUntilCandy();
        // Runs for lives 2 and 1: each hit costs one life while the level stays 2, and a
        // mid-screen tap followed by 200 ms of idling respawns the zombie.
        for (int lives = 2; lives > 0; lives--) {
            drawUntilHit();
            assertEquals(lives, game.lives);
            assertEquals(2, game.level);
            tapAt(W / 2, H / 2);
            idle(200);
        }
        // The third hit takes the last life, and no tap follows it.
        drawUntilHit();
    }

    @Test
    public void losingTheLastLifeShowsGameOver() {
        assertEquals(0, game.lives);
        assertEquals(3, game.level);
        assertFalse(game.player.isPlaying());
        // Scans every second pixel of one freshly drawn frame.
        assertTrue(shows(draw(1), 0xFFFF0000));
    }

    @Test
    public void shareOffersTheScore() {
        tap(.5f, .6f);

        Intent chooser = Shadows.shadowOf(activity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Score", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The single candy scored 2, so the shared text ends with that score.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(": 2"));
    }

    @Test
    public void playAgainShowsTheLoadedAdAndReturnsToMenu() {
        tap(.4f, .7f);

        // The ad was loaded when the zombie choice opened, and each show writes one log line under
        // this tag, so exactly one line means it was shown once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(0, game.level);
        assertFalse(game.player.isPlaying());
    }

    @Test
    public void exitOnGameOverEndsTheProcess() {
        tap(.93f, .02f);

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
