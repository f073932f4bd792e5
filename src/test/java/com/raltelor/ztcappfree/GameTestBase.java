package com.raltelor.ztcappfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the game as a device would: the launcher Activity at 1920x1080 landscape, the music's
 * media made known to the host first. Once the game thread has built its assets and drawn the
 * first frame, the Activity is paused, which stops that thread; each test then draws frame by
 * frame through the real draw() and taps where the player would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land", shadows = ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
    static final int W = 1920;
    static final int H = 1080;
    static final int FLOOR = (int) (H * 0.81);
    /** The main menu's placeholder and the boss zombie's. */
    static final int MENU_COLOR = 0xFF2A1540;
    static final int BOSS_COLOR = 0xFFC62828;

    ActivityController<SampleTest> activity;
    GameView game;
    ShadowHostSurfaceView host;

    @Before
    public void launch() throws InterruptedException {
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.raltelor.ztcappfree/" + R.raw.crystal),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        activity = Robolectric.buildActivity(SampleTest.class).setup();
        game = (GameView) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
        host = Shadow.extract(game);
        host.awaitFrame();
        activity.pause();
    }

    @After
    public void stopThread() {
        if (game.playing) {
            game.pause();
        }
    }

    /** A tap just inside the top left corner of a button placed at these fractions of the view. */
    void tap(float fractionX, float fractionY) {
        tapAt(W * fractionX + 5, H * fractionY + 5);
    }

    void tapAt(float x, float y) {
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Bitmap draw(int frames) {
        for (int i = 0; i < frames; i++) {
            game.draw();
        }
        return host.frame();
    }

    /** Start on the main menu: returns the zombie choice as drawn. */
    Bitmap openZombieChoice() {
        tap(.37f, .7f);
        return draw(1);
    }

    /** From the menu to a game with the boss zombie, which the choosing tap sets jumping. */
    void startGame() {
        openZombieChoice();
        tap(.3f, .5f);
    }

    /** Draws until the jumping zombie catches a candy, at most 80 frames. */
    void drawUntilCandy() {
        for (int i = 0; i < 80 && game.score == 0; i++) {
            draw(1);
        }
    }

    /** Draws until the zombie, standing on the floor, is hit, at most 60 frames. */
    void drawUntilHit() {
        idle(420);
        int lives = game.lives;
        for (int i = 0; i < 60 && game.lives == lives; i++) {
            draw(1);
        }
    }

    Sprite zombie() {
        return GameTestBase.<List<Sprite>>field(game, "sprites").get(0);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shows(Bitmap frame, int color) {
        return shows(frame, color, 0, 0, W, H);
    }

    static boolean shows(Bitmap frame, int color, int left, int top, int right, int bottom) {
        for (int x = left; x < right; x += 2) {
            for (int y = top; y < bottom; y += 2) {
                if (frame.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
