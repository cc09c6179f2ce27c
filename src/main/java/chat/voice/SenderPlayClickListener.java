/*
 * Plays a sent voice message from its resourcesPath through the shared audio player and mirrors
 * playback on the row icon. Unlike the receiver side, the playing flag is set before play is
 * called, and no read marking happens. onComplete and onError clear the flag and restore the
 * static frame through the owner.
 */
package chat.voice;

import android.view.View;

import app.binding.BindingViewHolder;
import app.databinding.SendMessageBinding;
import app.chat.message2.MessageModule;
import app.message.ChatMessageInfo;
import player.PlayCallback;

public final class SenderPlayClickListener implements View.OnClickListener {
    public final SenderVoiceItem owner;
    public final ChatMessageInfo message;
    public final BindingViewHolder holder;

    public SenderPlayClickListener(SenderVoiceItem owner, ChatMessageInfo message, BindingViewHolder holder) {
        this.owner = owner;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (null != this.message) {
            this.message.playing = true;
        }

        // All three callbacks use the holder captured at bind time and the owner's single
        // drawable, so they update whichever message that holder shows when they fire.
        MessageModule.getInstance().getAudioPlayer().play(this.message, new PlayCallback() {
            @Override
            public void onStart() {
                // The running check stops a repeated onStart from restarting the animation
                // mid-cycle.
                if (!owner.getAnimationDrawable(holder.itemView.getContext()).isRunning()) {
                    owner.getAnimationDrawable(holder.itemView.getContext()).start();
                    SendMessageBinding sendMessageBinding = (SendMessageBinding) holder.binding;
                    sendMessageBinding.icon.setImageDrawable(owner.getAnimationDrawable(holder.itemView.getContext()));
                }
            }

            @Override
            public void onComplete() {
                if (null != message) {
                    message.playing = false;
                }

                SendMessageBinding sendMessageBinding = (SendMessageBinding) holder.binding;
                owner.showStaticFrame(sendMessageBinding.icon);
            }

            @Override
            public void onError() {
                if (null != message) {
                    message.playing = false;
                }

                SendMessageBinding sendMessageBinding = (SendMessageBinding) holder.binding;
                owner.showStaticFrame(sendMessageBinding.icon);
            }
        }, this.message.resourcesPath);
    }
}
