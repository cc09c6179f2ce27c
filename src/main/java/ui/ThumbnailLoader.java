package ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Plays a gift in the chat screen's animation view: the view is shown with the gift's animation,
 * or its icon when it has none.
 */
public final class ThumbnailLoader {

    public static void load(ImageView view, VCProto.VPBProp prop) {
        String url = TextUtils.isEmpty(prop.animateUrl) ? prop.iconUrl : prop.animateUrl;
        view.setVisibility(View.VISIBLE);
        Glide.with(view).load(url).into(view);
    }
}
