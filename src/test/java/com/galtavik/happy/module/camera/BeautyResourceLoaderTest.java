/*
 * Checks BeautyResourceLoader.loadFilterMaterials against folders laid out in the cache directory
 * under LocalResource-<versionCode>/filter. One folder has a config.json, a png and a .filter
 * file, and another has only a png. The test expects a single preset whose name and values come
 * from the JSON and whose material paths end in the folder's own file names.
 */
package com.galtavik.happy.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.context.AppContextHolder;

import com.galtavik.happy.model.BeautyInfo;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeautyResourceLoaderTest {

    /**
     * A beauty filter is a folder of the app version's local resources: its settings file gives
     * the preset's values, the png its thumbnail, the filter file what the renderer loads; a
     * folder without settings is no preset.
     */
    @Test
    public void readsEachFilterFolderWithSettingsAsAPreset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set so that code reading AppContextHolder sees the test's application.
        AppContextHolder.appContext = context;
        // The folder name includes versionCode, so the path matches only the one read for this
        // build.
        int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        File root = new File(context.getCacheDir(), "LocalResource-" + version + "/filter");
        File soft = new File(root, "soft");
        soft.mkdirs();
        new File(soft, "soft.png").createNewFile();
        new File(soft, "soft.filter").createNewFile();
        try (FileWriter writer = new FileWriter(new File(soft, "config.json"))) {
            writer.write("{\"name\":\"soft\",\"white\":30,\"rosy\":10,\"dermabrasion\":55}");
        }
        // bare has a png but no config.json, so it is skipped; this is why the expected size below
        // is 1, not 2.
        File bare = new File(root, "bare");
        bare.mkdirs();
        new File(bare, "bare.png").createNewFile();

        ArrayList<BeautyInfo> presets = BeautyResourceLoader.loadFilterMaterials();

        assertEquals(1, presets.size());
        BeautyInfo preset = presets.get(0);
        assertEquals("soft", preset.getName());
        assertEquals(30f, preset.getWhite(), 0f);
        assertEquals(10f, preset.getRosy(), 0f);
        assertEquals(55f, preset.getDermabrasion(), 0f);
        assertTrue(preset.getFilterMaterial().downloadUrl.endsWith("soft.filter"));
        assertTrue(preset.getFilterMaterial().thumbUrl.endsWith("soft.png"));
    }
}
