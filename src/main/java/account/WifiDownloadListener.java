/*
 * Main-info listener, registered by the SessionManager constructor, that starts a material
 * download for an anchor user whenever a successful main info arrives while the device is on
 * Wi-Fi. It checks the active network through ConnectivityManager. The download runs as a one-item
 * stream mapped by MaterialDownloadMapper, with MaterialDownloadConsumer handling the result and
 * ErrorConsumer handling any error.
 */
package account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import ui.gift.ApiExecutor;

import app.dialog.ErrorConsumer;

import download.CallNotifier;
import material.MaterialDownloadConsumer;
import material.MaterialDownloadMapper;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class WifiDownloadListener implements MainInfoListener {
    @Override
    public final void onMainInfo(VCProto.MainInfoResponse mainInfoResponse) {
        boolean z;
        // A null or unsuccessful main info, such as the null sent on logout, or a non-anchor user
        // skips the download entirely.
        if (mainInfoResponse != null && mainInfoResponse.status == 1 && SessionManager.isAnchorUser()) {
            CallNotifier callNotifier = CallNotifier.getInstance();
            Context context = MiApp.instance;
            z = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo;
            // Materials are downloaded only over a connected Wi-Fi network.
            if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null
                    && activeNetworkInfo.getType() == 1 && activeNetworkInfo.isConnectedOrConnecting()) {
                z = true;
            }
            if (z) {
                ApiExecutor.execute(new ObservableMap<>(Observable.just("download"), new MaterialDownloadMapper(callNotifier)), new MaterialDownloadConsumer(callNotifier), new ErrorConsumer());
            }
        }
    }
}
