/*
 * Player character set on the floor line at 81% of the view height, moved sideways in steps of 5%
 * of the view width by incCharX and decCharX, which stop near the edges at 86% and 6%. spriteJump
 * lifts it by half the view height only while it stands exactly on the floor, and spriteDownJump
 * puts it back on the floor. onDraw advances the animation frame through update and draws one cell
 * of a sheet scaled to 30% by 75% of the view.
 */
package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Sprite {
    private static final int BMP_COLUMNS = 4;
    private static final int BMP_ROWS = 5;
    private static final float GRAVITY = 5.2320004F;
    private static final int MAX_SPEED = 15;

    private int x = 0;
    private int y;
    private int xSpeed, ySpeed;
    int jumpStrength;
    private int currentFrame = 0;
    private int width;
    private int height;
    private int gameFloor;
    private int delay = 5;

    private Bitmap bmp;
    private GameView gameView;

    public Sprite(GameView gameView, Bitmap bmp) {
        jumpStrength = (int) (gameView.getHeight() * 0.50F);
        this.gameView = gameView;

        Bitmap bmpr = Bitmap.createScaledBitmap( bmp, (int) (gameView.getWidth() * 0.3),(int) (gameView.getHeight() * 0.75), true);

        this.width = bmpr.getWidth() / BMP_COLUMNS;
        this.height = bmpr.getHeight() / BMP_ROWS;
        this.bmp = bmpr;

        this.gameFloor = (int) (gameView.getHeight() * 0.81);
        y = (int) (gameView.getHeight() * 0.81);
        x = gameView.getWidth()/2;
        xSpeed = 5;
        ySpeed = 10;
    }
    public void spriteJump(){
        // Because this test needs exact equality, a second jump is refused until spriteDownJump
        // has reset y. On a 1000-pixel-tall view, y goes from 810 to 310.
        if (gameFloor == y) {
            y -= jumpStrength;
        }
    }

    private void update() {
        if (x >= gameView.getWidth() - width - xSpeed || x + xSpeed <= 0) {
            xSpeed = -xSpeed;
        }

            currentFrame = ++currentFrame % BMP_COLUMNS;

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
    public void incCharX(){
        if (x < (gameView.getWidth() * 0.86)) {
        x += (int) (gameView.getWidth() * 0.05);
        }
    }
    public void decCharX(){
        if (x > (gameView.getWidth() * 0.06)) {
            x -= (int) (gameView.getWidth() * 0.05);
        }
    }

    public void onDraw(Canvas canvas) {
        update();
        int srcX = currentFrame * width;
        int srcY =  currentFrame * height;
        Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
        Rect dst = new Rect(x, y, x + width, y + height);
        canvas.drawBitmap(bmp, src, dst, null);
    }

    public Rect getBounds() {
        Rect r = new Rect( );

        // Trims 2% of the view off the top and left but 3.5% off the right and bottom, so the hit
        // box is smaller than the drawn frame.
        r.set((int)(x + (gameView.getWidth() * 0.02)),(int)(y + (gameView.getHeight() * 0.02)),
                x + width - (int)(gameView.getWidth() * 0.035),y + height - (int) (gameView.getHeight() * 0.035));

        return r;
    }

    public void spriteDownJump() {
        if (y < gameFloor) {
            y += (int) (GRAVITY * ySpeed + 30) + 400;
            jumpStrength = (int) (gameView.getHeight() * 0.50F);

        if (y != gameFloor){
            y = (int) (gameView.getHeight() * 0.81);
        } else {
            y = (int) (gameView.getHeight() * 0.81);
        }
        }
    }
    public void setXDefault(){
        x = gameView.getWidth()/2;
    }
    public void setY (int y){
        this.y = y;
    }
}
