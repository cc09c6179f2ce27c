/*
 * Immutable holder of a month range paired with a badge resource id.
 */
package app.billing.vip;

public final class VipTier {

    public final int minMonths;
    public final int badgeRes;
    public final int maxMonths;

    /**
     * The arguments come as min, max, badge, which is not the order the fields are declared in.
     */
    public VipTier(int minMonths, int maxMonths, int badgeRes) {
        this.minMonths = minMonths;
        this.badgeRes = badgeRes;
        this.maxMonths = maxMonths;
    }
}
