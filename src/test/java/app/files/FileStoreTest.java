package app.files;

import static org.junit.Assert.assertThrows;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.galtavik.happy.MiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.IOException;

/** Saving a photo to the phone's gallery, as the camera preview's save button does. */
@RunWith(RobolectricTestRunner.class)
public class FileStoreTest {

    @Test
    public void aGalleryThatTakesNoRecordFailsTheSave() {
        // a media store whose insert gives no record, as a full or unmounted storage does
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        assertThrows(IOException.class, () -> FileStore.saveBitmapToGallery(MiApp.instance, photo,
                Bitmap.CompressFormat.JPEG, "1700000000000.jpg"));
    }
}
