package app.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/** Removing files, as the call's log is removed once it is zipped. */
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPlainFileIsDeleted() throws Exception {
        File log = folder.newFile("call.log");

        assertTrue(FileUtils.deleteRecursively(log));
        assertFalse(log.exists());
    }
}
