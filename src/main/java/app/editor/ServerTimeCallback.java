/*
 * Copies the server time from a main-info response into the fragment's maxBirthdayMillis.
 */
package app.editor;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.MainInfoListener;

public final class ServerTimeCallback implements MainInfoListener {
    public final UserProfileEditFragment fragment;

    public ServerTimeCallback(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        VCProto.MainInfoResponse response = (VCProto.MainInfoResponse) obj;
        // A null response or status -1 leaves the earlier value in place.
        if (response == null || response.status == -1) {
            return;
        }
        fragment.maxBirthdayMillis = response.serverTime;
    }
}
