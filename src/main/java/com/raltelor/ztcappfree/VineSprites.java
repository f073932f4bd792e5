/*
 * Scrolling obstacle with a two-column sheet scaled to 32% by 51% of the view, placed at 83% of
 * the view height. Each onDraw moves it left by 2% of the view width, hides it at gameView.hiddenY
 * once it is past the left edge, and draws one cell. getBounds returns an inset box for hit tests.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class VineSprites {
    private static final int BMP_COLUMNS = 2;
    private static final int BMP_ROWS = 4;

    private int x = 0;
    private int y;
    int gameSpeedX;
    int slow = 0; //slow down animation
    private int currentFrame = 0;
    private int width, height;
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private Bitmap bmp;
    private GameView gameView;

    public VineSprites(GameView gameView, Bitmap bmp) {
        this.gameView = gameView;
        Bitmap bmpr = Bitmap.createScaledBitmap(bmp, (int) (gameView.getWidth() * 0.32), (int) (gameView.getHeight() * 0.51), true);
        this.width = bmpr.getWidth() / BMP_COLUMNS;
        this.height = bmpr.getHeight() / BMP_ROWS;
        this.bmp = bmpr;
        y = (int) (gameView.getHeight() * 0.83);
        x = gameView.getWidth() + width + 100;
        gameSpeedX = (int) (gameView.getWidth() * 0.02);
    }

    private void update() {
        x -= gameSpeedX;
        if (x < -this.bmp.getWidth() - 25) {
            setY(gameView.hiddenY);
        }
        // slow counts draws, so the frame only changes on every fourth call. The first change
        // comes on the fifth draw, because slow starts at 0.
        if (slow == 4) {
        currentFrame = ++currentFrame % BMP_COLUMNS;
        slow = 0;
        }
        slow++;
    }

    public void setY(int y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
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
    public Rect getBounds() {
        Rect r = new Rect( );

        r.set((int)(x + (gameView.getWidth() * 0.06)),(int)(y + (gameView.getHeight() * 0.03)),
                x + width - (int)(gameView.getWidth() * 0.095),y + height - (int) (gameView.getHeight() * 0.03));

        return r;
    }

    public void setXDefault() {
        // Restarts 10 pixels past the right edge plus a frame width, closer than the 100-pixel gap
        // used by the constructor.
        x = gameView.getWidth() + width + 10;
        y = (int) (gameView.getHeight() * 0.83);
    }
}
