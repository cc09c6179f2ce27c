/*
 * Holds one static StickerManager instance field; nothing here assigns it.
 */
package app.sticker;

public final class StickerManager {

    public static StickerManager instance;
}
