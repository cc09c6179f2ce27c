/*
 * Plays a received voice message from its downloaded local file through the module's shared audio
 * player and drives the row icon from the player callbacks. onStart sets the playing flag and
 * starts the owner's looping animation if it is not already running. On first play it also marks
 * the message read, and the row refresh then runs through ReceiverNotifyConsumer. onComplete and
 * onError both clear the flag and restore the static frame.
 */
package chat.voice;

import android.view.View;

import app.binding.BindingViewHolder;
import app.greet.LogErrorConsumer;
import app.databinding.ListItemBinding2;
import app.chat.message2.MessageModule;
import message.MessageReadHelper;
import app.message.ChatMessageInfo;
import player.PlayCallback;

import com.galtavik.happy.base.MiVideoChatActivity;

public final class ReceiverPlayClickListener implements View.OnClickListener {
    public final ChatMessageInfo message;
    public final ReceiverVoiceItem owner;
    public final BindingViewHolder holder;
    /**
     * Local path produced by the download in ReceiverVoiceItem.bind, passed to the player with the
     * message.
     */
    public final String filePath;

    public ReceiverPlayClickListener(ChatMessageInfo message, ReceiverVoiceItem owner, BindingViewHolder holder, String filePath) {
        this.message = message;
        this.owner = owner;
        this.holder = holder;
        this.filePath = filePath;
    }

    @Override
    public void onClick(final View view) {
        MessageModule.getInstance().getAudioPlayer().play(message, new PlayCallback() {
            @Override
            public void onStart() {
                if (null != message) {
                    message.playing = true;
                }

                // The running check keeps a repeated onStart from restarting the drawable, which
                // the owner shares across every row it binds.
                if (!owner.getAnimationDrawable(holder.itemView.getContext()).isRunning()) {
                    owner.getAnimationDrawable(holder.itemView.getContext()).start();
                    ListItemBinding2 listItemBinding2 = (ListItemBinding2) holder.binding;
                    listItemBinding2.icon.setImageDrawable(owner.getAnimationDrawable(holder.itemView.getContext()));
                    // The read flag is set locally before markRead, so a replay during the request
                    // does not send it again. The request ends when the activity is destroyed, and
                    // its errors go to LogErrorConsumer.
                    if (!message.read) {
                        message.read = true;
                        MessageReadHelper.markRead(message,
                                ((MiVideoChatActivity) holder.itemView.getContext()).bindUntilDestroy(),
                                new ReceiverNotifyConsumer(owner, holder),
                                new LogErrorConsumer());
                    }
                }
            }

            @Override
            public void onComplete() {
                if (null != message) {
                    message.playing = false;
                }

                owner.showStaticFrame(((ListItemBinding2) holder.binding).icon);
            }

            @Override
            public void onError() {
                if (null != message) {
                    message.playing = false;
                }

                owner.showStaticFrame(((ListItemBinding2) holder.binding).icon);
            }
        }, filePath);
    }
}
