package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.camera.BeautyResourceLoader;

import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Stateless mapper that discards its input and returns whatever the beauty resource loader
 * produces.
 */
public final class CameraLoadMapper implements Function {
    // The input is ignored; the camera resources are loaded instead. The loader gives null when it
    // finds no filters, which an Rx map refuses: none is an empty list (BeautyListCallback keeps
    // the current list for either).
    @Override
    public final Object apply(Object obj) throws Exception {
        ArrayList filters = BeautyResourceLoader.loadFilterMaterials();
        return filters == null ? new ArrayList() : filters;
    }
}
