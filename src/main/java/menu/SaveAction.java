/*
 * Loads the picture through Glide off the main thread, inserts it into MediaStore's images, and
 * reports the outcome with a toast on the main thread.
 */
package menu;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.chat.message.MessageItem;
import app.message.ImageMessage;

import com.bumptech.glide.Glide;
import com.galtavik.happy.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves a picture message's image to the device's pictures.
 */
public final class SaveAction extends MessageAction {

    public SaveAction(String label) {
        super(label);
    }

    @Override
    public void run(MessageItem item, final FragmentActivity activity) {
        // The cast requires the item to be an ImageMessage; any other item throws before any work
        // starts.
        final String url = ((ImageMessage) item).mediaUrl;
        Single.fromCallable(() -> {
            // submit().get() blocks until the image is loaded, which is allowed only because
            // subscribeOn runs this callable on the io scheduler.
            Bitmap bitmap = Glide.with(activity).asBitmap().load(url).submit().get();
            // insertImage returns a URI string or null. A null return makes fromCallable signal an
            // error, so that case shows the failure toast.
            return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "chat", null);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                uri -> Toast.makeText(activity, R.string.saved, Toast.LENGTH_SHORT).show(),
                error -> Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show());
    }
}
