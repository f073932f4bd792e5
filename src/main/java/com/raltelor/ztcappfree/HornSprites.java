/*
 * Animates an obstacle that scrolls in from beyond the right edge of the GameView toward the left,
 * using a sprite sheet scaled to a quarter of the view's width and 40% of its height. Each onDraw
 * call first runs update, which moves it by gameSpeedX and steps the frame, and then copies one
 * cell to the canvas. Once it has passed the left edge it is moved to gameView.hiddenY.
 * setXDefault puts it back at its start, and getBounds gives a shrunken box for hit tests.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class HornSprites {
    private static final int BMP_COLUMNS = 4;
    private static final int BMP_ROWS = 6;

    private int x;
    private int y;
    int gameSpeedX;
    private int currentFrame = 0;
    private int width;
    private int height;
    private int gameFloor;
    Paint paint = new Paint (Paint.FILTER_BITMAP_FLAG);

    private Bitmap bmp;
    private GameView gameView;

    public HornSprites(GameView gameView, Bitmap bmp) {
        this.gameView = gameView;
        this.bmp = Bitmap.createScaledBitmap( bmp, (int) (gameView.getWidth() * 0.25),(int) (gameView.getHeight() * 0.4), true);
        this.width = this.bmp.getWidth() / BMP_COLUMNS;
        this.height = this.bmp.getHeight() / BMP_ROWS;
        this.gameFloor = (int) (gameView.getHeight() * 0.81);
        y = (int) (gameView.getHeight() * 0.89);
        // Starts 10 pixels past the right edge plus one frame width. On a 1000-pixel-wide view the
        // sheet is 250 wide and a frame is 62, so x begins at 1072 and falls by 20 per draw.
        x = gameView.getWidth() + width + 10;
        this.gameSpeedX = (int) (gameView.getWidth() * 0.02);
    }
    public void setY(int y) {
        this.y = y;
    }
    private void update() {
        x  -= gameSpeedX;
        // once fully off screen, park the sprite far below the view
        if (x < -this.bmp.getWidth() - 25){
            setY (gameView.hiddenY);
        } else {
            currentFrame = ++currentFrame % BMP_COLUMNS;

        }
    }
    public void setX( int x) {
        this.x = x;
    }
    public float getX( ) {
        return x;
    }
    public float getY( ) {
        return y;
    }
    public void onDraw(Canvas canvas) {
        update();
        int srcX = currentFrame * width;
        int srcY =  currentFrame * height;
        Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
        Rect dst = new Rect(x, y, x + width, y + height);
        canvas.drawBitmap(bmp, src, dst, paint);
    }
    public void setXDefault(){
        x = gameView.getWidth() + width + 10;
        y = (int) (gameView.getHeight() * 0.89);
    }

    public Rect getBounds() {
        Rect r = new Rect( );

        r.set((int)(x + (gameView.getWidth() * 0.02)),(int)(y + (gameView.getHeight()* 0.03)),
                x + width - (int)(gameView.getWidth() * 0.02),y + height - (int) ((gameView.getHeight() * 0.03)));

        return r;
    }
}
