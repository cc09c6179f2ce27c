/*
 * Slides the reply card down and then removes it from its container. hidePanel animates the right
 * container 200 dp down over 200 ms. When the animation ends, it removes the binding's root view
 * and tells the host callback that the panel is hidden.
 */
package chat.reply;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.chat.ReplyHost;
import app.databinding.ClickableCardBinding;

import com.galtavik.happy.utility.DeviceUtils;

public final class ReplyPanelDismisser implements ReplyPanel {
    public final ClickableCardBinding binding;
    public final ViewGroup container;
    public final ReplyCallback callback;

    public ReplyPanelDismisser(ClickableCardBinding binding, FrameLayout container, ReplyHost.Callback callback) {
        this.binding = binding;
        this.container = container;
        this.callback = callback;
    }

    public void hidePanel() {
        binding.rightContainer.animate().translationY(
                DeviceUtils.dpToPx(200)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A failed removal is ignored, and the finally block still notifies the host.
                try {
                    container.removeView(binding.getRoot());
                } catch (Exception e) {
                } finally {
                    ((ReplyHost.Callback) callback).onPanelHidden();
                }
            }
        }).setDuration(200).start();
    }
}
