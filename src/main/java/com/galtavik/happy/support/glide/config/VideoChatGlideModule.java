/*
 * Registers an AppGlideModule with no overrides, so Glide keeps its default configuration.
 */
package com.galtavik.happy.support.glide.config;

import com.bumptech.glide.module.AppGlideModule;

public class VideoChatGlideModule extends AppGlideModule {
}
