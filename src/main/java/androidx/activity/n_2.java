/*
 * Static accessors reach the services of Network.shared.adapter. Each accessor reads the adapter
 * again on every call, so it follows whatever adapter is current, and x goes through w for the
 * signed-in user. Alongside these sit unrelated helpers: a binary search over a sorted int array,
 * a list copy, a flag lookup by resource name, the placement of a guide spot relative to a frame,
 * and a state check.
 */
package androidx.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import app.chat.api.AnchorService;
import app.chat.api.AuthService;
import app.chat.api.BlockService;
import app.chat.api.EventSource;
import app.chat.api.FileUploadService;
import app.chat.api.MessageService;
import app.chat.api.UserService;
import co.weldania.core.dao.User;
import core.Network;
import guide.GuideItem;

/**
 * The app's way to the chat network's services (core.Network): one short accessor each; and the
 * app's small helpers (search, copy, flags, guide spots, state checks).
 */
public final class n_2 {

    /** The event source. */
    public static EventSource D() {
        return Network.shared.adapter.events;
    }

    /** Users: the current one, loading by jid, reconnecting. */
    public static UserService w() {
        return Network.shared.adapter.core;
    }

    /** The signed-in user. */
    public static User x() {
        return w().currentUserModel();
    }

    /** Signing in and out. */
    public static AuthService j() {
        return Network.shared.adapter.auth;
    }

    /** The block list. */
    public static BlockService m() {
        return Network.shared.adapter.blocking;
    }

    /** The app's own IQs: anchors, follows, push, matching. */
    public static AnchorService N() {
        return Network.shared.adapter.anchor;
    }

    /** Threads and messages. */
    public static MessageService Y() {
        return Network.shared.adapter.thread;
    }

    /** Where keys[0..size) (ascending) holds key, or the complement of where it would go. */
    public static int k(int size, int key, int[] keys) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high overflows an int.
            int mid = (low + high) >>> 1;
            if (keys[mid] < key) {
                low = mid + 1;
            } else if (keys[mid] > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // Not found: with keys {2, 5, 9} and key 6, low ends at 2 and the result is ~2 = -3, so
        // callers recover the insertion point as ~result. A size of 0 returns -1.
        return ~low;
    }

    /** A new ArrayList with the items in their order. */
    public static <T> ArrayList<T> X(Collection<T> items) {
        return new ArrayList<>(items);
    }

    /** The flag of a country code (drawable flag_<code>), or the unknown flag. */
    public static int E(String countryCode) {
        android.content.Context context = app.context.AppContextHolder.appContext;
        // getIdentifier gives 0 when no drawable has the name. "IN" looks up flag_in, and
        // Locale.US keeps the lowercasing the same under every device locale.
        int id = countryCode == null ? 0 : context.getResources().getIdentifier(
                "flag_" + countryCode.toLowerCase(Locale.US), "drawable", context.getPackageName());
        // Both a null code and an unknown name fall back to flag_unknown.
        return id != 0 ? id : R.drawable.flag_unknown;
    }

    /** Places a guide spot: where its view sits inside the guide's frame. */
    public static void V(GuideItem guide, FragmentActivity activity, View frame) {
        int[] at = new int[2];
        int[] origin = new int[2];
        guide.view.getLocationInWindow(at);
        frame.getLocationInWindow(origin);
        // The frame's window position is subtracted from the view's. A 50 by 40 view at (120, 300)
        // in a frame at (0, 80) gives the rect (120, 220, 170, 260).
        int left = at[0] - origin[0];
        int top = at[1] - origin[1];
        guide.rect.set(left, top, left + guide.view.getWidth(), top + guide.view.getHeight());
    }

    /** A state the caller counts on; false throws. */
    public static void u(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** File uploads (pictures, videos, the call monitor's snapshots). */
    public static FileUploadService c0() {
        return Network.shared.adapter.upload;
    }
}
