/*
 * Holds an optional URL and applink flag; toString gives, for example, Applink(url) or
 * Unclassified.
 */
package app.applink

class AppLinkInfo(
    @JvmField val url: String?,
    @JvmField val applink: Boolean
) {
    override fun toString(): String {
        val msg = if (applink) "Applink" else "Unclassified"
        return if (url != null) "$msg($url)" else msg
    }
}
