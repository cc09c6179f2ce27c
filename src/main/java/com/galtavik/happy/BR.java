/*
 * Fixed int ids that notifyPropertyChanged receives to tell bindings which property changed.
 */
package com.galtavik.happy;

/**
 * The app's binding-variable ids. _all, 0, stands for every property of an observable at once.
 */
public class BR {
    public static final int _all = 0;
    /** The profile's fields, as the profile editor's binding (ProfileEditBinding2) watches them. */
    public static final int about = 1;
    public static final int birthday = 5;
    public static final int name = 51;
    public static final int talent = 68;
    public static final int welcome = 77;
}
