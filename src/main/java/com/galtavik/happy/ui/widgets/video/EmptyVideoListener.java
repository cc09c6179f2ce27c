package com.galtavik.happy.ui.widgets.video;

import c7.f_2;

/**
 * Ignores all video size and render events; registered only because the player needs a listener
 * instance that release() can remove again.
 */
public final class EmptyVideoListener implements f_2 {
    @Override
    public void f(float pixelWidthHeightRatio, int width, int height, int unappliedRotationDegrees) {

    }

    @Override
    public void e() {

    }

    @Override
    public void N(int width, int height) {

    }
}
