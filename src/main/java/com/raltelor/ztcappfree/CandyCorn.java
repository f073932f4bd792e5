package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.constraint.solver.widgets.Rectangle;

/**
 * Pickup that moves right to left across the view at a fixed height.
 */
public class CandyCorn {

    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Bitmap bitmap;
    int gameSpeedX = 10;
    int randomInt = 0;
    private int x;
    private int y;
    /** My GameView */
    GameView gameView;


    public CandyCorn(Bitmap bm, GameView gameView) {
        this.gameView = gameView;
        // resize image of candy corn
        bitmap = Bitmap.createScaledBitmap(bm, (int) (gameView.getWidth() * 0.03), (int) (gameView.getHeight() * 0.07), false);
        // Sized to 3% by 7% of the view, so position and hit area scale with the screen.
        y = (int) (gameView.getHeight() * 0.4); // will start at 40 percent from height of screen
        x = gameView.getWidth() + bm.getWidth() + 5; // will start off screen
        // One percent of view width per frame, e.g. 10 px on a 1080 px wide view.
        gameSpeedX = (int) ((gameView.getWidth() * 0.01)); // get game speed
    }

    public void setGameSpeedX(int _gameSpeedX) {
        gameSpeedX = _gameSpeedX;
    }

    public void setX(int _x) {x = _x;}

    public void setY(int _y) {y = _y;} // set Y axis coordinate

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setXDefault() {
        y = (int) (gameView.getHeight() * 0.4); // will start at 40 percent from height of screen
        x = gameView.getWidth() + bitmap.getWidth() + 5; // will start off screen
    }

    public void onDraw(Canvas canvas) {
        // Each draw also moves the corn, so speed is per frame drawn.
        update();
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    private void update() {
        // candy corn speed
        x -= gameSpeedX;
        // Once fully past the left edge plus 25 px, y is pushed far below the canvas. x keeps
        // decreasing until setXDefault puts it back.
        if (x < -bitmap.getWidth() - 25) {
            setY(gameView.hiddenY); // throw candy corn to infinity and beyond if and when off screen
        }
    }

    /**
     * Tests only the top-left point (x, y) against r2. Right and bottom edges do not count as
     * inside. The loop body runs once.
     */
    boolean intersects(Rectangle r2) {
        boolean done = true;
        boolean intersects = false;
        while (done) {
            try {
                if (x >= r2.x && x < r2.x + r2.width && y >= r2.y && y < r2.y + r2.height) {
                    intersects = true;
                } else {
                    intersects = false;
                }
                done = false;
            } catch (Exception ex) {

            }
        }
        return intersects;
    }
    /**
     * Uses the scaled bitmap size, and returns a new Rect on each call.
     */
    public Rect getBounds() {
        Rect r = new Rect();
        r.set(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
        return r;
    }


}
