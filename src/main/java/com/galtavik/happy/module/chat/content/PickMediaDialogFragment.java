/*
 * Lets the user pick an image or a video from the system picker and passes a local file path to
 * the chat fragment behind listener. The pick type comes from the arguments. Types 1 and 2 launch
 * the picker as soon as the activity is created and hide the default dialog, while any other type
 * shows a two-row list whose rows launch the picker. The result URI goes through one of two
 * chains: images are copied by CopyUriToFileFunction into MediaPickedConsumer, and videos become a
 * path and thumbnail pair in VideoThumbnailFunction that VideoSizeCheckConsumer checks; both
 * consumers dismiss the dialog.
 */
package com.galtavik.happy.module.chat.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.BindingViewHolder;
import app.binding.PositionedBindingItem;
import app.databinding.RecyclerBinding7;
import app.databinding.ViewPairBinding;
import app.lifecycle.LifecycleFragment;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import com.galtavik.happy.R;

import java.io.File;
import java.util.ArrayList;

import adapter.MatchAdapter;
import ui.gift.ApiExecutor;

public class PickMediaDialogFragment extends LifecycleFragment {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to pick
     * the image or video branch.
     */
    private static final int REQUEST_CODE_PIC = 100;
    private static final int REQUEST_CODE_VIDEO = 101;
    /**
     * Values expected in the extra_pick_type argument; any other value, including the 0 that a
     * missing key gives, selects the option list.
     */
    private static final int PICK_TYPE_PIC = 1;
    private static final int PICK_TYPE_VIDEO = 2;
    /**
     * Bundle key under which cameraTempFile's absolute path survives a state save.
     */
    private static final String EXTRA_CAM_TEMP_FILE_PATH = "EXTRA_CAM_TEMP_FILE_PATH";

    public int pickType;
    /**
     * Receiver of picked paths; the result handlers cast it to
     * MiAbsMessageFragment.MessageFragmentSender, so it must be one.
     */
    public PickCallback listener;
    /**
     * Written to the saved state when set, and read back only on the option-list path of
     * onCreateDialog.
     */
    public File cameraTempFile;
    /**
     * Holds the two option labels; it is created only on the option-list path.
     */
    public MatchAdapter adapter;

    public static final int PLACEHOLDER = 0;

    /**
     * Binds each row of the option list and gives it a click listener holding that row's adapter
     * position.
     */
    public final class PickOptionAdapter extends PositionedBindingItem<String, ViewPairBinding> {
        public final PickMediaDialogFragment dialog = PickMediaDialogFragment.this;

        @Override
        public final void c(BindingViewHolder<ViewPairBinding> viewHolder, String item) {
            super.c(viewHolder, item);
            // The position is read at bind time and stored in the listener, so it must match the
            // order of the labels in the list.
            int position = viewHolder.getAdapterPosition();
            viewHolder.itemView.setOnClickListener(new GalleryItemClickListener(this, position));
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.pick_gallery_dialog_item;
        }
    }

    /**
     * Opens the system image picker with REQUEST_CODE_PIC, using the MediaStore photo picker
     * action on API 33 and above and ACTION_PICK below that. A missing handler activity is caught
     * and printed, which leaves the dialog as it was.
     */
    public final void pickImage() {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 33) {
                intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
            }
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PIC);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void pickVideo() {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 33) {
                intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
            }
            intent.setType("video/*");
            startActivityForResult(intent, REQUEST_CODE_VIDEO);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the two direct types launch the picker here; the list type waits for a row click.
        switch (pickType) {
            case PICK_TYPE_PIC:
                pickImage();
                break;
            case PICK_TYPE_VIDEO:
                pickVideo();
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick closes the dialog.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            // A result with no URI, or with a URI that has no scheme, cannot be routed, so the
            // dialog closes.
            if (uri == null || uri.getScheme() == null) {
                dismiss();
                return;
            }

            switch (requestCode) {
                case REQUEST_CODE_PIC: {
                    String scheme = uri.getScheme();
                    uri.getSchemeSpecificPart();
                    uri.toString();
                    // Content URIs must be copied through the resolver into a real file. The copy
                    // runs as a map over a one-item Observable, and its path reaches
                    // MediaPickedConsumer.
                    if (scheme.equals("content")) {
                        Observable source = Observable.just(uri);
                        CopyUriToFileFunction copyFunction = new CopyUriToFileFunction(this);
                        ApiExecutor.subscribe(new ObservableMap<>(source, copyFunction),
                                new MediaPickedConsumer(this), new PickErrorLogger());
                    } else if (scheme.startsWith("file")) {
                        // A file-scheme URI already names a path on disk, so it goes straight to
                        // the chat fragment and the dialog closes without the copy step.
                        String path = uri.getPath();
                        if (listener != null) {
                            ((MiAbsMessageFragment.MessageFragmentSender) listener).fragment.onInputChanged(path);
                        }
                        dismissAllowingStateLoss();
                    } else {
                        // Any other scheme takes no action and leaves the dialog open.
                        uri.toString();
                    }
                    break;
                }
                case REQUEST_CODE_VIDEO: {
                    String scheme = uri.getScheme();
                    uri.getSchemeSpecificPart();
                    uri.toString();
                    // Content and file URIs both go through VideoThumbnailFunction, which works
                    // out the file path itself, so videos have no separate file branch as images
                    // do.
                    if (scheme.equals("content") || scheme.startsWith("file")) {
                        Observable source = Observable.just(uri);
                        VideoThumbnailFunction thumbnailFunction = new VideoThumbnailFunction(this);
                        ApiExecutor.subscribe(new ObservableMap<>(source, thumbnailFunction),
                                new VideoSizeCheckConsumer(this), new VideoPickErrorLogger());
                    } else {
                        uri.toString();
                    }
                    break;
                }
                // A request code from neither picker closes the dialog.
                default:
                    dismiss();
                    break;
            }
        } else {
            dismiss();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set; Bundle.getInt returns 0 for a missing key, and 0 counts as the
        // list type.
        pickType = getArguments().getInt("extra_pick_type");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list dialog is built only when the type is neither pic nor video; the direct types
        // fall back to the default dialog, which onStart hides.
        boolean useCustomDialog = pickType != PICK_TYPE_PIC &&
                pickType != PICK_TYPE_VIDEO;

        if (useCustomDialog) {
            Resources resources = getResources();
            // Adding the labels in this order gives position 0 to photo and position 1 to video in
            // GalleryItemClickListener.
            final ArrayList<Object> types = new ArrayList<>(2);

            types.add(resources.getString(R.string.photo));
            types.add(resources.getString(R.string.video));

            //init view
            RecyclerBinding7 binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.pick_gallery_layout, null, false);
            //layout manager
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            adapter = new MatchAdapter(types);
            // String items are bound by PickOptionAdapter, which wires up each row's click.
            adapter.register(String.class, new PickOptionAdapter());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(binding.getRoot());
            AlertDialog dialog = builder.create();

            // The temp file path is restored only here, so the direct pick types do not read it
            // back after recreation.
            if (savedInstanceState != null) {
                String value = savedInstanceState.getString(EXTRA_CAM_TEMP_FILE_PATH);
                if (!TextUtils.isEmpty(value)) {
                    cameraTempFile = new File(value);
                }
            }

            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a set temp file is saved; onCreateDialog treats an empty or absent value as nothing
        // to restore.
        if (cameraTempFile != null) {
            outState.putString(EXTRA_CAM_TEMP_FILE_PATH, cameraTempFile.getAbsolutePath());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The system picker is opened directly for these types, so the dialog itself stays hidden.
        boolean skipShowAction = pickType == PICK_TYPE_PIC ||
                pickType == PICK_TYPE_VIDEO;
        if (skipShowAction) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.hide();
            }
        }
    }

    public interface PickCallback {
    }
}
