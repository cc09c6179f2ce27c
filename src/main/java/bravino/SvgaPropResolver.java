/*
 * Resolves animated props through their svgaUrl field, reporting ResourceType.SVGA and asking
 * CallNotifier and PathResolver for cache state and the file on disk.
 */
package bravino;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.File;

import anim.ResourceType;
import download.CallNotifier;
import download.PathResolver;
import download.ResourceKind;

public final class SvgaPropResolver extends BaseAnimPropResolver {

    @Override
    public final ResourceType getType() {
        return ResourceType.SVGA;
    }

    @Override
    public final boolean hasUrl(VCProto.VPBProp vpbProp) {
        if (vpbProp == null) return false;
        return !TextUtils.isEmpty(vpbProp.svgaUrl);
    }

    /**
     * Reads vpbProp without a null check. The base class only calls this after hasUrl has passed,
     * and hasUrl already rejects null props.
     */
    @Override
    public final boolean isCached(VCProto.VPBProp vpbProp) {
        return !TextUtils.isEmpty(vpbProp.svgaUrl) && CallNotifier.getInstance().isCached(vpbProp.svgaUrl);
    }

    @Override
    public final boolean isInCacheDir(VCProto.VPBProp vpbProp) {
        return !TextUtils.isEmpty(vpbProp.svgaUrl) && CallNotifier.getInstance().isInCacheDir(vpbProp.svgaUrl);
    }

    /**
     * Exposes the URL only for props whose isActive flag is set. Otherwise it returns null, which
     * makes the base class move on to the next resolver.
     */
    @Override
    public final String getActiveUrl(VCProto.VPBProp vpbProp) {
        if (hasUrl(vpbProp)) {
            if (vpbProp.isActive) {
                return vpbProp.svgaUrl;
            }
        }

        return null;
    }

    /**
     * Maps the URL to a cache key, then to an SVGA-kind path, and returns the absolute path only
     * if that file exists. A path that resolves but points to nothing yet still gives null.
     */
    @Override
    public final String getLocalPath(VCProto.VPBProp vpbProp) {
        CallNotifier notifier = CallNotifier.getInstance();
        String resourcePath = PathResolver.resolve(notifier.getCacheKey(vpbProp.svgaUrl), ResourceKind.SVGA);
        if (!TextUtils.isEmpty(resourcePath)) {
            File file = new File(resourcePath);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }

        return null;
    }
}
