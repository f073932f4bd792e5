/*
 * Covers the main menu's start and exit buttons and the back button on the zombie choice. Start
 * moves to level 1 and requests an ad, exit kills the process, and back returns to level 0.
 */
package com.raltelor.ztcappfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Process;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** The main menu and the zombie choice. */
public class MenuTest extends GameTestBase {

    @Test
    public void startShowsZombieChoiceAndRequestsAnAd() {
        Bitmap frame = openZombieChoice();

        assertEquals(1, game.level);
        // Three zombies at x fractions .3, .47 and .67 of the width, all at half height. startGame
        // picks the first one, the boss.
        assertEquals(BOSS_COLOR, frame.getPixel((int) (W * .3f) + 5, (int) (H * .5f) + 5));
        assertEquals(0xFF7CB342, frame.getPixel((int) (W * .47f) + 5, (int) (H * .5f) + 5));
        assertEquals(0xFF8E24AA, frame.getPixel((int) (W * .67f) + 5, (int) (H * .5f) + 5));
        assertTrue(shows(frame, 0xFFFFFFFF));
        // Read by reflection. loadAd marks the ad loaded at once, so it is already loaded when the
        // choice is drawn.
        assertTrue(GameTestBase.<InterstitialAd>field(game, "mInterstitialAd").isLoaded());
    }

    @Test
    public void exitOnMenuEndsTheProcess() {
        tap(.93f, .02f);

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backOnZombieChoiceReturnsToMenu() {
        openZombieChoice();
        // The back button sits in the top left corner.
        tap(.02f, .02f);
        Bitmap frame = draw(1);

        assertEquals(0, game.level);
        assertEquals(MENU_COLOR, frame.getPixel(100, 100));
    }
}
