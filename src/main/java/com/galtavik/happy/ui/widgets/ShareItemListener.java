/*
 * Handles taps in the share dialog. Each target view carries an index as its tag, and that index
 * picks a package and a display name from two parallel string arrays. If the package isn't
 * installed, the user sees a toast and the dialog stays open. Otherwise the dialog closes and an
 * image is shared from the external cache, either a file already there or one first written from
 * the share drawable inside an Observable passed to ApiExecutor.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import ui.gift.ApiExecutor;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DeviceUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareItemListener implements ShareDialog.ShareDialogListener {

    public final ShareDialog shareDialog;

    public ShareItemListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void dismiss() {
        shareDialog.dismiss();
    }

    @Override
    public final void onShareClick(View view) {
        Resources resources = view.getResources();
        String[] pkgs = resources.getStringArray(R.array.share_apps);
        String[] names = resources.getStringArray(R.array.share_app_names);
        String tag = (String) view.getTag();
        // The tag must be a numeric string; anything else throws NumberFormatException. The index
        // must be valid in both arrays, which must list apps in the same order.
        int i = Integer.parseInt(tag);
        String pkgName = pkgs[i];
        String pkgDisplay = names[i];
        androidx.activity.result.c_2.k("channel", pkgDisplay, "event_me_share_click");

        ShareDialog dialog = shareDialog;
        final Context c = dialog.context;
        String lang = DeviceUtils.language;
        PackageInfo installed = null;
        try {
            PackageManager pm = c.getPackageManager();
            // Any lookup failure leaves installed null, which is treated as not installed.
            installed = pm.getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        boolean haveInstalled = installed != null;
        if (!haveInstalled) {
            Toast.makeText(c, c.getString(R.string.share_app_not_found, pkgDisplay), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        Resources res = c.getResources();
        String appName = res.getString(R.string.app_name);
        // The file name is fixed per app, so once written it is reused by every later share.
        File imageFile = new File(c.getExternalCacheDir(), appName + "share_img.png");
        if (imageFile.exists()) {
            ShareDialog.sendImageToApp(dialog, pkgName, imageFile);
        } else {
            Observable<File> observable = Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public final void subscribe(ObservableEmitter<File> emitter) {
                    try {
                        // The drawable is cast to BitmapDrawable, so it must be a bitmap resource;
                        // other kinds throw and are caught below, and then nothing is shared.
                        Bitmap bm = ((BitmapDrawable) shareDialog.context.getResources().getDrawable(R.drawable.share)).getBitmap();
                        FileOutputStream outputStream = new FileOutputStream(imageFile);
                        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.close();
                        // Sending happens inside subscribe, after the file has been written and
                        // closed, so the target app gets a complete file.
                        ShareDialog.sendImageToApp(shareDialog, pkgName, imageFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ApiExecutor.execute(observable);
        }
    }
}
