/*
 * Binds a UserEntry into a greet-grid cell. With no user, it hides the name and country, keeps the
 * info area's space, and clears the photo. With a user, it shows the name, model, first album
 * photo or avatar, a fixed online status, location and badge. Every bind also resizes the cell to
 * the provider's three-span photo height.
 */
package app.greet;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.UserItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.n_2;
import androidx.appcompat.app.g0_2;

import chat.user.UserEntry;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.galtavik.happy.module.discovery.adapter.UserSizeProvider;

import image.ImageLoader;

public final class GreetAnchorInfoBinder extends BaseBindingItem<UserEntry, UserItemBinding> {

    @Override
    public final BindingViewHolder d(LayoutInflater inflater, ViewGroup parent) {
        return super.inflateItem(inflater, parent);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_greet_anchor_info;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final BindingViewHolder<UserItemBinding> inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return super.inflateItem(inflater, parent);
    }

    /**
     * Both fields hold whatever the latest bind call passed in, and each bind overwrites them.
     */
    public UserItemBinding binding;
    public UserEntry item;

    @Override
    public final void bind(BindingViewHolder<UserItemBinding> holder, UserEntry user) {
        super.bind(holder, user);

        binding = holder.binding;
        item = user;
        User anchor = user.userState.user;
        // INVISIBLE, unlike GONE, keeps the info layout's space, so empty cells line up with
        // filled ones; loading null clears any photo left over from an earlier binding.
        if (anchor == null) {
            binding.nameView.setVisibility(View.GONE);
            binding.countryLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.INVISIBLE);
            ImageLoader.load(binding.photoView, null);
        } else {
            binding.nameView.setVisibility(View.VISIBLE);
            binding.countryLayout.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.VISIBLE);

            binding.setUser(anchor);
            binding.setModel(item.userState);

            // Prefer the first album photo, fall back to the avatar
            String photo = null;
            // The first album entry is cast to String; with no albums and no avatar, photo stays
            // null and the image is cleared.
            if (anchor.getAlbums() != null && !anchor.getAlbums().isEmpty()) {
                photo = (String) anchor.getAlbums().get(0);
            } else if (anchor.getAvatarURL() != null) {
                photo = anchor.getAvatarURL();
            }
            ImageLoader.load(binding.photoView, photo);

            // Any non-null user gets the green dot and the online text; the user's state is not
            // checked here.
            binding.onlineIconView.setImageResource(R.drawable.dot_green);
            binding.statusView.setText(R.string.status_online);
            String countryCode = anchor.getCountryCode();
            binding.locationView.setText(g0_2.j(countryCode));

            binding.badgeView.setImageResource(n_2.E(anchor.getCountryCode()));
        }

        View itemView = holder.itemView;
        // Height is applied only when the view and its layout params exist, and it is set on every
        // bind, so recycled cells take the current size.
        if (itemView != null) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params != null) {
                params.height = UserSizeProvider.getInstance().computerUserItemPhotoHeightWith3Span();
                itemView.setLayoutParams(params);
            }
        }
    }
}
