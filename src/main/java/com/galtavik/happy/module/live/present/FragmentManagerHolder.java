/*
 * Holds one FragmentManager, fixed in the constructor and exposed as a final field.
 */
package com.galtavik.happy.module.live.present;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerHolder {
    public final FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
