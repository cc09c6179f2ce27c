/*
 * Feeds ten asset file names to StickerListMapper.apply and checks the one catalog's pages.
 * Worked: ten names at eight per page give a full first page and a second page of two, so
 * pages.get(1).get(1) is the tenth name, s9.png.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shop.catalog.MaterialCatalog;
import shop.catalog.MaterialItem;

/**
 * The stickers shipped in the assets become one free catalog, cut into the pages of eight that
 * the sticker panel's EmojiPageView shows (a list of items per page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StickerListMapperTest {

    @Test
    public void assetStickersFormOneFreeCatalogInPagesOfEight() throws Exception {
        String[] names = new String[10];
        for (int i = 0; i < names.length; i++) names[i] = "s" + i + ".png";

        List<MaterialCatalog> catalogs = new StickerListMapper(null).apply(names);

        assertEquals(1, catalogs.size());
        List<List<MaterialItem>> pages = catalogs.get(0).groups;
        assertEquals(2, pages.size());
        assertEquals(8, pages.get(0).size());
        MaterialItem last = pages.get(1).get(1);
        // Items come out checked.
        assertTrue(last.checked);
        // The thumb URL joins the asset prefix, the sticker folder and the file name.
        assertEquals("file:///android_asset/message_sticker.classic.en.videochat/s9.png", last.material.thumbUrl);
    }
}
