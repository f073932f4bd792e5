/*
 * Activity that shows a GameView as its whole screen, forwards onResume and onPause to the view's
 * resume and pause methods, and releases the view's player when destroyed.
 */
package com.raltelor.ztcappfree;

import android.app.Activity;
import android.os.Bundle;

public class SampleTest extends Activity {
    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new GameView(this);
        setContentView(gameView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gameView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gameView.player.release();
    }
}
