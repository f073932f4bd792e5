/*
 * Scrolls a view-sized background image sideways in an endless loop: update shifts its offset, and
 * draw paints it, adding a second copy while the first slides off the left edge.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Background {
    private Bitmap bitmap;

    private int x, dx;
    private int xspeed = -10;
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public Background(GameView gameView, Bitmap bmp) {
        bitmap = Bitmap.createScaledBitmap(bmp, gameView.getWidth(), gameView.getHeight(), true);
    }

    public void update(int lw) {
    x += (dx + xspeed);
        // Wraps after a full width has passed: with lw 1000 and speed -10, x goes -990, -1000,
        // then 0.
        if(x < -lw) {
        x = 0;
    }
    }

    public void draw(Canvas canvas, int lw, int lh) {
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dst = new Rect(x, 0, x + lw, lh);

        canvas.drawBitmap(bitmap, src, dst, paint);

        if(x < 0) {
            src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            dst = new Rect(x + lw, 0, x + lw + lw, lh);
            canvas.drawBitmap(bitmap, src, dst, paint);
        }
    }

    public void setVector(int dx) {
        this.dx = dx;
    }
}
