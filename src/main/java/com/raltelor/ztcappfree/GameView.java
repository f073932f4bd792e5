/*
 * Runs the game on its own thread: run calls update, draw and control in a loop until pause clears
 * playing and waits for the thread to end, and resume starts a fresh thread. The level field
 * switches between four screens (0 main menu, 1 character choice, 2 play, 3 game over). draw
 * paints the current screen on the game thread, and onTouchEvent changes level on the UI thread;
 * both are synchronized on the view. Assets are sized from the view's width and height, so they
 * are built in the first update rather than in the constructor. During play each frame draws
 * candies, two enemies and the zombie, and tests rectangle overlaps to add score or take a life.
 * Spent objects are moved to hiddenY, and the draw passes then remove them or put them back.
 */
package com.raltelor.ztcappfree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

class GameView extends SurfaceView implements Runnable {

    /**
     * Volatile because pause writes it on the UI thread while the loop in run reads it on the game
     * thread.
     */
    volatile boolean playing = true;
    private Thread gameThread;
    /**
     * Stays true until update has built every asset; draw and onTouchEvent do nothing while it is
     * true.
     */
    boolean createStartUp = true;
    /**
     * Holds the player's zombie. Index 0 is the one moved by touches and tested for collisions, so
     * the level 2 draw passes need the list to be non-empty.
     */
    private List<Sprite> sprites = new ArrayList<>();
    /**
     * Short-lived explosion and blood effects. The list itself is passed to each TempSprite.
     */
    private List<TempSprite> temps = new ArrayList<>();
    int score = 0, lives = 3, level = 0;
    boolean buttonDown = false;
    private List<CandyCorn2> candyCorns2 = new ArrayList<>();
    private List<CandyCorn> candyCorns = new ArrayList<>();
    boolean showShare = false;
    /**
     * Sentinel y meaning removed or off screen. Collisions and resets move objects to this y, and
     * the draw passes drop any object whose y equals it exactly. Objects that leave the screen set
     * it on themselves too.
     */
    int hiddenY = 500000;
    /**
     * Set when an enemy hits the zombie. While it is set, createMonster neither draws nor respawns
     * the zombie, and a tap clears it after a short timer.
     */
    boolean isDead = false;
    boolean tempRunning = false;
    /**
     * Starts as a bare player; update replaces it with the music player and releases this one.
     */
    MediaPlayer player = new MediaPlayer();
    CharButton startbtn;
    CharButton exitBtn;
    /**
     * Holds the canvas locked for the current frame; it is only valid between lockCanvas and
     * unlockCanvasAndPost in draw.
     */
    Canvas canvas;
    CharButton shareButton;
    CharButton playAgainButton;
    CharButton zombie1Button;
    CharButton zombie2Button;
    CharButton zombie3Button;
    CharButton backButton;
    CharButton backButton2;
    private Bitmap bmpExplosion;
    private Bitmap bmpBlood;
    private VineSprites vineSprites;
    private HornSprites hornSprites;
    private SurfaceHolder ourHolder;
    /**
     * Loaded when Start is tapped and shown when Play Again is tapped, if loading has finished by
     * then.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shared by the HUD and menu text; each screen sets its own size and colour before drawing.
     */
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    GameButton ButtonRight;
    GameButton ButtonLeft;
    /**
     * background scrolls during play. MainBackground is rebuilt on every frame of the menu and
     * game over screens.
     */
    private Background background;
    private Background MainBackground;

    /**
     * View width and height are still zero at construction, before layout, so only the holder and
     * the ad object are set up here.
     */
    public GameView(Context context) {
        super(context);
        ourHolder = getHolder();

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    public void run() {

        // One pass per frame: one-time setup, then painting, then a fixed pause.
        while (playing) {
            update();
            draw();
            control();
        }

    }

    /**
     * Clearing playing ends the loop after its current pass, and join blocks the caller until that
     * pass has finished drawing.
     */
    public void pause() {
        playing = false;
        player.pause();
        try {
            gameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new Thread is made every time because a finished Java thread cannot be started again.
     * Music resumes only if the game was paused mid-play.
     */
    public void resume() {
        playing = true;
        gameThread = new Thread(this);
        gameThread.start();
        if (level == 2) {
            player.start();
        }
    }

    private void createVines() {
        vineSprites = createVineSprites(R.drawable.vine);
    }

    private void createUnicornCreature() {
        hornSprites = createBadSprite(R.drawable.corn);
    }

    /**
     * Appends to the list instead of replacing it, because the candy draw passes keep a list of
     * candies.
     */
    private void createCandies() {
        candyCorns.add(createCandyCorn(R.drawable.candycorn));
    }
    private void createCandies2() {
        candyCorns2.add(createCandyCorn2(R.drawable.candycorn));
    }

    private Sprite createSprite(int resource) { //grab charaters for game
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new Sprite(this, bmp);
    }

    private Background createBackground(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new Background(this, bmp);
    }

    private CharButton createCharZombie1(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        // The button's x and y are fractions of the view size. For example, on a 1920x1080 view,
        // zombie 1 sits at (576, 540), zombie 2 at (902, 540) and zombie 3 at (1286, 540).
        return new CharButton(this, bmp, .09f, .2f, (int) (getWidth() * .3f), (int) (getHeight() * .5f));
    }

    private CharButton createCharZombie2(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .09f, .2f, (int) (getWidth() * .47f), (int) (getHeight() * .5f));
    }

    private CharButton createCharZombie3(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .09f, .2f, (int) (getWidth() * .67f), (int) (getHeight() * .5f));
    }

    private CharButton startCharButton(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .3f, .13f, (int) (getWidth() * .37f), (int) (getHeight() * .7f));
    }

    private CharButton playAgainButton(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .3f, .13f, (int) (getWidth() * .4f), (int) (getHeight() * .7f));
    }

    private CharButton shareButton(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .09f, .06f, (int) (getWidth() * .5f), (int) (getHeight() * .6f));
    }

    private CharButton backCharButton(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .09f, .06f, (int) (getWidth() * .02f), (int) (getHeight() * .02f));
    }

    private CharButton backCharButton2(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .09f, .06f, (int) (getWidth() * .89f), (int) (getHeight() * .015f));
    }

    private CharButton exitCharButton(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CharButton(this, bmp, .05f, .08f, (int) (getWidth() * .93f), (int) (getHeight() * .02f));
    }

    private HornSprites createBadSprite(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new HornSprites(this, bmp);
    }

    private VineSprites createVineSprites(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new VineSprites(this, bmp);
    }

    private CandyCorn createCandyCorn(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CandyCorn(bmp, this);
    }

    private CandyCorn2 createCandyCorn2(int resource) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new CandyCorn2(bmp, this);
    }

    private GameButton createGameButtonRight(int resource){
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        // On a 1920-wide view this puts the right arrow at x = 1833, the same 95.5% line that
        // bounds the jump area in onTouchEvent. The left arrow sits at x = 0.
        return new GameButton(this, bmp, (int)(getWidth() * .955), (int)(getHeight() * .7));
    }
    private GameButton createGameButtonLeft(int resource){
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resource);

        return new GameButton(this, bmp, 0, (int)(getHeight() * .7));
    }

    /**
     * Half a percent of the width, truncated; for example, 1920 pixels gives 9. It is passed
     * negated to the play background as its scroll vector.
     */
    public int getGameSpeed() {
        return (int) (getWidth() * .005);
    }

    private void update() {

        // Builds every asset exactly once. If any step throws, the catch sets the flag back, so
        // the next loop pass tries the whole setup again.
        if (createStartUp) {
            createStartUp = false;
            try {

                background = createBackground(R.drawable.background); //background scaled to screen
                MainBackground = createBackground(R.drawable.main);
                background.setVector(-getGameSpeed());
                ButtonLeft = createGameButtonLeft(R.drawable.left);
                ButtonRight = createGameButtonRight(R.drawable.right);
                zombie1Button = createCharZombie1(R.drawable.bossicon);
                zombie2Button = createCharZombie2(R.drawable.classicicon);
                zombie3Button = createCharZombie3(R.drawable.stupidicon);
                startbtn = startCharButton(R.drawable.startbtn);
                exitBtn = exitCharButton(R.drawable.exit);
                backButton = backCharButton(R.drawable.back);
                backButton2 = backCharButton2(R.drawable.back);
                bmpExplosion = BitmapFactory.decodeResource(getResources(), R.drawable.explosion);
                bmpBlood = BitmapFactory.decodeResource(getResources(), R.drawable.blood);
                shareButton = shareButton(R.drawable.share);
                playAgainButton = playAgainButton(R.drawable.playagain);
                // The player made with the field is released once the music's player replaces it.
                MediaPlayer initialPlayer = player;
                player = MediaPlayer.create(getContext(), R.raw.crystal);
                initialPlayer.release();

            } catch (Exception e) {
                createStartUp = true;
            }
        }
    }

    /**
     * Fixed 60 ms sleep after each frame, so the loop runs at most about 16 frames a second, fewer
     * once drawing time is added. An interrupt only cuts that sleep short.
     */
    private void control() {
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
        }
    }

    /**
     * draw() and onTouchEvent() are synchronized on the view, so taps on the UI thread never
     * change the sprite and candy lists while the game thread walks them in a draw pass.
     */
    protected synchronized void draw() {
        // Don't draw if not ready
        if (!createStartUp && ourHolder.getSurface().isValid()) {
            // Lock the canvas (graphics memory) ready for drawing

            canvas = ourHolder.lockCanvas();

            // Frames are drawn only once the surface is valid and setup has finished, so every
            // button and background used below exists.
            switch (level) {
                case 0: //Main Menu
                    MainBackground = createBackground(R.drawable.main);
                    MainBackground.draw(canvas, getWidth(), getHeight());
                    startbtn.draw(canvas);
                    exitBtn.draw(canvas);
                    break;
                case 1: //Choose a char
                    MainBackground = createBackground(R.drawable.background);
                    MainBackground.draw(canvas, getWidth(), getHeight());
                    backButton.draw(canvas);
                    zombie1Button.draw(canvas);
                    zombie2Button.draw(canvas);
                    zombie3Button.draw(canvas);
                    // Lives and score are reset on every frame of the choice screen, and again
                    // when a zombie is picked.
                    lives = 3;
                    score = 0;
                    paint.setTextSize(getWidth() * .03f);
                    paint.setColor(Color.WHITE);
                    canvas.drawText("Choose your zombie", getWidth() * .38f, getHeight() * .4f, paint);
                    break;
                case 2: //Game started
                    // The background is drawn before it is updated, so each frame shows the
                    // position from the previous update.
                    background.draw(canvas, getWidth(), getHeight()); // draw background
                    background.update(getWidth());
                    backButton2.draw(canvas);
                    paint.setColor(Color.WHITE);
                    // Iterated from the end, so an effect that removed itself from temps during
                    // onDraw would not shift the effects not yet drawn.
                    for (int i = temps.size() - 1; i >= 0; --i) {
                        temps.get(i).onDraw(canvas);

                    }
                    // Order matters. The candy, enemy and vine passes all read sprites.get(0), and
                    // createMonster runs last to remove a zombie parked at hiddenY and add a new
                    // one. For example, when the horn hits, drawCreatures moves the zombie to
                    // hiddenY and sets isDead. createMonster skips while isDead stays set; after
                    // the tap timer clears it, createMonster draws the zombie, removes it, hides
                    // every object and adds a fresh sprite at its default x.
                    drawCandy2(canvas);
                    drawCandy(canvas);
                    drawCreatures(canvas);
                    drawVines(canvas);
                    createMonster(canvas);
                    paint.setTextSize(getWidth() * .03f);
                    canvas.drawText("Lives: " + lives, getWidth() * .02f, getHeight() * .05f, paint);
                    canvas.drawText("Score: " + score, getWidth() * .25f, getHeight() * .05f, paint);

                    if (isDead && lives != 0) {
                        paint.setColor(Color.WHITE);
                        canvas.drawText("Click to Continue ", getWidth() * .43f, getHeight() * .5f, paint);
                    }
                    // The last life lost moves straight to game over and pauses the music; the
                    // Game Over screen appears on the next frame.
                    if (isDead && lives == 0) {
                        level = 3;
                        player.pause();
                        showShare = true;
                    }
                    ButtonLeft.draw(canvas);
                    ButtonRight.draw(canvas);

                    break;
                case 3: //GameOver
                    paint.setTextSize(getWidth() * .0356f);
                    MainBackground = createBackground(R.drawable.background);
                    MainBackground.draw(canvas, getWidth(), getHeight());
                    paint.setColor(Color.RED);
                    canvas.drawText("Game Over", getWidth() * .45f, getHeight() * .4f, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText("Final Score: " + score, getWidth() * .43f, getHeight() * .5f, paint);
                    exitBtn.draw(canvas);
                    shareButton.draw(canvas);
                    playAgainButton.draw(canvas);
                    break;
            }
            // Unlock the canvas and reveal the graphics for this frame
            if (ourHolder != null) {
                ourHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    private void showShare() {
        // Builds a plain-text send intent whose text ends with the current score, and opens it
        // through the system chooser so the user picks the app to share with.
        String sharePlay = "https://play.google.com/store/apps/details?id=com.example.zombiegame  Halloween Zombie Challenge - My Score was: ";
        String shareSubject = "Halloween Zombie Challenge";
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT,
                shareSubject);
        share.putExtra(Intent.EXTRA_TEXT,
                sharePlay + score);
        share.setType("*/*");
        getContext().startActivity(Intent.createChooser(share, "Share Score"));
    }

    /**
     * Runs on the UI thread. Sharing the view's lock with draw keeps the level changes and sprite
     * list edits here from landing in the middle of a frame.
     */
    @Override
    public synchronized boolean onTouchEvent(MotionEvent motionEvent) {

        if (!createStartUp) {
            // Any touch event while dead with lives left, not only a press, starts a timer that
            // clears isDead about 200 ms later, so the zombie reappears after the tap.
            if (isDead && lives != 0) {
                new CountDownTimer(200, 2000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        isDead = false;
                    }
                }.start();

            }
            // Only presses are handled. The level tests below are separate ifs, so a tap that
            // changes the level is also checked against the next screen's buttons in the same
            // event.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                buttonDown = true;
                if (level == 0) {
                    if (startbtn != null) {
                        if (startbtn.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY()) && level == 0) {
                            // The ad starts loading when play begins, so it has time to be ready
                            // by the time Play Again is tapped.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            level = 1;
                        }
                    }
                    if (exitBtn != null) {
                        if (exitBtn.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                }

                if (level == 1) {
                    if (backButton != null) {
                        if (backButton.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            level = 0;
                        }
                    }
                    if (zombie1Button != null) {
                        // Choosing a zombie resets lives and score, replaces the sprite with the
                        // chosen walk sheet, and starts looping music. createAllCreatures then
                        // adds one more candy to each list and replaces the vine and horn objects.
                        if (zombie1Button.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY()) && level == 1) {
                            lives = 3;
                            score = 0;
                            sprites.clear();
                            chosenChar = R.drawable.bosszombiewalk;
                            sprites.add(createSprite(chosenChar));
                            level = 2;
                            player.start();
                            player.setLooping(true);
                            createAllCreatures();
                        }
                    }
                    if (zombie2Button != null) {
                        if (zombie2Button.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY()) && level == 1) {
                            sprites.clear();
                            lives = 3;
                            score = 0;
                            player.start();
                            player.setLooping(true);
                            chosenChar = R.drawable.classiczombiewalk;
                            sprites.add(createSprite(chosenChar));
                            level = 2;
                            createAllCreatures();

                        }
                    }
                    if (zombie3Button != null) {
                        if (zombie3Button.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY()) && level == 1) {
                            sprites.clear();
                            player.start();
                            player.setLooping(true);
                            lives = 3;
                            score = 0;
                            chosenChar = R.drawable.stupidzombiewalk;
                            sprites.add(createSprite(chosenChar));
                            level = 2;
                            createAllCreatures();
                        }
                    }
                }

                if (level == 2) {
                    if (backButton2 != null) {
                        if (backButton2.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            // Leaving mid-play hides every candy and enemy, so the draw passes
                            // remove or reset them when play restarts.
                            callResetChars();
                            level = 1;
                            player.pause();
                        }
                    }
                    if (sprites != null && sprites.size() != 0) {
                        Sprite zombie = sprites.get(0);
                        // The arrows shift the zombie sideways. A tap on an arrow then returns at
                        // the band check below, because the arrows sit outside that band.
                        if (ButtonLeft.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            zombie.decCharX();
                        } else if (ButtonRight.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            zombie.incCharX();
                        }
                        // Only taps strictly between 5% and 95.5% of the width cause a jump; on a
                        // 1920-wide view that is 96 < x < 1833.6.
                        if (!(motionEvent.getX() > getWidth() * .05) || !(motionEvent.getX() < getWidth() * .955))
                            return true;
                        zombie.spriteJump();
                        // The landing is scheduled 420 ms after the jump. Its callback runs on the
                        // UI thread, so it takes the same lock before touching sprites.
                        new CountDownTimer(420, 2000) {
                            public void onTick(long millisUntilFinished) {

                            }

                            public void onFinish() {
                                synchronized (GameView.this) {
                                    if (sprites.size() != 0) {
                                        sprites.get(0).spriteDownJump();
                                    }
                                }
                            }
                        }.start();
                    }
                }
                if (level == 3) {
                    // Runs on any tap at game over, before the buttons are checked. It needs
                    // vineSprites and hornSprites, which exist because level 3 is only reached after
                    // a zombie was chosen.
                    callResetChars();
                    if (exitBtn != null) {
                        if (exitBtn.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                    if (shareButton != null) {
                        if (shareButton.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            showShare();
                        }
                    }
                    if (playAgainButton != null) {
                        if (playAgainButton.GameButtonCollision((int) motionEvent.getX(), (int) motionEvent.getY())) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                Log.d("TAG", "The interstitial wasn't loaded yet.");
                            }
                            // Play Again returns to the main menu, not to the choice screen; the
                            // zombie is picked again from there.
                            level = 0;
                            player.pause();
                        }
                    }
                }
            }
        }
        return true;
    }

    public void createAllCreatures() { //creates all creatures for level 2
        createCandies();
        createCandies2();
        createUnicornCreature();
        createVines();
    }

    /**
     * Drawable id of the chosen walk sheet, kept so createMonster can respawn the same character.
     */
    int chosenChar;

    /**
     * Does nothing while isDead is set. Otherwise it either draws the zombie and respawns it when
     * it has been parked at hiddenY, or, with no lives left, moves to game over.
     */
    void createMonster(Canvas canvas) {
        if (!isDead) {
            if (lives != 0) {

                for (Sprite sprite : sprites) {
                    sprite.onDraw(canvas);

                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                }
                // Respawning also hides every candy and enemy, so each life starts on a cleared
                // field.
                for (int i = 0; i < sprites.size(); i++) {
                    if (sprites.get(i).getY() == hiddenY) {
                        sprites.remove(i);
                    }
                }
                if (sprites.size() == 0) {
                    callResetChars();
                    sprites.add(0, createSprite(chosenChar));
                    for (Sprite sprite : sprites) {
                        sprite.setXDefault();
                    }
                }
            } else {
                level = 3;
                player.pause();
            }
        }
    }

    /**
     * Moves every candy and both enemies to hiddenY. It needs vineSprites and hornSprites to
     * exist, which is true only after createAllCreatures has run.
     */
    void callResetChars() {
        for (CandyCorn candyCorn : candyCorns) {
            candyCorn.setY(hiddenY);
        }
        for (CandyCorn2 candyCorn2 : candyCorns2) {
            candyCorn2.setY(hiddenY);
        }
        vineSprites.setY(hiddenY);
        hornSprites.setY(hiddenY);
    }

    /**
     * Each candy is drawn and then tested against the zombie. A hit adds 2 points, leaves an
     * explosion at the candy's spot and hides the candy. Hidden candies are then removed, and an
     * empty list gets a new candy at its default x. For example, collecting the only candy takes
     * the score from 0 to 2 and empties the list, so a fresh candy appears in the same frame.
     */
    void drawCandy(Canvas canvas) {

        Sprite zombie = sprites.get(0);
        for(CandyCorn candyCorn : candyCorns) {
            candyCorn.onDraw(canvas);
            if (Rect.intersects(candyCorn.getBounds(), zombie.getBounds())) {
                score += 2;
                temps.add(new TempSprite(temps, this, candyCorn.getX(), candyCorn.getY(), bmpExplosion));
                candyCorn.setY(hiddenY);
            }
        }
        for (int i = 0; i < candyCorns.size(); i++) {
            if (candyCorns.get(i).getY() == hiddenY) {
                candyCorns.remove(i);
            }
        }
        if (candyCorns.size() == 0) {
            createCandies();
            for (CandyCorn candyCorn : candyCorns) {
                candyCorn.setXDefault();
            }
        }
    }

    void drawCandy2(Canvas canvas) {

        Sprite zombie = sprites.get(0);
        for(CandyCorn2 candyCorn2 : candyCorns2) {
            candyCorn2.onDraw(canvas);
            if (Rect.intersects(candyCorn2.getBounds(), zombie.getBounds())) {
                score += 2;
                temps.add(new TempSprite(temps, this, candyCorn2.getX(), candyCorn2.getY(), bmpExplosion));
                candyCorn2.setY(hiddenY);
            }
        }
        for (int i = 0; i < candyCorns2.size(); i++) {
            if (candyCorns2.get(i).getY() == hiddenY) {
                candyCorns2.remove(i);
            }
        }
        if (candyCorns2.size() == 0) {
            createCandies2();
            for (CandyCorn2 candyCorn2 : candyCorns2) {
                candyCorn2.setXDefault();
            }
        }
    }

    /**
     * A hit costs a life, leaves blood at the horn's position, parks the zombie at hiddenY and
     * sets isDead. The horn itself stays where it is.
     */
    void drawCreatures(Canvas canvas) {
        Sprite zombie = sprites.get(0);
        if (hornSprites == null) {
            createUnicornCreature();
        }
        hornSprites.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        if (Rect.intersects(hornSprites.getBounds(), zombie.getBounds())) {
            lives -= 1;
            tempRunning = true;
            temps.add(new TempSprite(temps, this, hornSprites.getX(), hornSprites.getY(), bmpBlood));
            zombie.setY(hiddenY);
            isDead = true;
        }
        // A horn at hiddenY, whether it left the screen or was reset, is moved back to its
        // starting position instead of being removed.
        if (hornSprites.getY() == hiddenY) {
            hornSprites.setXDefault();
        }
    }

    /**
     * Same collision rules as drawCreatures, applied to the vine: a hit costs a life, and a hidden
     * vine is moved back to its start.
     */
    void drawVines(Canvas canvas) {
        Sprite zombie = sprites.get(0);
        if (vineSprites == null) {
            createVines();
        }
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        vineSprites.onDraw(canvas);
        if (Rect.intersects(vineSprites.getBounds(), zombie.getBounds())) {
            lives -= 1;
            tempRunning = true;
            temps.add(new TempSprite(temps, this, vineSprites.getX(), vineSprites.getY(), bmpBlood));
            zombie.setY(hiddenY);
            isDead = true;
        }
        if (vineSprites.getY() == hiddenY) {
            vineSprites.setXDefault();
        }
    }
}
