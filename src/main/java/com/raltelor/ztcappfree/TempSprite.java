/*
 * Short-lived image centred on a point and clamped inside the view, which takes itself out of the
 * shared list after a few draws.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

public class TempSprite {
    private List<TempSprite> temps;
    private Bitmap bmp;
    private float x;
    private float y;
    private int life = 5;
    GameView gameView;

    public TempSprite(List<TempSprite> temps,
                      GameView gameView, float x, float y, Bitmap bmp) {
        this.gameView = gameView;
        this.x = Math.min(Math.max(x - bmp.getWidth() / 2, 0),
                gameView.getWidth() - bmp.getWidth());
        this.y = Math.min(Math.max(y - bmp.getHeight() / 2, 0),
                gameView.getHeight() - bmp.getHeight());
        this.bmp = bmp;
        this.temps = temps;
    }

    public void onDraw(Canvas canvas) {
        update();
        canvas.drawBitmap(bmp, x, y, null);
    }

    private void update() {
        // life drops from 5 on each draw and reaches 1 on the fourth, which removes the sprite;
        // that call still draws it.
        if (--life < 2) {
                temps.remove(this);
        }
    }
}
