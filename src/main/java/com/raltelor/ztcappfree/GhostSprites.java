/*
 * Animates a sprite that moves right to left, using a 4-column by 3-row sheet scaled to a quarter
 * of the view's width and 40% of its height. Each onDraw first moves it left by gameSpeedX and
 * advances its frame, then draws one frame cell at x, y. Once past the left edge it parks itself
 * at the view's hiddenY. setXDefault places it just past the right edge at 89% of the height, and
 * getBounds gives a collision box inset from the frame.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class GhostSprites {
    private static final float BMP_ROWS = 3;
    private static final float BMP_COLUMNS = 4;
    private int x, y;
    private float width, height;
    private float currentFrame = 0;
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private GameView gameView;
    private Bitmap bmp;
    int gameSpeedX;
    private int gameFloor;

    public GhostSprites(GameView gameView, Bitmap spriteSheet) {
        this.gameView = gameView;
        // On a 1920x1080 view the sheet is scaled to 480x432, so one frame is 120x144. The sprite
        // starts at x = 2050 and y = 961 and moves 38 pixels per draw.
        this.bmp = Bitmap.createScaledBitmap(spriteSheet, (int) ((float) gameView.getWidth() * .25), (int) ((float) gameView.getHeight() * .4), true);
        this.width = bmp.getWidth() / BMP_COLUMNS;
        this.height = bmp.getHeight() / BMP_ROWS;
        gameFloor = (int) (gameView.getHeight() * .81);
        y = (int) (gameView.getHeight() * .89);
        x = (int) (gameView.getWidth() + width + 10);
        gameSpeedX = (int) (gameView.getWidth() * .02);

    }

    public void setY(int y) {
        this.y = y;
    }

    private void update() {
        x = x - gameSpeedX;
        // Compares against the full sheet width, not one frame, so it hides a little after leaving
        // the screen.
        if (x < -bmp.getWidth() - 25) {
            setY(gameView.hiddenY);

        } else {
            // Cycles frames 0 to 3 while on screen; the sheet has 3 rows, so frame 3 takes row 0.
            currentFrame = ++currentFrame % BMP_COLUMNS;
        }
    }

    public void setX(int x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * update runs before drawing, so every draw moves the sprite one step and advances it one
     * frame; for example, frame 2 reads the cell at (240, 288).
     */
    public void onDraw(Canvas canvas) {
        update();
        int srcX = (int) (currentFrame * width);
        int srcY = (int) ((currentFrame % BMP_ROWS) * height);
        Rect src = new Rect(srcX, srcY,
                (int) (srcX + width), (int) (srcY + height));
        RectF dst = new RectF(x, y, x + width, y + height);
        canvas.drawBitmap(bmp, src, dst, paint);

    }

    public void setXDefault() {
        x = gameView.getWidth() + (int) (width + 10);

        y = (int) (gameView.getHeight() * .89);
    }

    /**
     * Shrinks the frame by 2% of the width on each side and 3% of the height at top and bottom. A
     * 120x144 frame on a 1920x1080 view gives a 44x80 box that starts at (x+38, y+32).
     */
    public Rect getBounds() {
        Rect bounds = new Rect();
        bounds.set((int) (x + (gameView.getWidth() * .02)), (int) (y + (gameView.getHeight() * .03)),
                (int) (x + width - (int) (gameView.getWidth() * .02)), (int) (y + height - (int) (gameView.getHeight() * .03)));
        return bounds;
    }


}
