/*
 * Fragment that inflates fragment_image and loads the URL from its "imageUrl" argument into the
 * bound image view through ImageLoader.
 */
package app.common;

import base.BaseBindingFragment;
import app.databinding.ImageBinding;
import image.ImageLoader;

import com.galtavik.happy.R;

public class ImageFragment extends BaseBindingFragment<ImageBinding> {

    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void initViews() {
        // Arguments must be set before initViews runs, since getArguments() is dereferenced here.
        String imageUrl = getArguments().getString("imageUrl");
        ImageLoader.load(binding.imageView, imageUrl);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image;
    }
}
