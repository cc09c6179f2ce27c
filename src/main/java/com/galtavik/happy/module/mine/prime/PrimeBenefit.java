/*
 * Holds one benefit row: an icon resource, a title and a description.
 */
package com.galtavik.happy.module.mine.prime;

public final class PrimeBenefit {
    public final int iconRes;
    public final String title;
    public final String description;

    public PrimeBenefit(int resId, String title, String description) {
        this.iconRes = resId;
        this.title = title;
        this.description = description;
    }
}
