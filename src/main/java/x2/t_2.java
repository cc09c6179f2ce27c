/*
 * Holder of a final name and a mutable a, which is null until something sets it after
 * construction.
 */
package x2;

/**
 * A gift file bundled with the app: its name and, in a, its asset address.
 */
public final class t_2 {
    public final String name;
    public String a;

    public t_2(String name) {
        this.name = name;
    }
}
