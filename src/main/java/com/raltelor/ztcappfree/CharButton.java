/*
 * A tappable image button whose size is given as fractions of the view and whose top-left corner
 * is a pixel position; draw paints it into its screen rect, and GameButtonCollision tests a touch
 * point against that same rect.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CharButton {
    /** The image for button */
    Bitmap bg;
    public Rect btnRect;
    Rect dst;

    boolean sleep = true;
    /** position of button */
    int x = 0;
    int y = 0;
    int width, height;
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CharButton(GameView gameView, Bitmap bm, float buttonScaleX, float buttonScaleY, int _x, int _y) { // x percentage, y percentage, x coordinate, y coordinate
        bm = Bitmap.createScaledBitmap(bm, (int) (gameView.getWidth() * buttonScaleX), (int) (gameView.getHeight() * buttonScaleY), true);
        width = bm.getWidth();
        height = bm.getHeight();
        bg = bm;
        // Built while x and y are still 0, so this source rect spans the whole scaled bitmap.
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
