/*
 * A tappable image button fixed at 5% of the view width and 10% of its height, placed at a given
 * pixel position; draw and GameButtonCollision both use the same screen rect.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class GameButton {
    /** The image for button */
    private Bitmap bg;
    private Rect btnRect;
    private Rect dst;
    /** position of button */
    private int x, y;
    private int width, height;
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GameButton(GameView gameView, Bitmap bm, int _x, int _y) { // x coordinate, y coordinate
        // For example, a 1920x1080 view gives a 96x108 button.
        bm = Bitmap.createScaledBitmap(bm, (int) (gameView.getWidth() * 0.05), (int) (gameView.getHeight() * 0.1), true);
        width = bm.getWidth();
        height = bm.getHeight();
        bg = bm;
        // Uses x and y before they are set, so this source rect covers the full scaled bitmap.
        btnRect = new Rect(x, y, width, height);
        x = _x;
        y = _y;
        dst = new Rect(x, y, x + width, y + height);
    }

    /** draw the button */
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bg, btnRect, dst, paint);
    }

    public boolean GameButtonCollision(int mouseX, int mouseY) {
        return dst.contains(mouseX, mouseY);
    }
}
