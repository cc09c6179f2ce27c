/*
 * Fills one recommendation grid cell from an anchor's vcard: the avatar through Glide, then
 * nickname, country text, age and gender visuals. Both bind entry points cast their arguments and
 * delegate to bindAnchor. An anchor without a vcard is skipped entirely, leaving the cell's views
 * unchanged.
 */
package obradex;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.AbstractGenderBinding;

import androidx.appcompat.app.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.TimeUtils;

import com.bumptech.glide.request.RequestOptions;

import account.SessionManager;

public final class RecommendAnchorBinder extends BaseBindingItem {

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        bindAnchor((BindingViewHolder) holder, (VCProto.AnchorInfo) item);
    }

    @Override
    public final void bindItem(BindingViewHolder holder, Object item) {
        bindAnchor(holder, (VCProto.AnchorInfo) item);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.recommend_item_layout;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    /**
     * Gender value 2 selects the female icon and background; every other value, including 0, gets
     * the male ones.
     */
    public static void bindAnchor(BindingViewHolder holder, VCProto.AnchorInfo anchorInfo) {
        if (anchorInfo.vcard == null) {
            return;
        }

        // Glide errors are swallowed so that a bad avatar never stops the text fields from
        // binding; placeholder and error both show the default avatar.
        try {
            RoundedImageView avatarView = ((AbstractGenderBinding) holder.binding).avatarView;
            RequestOptions options = new RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar);
            String avatarUrl = anchorInfo.vcard.avatarUrl;
            if (avatarView != null) {
                Glide.with(avatarView.getContext()).load(avatarUrl).apply(options).into(avatarView);
            }
        } catch (Exception ignored) { }

        ((AbstractGenderBinding) holder.binding).nicknameView.setText(anchorInfo.vcard.nickName);
        ((AbstractGenderBinding) holder.binding).countryView.setText(g0_2.j(anchorInfo.vcard.countryCode));

        // Age is computed against the server time from the cached main info. A missing birth date,
        // or any parse or calculation failure, shows 18 instead.
        try {
            if (anchorInfo.vcard.dateOfBirth != null) {
                VCProto.MainInfoResponse cache = SessionManager.getInstance().getMainInfo();
                // With no cached main info, 0 is passed to calculateAge as the server time.
                long serverTime = cache == null ? 0 : cache.serverTime;
                int age = TimeUtils.calculateAge(serverTime, UserProfile.Birthday.parseFormatedString(anchorInfo.vcard.dateOfBirth));
                ((AbstractGenderBinding) holder.binding).ageView.setText(String.valueOf(age));
            } else {
                ((AbstractGenderBinding) holder.binding).ageView.setText(String.valueOf(18));
                }
        } catch (Exception ignored) {
            ((AbstractGenderBinding) holder.binding).ageView.setText(String.valueOf(18));
        }

        ((AbstractGenderBinding) holder.binding).genderIconView.setImageResource(anchorInfo.vcard.gender == 2 ? R.drawable.ic_female_white : R.drawable.ic_male_white);
        ((AbstractGenderBinding) holder.binding).genderBackgroundView.setBackgroundResource(anchorInfo.vcard.gender == 2 ? R.drawable.bg_gender_female : R.drawable.bg_gender_male);
    }

}
