/*
 * Abstract holder for an image crop screen: it keeps the crop, rotate and confirm image views plus
 * the CropView, while mActivity is left unset by the constructor and setActivity is left abstract
 * for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.camera.CropView;
import com.galtavik.happy.module.camera.MiImageCropActivity;

public abstract class CropImageBinding extends ViewDataBinding {
  public final ImageView cropView;

  public final ImageView rotateButton;

  public final CropView imageCropView;

  public final ImageView confirmButton;

  public MiImageCropActivity mActivity;

  public CropImageBinding(Object bindingComponent, View root,
      ImageView cropView, ImageView rotateButton, CropView imageCropView,
      ImageView confirmButton) {
    super(0, root, bindingComponent);
    this.cropView = cropView;
    this.rotateButton = rotateButton;
    this.imageCropView = imageCropView;
    this.confirmButton = confirmButton;
  }

  public abstract void setActivity(MiImageCropActivity activity);
}
