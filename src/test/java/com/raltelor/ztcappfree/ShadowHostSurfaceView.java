package com.raltelor.ztcappfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part, on the test side: a device hands a SurfaceView a surface to draw on, while
 * Robolectric's holder has none. This one has a valid Surface and locks a Canvas on one Bitmap the
 * size of the view, which holds the last frame drawn for the test to read.
 */
@Implements(SurfaceView.class)
public class ShadowHostSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private Bitmap frame;
    private int posted;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            if (frame == null) {
                frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (ShadowHostSurfaceView.this) {
                posted++;
                ShadowHostSurfaceView.this.notifyAll();
            }
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The frame as last drawn. */
    public synchronized Bitmap frame() {
        return frame;
    }

    /** How many frames have been posted. */
    public synchronized int posted() {
        return posted;
    }

    /** Waits up to ten seconds for a frame to be posted after this call; tells whether one was. */
    public synchronized boolean awaitFrame() throws InterruptedException {
        int seen = posted;
        long end = System.currentTimeMillis() + 10000;
        while (posted == seen && System.currentTimeMillis() < end) {
            wait(100);
        }
        return posted != seen;
    }
}
