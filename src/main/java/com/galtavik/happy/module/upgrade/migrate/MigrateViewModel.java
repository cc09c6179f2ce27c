/*
 * Holds the migration state across configuration changes. init stores the application context and
 * target package, and creates the LiveData only once. onAppInstalled requests the migrate code,
 * and onMigrateCode fills the clipboard before it publishes the code, so observers see the code
 * only once the payload is on the clipboard. request doubles as the in-flight guard and is
 * disposed when the ViewModel is cleared.
 */
package com.galtavik.happy.module.upgrade.migrate;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of the move to the new app (pkgName): whether it is installed, and the migrate code
 * the server gives this account for it. With the code in, the payload the new app's splash reads
 * (migrateCode, channel, userName, userAvatarUrl and the new app's package, as JSON in Base64) is
 * put on the clipboard, which the dialog's open step hands to the new app.
 */
public class MigrateViewModel extends ViewModel {
    public Context context;
    public String pkgName;
    public MutableLiveData<Boolean> appInstalledLiveData;
    public MutableLiveData<String> migrateCodeLiveData;
    private Disposable request;

    public void init(Context context, String pkgName) {
        // The application context is kept because the ViewModel outlives activities, and holding
        // an activity would leak it.
        this.context = context.getApplicationContext();
        this.pkgName = pkgName;
        // A repeat init, e.g. after rotation, keeps both LiveData and their values and only
        // updates context and package; both are created together, so checking one is enough.
        if (appInstalledLiveData == null) {
            appInstalledLiveData = new MutableLiveData<>(Boolean.FALSE);
            migrateCodeLiveData = new MutableLiveData<>();
        }
    }

    /** The new app is there: the migrate code is asked for once. */
    public void onAppInstalled() {
        // A request in flight or a code already received blocks a second call; the error handler
        // resets request to null so a later call can retry.
        if (request != null || migrateCodeLiveData.getValue() != null) {
            return;
        }
        request = ApiProvider.requestMigrate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMigrateCode, error -> {
                    Log.w("MigrateViewModel", "no migrate code", error);
                    request = null;
                });
    }

    /**
     * An exception thrown here, such as JSONException, is routed by RxJava to the error handler,
     * which also clears request.
     */
    private void onMigrateCode(VCProto.GetMigrateCodeResponse response) throws JSONException {
        JSONObject payload = new JSONObject()
                .put("migrateCode", response.migrateCode)
                .put("channel", response.channel)
                .put("userName", response.userName)
                .put("userAvatarUrl", response.userAvatarUrl)
                .put("pkgName", pkgName);
        // NO_WRAP keeps the Base64 text on one line without newline characters.
        String text = Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("migrate", text));
        migrateCodeLiveData.setValue(response.migrateCode);
    }

    /** Opens the new app's page in the store (the web page where no store app is there). */
    public void install() {
        // FLAG_ACTIVITY_NEW_TASK is required because the application context, not an activity,
        // starts the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same intent is reused with its data switched to the web address; if nothing
            // handles that either, the exception propagates to the caller.
            context.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
        }
    }

    @Override
    protected void onCleared() {
        // Disposing stops a pending response from writing the clipboard or LiveData after the
        // ViewModel is gone.
        if (request != null) {
            request.dispose();
        }
    }
}
