/*
 * Chains resolvers for several animation formats. Each resolver answers for a prop only when its
 * own URL field is set and its own lookup succeeds; otherwise it hands the same prop to the
 * resolver in next. Subclasses supply the format-specific lookups. The final methods here fix the
 * fallback order, so if an SVGA resolver's next is a WEBP resolver, SVGA is always tried first.
 */
package bravino;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import anim.ResourceType;
import util.ValuePair;

public abstract class BaseAnimPropResolver implements AnimPropResolver {
    /**
     * Resolver asked when this one cannot answer. Null ends the chain, and the fallbacks then
     * return false or null.
     */
    public AnimPropResolver next;

    public abstract String getActiveUrl(VCProto.VPBProp vpbProp);

    public abstract boolean isCached(VCProto.VPBProp vpbProp);

    public abstract boolean isInCacheDir(VCProto.VPBProp vpbProp);

    public abstract String getLocalPath(VCProto.VPBProp vpbProp);

    /**
     * Returns true when this format's URL is set and cached. A missing URL and a cache miss both
     * fall through to next, so a prop is ready if any later resolver has it cached.
     */
    @Override
    public final boolean isReady(VCProto.VPBProp vpbProp) {
        if (!hasUrl(vpbProp)) {
            if (next != null) {
                return next.isReady(vpbProp);
            }
            return false;
        }
        if (isCached(vpbProp)) {
            return true;
        }
        return next != null && next.isReady(vpbProp);
    }

    /**
     * Returns getActiveUrl's result, which is a remote URL, not a file path. An empty or null
     * result, such as the shown subclasses give for an inactive prop, defers to next.
     */
    @Override
    public final String getResourcePath(VCProto.VPBProp vpbProp) {
        if (!hasUrl(vpbProp)) {
            if (next != null) {
                return next.getResourcePath(vpbProp);
            }
            return null;
        }
        String activeUrl = getActiveUrl(vpbProp);
        if (TextUtils.isEmpty(activeUrl)) {
            if (next != null) {
                return next.getResourcePath(vpbProp);
            }
            return null;
        }
        return activeUrl;
    }

    /**
     * Pairs an existing local file path with getType(), so the caller gets both the file and its
     * format. With no local file, the next resolver is tried, and the end of the chain yields
     * null.
     */
    @Override
    public final ValuePair<String, ResourceType> getResource(VCProto.VPBProp vpbProp) {
        if (!hasUrl(vpbProp)) {
            if (next != null) {
                return next.getResource(vpbProp);
            }
            return null;
        }
        String localPath = getLocalPath(vpbProp);
        if (TextUtils.isEmpty(localPath)) {
            if (next != null) {
                return next.getResource(vpbProp);
            }
            return null;
        }
        return new ValuePair<>(localPath, getType());
    }

    /**
     * Same fallback shape as isReady, but asks isInCacheDir instead of isCached.
     */
    @Override
    public final boolean isDownloaded(VCProto.VPBProp vpbProp) {
        if (!hasUrl(vpbProp)) {
            return next != null && next.isDownloaded(vpbProp);
        }
        if (isInCacheDir(vpbProp)) {
            return true;
        }
        return next != null && next.isDownloaded(vpbProp);
    }
}
