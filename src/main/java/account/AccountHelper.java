/*
 * Static accessors that read the signed-in account from the SessionManager singleton. When the
 * account info, its user account or its anchor account is absent, each accessor falls back to 0 or
 * false. Every accessor goes through getAccountInfo. getUserAccount builds on it, getGemsBalance
 * builds on getUserAccount, and hasEnoughGems builds on getGemsBalance. The class has no instance
 * fields, so the lazily created singleton holds no state.
 */
package account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class AccountHelper {
    public static AccountHelper instance;

    public static long gemsBalanceOf(VCProto.UserAccount userAccount) {
        if (userAccount != null) {
            return userAccount.gemsBalance;
        }
        return 0L;
    }

    public static int getFreeMsgsBalance() {
        VCProto.UserAccount userAccount = getUserAccount();
        if (userAccount != null) {
            return userAccount.freeMsgsBalance;
        }
        return 0;
    }

    public static long getGemsBalance() {
        return gemsBalanceOf(getUserAccount());
    }

    public static int getInviteVideoCount() {
        VCProto.AnchorAccount anchorAccount;
        // getAccountInfo is called twice here. When account info exists, each call returns a
        // separate merged copy from SessionManager, so the check and the read use different
        // objects.
        if (getAccountInfo() != null) {
            anchorAccount = getAccountInfo().anchorAccount;
        } else {
            anchorAccount = null;
        }
        if (anchorAccount != null) {
            return anchorAccount.inviteVideoCounts;
        }
        return 0;
    }

    public static AccountHelper getInstance() {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper();
                }
            }
        }
        return instance;
    }

    public static VCProto.UserAccount getUserAccount() {
        if (getAccountInfo() != null) {
            return getAccountInfo().userAccount;
        }
        return null;
    }

    /**
     * The int is widened to long for the comparison. For example, a balance of 50 gives true for
     * 50 and false for 51. With no account the balance is 0, so only amounts of 0 or less give
     * true.
     */
    public static boolean hasEnoughGems(int i) {
        if (getGemsBalance() >= i) {
            return true;
        }
        return false;
    }

    /**
     * Each call reads the session's latest saved account info as a new copy, or null when none is
     * saved.
     */
    public static VCProto.AccountInfo getAccountInfo() {
        return SessionManager.getInstance().getAccountInfo();
    }

    public static boolean isLifetimeVip() {
        VCProto.UserAccount userAccount = getUserAccount();
        if (userAccount != null) {
            return userAccount.isLifetimeVip;
        }
        return false;
    }

    public static boolean isPrimeMember() {
        VCProto.AccountInfo accountInfo = getAccountInfo();
        VCProto.UserAccount userAccount;
        int primeGrade;
        // A missing account info or user account counts as grade 0, so only a positive primeGrade
        // makes the user a prime member.
        if (accountInfo != null && (userAccount = accountInfo.userAccount) != null) {
            primeGrade = userAccount.primeGrade;
        } else {
            primeGrade = 0;
        }
        if (primeGrade > 0) {
            return true;
        }
        return false;
    }

    /** A user's level as the contact list shows it: the prime grade, 0 without an account. */
    public static int getLevel(VCProto.UserAccount account) {
        return account == null ? 0 : account.primeGrade;
    }

    public static boolean isVip() {
        VCProto.UserAccount userAccount = getUserAccount();
        if (userAccount != null) {
            return userAccount.isVip;
        }
        return false;
    }
}
