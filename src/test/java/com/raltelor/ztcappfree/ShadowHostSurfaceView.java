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
 * Robolectric's holder has none. This one has a valid Surface and locks a Canvas on a Bitmap the
 * size of the view; each posted frame is kept for the test to read.
 */
@Implements(SurfaceView.class)
public class ShadowHostSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private Bitmap drawing;
    private Bitmap posted;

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
            drawing = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(drawing);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (ShadowHostSurfaceView.this) {
                posted = drawing;
                ShadowHostSurfaceView.this.notifyAll();
            }
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The last frame posted. */
    public synchronized Bitmap frame() {
        return posted;
    }

    /** Waits up to ten seconds for the next frame posted after this call. */
    public synchronized Bitmap nextFrame() throws InterruptedException {
        Bitmap last = posted;
        long end = System.currentTimeMillis() + 10000;
        while (posted == last && System.currentTimeMillis() < end) {
            wait(100);
        }
        return posted;
    }
}
