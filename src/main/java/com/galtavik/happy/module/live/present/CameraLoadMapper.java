package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.camera.BeautyResourceLoader;

import io.reactivex.functions.Function;
/**
 * Stateless mapper that discards its input and returns whatever the beauty resource loader
 * produces.
 */
public final class CameraLoadMapper implements Function {
    // The input is ignored; the camera resources are loaded instead.
    @Override
    public final Object apply(Object obj) throws Exception {
        return BeautyResourceLoader.loadFilterMaterials();
    }
}
