/*
 * Implements the app's ResultCallback for bitmaps, switching on the id fixed at construction and
 * casting owner to the fragment that id implies. Case 16 reads the fragment's binding each time a
 * picture arrives and sets the bitmap on the chat layer's background image, so each new picture
 * replaces the last. An unknown id throws IllegalStateException.
 */
package callbacks;

import android.graphics.Bitmap;

import app.databinding.LiveRoomBinding;

import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.utility.ResultCallback;

/**
 * A lambda group of the app: receives a loaded album picture for its owner, its job picked by the
 * caller's id. 16: the call screen's waiting layer shows each of the anchor's album pictures the
 * presenter loads in turn.
 */
public final class AlbumCallback implements ResultCallback<Bitmap> {
    public final Object owner;
    public final int id;

    public AlbumCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        switch (id) {
            case 16:
                LiveRoomBinding binding = ((VideoChatFragment) owner).binding;
                // The screen may be gone, or the load may have failed.
                if (binding != null && bitmap != null) {
                    binding.chatBinding.backgroundImage.setImageBitmap(bitmap);
                }
                break;
            default:
                throw new IllegalStateException("AlbumCallback " + id);
        }
    }
}
