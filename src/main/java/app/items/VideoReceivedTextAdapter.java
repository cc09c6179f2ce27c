/*
 * Binds a received text message in a video view, styling the name view according to translation
 * state. A translated message is animated only the first time its adapter position is bound: a
 * fade-in on the count view plus a 300 ms change to 14sp white text. Later binds of that position
 * set the final size and color directly. Untranslated messages are reset to 16sp in the received
 * color.
 */
package app.items;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.AvatarProgressBinding;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.TextColorUpdater;
import com.galtavik.happy.utility.TextSizeUpdater;
import com.galtavik.happy.utility.ViewAnimations;

import app.message.MessageInfo;
import app.message.TranslateState;

import java.util.ArrayList;

/**
 * 收到的文本消息
 */

public final class VideoReceivedTextAdapter extends BaseBindingItem<MessageInfo, AvatarProgressBinding> {

    /**
     * Adapter positions that have already played the translation animation; the contains check
     * keeps each position in the list only once.
     */
    public final ArrayList<Integer> animatedPositions = new ArrayList<>();

    @Override
    public final int getVariableId() {
        return 69;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.video_received_text_item_view;
    }

    @Override
    public final void bind(BindingViewHolder<AvatarProgressBinding> holder, MessageInfo messageInfo) {
        AvatarProgressBinding binding = holder.binding;

        if (messageInfo.translateState == TranslateState.TranslateSuccess) {
            binding.nameView.setPadding(0, DisplayUtils.dpToPx(MiApp.instance, 2), 0, 0);

            // An already animated position jumps straight to the end state, so rebinding while
            // scrolling does not replay the animation.
            if (animatedPositions.contains(holder.getAdapterPosition())) {
                binding.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.nameView.setTextColor(MiApp.instance.getResources().getColor(android.R.color.white));


            } else {
                animatedPositions.add(holder.getAdapterPosition());
                Animation animation = AnimationUtils.loadAnimation(MiApp.instance, android.R.anim.fade_in);
                binding.countView.startAnimation(animation);

                final int duration = 300; // milliseconds

                // Converts the current pixel size back to sp and rounds it, e.g. 48px at a scaled
                // density of 3 starts the animation at 16.5sp.
                float textSize = binding.nameView.getTextSize()
                        / MiApp.instance.getResources().getDisplayMetrics().scaledDensity + 0.5F;
                ValueAnimator textSizeAnimator = ValueAnimator.ofFloat(textSize, 14);
                textSizeAnimator.setInterpolator(new LinearInterpolator());
                textSizeAnimator.setDuration(duration);
                textSizeAnimator.addUpdateListener(new TextSizeUpdater(binding.nameView));
                textSizeAnimator.start();

                // Resource ids are resolved to color ints first because ArgbEvaluator blends color
                // values, not resource ids.
                int[] toColor = { R.color.video_msg_received_color, android.R.color.white};
                Integer[] colors = new Integer[toColor.length];
                for (int i = 0; i < toColor.length; i++) {
                    colors[i] = MiApp.instance.getResources().getColor(toColor[i]);
                }
                if (colors.length > 1) {
                    ValueAnimator colorAnimator = ValueAnimator.ofObject(new android.animation.ArgbEvaluator(), colors);
                    colorAnimator.addUpdateListener(new TextColorUpdater(binding.nameView));
                    colorAnimator.setDuration(duration);
                    colorAnimator.setInterpolator(new LinearInterpolator());
                    colorAnimator.start();
                }
            }

        } else {
            // Resets size and color explicitly so a recycled view does not keep the translated
            // styling.
            binding.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int orginalColor = MiApp.instance.getResources().getColor(R.color.video_msg_received_color);
            binding.nameView.setTextColor(orginalColor);
        }

        // The base binding runs after the name view has been styled.
        super.bind(holder, messageInfo);
    }
}
