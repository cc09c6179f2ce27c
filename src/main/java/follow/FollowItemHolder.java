/*
 * Binds one FollowPage.ConversationEntry into an item_follow row, setting name, avatar, click
 * handler, pinned tag, timestamp and position label, and resets or hides each of them when the
 * entry has no user.
 */
package follow;

import databinding.ItemFollowBinding;

import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.DeviceUtils;

import app.chat.entry.CardClickListener;

import image.ImageLoader;

import app.model.FollowPage;

import app.recycler.DataBindingDelegate;

public final class FollowItemHolder extends DataBindingDelegate<FollowPage.ConversationEntry, ItemFollowBinding> {
    public final String tag;

    public FollowItemHolder(ViewGroup parent, String tag) {
        super(parent, R.layout.item_follow);
        this.tag = tag;
    }

    @Override
    public final void bind(Object item) {
        FollowPage.ConversationEntry data = (FollowPage.ConversationEntry) item;
        User user = data.user;

        // Every view is cleared or hidden because rows are reused, so a previous user's name,
        // avatar or click handler would otherwise stay on screen.
        if (user == null) {
            binding.itemLayout.setOnClickListener(null);
            binding.tvName.setText("");
            ImageLoader.load(binding.ivAvatar, null);
            binding.topTag.setVisibility(View.GONE);
            binding.tvTimestamp.setVisibility(View.GONE);
            binding.positionText.setVisibility(View.GONE);
            return;
        }

        binding.itemLayout.setOnClickListener(new CardClickListener(3, this, user));
        binding.tvName.setText(user.getName());
        // Caps the name width at screen width minus 150dp, so if 150dp comes to 450px on a 1080px
        // screen, the name gets at most 630px.
        binding.tvName.setMaxWidth(DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(150.0F));
        ImageLoader.load(binding.ivAvatar, user.getAvatarURL());

        int topTagVisible = data.pinned ? View.VISIBLE : View.GONE;
        binding.topTag.setVisibility(topTagVisible);
        // A negative timestamp hides the field, while zero or more is shown as its raw number, so
        // 0 displays as "0".
        if (data.timestamp >= 0) {
            binding.tvTimestamp.setText(String.valueOf(data.timestamp));
            binding.tvTimestamp.setVisibility(View.VISIBLE);
        } else {
            binding.tvTimestamp.setVisibility(View.GONE);
        }
        // Only positions 1 and 2 show the position label, and 0, 3 or any other value hides it.
        int positionTextVisible = (data.position == 1 || data.position == 2) ? View.VISIBLE : View.GONE;
        binding.positionText.setVisibility(positionTextVisible);
    }
}
