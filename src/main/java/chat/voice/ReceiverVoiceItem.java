/*
 * Binds a received voice row. It loads the avatar and shows either a looping animation or a static
 * frame, depending on the message's playing flag. It then downloads the audio to a cache file and,
 * once the local path arrives, attaches the play, long-click and avatar listeners. The animation
 * drawable is built lazily, once per item, and is shared by every row this item binds and by its
 * listeners. The container's tag records which message the row shows, so a download that finishes
 * after the row was rebound is dropped.
 */
package chat.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.g0_2;

import ui.gift.ApiExecutor;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.ListItemBinding2;
import media.download.DownloadFunction;
import media.download.MediaDownloader;
import app.files.FileUtils;
import app.chat.message2.MessageModule;
import app.message.ChatMessageInfo;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableMap;

import java.io.File;

public final class ReceiverVoiceItem extends BaseChatViewHolder<ChatMessageInfo, ListItemBinding2> {
    public ReceiverVoiceItem(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_voice;
    }

    @Override
    public final int getVariableId() {
        return 47;
    }

    /**
     * Stops the shared animation and shows the fixed receiver frame; used for idle rows and when
     * playback ends or fails.
     */
    public final void showStaticFrame(ImageView imageView) {
        getAnimationDrawable(imageView.getContext()).stop();
        imageView.setImageResource(R.drawable.receiver_voice_anim_3);
    }

    public AnimationDrawable animationDrawable;

    /**
     * Only the first call builds the drawable: three frames from g0_2.m(), lasting 250, 300 and
     * 350 ms, looping for about 900 ms a cycle. The context matters only on that first call; a
     * null context there caches a drawable with no frames.
     */
    public final AnimationDrawable getAnimationDrawable(Context context) {
        if (null == animationDrawable) {
            animationDrawable = new AnimationDrawable();
            if (null != context) {
                animationDrawable.addFrame(context.getResources().getDrawable(g0_2.m()[0]), 250);
                animationDrawable.addFrame(context.getResources().getDrawable(g0_2.m()[1]), 300);
                animationDrawable.addFrame(context.getResources().getDrawable(g0_2.m()[2]), 350);
            }
            animationDrawable.setOneShot(false);
        }
        return animationDrawable;
    }

    @Override
    public final void bind(final BindingViewHolder<ListItemBinding2> holder, final ChatMessageInfo message) {
        super.bind(holder, message);

        final ListItemBinding2 listItemBinding2 = holder.binding;
        BaseChatViewHolder.loadAvatarForView(listItemBinding2.avatar);

        // The cast requires the row's context to be this activity; its bindUntilDestroy ties the
        // download to the activity's lifetime.
        final MiVideoChatActivity videoChatActivity = (MiVideoChatActivity) holder.itemView.getContext();

        if (!message.playing) {
            showStaticFrame(listItemBinding2.icon);
        } else {
            // Calling stop and then start restarts a running animation from its first frame when a
            // playing row is rebound, because start alone leaves a running animation as it is.
            AnimationDrawable animationDrawable = getAnimationDrawable(holder.itemView.getContext());
            if (animationDrawable != null) {
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                listItemBinding2.icon.setImageDrawable(animationDrawable);
                animationDrawable.start();
            } else {
                listItemBinding2.icon.setImageResource(R.drawable.send_voice_anim_3);
            }
        }

        final MediaDownloader stickerCache = MessageModule.getInstance().getStickerCache();
        String fileUrl = message.audioUrl;
        // The cache name is the hex digest of the URL plus .amr, so one URL always maps to one
        // file; for example, a digest abc gives audioDir/abc.amr.
        String anObject = FileUtils.digestHex(fileUrl);
        String cacheFileName = stickerCache.audioDir + File.separator + anObject + ".amr";
        // The URL is wrapped in a one-item Observable and mapped through DownloadFunction, whose
        // result is the local path the consumer below receives.
        Observable source = Observable.just(fileUrl);
        DownloadFunction downloadFunction = new DownloadFunction(stickerCache, cacheFileName, fileUrl);
        listItemBinding2.container.setTag(message);

        // Listeners are attached once the voice file is available locally.
        ApiExecutor.subscribe(new ObservableMap<>(source, downloadFunction),
                videoChatActivity.bindUntilDestroy(),
                new Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        // Compares by identity; if the row now shows another message, nothing is
                        // attached and the newer bind's own download handles that row.
                        if (listItemBinding2.container.getTag() != message) {
                            return;
                        }
                        String path = (String) o;
                        listItemBinding2.container.setOnClickListener(new ReceiverPlayClickListener(message, ReceiverVoiceItem.this, holder, path));
                        listItemBinding2.container.setOnLongClickListener(new ReceiverLongClickListener(ReceiverVoiceItem.this, message));
                        listItemBinding2.avatar.setOnClickListener(new ReceiverAvatarClickListener(ReceiverVoiceItem.this));
                    }
                }, new ErrorConsumer());
    }
}
