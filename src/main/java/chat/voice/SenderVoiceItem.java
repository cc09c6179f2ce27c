/*
 * Binds a sent voice row. It sets the user's avatar URL and send state, then picks a looping
 * animation or a static frame from the message's playing flag. It attaches the avatar, long-click
 * and play listeners at once, since playback uses the message's local resourcesPath and needs no
 * download. The animation is built lazily, once per item, and is shared with
 * SenderPlayClickListener, which starts it and stops it through getAnimationDrawable and
 * showStaticFrame.
 */
package chat.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.activity.n_2;
import androidx.appcompat.app.g0_2;

import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.SendMessageBinding;
import app.message.ChatMessageInfo;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

public final class SenderVoiceItem extends BaseChatViewHolder<ChatMessageInfo, SendMessageBinding> {
    public SenderVoiceItem(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_send_voice;
    }

    @Override
    public final int getVariableId() {
        return 47;
    }

    public final void showStaticFrame(ImageView imageView) {
        getAnimationDrawable(imageView.getContext()).stop();
        imageView.setImageResource(R.drawable.send_voice_anim_3);
    }

    public AnimationDrawable animationDrawable;

    /**
     * Only the first call builds the drawable: three frames from g0_2.n(), lasting 250, 300 and
     * 350 ms, looping. A null context on that call caches a drawable with no frames.
     */
    public final AnimationDrawable getAnimationDrawable(Context context) {
        if (null == animationDrawable) {
            animationDrawable = new AnimationDrawable();
            if (null != context) {
                animationDrawable.addFrame(context.getResources().getDrawable(g0_2.n()[0]), 250);
                animationDrawable.addFrame(context.getResources().getDrawable(g0_2.n()[1]), 300);
                animationDrawable.addFrame(context.getResources().getDrawable(g0_2.n()[2]), 350);
            }
            animationDrawable.setOneShot(false);
        }
        return animationDrawable;
    }

    @Override
    public final void bind(BindingViewHolder<SendMessageBinding> holder, final ChatMessageInfo message) {
        super.bind(holder, message);

        final SendMessageBinding sendMessageBinding = holder.binding;
        sendMessageBinding.setContent(n_2.x().getAvatarURL());
        sendMessageBinding.sendState.updateMessageState(message, listener);

        if (!message.playing) {
            showStaticFrame(sendMessageBinding.icon);
        } else {
            AnimationDrawable animationDrawable = getAnimationDrawable(holder.itemView.getContext());
            if (animationDrawable != null) {
                // Stopping first makes a rebound playing row start again at frame one; start on a
                // running animation does nothing.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                sendMessageBinding.icon.setImageDrawable(animationDrawable);
                animationDrawable.start();
            } else {
                sendMessageBinding.icon.setImageResource(R.drawable.send_voice_anim_3);
            }
        }

        // Listeners are replaced on every bind, so a recycled row always acts on the message it
        // now shows.
        sendMessageBinding.avatarView.setOnClickListener(new SenderAvatarClickListener(this));
        sendMessageBinding.container.setOnLongClickListener(new SenderLongClickListener(this, message));
        sendMessageBinding.container.setOnClickListener(new SenderPlayClickListener(this, message, holder));
    }
}
