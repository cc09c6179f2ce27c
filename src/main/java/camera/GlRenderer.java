/*
 * Connects a SurfaceView to an EglCore render thread and leaves the GL work itself to subclasses.
 * The holder's create and change callbacks are forwarded to the EglCore, while the destroy
 * callback changes the EglCore's state directly under its lock. The EglCore in turn calls
 * onFrameReady and shouldRender, which run the subclass's initGl and drawFrame. Work for the
 * render thread goes in through post. The constructor names the filters and gives the screen
 * filter its texture coordinates in a direct, native-order buffer.
 */
package camera;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import app.symelin.EglCore;
import app.symelin.TextureUtils;

import gles.FrameBuffer;
import gles.ViewPort;

import gpu.filter.BeautyFilterBase;
import gpu.filter.FilterPipeline;
import gpu.filter.GlFilter;
import gpu.filter.ImageInputFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import logging.Logger2;

public abstract class GlRenderer implements EglCore.RenderListener, SurfaceHolder.Callback {

    /**
     * Runs and removes each Runnable in FIFO order while holding the queue's lock, so producers
     * that also synchronize on the queue cannot add mid-drain. A task that adds to the same queue
     * re-enters the lock, and its addition runs in this same call because the loop rechecks
     * emptiness. An element that is not a Runnable throws ClassCastException.
     */
    public static void drainQueue(LinkedList queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                Runnable pollFirst = (Runnable) queue.poll();
                pollFirst.run();
            }
        }
    }

    public final Logger2 logger;
    public final ViewPort surfaceSize;
    public final BeautyFilterBase filter;
    public final ImageInputFilter imageFilter;
    public final GlFilter screenFilter;
    /** The colour filter the user picked (a lookup image), drawn in the filter chain. */
    public final FilterPipeline filterConfig = new FilterPipeline();

    public int viewWidth;
    public int viewHeight;
    public PhotoCallback frameListener;
    public FrameBuffer renderer;

    public final LinkedList pendingTasks;
    public final EglCore renderThread;

    public GlRenderer(SurfaceView view) {
        String simpleName = getClass().getSimpleName();
        this.logger = new Logger2(simpleName);
        this.surfaceSize = new ViewPort(0, 0);
        this.filter = new BeautyFilterBase();
        this.imageFilter = new ImageInputFilter();
        GlFilter emptyFilter = new GlFilter();
        this.screenFilter = new GlFilter();
        this.frameListener = null;
        this.pendingTasks = new LinkedList<>();
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        view.getHolder().addCallback(this);
        // Created with no shared context, then this renderer is set as its listener, which is how
        // its callbacks reach initGl and drawFrame.
        this.renderThread = new EglCore(EGL14.EGL_NO_CONTEXT, 0);
        this.renderThread.renderListener = this;
        this.filter.name = "Filter";
        this.imageFilter.name = "ImageFilter";
        emptyFilter.name = "EmptyFilter";
        screenFilter.name = "ToScreenFilter";
        float[] textureCoords = TextureUtils.getTextureCoords(0, false, true);
        // Four bytes per float. GLES reads vertex data from direct buffers in native byte order,
        // so the heap array is copied into one.
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        asFloatBuffer.put(textureCoords);
        screenFilter.setTextureCoords(asFloatBuffer);
    }
    /**
     * Hands the task to the EglCore's event queue, so it does not run on the caller's thread.
     */
    public final void post(Runnable task) {
        this.renderThread.queueEvent(task);
    }
    @Override
    public final void surfaceChanged(final SurfaceHolder holder, int i, int width, int height) {
        this.renderThread.onSurfaceChanged(width, height);
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder holder) {
        this.renderThread.onSurfaceCreated(holder.getSurface());
    }
    @Override
    public final void surfaceDestroyed(final SurfaceHolder holder) {
        // Under the EglCore's monitor, state 5 only logs. State 1 waits once for a notify on that
        // monitor. After that, only state 2 drops the surface, sets state 3 and sends message 3 to
        // the render handler; any other state is logged instead.
        EglCore renderThread = GlRenderer.this.renderThread;
        synchronized (renderThread) {
            renderThread.logger.getClass();
            int i = renderThread.state;
            if (i == 5) {
                renderThread.logger.log("error:" + renderThread.state);
            } else {
                if (i == 1) {
                    try {
                        // wait releases the monitor so the render thread can change state
                        // meanwhile; an interrupt is printed and the state check below still runs.
                        renderThread.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (renderThread.state != 2) {
                    renderThread.logger.log("error2:" + renderThread.state);
                } else {
                    renderThread.surface = null;
                    renderThread.state = 3;
                    renderThread.handler.sendEmptyMessage(3);
                }
            }
        }
    }

    /** Starts a frame: the window surface, inside the given rectangle, is the draw target. */
    public static void beginFrame(ViewPort target) {
        target.bind();
    }

    /** Makes the renderer's GL objects once the surface is current. */
    public abstract void initGl();

    /** Draws one frame; true when there is one to show. */
    public abstract boolean drawFrame();

    @Override
    public final void onFrameReady() {
        // Runs once the EglCore reports it is ready, so the subclass's GL objects are made on the
        // render thread with the surface current.
        initGl();
    }

    @Override
    public final boolean shouldRender() {
        // The EglCore decides from this result whether a frame is shown.
        return drawFrame();
    }

    public interface PhotoCallback {
        void onPhotoCaptured(Bitmap bitmap);
    }
}
