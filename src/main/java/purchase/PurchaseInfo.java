/*
 * Because toString is overridden, concatenation and logging give the lower-case store type, while
 * name() still gives INAPP or SUBS.
 */
package purchase;

/**
 * The two Play product types a sku is sold as. toString gives the store's type name ("inapp",
 * "subs"); valueOf takes the upper-case name.
 */
public enum PurchaseInfo {
    INAPP("inapp"),
    SUBS("subs");

    private final String type;

    PurchaseInfo(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
