/*
 * Static helpers that answer questions about a VPBProp for the call and chat screens. getPropKey
 * picks the prop's animation URL and records the prop under it in props, and the readiness checks
 * build on that key, the shared resolver chain and the CallNotifier download cache.
 * resolvePropFiles turns a prop into a file and type to play, or throws. The resolver chain is
 * built once on first use and shared by every caller.
 */
package callstatus;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.File;
import java.io.FileNotFoundException;

import anim.ResourceType;
import app.context.AppContextHolder;
import app.params.EventParams;
import bravino.AnimPropResolver;
import bravino.SvgaPropResolver;
import bravino.WebpPropResolver;
import download.CallNotifier;
import util.ValuePair;

/**
 * What the call and chat screens ask about a prop (a gift): its key (the URL of its animation, the
 * SVGA one first, as the resolver chain reads them), its pictures, its local copy in the material
 * downloads of {@link CallNotifier}, and its kind (VIP: obtain method 1; free: no gem price).
 */
public final class CallStatusUtil {
    /** The props whose key was asked for, by key. */
    public static final EventParams<String, VCProto.VPBProp> props = new EventParams<>();

    /**
     * Created by getResolver on first use and reused from then on; only that synchronized method
     * touches it.
     */
    private static AnimPropResolver resolver;

    /** The resolver chain: the SVGA animation, then the WebP one. */
    public static synchronized AnimPropResolver getResolver() {
        // The class lock means concurrent first calls build one chain, not two; next links the
        // WebP resolver behind the SVGA one.
        if (resolver == null) {
            SvgaPropResolver svga = new SvgaPropResolver();
            svga.next = new WebpPropResolver();
            resolver = svga;
        }
        return resolver;
    }

    /** The URL the prop's animation is fetched from and played by; null for a still prop. */
    public static String getPropKey(VCProto.VPBProp prop) {
        if (prop == null) {
            return null;
        }
        // A non-empty svgaUrl wins; for example, an empty svgaUrl with animateUrl "a.webp" gives
        // "a.webp", and both empty give null.
        String key = !TextUtils.isEmpty(prop.svgaUrl) ? prop.svgaUrl : prop.animateUrl;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Every call puts the prop again, so a later prop with the same key replaces the earlier
        // one; the lock covers only this put.
        synchronized (props) {
            props.put(key, prop);
        }
        return key;
    }

    /** Where url's download is kept on this device; null for no url. */
    public static String getLocalPath(String url) {
        // Both null and empty URLs give null without asking the notifier.
        return TextUtils.isEmpty(url) ? null : CallNotifier.getInstance().getCacheKey(url);
    }

    /** The prop's picture: its local copy where there is one (a bundled gift), else its icon URL. */
    public static String getPreviewUrl(VCProto.VPBProp prop) {
        if (prop == null || TextUtils.isEmpty(prop.iconUrl)) {
            return null;
        }
        // The icon URL is mapped to its cache path, and that path is used only when a regular file
        // exists there.
        String local = getLocalPath(prop.iconUrl);
        return new File(local).isFile() ? local : prop.iconUrl;
    }

    public static String getIconUrl(VCProto.VPBProp prop) {
        return getPreviewUrl(prop);
    }

    public static String toPreview(VCProto.VPBProp prop) {
        return getPreviewUrl(prop);
    }

    /** The picture a gift row shows for the prop. */
    public static String statusText(VCProto.VPBProp prop) {
        return getPreviewUrl(prop);
    }

    public static String getPropName(VCProto.VPBProp prop) {
        return prop == null ? null : prop.title;
    }

    public static boolean isAnimProp(VCProto.VPBProp prop) {
        return getPropKey(prop) != null;
    }

    public static boolean isVipProp(VCProto.VPBProp prop) {
        return prop != null && prop.obtainMethod == 1;
    }

    public static boolean isFreeProp(VCProto.VPBProp prop) {
        // A zero or negative gem price counts as free; a null prop is never free.
        return prop != null && prop.gemsPrice <= 0;
    }

    /** Whether the prop's animation is downloaded and finished. */
    public static boolean isFileBacked(VCProto.VPBProp prop) {
        // A still prop has no key and is never file-backed; going through getPropKey also records
        // the prop in props.
        return isAnimProp(prop) && getResolver().isReady(prop);
    }

    /** The prop's key and its downloaded animation file; null when none is there. */
    public static Pair<String, File> findDownload(VCProto.VPBProp prop) {
        ValuePair<String, ResourceType> resource = getResolver().getResource(prop);
        // resource.first is the downloaded file's path; the key in the pair is recomputed from the
        // prop.
        return resource == null ? null : new Pair<>(getPropKey(prop), new File(resource.first));
    }

    /**
     * Whether the prop plays from its key as it is: a key that is no http(s) URL (a bundled asset
     * or a file on the device) is not fetched.
     */
    public static boolean isRemote(VCProto.VPBProp prop) {
        String key = getPropKey(prop);
        return key != null && !key.startsWith("http://") && !key.startsWith("https://");
    }

    /** Owned: the panel has all it shows the prop with (a still prop, or its animation downloaded). */
    public static boolean isOwned(VCProto.VPBProp prop) {
        // A null prop has no key, so this returns true for it; isAvailable checks for null before
        // calling here.
        return !isAnimProp(prop) || isFileBacked(prop);
    }

    /** Whether the prop's animation is on its way now. */
    public static boolean isSelected(VCProto.VPBProp prop) {
        String key = getPropKey(prop);
        // True only while CallNotifier reports the key's download in progress; a still prop is
        // never selected.
        return key != null && CallNotifier.getInstance().isDownloading(key);
    }

    /** Whether the prop can be shown now: a still prop, one downloaded, or one played from its key. */
    public static boolean isAvailable(VCProto.VPBProp prop) {
        // Example: an animated prop with an https key that is not downloaded is neither owned nor
        // remote, so it is unavailable; the same prop with a file-path key is available.
        return prop != null && (isOwned(prop) || isRemote(prop));
    }

    /** What the user is told of a prop that cannot be shown yet. */
    public static String getCallHint(VCProto.VPBProp prop) {
        Context context = AppContextHolder.appContext;
        String name = getPropName(prop);
        // A prop with no title gets the generic string; otherwise its name is formatted into
        // prop_not_ready using the app context, so no activity is needed.
        return TextUtils.isEmpty(name) ? context.getString(R.string.prop_unknown)
                : context.getString(R.string.prop_not_ready, name);
    }

    /**
     * The animation file to play and its kind: the downloaded one, else the key itself for a prop
     * played from its key.
     */
    public static Pair<String, ResourceType> resolvePropFiles(VCProto.VPBProp prop) throws FileNotFoundException {
        ValuePair<String, ResourceType> resource = getResolver().getResource(prop);
        // A downloaded file always wins over playing from the key.
        if (resource != null) {
            return new Pair<>(resource.first, resource.second);
        }
        if (isRemote(prop)) {
            String key = getPropKey(prop);
            // The type comes from the extension alone: ".svga" in any letter case gives SVGA, and
            // anything else, such as ".webp" or no extension, is taken as WEBP.
            return new Pair<>(key, key.toLowerCase().endsWith(".svga") ? ResourceType.SVGA : ResourceType.WEBP);
        }
        // Reached for a null prop, a still prop, or an http(s) key not yet downloaded; the message
        // names the prop's id, or null.
        throw new FileNotFoundException("no animation for prop " + (prop == null ? null : prop.id));
    }
}
