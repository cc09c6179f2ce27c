/*
 * Two resource kinds for animated props, with no data attached.
 */
package anim;

/** The kind of an animated prop's resource, as its resolver finds it. */
public enum ResourceType {
    SVGA,
    WEBP
}
