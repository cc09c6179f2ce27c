/*
 * Dialog that offers a set of apps to share an image with. createContentView logs a show event and
 * binds a ShareItemListener as the layout's handler, and that listener calls the static
 * sendImageToApp once an app and a file are chosen. sendImageToApp sends an ACTION_SEND intent
 * aimed at one package, with the file's content URI as the stream extra.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ImageTextBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;

import app.analytics.AnalyticsEvents;

public final class ShareDialog extends BaseDialog {

    public ShareDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * The intent names a single package, so no chooser appears. If that package has no matching
     * activity, nothing is started and no error is shown.
     */
    public static void sendImageToApp(ShareDialog shareDialog, String pkgName, File imageFile) {
        Intent intent = new Intent();
        intent.setPackage(pkgName);
        intent.setAction(Intent.ACTION_SEND);
        Uri uri = UIHelper.getUriForFile(imageFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        Context c = shareDialog.context;
        if (intent.resolveActivity(c.getPackageManager()) != null) {
            try {
                c.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final View createContentView(FrameLayout parent) {
        // Logged on every content build, which counts each time the dialog body is created.
        AnalyticsEvents.trackSimpleEvent("event_me_share_show");
        ImageTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.dialog_share,
                parent,
                false);

        ShareDialogListener listener = new ShareItemListener(this);
        binding.setHandler(listener);

        return binding.getRoot();
    }

    /**
     * Contract for the handler bound into the dialog_share layout: closing the dialog, and
     * reacting to a tap on one share target.
     */
    public interface ShareDialogListener {
        void dismiss();

        void onShareClick(View view);
    }
}
