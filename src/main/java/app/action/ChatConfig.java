/*
 * Holds app-wide constants that a static initializer sets once, when the class is first loaded.
 * They are the app name from resources, a conversation cache directory under the app cache
 * directory, and small integer codes for message direction and kind.
 */
package app.action;

import android.os.Environment;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import java.io.File;

public final class ChatConfig {
    public static final Integer typeSentBoxed,  typeSentShortBoxed, typeDefaultBoxed, typeSentValue,typeSentShortValue;
    public static final int typeSentIndex, typeGiftIndex,typeReceivedIndex,typeStickerIndex,typeVoiceIndex,typePictureIndex;
    public static final String appName;
    public final static String cachePath;

    static {
        // The static block reads MiApp.instance, so it must be set before any field here is first
        // accessed.
        appName = MiApp.instance.getString(R.string.app_name);
        File path = Environment.getExternalStorageDirectory();
        path.getAbsolutePath();
        File cacheDir = MiApp.instance.getCacheDir();
        // This gives, for example, "<cacheDir>/VideoChat/Conversation" with no trailing separator.
        // Nothing here creates the directory.
        cachePath = cacheDir.getAbsolutePath() + "/VideoChat/Conversation";
        typeSentShortValue = 2;
        typeSentValue = 1;
        typeSentIndex = 1;
        typeReceivedIndex = 2;
        typeGiftIndex = 3;
        typeStickerIndex = 1;
        typeVoiceIndex = 2;
        typePictureIndex = 3;
        typeSentBoxed = typeSentValue;
        typeSentShortBoxed =typeSentShortValue;
        typeDefaultBoxed = 0;
    }
}
