/*
 * Checks the frame the game thread drew before the base class paused the Activity, which is the
 * main menu at level 0.
 */
package com.raltelor.ztcappfree;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/** The start: the launcher Activity opens the game, whose thread draws the main menu. */
public class LaunchTest extends GameTestBase {

    @Test
    public void launchDrawsMainMenu() throws IOException {
        // The path is relative to the working directory, so this throws IOException when no target
        // folder exists.
        try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
            host.frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(0, game.level);
        Bitmap frame = host.frame();
        assertEquals(MENU_COLOR, frame.getPixel(100, 100));
        // Samples a few pixels inside the start and exit buttons' top left corners, at the
        // fractions tap() uses.
        assertEquals(0xFF00897B, frame.getPixel((int) (W * .37f) + 10, (int) (H * .7f) + 10));
        assertEquals(0xFFB71C1C, frame.getPixel((int) (W * .93f) + 5, (int) (H * .02f) + 5));
    }
}
