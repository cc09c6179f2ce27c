/*
 * Banner image loader with no members of its own; loadAvatar installs it.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.ui.widgets.BannerLayout;

public final class BannerImageLoader implements BannerLayout.ImageLoader {
}
