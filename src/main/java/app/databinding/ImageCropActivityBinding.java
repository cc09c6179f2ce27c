/*
 * Binds the image crop screen: a click on cropView (id 1) closes it, and a click on rotateButton
 * (id 2) crops the activity's bitmap and saves it. setActivity, also reached through p0 for id 21,
 * stores the activity and sets bit 0x1; d0 sets bit 0x2, and e() attaches both listeners only when
 * that bit is set. The crop path converts the on-screen crop rectangle to bitmap pixels, writes a
 * JPEG to the activity's outputUri and finishes the activity.
 */
package app.databinding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.MiApp;
import app.databinding.TagKeys;
import ui.click.PositionClickListener;
import com.galtavik.happy.R;
import com.galtavik.happy.module.camera.CropView;
import com.galtavik.happy.module.camera.MiImageCropActivity;
import io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageCropActivityBinding extends CropImageBinding implements PositionClickListener.ItemClickCallback {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 3);
        VIEW_IDS.put(R.id.cropView, 4);
    }

    public long dirtyFlags;
    /** The crop screen, set through setActivity. */
    public MiImageCropActivity cropActivity;
    public final PositionClickListener mboundView1;
    public final PositionClickListener mboundView2;

    public ImageCropActivityBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private ImageCropActivityBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2], (CropView) bindings[4], (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        this.cropView.setTag(null);
        this.rotateButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Both listeners call back into onItemClick with their fixed id.
        this.mboundView2 = new PositionClickListener(this, 2);
        this.mboundView1 = new PositionClickListener(this, 1);
        d0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the pass that d0 asks for attaches the listeners; setActivity's bit 0x1 does not,
        // because the handlers read cropActivity at click time.
        if ((dirtyFlags & 2L) != 0L) {
            this.cropView.setOnClickListener(this.mboundView1);
            this.rotateButton.setOnClickListener(this.mboundView2);
        }
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Ids other than 1 and 2 do nothing, and both paths do nothing without an activity.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final MiImageCropActivity cropActivity = this.cropActivity;
                if (cropActivity != null) {
                    final Bitmap sourceBitmap = cropActivity.bitmap;
                    // Without a loaded bitmap the tap is ignored and the screen stays open.
                    if (sourceBitmap != null) {
                        final int width = sourceBitmap.getWidth();
                        final int height = cropActivity.bitmap.getHeight();
                        final int viewWidth = ((CropImageBinding) cropActivity.binding).imageCropView.getWidth();
                        final int viewHeight = ((CropImageBinding) cropActivity.binding).imageCropView.getHeight();
                        // Scale and offset of the centre-cropped bitmap inside the crop view.
                        double offsetX = 0.0;
                        double scale;
                        double offsetY;
                        // Compares the aspect ratios by cross-multiplying; when the bitmap is
                        // relatively taller, its width fills the view and the overflow is split
                        // above and below. Example: 500x1000 in a 400x400 view gives scale 0.8 and
                        // offsetY (800 - 400) / 2 = 200.
                        if (width * viewHeight < height * viewWidth) {
                            scale = viewWidth * 1.0 / width;
                            offsetY = (height * scale - viewHeight) / 2.0;
                        } else {
                            // Otherwise the height fills the view and the overflow is split left
                            // and right: 1000x500 in 400x400 gives scale 0.8 and offsetX (800 -
                            // 400) / 2 = 200.
                            scale = viewHeight * 1.0 / height;
                            offsetY = 0.0;
                            offsetX = (width * scale - viewWidth) / 2.0;
                        }
                        // Map the crop rectangle from view coordinates back to bitmap pixels.
                        final RectF cropRect = ((CropImageBinding) cropActivity.binding).imageCropView.getCropRect();
                        final float left = cropRect.left;
                        // Example with scale 0.8 and offsetX 200: a rectangle with left 50, top
                        // 100 and right 250 gives x (50 + 200) / 0.8 = 312, y 125 and a side of
                        // 200 / 0.8 = 250 pixels; the side comes from the width alone, so the
                        // region is square.
                        final int top = (int) ((cropRect.top + offsetY) / scale);
                        final int size = (int) ((cropRect.right - left) / scale);
                        // createBitmap throws IllegalArgumentException if the region runs past the
                        // source bitmap's edges.
                        final Bitmap bitmap = Bitmap.createBitmap(cropActivity.bitmap, (int) ((left + offsetX) / scale), top, size, size);
                        final Uri outputUri = cropActivity.outputUri;
                        if (outputUri != null) {
                            // The JPEG at quality 100 is built in memory and written to the stream
                            // in one call; nothing is written if the resolver returns no stream.
                            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            OutputStream openOutputStream = null;
                            try {
                                openOutputStream = MiApp.instance.getContentResolver().openOutputStream(outputUri);
                                if (openOutputStream != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                    openOutputStream.write(byteArrayOutputStream.toByteArray());
                                }
                            } catch (IOException ex) {
                                // An I/O failure is only logged; both streams are still closed in
                                // the finally block.
                                ex.printStackTrace();
                            } finally {
                                IoUtils.closeQuietly(openOutputStream);
                                IoUtils.closeQuietly(byteArrayOutputStream);
                            }
                            // -1 is Activity.RESULT_OK, set whenever outputUri is non-null; with a
                            // null outputUri the screen finishes without setting a result.
                            cropActivity.setResult(-1);
                        }
                        cropActivity.finish();
                    }
                }
            }
        } else {
            final Activity cropActivity = this.cropActivity;
            if (cropActivity != null) {
                cropActivity.finish();
            }
        }
    }

    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean p0(final int variableId, final Object variable) {
        // Only variable id 21 is accepted; a value that is not a MiImageCropActivity throws
        // ClassCastException.
        if (21 != variableId) {
            return false;
        }
        this.setActivity((MiImageCropActivity) variable);
        return true;
    }

    @Override
    public final void setActivity(final MiImageCropActivity cropActivity) {
        this.cropActivity = cropActivity;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(21);
        this.o0();
    }
}
