/*
 * Returns the cached form of an http or https URL when CallNotifier has it cached. Any other
 * input, including null or empty, comes back unchanged.
 */
package app.common;

import android.text.TextUtils;

import download.CallNotifier;

public class UrlUtils {
    public static String resolveCachedUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            if (CallNotifier.instance().isCached(url)) {
                url = CallNotifier.instance().getCached(url);
            }
        }
        return url;
    }
}
