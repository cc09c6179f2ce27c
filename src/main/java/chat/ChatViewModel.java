/*
 * Lists what the mine page can do, plus default on...Click methods that turn each row tap into one
 * of the open or show calls, so an implementation supplies the abstract methods and gets the click
 * handling with them. Three taps go to lifecycle-style callbacks instead: onHistoryClick to
 * onRefreshed, onLogoutClick to onPaused and onAnchorClick to onSettingsChanged. Whatever an
 * implementation does in those three therefore also runs on the tap.
 */
package chat;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * The mine page's view model: what its rows and header do when clicked. MineFragment2 (the user's
 * page) and MineFragment (the anchor's page) implement it; the page's binding hands each row's click
 * to it.
 */
public interface ChatViewModel {
    void onSettingsChanged();

    void onUserInfoChanged(VCProto.UserInfo user);

    void onPageShown();

    void onRefreshed();

    void onPaused();

    boolean isGuest();

    void onEmptyAction();

    void openSettings();

    void openFollowing();

    void openFollowers();

    void showTipDialog();

    void openSignIn();

    void openPrime();

    void openBilling();

    void openProfile();

    void openUserInfo();

    void openAccountDialog();

    void openBuyCoin();

    void openPaymentHistory();

    // The row clicks under the names the page's binding (MineBinding) calls them.
    default void onSettingClick() {
        openSettings();
    }

    default void onShareClick() {
        // The share row shows the tip dialog rather than opening a screen.
        showTipDialog();
    }

    default void onPrimeClick() {
        openPrime();
    }

    default void onProfileClick() {
        openProfile();
    }

    default void onAvatarClick() {
        openUserInfo();
    }

    default void onAccountClick() {
        openAccountDialog();
    }

    default void onCoinsClick() {
        openBuyCoin();
    }

    default void onWalletClick() {
        // Wallet goes to billing, while coins goes to the buy-coin screen.
        openBilling();
    }

    default void onPaymentClick() {
        openPaymentHistory();
    }

    /** The manager-messages row (the anchor's page opens the chat with its manager). */
    default void onHistoryClick() {
        onRefreshed();
    }

    /** The top-fans row (the anchor's page opens the top-fans list). */
    default void onLogoutClick() {
        onPaused();
    }

    /** The anchor's work row (the anchor's page opens the work report). */
    default void onAnchorClick() {
        onSettingsChanged();
    }
}
