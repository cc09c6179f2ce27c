package scene;

import android.content.Context;
import android.view.ViewGroup;

import androidx.transition.Scene;

/**
 * A scene whose content is a layout inflated into a root: androidx.transition's Scene, with the
 * root, the layout and the context at the names the prime screen reads.
 */
public class LayoutScene extends Scene {
    public final ViewGroup sceneRoot;
    public final int layoutId;
    public final Context context;

    public LayoutScene(Context context, ViewGroup sceneRoot, int layoutId) {
        super(sceneRoot);
        this.context = context;
        this.sceneRoot = sceneRoot;
        this.layoutId = layoutId;
    }

    public static LayoutScene forLayout(Context context, ViewGroup sceneRoot, int layoutId) {
        return new LayoutScene(context, sceneRoot, layoutId);
    }
}
