package com.galtavik.happy;

/**
 * The app's binding-variable ids. _all, 0, stands for every property of an observable at once.
 */
public class BR {
    public static final int _all = 0;
}
