/*
 * Binds a UserProfile and a ChatViewModel onto a profile page that includes a nested header
 * binding. The constructor collects views into a 28-slot array, passes most of them to
 * ProfileBinding and keeps four item views as its own fields. setUser, setViewModel and the change
 * hook record dirty bits and request a rebind: 1 for user, 2 for header, 4 for view model and 8
 * for a full refresh. executeBindings attaches click listeners that forward to the view model when
 * bit 4 or 8 is set. It hands the profile to the header when bit 1 or 8 is set. invalidateAll and
 * hasPendingBindings also reach into the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import chat.ChatViewModel;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.paymenthistory.TouchDispatchScrollView;
import com.galtavik.happy.ui.widgets.MgrMsgItemView;
import com.galtavik.happy.ui.widgets.MineItemView;
import com.galtavik.happy.ui.widgets.PhoneBindingItemView;
import com.galtavik.happy.ui.widgets.StatusItemView;
import com.galtavik.happy.ui.widgets.TopFansView;

public final class MineBinding extends ProfileBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    /**
     * Each listener field is created on the first pass that has a non-null view model. Later
     * passes reuse it and only change which view model it points at.
     */
    public AccountClickListener accountListener;
    public final MineItemView accountItem2;
    public AnchorClickListener anchorListener;
    public AvatarClickListener avatarListener;
    public CoinsClickListener coinsListener;
    public HistoryClickListener historyListener;
    public LogoutClickListener logoutListener;
    /**
     * FrameLayout from slot 3; executeBindings gives it the share listener.
     */
    public final FrameLayout mboundView12;
    public PaymentClickListener paymentListener;
    public final MineItemView paymentItem;
    public PrimeClickListener primeListener;
    public ProfileClickListener profileListener;
    public SettingClickListener settingListener;
    public final MineItemView settingItem2;
    public ShareClickListener shareListener;
    public WalletClickListener walletListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 8.
     */
    public long dirtyFlags = -1;

    static {
        // 28 slots, the same count the constructor passes to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        includedLayouts.a(1, new int[]{14}, new int[]{R.layout.layout_user}, new String[]{"layout_user"});
        // Ids map to slots 15 to 27. For example, siv lands in slot 20, which the constructor
        // casts to StatusItemView.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.top_divider, 15);
        viewIndexes.put(R.id.ll_viewer, 16);
        viewIndexes.put(R.id.tv_coins, 17);
        viewIndexes.put(R.id.view_prime_divider, 18);
        viewIndexes.put(R.id.ll_anchor, 19);
        viewIndexes.put(R.id.siv, 20);
        viewIndexes.put(R.id.divider_payment_history, 21);
        viewIndexes.put(R.id.divider_share, 22);
        viewIndexes.put(R.id.divider_setting, 23);
        viewIndexes.put(R.id.divider_account, 24);
        viewIndexes.put(R.id.divider_bottom, 25);
        viewIndexes.put(R.id.view_placeholder, 26);
        viewIndexes.put(R.id.tv_pay_guide, 27);
    }

    public MineBinding(View rootView, DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 28, includedLayouts, viewIndexes));
    }

    private MineBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Argument order must match the ProfileBinding constructor exactly. Several arguments
        // share a type (MineItemView, View), so a swapped slot would compile but bind the wrong
        // view.
        super(bindingComponent, rootView, (View) bindings[24], (View) bindings[25], (View) bindings[21], (View) bindings[23], (View) bindings[22], (MineItemView) bindings[13], (MineItemView) bindings[9], (MineItemView) bindings[12], (MineItemView) bindings[11], (ProfileBinding4) bindings[14], (LinearLayout) bindings[19], (ConstraintLayout) bindings[1], (LinearLayout) bindings[16], (MineItemView) bindings[4], (MgrMsgItemView) bindings[6], (PhoneBindingItemView) bindings[10], (TouchDispatchScrollView) bindings[0], (StatusItemView) bindings[20], (TopFansView) bindings[5], (View) bindings[26], (TextView) bindings[17], (TextView) bindings[27], (View) bindings[15], (View) bindings[18], (MineItemView) bindings[8], (View) bindings[1]);
        this.paymentHistoryItem.setTag(null);
        this.emailItem.setTag(null);
        this.passwordItem.setTag(null);
        this.accountItem.setTag(null);
        ViewDataBinding binding = this.header;
        if (binding != null) {
            binding.m = this;
        }
        this.statsLayout.setTag(null);
        // Slots 2, 3, 7 and 8 are held as fields of this class, and each one gets a click listener
        // in executeBindings.
        this.settingItem2 = (MineItemView) bindings[2];
        this.settingItem2.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[3];
        this.mboundView12.setTag(null);
        this.accountItem2 = (MineItemView) bindings[7];
        this.accountItem2.setTag(null);
        this.paymentItem = (MineItemView) bindings[8];
        this.paymentItem.setTag(null);
        this.messageItem.setTag(null);
        this.bindingItem.setTag(null);
        this.settingItem.setTag(null);
        this.guideLayout.setTag(null);
        this.fansView.setTag(null);
        // Stores this binding on the root view under TagKeys.dataBinding so it can be looked up
        // from the view.
        rootView.setTag(TagKeys.dataBinding, this);
        // Sets bit 8 and also invalidates the header, so the first pass attaches listeners and
        // pushes the profile.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The header keeps its own dirty state. Work is pending if either this binding or the
        // header has some.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks that executeBindings tests (12 and 9), so on its own it
            // refreshes the listeners and the profile.
            this.dirtyFlags = 8;
        }
        // The header is invalidated as well, so its own views are rewritten and not only what this
        // class pushes into it.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean n0(int localFieldId, int fieldId, Object object) {
        // Local field 0 is cast to UserProfile. Local field 1 goes to onChangeHeader without its
        // object. Any other id reports no change.
        if (localFieldId == 0) {
            return onChangeUser((UserProfile) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeHeader(fieldId);
    }

    private boolean onChangeUser(UserProfile user2, int fieldId) {
        // Only fieldId 0 counts. Bit 1 is in mask 9, so the next pass pushes the profile into the
        // header again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeHeader(int fieldId) {
        // Bit 2 is in neither mask that executeBindings tests. It only keeps hasPendingBindings
        // true until the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Id 17 carries the ChatViewModel and id 75 the UserProfile. A value of the wrong type for
        // either fails its cast.
        if (17 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else if (75 != variableId) {
            return false;
        } else {
            setUser((UserProfile) variable);
        }
        return true;
    }

    @Override // app.databinding.ProfileBinding
    public void setUser(UserProfile user2) {
        r0(user2);
        this.user = user2;
        synchronized (this) {
            // Bit 1 makes the next pass hand this profile, even a null one, to the header.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override // app.databinding.ProfileBinding
    public void setViewModel(ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass retarget or clear every click listener and pass the view
            // model to the header.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        ProfileClickListener profileValue;
        PrimeClickListener primeValue;
        ShareClickListener shareValue;
        AccountClickListener accountValue;
        PaymentClickListener paymentValue;
        AvatarClickListener avatarValue;
        CoinsClickListener coinsValue;
        AnchorClickListener anchorValue;
        LogoutClickListener logoutValue;
        SettingClickListener settingValue;
        WalletClickListener walletValue;
        HistoryClickListener historyValue;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass set fresh bits
            // for a later one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatViewModel viewModel2 = this.viewModel;
        UserProfile userProfile = this.user;
        // Mask 12 is bits 4 and 8: a new view model or a full refresh.
        long dirtyFlags3 = dirtyFlags2 & 12;
        // With a null view model, every listener variable stays null. For example, after
        // setViewModel(null) each item below gets setOnClickListener(null) and the header gets a
        // null view model.
        if (dirtyFlags3 != 0 && viewModel2 != null) {
            // Example: switching from view model A to B keeps the same listener objects, but their
            // viewModel now points at B, so clicks reach B.
            profileValue = this.profileListener;
            if (profileValue == null) {
                profileValue = new ProfileClickListener();
                this.profileListener = profileValue;
            }
            profileValue.viewModel = viewModel2;
            primeValue = this.primeListener;
            if (primeValue == null) {
                primeValue = new PrimeClickListener();
                this.primeListener = primeValue;
            }
            primeValue.viewModel = viewModel2;
            shareValue = this.shareListener;
            if (shareValue == null) {
                shareValue = new ShareClickListener();
                this.shareListener = shareValue;
            }
            shareValue.viewModel = viewModel2;
            accountValue = this.accountListener;
            if (accountValue == null) {
                accountValue = new AccountClickListener();
                this.accountListener = accountValue;
            }
            accountValue.viewModel = viewModel2;
            paymentValue = this.paymentListener;
            if (paymentValue == null) {
                paymentValue = new PaymentClickListener();
                this.paymentListener = paymentValue;
            }
            paymentValue.viewModel = viewModel2;
            avatarValue = this.avatarListener;
            if (avatarValue == null) {
                avatarValue = new AvatarClickListener();
                this.avatarListener = avatarValue;
            }
            avatarValue.viewModel = viewModel2;
            coinsValue = this.coinsListener;
            if (coinsValue == null) {
                coinsValue = new CoinsClickListener();
                this.coinsListener = coinsValue;
            }
            coinsValue.viewModel = viewModel2;
            anchorValue = this.anchorListener;
            if (anchorValue == null) {
                anchorValue = new AnchorClickListener();
                this.anchorListener = anchorValue;
            }
            anchorValue.viewModel = viewModel2;
            logoutValue = this.logoutListener;
            if (logoutValue == null) {
                logoutValue = new LogoutClickListener();
                this.logoutListener = logoutValue;
            }
            logoutValue.viewModel = viewModel2;
            settingValue = this.settingListener;
            if (settingValue == null) {
                settingValue = new SettingClickListener();
                this.settingListener = settingValue;
            }
            settingValue.viewModel = viewModel2;
            walletValue = this.walletListener;
            if (walletValue == null) {
                walletValue = new WalletClickListener();
                this.walletListener = walletValue;
            }
            walletValue.viewModel = viewModel2;
            historyValue = this.historyListener;
            if (historyValue == null) {
                historyValue = new HistoryClickListener();
                this.historyListener = historyValue;
            }
            historyValue.viewModel = viewModel2;
        } else {
            historyValue = null;
            walletValue = null;
            anchorValue = null;
            coinsValue = null;
            settingValue = null;
            profileValue = null;
            primeValue = null;
            shareValue = null;
            accountValue = null;
            paymentValue = null;
            avatarValue = null;
            logoutValue = null;
        }
        // Mask 9 is bits 1 and 8: a new or changed user, or a full refresh.
        long userFlags = dirtyFlags2 & 9;
        // Runs whenever bit 4 or 8 is set, even with a null view model, so all thirteen click
        // targets are replaced or cleared together.
        if (dirtyFlags3 != 0) {
            // The pairing of view and listener is fixed here. For example, emailItem receives the
            // coins listener and fansView the logout listener.
            this.paymentHistoryItem.setOnClickListener(paymentValue);
            this.emailItem.setOnClickListener(coinsValue);
            this.passwordItem.setOnClickListener(walletValue);
            this.accountItem.setOnClickListener(accountValue);
            this.header.setViewModel(viewModel2);
            this.settingItem2.setOnClickListener(settingValue);
            this.mboundView12.setOnClickListener(shareValue);
            this.accountItem2.setOnClickListener(avatarValue);
            this.paymentItem.setOnClickListener(primeValue);
            this.messageItem.setOnClickListener(historyValue);
            this.bindingItem.setOnClickListener(anchorValue);
            this.settingItem.setOnClickListener(profileValue);
            this.fansView.setOnClickListener(logoutValue);
        }
        if (userFlags != 0) {
            // The profile goes to the header binding; this class writes no user fields itself.
            this.header.setProfile(userProfile);
        }
        this.header.h();
    }

    /**
     * Each listener class ignores the clicked view and calls one ChatViewModel method on its
     * viewModel field.
     */
    public static final class HistoryClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            // executeBindings assigns viewModel before it attaches this listener, so the field is
            // set by the first click.
            viewModel.onHistoryClick();
        }
    }

    public static final class WalletClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onWalletClick();
        }
    }

    public static final class SettingClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onSettingClick();
        }
    }

    public static final class LogoutClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onLogoutClick();
        }
    }

    public static final class AnchorClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onAnchorClick();
        }
    }

    public static final class CoinsClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onCoinsClick();
        }
    }

    public static final class AvatarClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onAvatarClick();
        }
    }

    public static final class PaymentClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onPaymentClick();
        }
    }

    public static final class AccountClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onAccountClick();
        }
    }

    public static final class ShareClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onShareClick();
        }
    }

    public static final class PrimeClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onPrimeClick();
        }
    }

    public static final class ProfileClickListener implements View.OnClickListener {
        public ChatViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onProfileClick();
        }
    }
}
