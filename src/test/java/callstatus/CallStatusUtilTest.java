/*
 * Checks how CallStatusUtil finds a prop's animation on disk. With nothing under the package's
 * local path, the prop is unavailable. Once an empty .webp sits in a subfolder there, every lookup
 * agrees on that one file and reports it as WEBP.
 */
package callstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import anim.ResourceType;
import app.context.AppContextHolder;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A gift's animation found in the material downloads, and one not downloaded yet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallStatusUtilTest {

    @Test
    public void downloadedPackageGivesItsAnimationFile() throws Exception {
        // Set before the first CallStatusUtil call so that its lookups run against Robolectric's
        // application.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        VCProto.VPBProp prop = new VCProto.VPBProp();
        prop.id = "rose";
        prop.animateUrl = "http://127.0.0.1/rose.zip";
        // No file exists under the package's local path yet, so the prop starts out unavailable.
        assertFalse(CallStatusUtil.isAvailable(prop));

        // An unpacked package: the animation sits in a folder of it.
        File dir = new File(CallStatusUtil.getLocalPath(prop.animateUrl), "anim");
        assertTrue(dir.mkdirs());
        File webp = new File(dir, "rose.webp");
        // The file is left empty, because the assertions below rely only on its presence, name and
        // path.
        new FileOutputStream(webp).close();

        assertTrue(CallStatusUtil.isFileBacked(prop));
        assertTrue(CallStatusUtil.isAvailable(prop));
        // The second half of the pair is the file found, which must be the very file just created.
        assertEquals(webp, CallStatusUtil.findDownload(prop).second);
        Pair<String, ResourceType> files = CallStatusUtil.resolvePropFiles(prop);
        assertEquals(webp.getAbsolutePath(), files.first);
        assertEquals(ResourceType.WEBP, files.second);
    }
}
