/*
 * Holds one row of the paid user list: the jid, that user's recharge record, and the profile,
 * which stays null until a lookup fills it.
 */
package app.paiduser;

import co.weldania.core.dao.User;

import app.model.PaidUser;

public final class PaidUserItem {
    public String jid;
    public PaidUser rechargeInfo;
    public User user;

    public PaidUserItem(String jid, PaidUser rechargeInfo, User user) {
        this.jid = jid;
        this.rechargeInfo = rechargeInfo;
        this.user = user;
    }

    public PaidUserItem() {
    }


}
