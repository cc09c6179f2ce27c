package com.galtavik.happy.support.glide.config;

import k3.a_2;

/**
 * Carries no code of its own; behaviour comes wholly from the parent class.
 */
public class VideoChatGlideModule extends a_2 {
}
