/*
 * Resolves animated props through their animateUrl field, reporting ResourceType.WEBP and using
 * CallNotifier and PathResolver for cache checks and the local file.
 */
package bravino;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.File;

import anim.ResourceType;
import download.CallNotifier;
import download.PathResolver;
import download.ResourceKind;

public final class WebpPropResolver extends BaseAnimPropResolver {

    @Override
    public final ResourceType getType() {
        return ResourceType.WEBP;
    }

    @Override
    public final boolean hasUrl(VCProto.VPBProp vpbProp) {
        if (vpbProp == null) return false;
        return !TextUtils.isEmpty(vpbProp.animateUrl);
    }

    /**
     * Assumes a non-null prop, which holds because BaseAnimPropResolver calls this only after
     * hasUrl succeeds.
     */
    @Override
    public final boolean isCached(VCProto.VPBProp vpbProp) {
        return !TextUtils.isEmpty(vpbProp.animateUrl) && CallNotifier.getInstance().isCached(vpbProp.animateUrl);
    }

    @Override
    public final boolean isInCacheDir(VCProto.VPBProp vpbProp) {
        return !TextUtils.isEmpty(vpbProp.animateUrl) && CallNotifier.getInstance().isInCacheDir(vpbProp.animateUrl);
    }

    /**
     * An inactive prop yields null even when animateUrl is set, so a later resolver in the chain
     * may supply the path instead.
     */
    @Override
    public final String getActiveUrl(VCProto.VPBProp vpbProp) {
        if (hasUrl(vpbProp)) {
            if (vpbProp.isActive) {
                return vpbProp.animateUrl;
            }
        }
        return null;
    }

    /**
     * Turns animateUrl into a cache key and a WEBP-kind path. That path is returned as absolute
     * only when the file is present, so an undownloaded resource gives null.
     */
    @Override
    public final String getLocalPath(VCProto.VPBProp vpbProp) {
        CallNotifier notifier = CallNotifier.getInstance();
        String resourcePath = PathResolver.resolve(notifier.getCacheKey(vpbProp.animateUrl), ResourceKind.WEBP);
        if (!TextUtils.isEmpty(resourcePath)) {
            File file = new File(resourcePath);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }

        return null;
    }
}
