/*
 * Loads the signed-in user's profile and server card, then lets the user edit avatar, name,
 * gender, birthday, about/talent/welcome text, country, album photos, public and private videos,
 * and city-hiding privacy settings. Each edit handler first records the target field in editType,
 * then opens a dialog or child activity. onActivityResult and the dialog listeners pass the chosen
 * value to saveField, which writes it into the shared vCard via swapVCardField and sends the whole
 * card. On success the value is copied into profile; on failure the old value is written back.
 * Handlers read profile and vCard without null checks, so both must be set before the user acts.
 */
package app.editor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.g0_2;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.edit.MiSelectCountryActivity;
import com.galtavik.happy.module.mine.edit.MiTextEditActivity;
import com.galtavik.happy.ui.widgets.BottomDialog;
import com.galtavik.happy.ui.widgets.ChainedClickListener;
import com.galtavik.happy.ui.widgets.DialogDismissClickListener;
import com.galtavik.happy.ui.widgets.ExitDialog;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import base.BaseBindingFragment;
import app.databinding.UserProfileBinding2;
import profile.ProfileEditHandler;
import image.ImageLoader;
import json.JsonUtils;
import io.reactivex.Observable;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.params.EventParams;
import permission.PermissionHelper;
import app.prefs.ConfigPreferences;
import model.AnchorHideInfo;

/**
 * Serves as the layout's ProfileEditHandler, since populateProfile passes this to
 * setProfileListener, and as PermissionHelper's result callback for the camera permission request.
 */
public class UserProfileEditFragment extends BaseBindingFragment<UserProfileBinding2> implements ProfileEditHandler, PermissionHelper.PermissionResultCallback {

    public static final int NO_VALUE = 0;

    // values of editType
    private static final int EDIT_AVATAR = 1;
    private static final int EDIT_NAME = 2;
    private static final int EDIT_GENDER = 3;
    private static final int EDIT_BIRTHDAY = 4;
    private static final int EDIT_ABOUT = 5;
    private static final int EDIT_TALENT = 6;
    private static final int EDIT_COUNTRY = 7;
    private static final int EDIT_WELCOME = 8;
    /**
     * Only compared, never assigned here: when it is current, UIHelper.cropPhoto receives 4
     * instead of 3 as its second numeric argument.
     */
    private static final int EDIT_BG = 9;
    /**
     * saveVideos writes to vCard.publicVideos only while editType holds this value; any other
     * value sends the list to privateVideos.
     */
    private static final int EDIT_PUBLIC_VIDEO = 10;
    /**
     * Set only by savePrivacySettings. Neither swapVCardField nor saveField's success switch has a
     * case for it, so a saveField call while it is current changes no vCard field.
     */
    private static final int EDIT_PRIVACY_SETTINGS = 12;

    /**
     * Local model bound to the views. swapVCardField reads the pre-edit value from it, and
     * saveField updates it only after the server accepts the change.
     */
    public UserProfile profile;
    /**
     * Card sent whole on every update request. It is changed before the request goes out, so each
     * failure path must restore the previous value itself.
     */
    public VCProto.VCard vCard;

    /**
     * Rotation read from the camera file before cropping and reset to 0 for gallery picks; a
     * nonzero value makes the crop-result path rewrite the file rotated.
     */
    public int photoDegree;
    /**
     * One file serves as camera output, crop source and crop destination. The crop-result branch
     * reads it back, so it must still be set when that result arrives.
     */
    public File cameraFile;
    /**
     * Replaced with a new empty instance right before each video upload chain starts.
     */
    public AnchorVideoInfo pendingVideo;
    public String pendingText;
    /**
     * Display text derived from the profile's country code through g0_2.j; it is also passed to
     * the country picker as its "country" extra.
     */
    public String country;


    /**
     * The field the current edit targets. Results and saveField carry no field identity of their
     * own and branch on this value, so it must be set before any dialog or child activity opens.
     */
    public int editType;
    /**
     * Set after any successful saveField; onDestroy then asks SessionManager to refresh the main
     * info.
     */
    public boolean profileUpdated;

    /**
     * When true, populateProfile builds the private video list from vCard.privateVideos; otherwise
     * it requests the list from the server.
     */
    public boolean privateVideosLoaded = false;

    /**
     * Upper bound for the birthday picker; 0 means not yet set.
     */
    public long maxBirthdayMillis;

    public SharedPreferences preferences;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    @Override
    public final void initViews() {
        binding.toolbar.setConfirmIconRes(0);
        binding.toolbar.setOnBackClickListener(new SaveClickListener(UserProfileEditFragment.this));
        binding.ageView.setVisibility(SessionManager.canEditWork() ? View.VISIBLE : View.GONE);
        binding.userItem6.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.albumView.setOnAddItemListener(new AlbumActionListener(UserProfileEditFragment.this));
        binding.publicVideoView.setOnAddItemListener(new AnchorPublicVideoPickerCallback(UserProfileEditFragment.this));
        binding.videoView.setOnAddItemListener(new AnchorVideoPickerCallback(UserProfileEditFragment.this));
        // Cleared on every view init, so only saves made since then trigger the refresh in
        // onDestroy.
        profileUpdated = false;
        showLoading();
        loadProfileData();
    }

    /**
     * Starts two independent requests. The current user's card is fetched through ApiHelper, tied
     * to the fragment lifecycle via getAnchor and registered with addCallback. SessionManager also
     * fetches main info asynchronously, handled by ServerTimeCallback.
     */
    private void loadProfileData() {
        LifecycleTransformer anchor = getAnchor();
        ApiCallback callback = new VCardRequestCallback(this);
        addCallback(callback);
        ApiHelper.requestCurrentUserFromServer(anchor, callback);
        SessionManager.getInstance().getMainInfoAsync(new ServerTimeCallback(this));
    }

    /**
     * Uses the application instance as the toast context rather than the fragment's activity, so
     * the toast does not depend on the fragment still being attached.
     */
    public static void showSaveSuccess(UserProfileEditFragment editFragment) {
        Toast.makeText(MiApp.instance, R.string.edit_success, Toast.LENGTH_LONG).show();
    }

    //----------------------------------------------------------------------------------------------
    // onClick
    //----------------------------------------------------------------------------------------------

    @Override
    public final void showPhotoOptions() {
        // The same crop-and-upload path also serves album photos; after the crop it checks for
        // EDIT_AVATAR to choose between an avatar upload and an album update.
        editType = EDIT_AVATAR;

        List<String> photoSelections = Arrays.asList(getResources().getStringArray(R.array.photo_selections));
        BottomDialog dialog = new BottomDialog(getActivity(), photoSelections, new AnchorPhotoOptionListener(this, photoSelections));
        dialog.binding.sampleContainer.setVisibility(View.VISIBLE);
        dialog.show();
    }

    @Override
    public final void editName() {
        editType = EDIT_NAME;
        // Request code 2 comes back to onActivityResult, which saves the "text" extra while
        // editType is still EDIT_NAME.
        MiTextEditActivity.start(getActivity(), 2, R.string.edit_name, 22, profile.getName(), null);
    }

    @Override
    public final void openCountryPicker() {
        // Launched from the activity with request code 1. The returned "country" extra is split at
        // '|', and only its first part is saved.
        editType = EDIT_COUNTRY;
        ComponentActivity activity = getActivity();
        Intent intent = new Intent(activity, MiSelectCountryActivity.class);
        intent.putExtra("country", country);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public final void editAbout() {
        // Request code 3; all four text editors return their value under the "text" extra.
        editType = EDIT_ABOUT;
        MiTextEditActivity.start(getActivity(), 3, R.string.edit_about, 80, profile.getAbout(), null);
    }

    @Override
    public final void editTalent() {
        // Request code 5; unlike the other text editors, it passes a hint string as the last
        // argument.
        editType = EDIT_TALENT;
        MiTextEditActivity.start(getActivity(), 5, R.string.edit_talent, 80, profile.getTalent(), getResources().getString(R.string.hint_edit_talent));
    }

    @Override
    public final void editWelcome() {
        // Request code 4.
        editType = EDIT_WELCOME;
        MiTextEditActivity.start(getActivity(), 4, R.string.edit_welcome, 80, profile.getWelcome(), null);
    }

    @Override
    public final void showGenderOptions() {
        editType = EDIT_GENDER;
        // Labels reuse the strings that updateGenderView shows for gender values 1 and 2.
        List<String> genderSelections = Arrays.asList(getString(R.string.male), getString(R.string.female));
        BottomDialog dialog = new BottomDialog(getActivity(), genderSelections, new AnchorGenderOptionListener(this, genderSelections));
        dialog.show();
    }

    @Override
    public final void showBirthdayPicker() {
        editType = EDIT_BIRTHDAY;

        // The picker opens on 1 January 1990 when no birthday is saved. Stored months are 1-based
        // while DatePickerDialog expects 0-based months, so a stored month of 3 opens on March
        // (index 2).
        int year = 1990, month = 1, day = 1;
        UserProfile.Birthday birthday = profile.getBirthday();
        if (birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        }
        if (getActivity() == null) return;
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new BirthdayPickListener(this), year, month - 1, day);
        // If nothing has set the bound yet, the current device time is stored, and later openings
        // reuse that same bound.
        if (maxBirthdayMillis == 0) {
            maxBirthdayMillis = System.currentTimeMillis();
        }
        dialog.getDatePicker().setMaxDate(maxBirthdayMillis);
        dialog.show();
    }

    /**
     * Skipped when the fragment is detached, because getActivity would return null.
     */
    public final void setResultOk() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    public final void closeEditor() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Checks the required items and colors each missing one in the accent color: avatar (by
     * recoloring the name view), name, gender, birthday, album, private video list and public
     * video list. With no profile loaded, nothing is checked and the editor closes at once.
     */
    public final void onExitRequested() {
        boolean complete = true;
        if (profile != null) {
            if (TextUtils.isEmpty(profile.getAvatarUrl())) {
                binding.nameView.setTextColor(getResources().getColor(R.color.colorAccent));
                complete = false;
            }

            if (TextUtils.isEmpty(profile.getName())) {
                binding.userItem5.setLeftTextColor(R.color.colorAccent);
                complete = false;
            }

            // Gender 0 means unset, matching updateGenderView and saveProfilePrefs.
            if (profile.getGender() == 0) {
                binding.userItem4.setLeftTextColor(R.color.colorAccent);
                complete = false;
            }

            if (profile.getBirthday() == null) {
                binding.userItem2.setLeftTextColor(R.color.colorAccent);
                complete = false;
            }

            if (binding.albumView.isEmpty()) {
                binding.albumView.setTitleColor(R.color.colorAccent);
                complete = false;
            }

            if (binding.videoView.isEmpty()) {
                binding.videoView.setTitleColor(R.color.colorAccent);
                complete = false;
            }

            if (binding.publicVideoView.isEmpty()) {
                binding.publicVideoView.setTitleColor(R.color.colorAccent);
                complete = false;
            }
        }

        if (complete) {
            closeEditor();
        } else {
            // Cancel only dismisses the dialog; confirm runs exitClick through
            // ChainedClickListener, which closes the editor despite the missing items.
            ExitDialog dialog = new ExitDialog(getActivity());
            View.OnClickListener exitClick = v -> UserProfileEditFragment.this.closeEditor();

            dialog.binding.cancelView.setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.binding.confirmView.setOnClickListener(new ChainedClickListener(dialog, exitClick));
            dialog.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code, including the crop result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // photo taken with the camera
        if (requestCode == 17) {
            if (this.cameraFile == null) return;

            // Rotation is read now, while the file still holds the camera original, because the
            // crop below uses this same file as both input and output.
            photoDegree = UIHelper.getPhotoDegree(this.cameraFile.getAbsolutePath());
            UIHelper.cropPhoto(Uri.fromFile(this.cameraFile), Uri.fromFile(this.cameraFile), 3, (editType == EDIT_BG) ? 4 : 3, getActivity());

        // cropped photo
        } else if (requestCode == 6709) {
            if (this.cameraFile == null) return;
            String filePath = this.cameraFile.getAbsolutePath();
            // The cropped file is rewritten as a full-quality JPEG only when the rotation is
            // nonzero and rotateBitmap returned a bitmap. Gallery picks set photoDegree to 0, so
            // they are never rewritten.
            Bitmap b = BitmapFactory.decodeFile(filePath);
            Bitmap rotated = UIHelper.rotateBitmap(photoDegree, b);
            if (photoDegree != 0 && rotated != null) {
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Any editType other than EDIT_AVATAR is treated as an album photo.
            if (editType == EDIT_AVATAR) {

                showLoading();
                setUploadProgress(0);

                File rotatedFile = new File(filePath);
                LifecycleTransformer anchor = getAnchor();
                ApiCallback callback = new AnchorProfileSaveCallback(UserProfileEditFragment.this);
                addCallback(callback);
                ApiHelper.uploadFile(rotatedFile, anchor, callback, new VideoUploadErrorHandler(UserProfileEditFragment.this));
            } else {
                showLoading();
                setUploadProgress(0);
                // The same albums list instance goes to VCardAlbumUpdater inside the chain and to
                // AlbumSaveCallback2, so both work on one list.
                ArrayList<String> albums = new ArrayList<>();
                Observable observable = ApiHelper.uploadFile(new File(filePath), new AnchorUploadProgressListener(this))
                        .flatMap((io.reactivex.functions.Function) new VCardAlbumUpdater(this, albums));
                LifecycleTransformer anchor = getAnchor();
                ApiCallback callback = new AlbumSaveCallback2(this, albums);
                addCallback(callback);
                ApiHelper.handleObservable(observable, anchor, callback);
            }

        } else {
            // All branches below read the returned intent; a null intent is a silent no-op.
            if (data == null) {
                return;
            }
            // photo picked from the gallery
            if (requestCode == 16) {
                this.photoDegree = 0;
                // The gallery image is cropped into a new timestamped temp file in the external
                // cache, which then becomes cameraFile for the crop-result branch.
                String tmp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                File file = null;
                try {
                    file = File.createTempFile("JPEG_" + tmp + "_", ".jpg",
                            getActivity().getExternalCacheDir());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.cameraFile = file;
                // If creating the temp file failed, the pick is dropped.
                if (this.cameraFile == null) return;
                UIHelper.cropPhoto(data.getData(), Uri.fromFile(this.cameraFile), 3, (editType == EDIT_BG) ? 4 : 3, getActivity());
            // selected cities
            } else if (requestCode == 6) {
                // The "cities" extra is a JSON array of strings. After the group's cities are
                // replaced, the privacy settings are saved immediately.
                String result = data.getStringExtra("cities");
                ArrayList<String> cities = JsonUtils.fromJsonList(String.class, result);
                binding.genderGroup.setCities(cities);
                savePrivacySettings();
            // picked or recorded video
            } else if (requestCode == 19 || requestCode == 18) {
                // Recorded videos supply a filesystem path in "camera_video_path"; otherwise the
                // returned URI is resolved through MediaStore. If neither yields a path, nothing
                // happens.
                String videoUrl = data.getStringExtra("camera_video_path");
                if (TextUtils.isEmpty(videoUrl)) {
                    videoUrl = getRealPathFromURI(data.getData());
                }

                if (!TextUtils.isEmpty(videoUrl)) {
                    File videoFile = new File(videoUrl);
                    // A full-screen-size thumbnail is written to the external cache under a
                    // millisecond-timestamp name. If no thumbnail bitmap is returned, the compress
                    // call throws and the catch sets saveCom to false.
                    Bitmap bm = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    String fileName = MiApp.instance.getExternalCacheDir() + "/" + System.currentTimeMillis() + "_thumbnail" + ".jpg";

                    boolean saveCom = true;
                    File file = new File(fileName);
                    try {
                        if (file.exists())   //确保图片不存在
                            file.delete();

                        if (!file.getParentFile().exists())   //确保这个文件路径是存在的
                            file.getParentFile().mkdirs();
                        if (!file.exists())
                            file.createNewFile();

                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        //第一个参数：图片压缩的格式
                        //第二个参数：图片压缩的比例
                        //第三个参数：把压缩后的数据存放到bos中
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                        saveCom = false;
                    }
                    // Stays null when the thumbnail could not be written, and is passed to
                    // VideoMd5Mapper as null.
                    File needPushFile = null;
                    if (saveCom) {
                        needPushFile = new File(fileName);
                    }

                    showLoading();
                    setUploadProgress(0);
                    pendingVideo = new AnchorVideoInfo();
                    final long start = System.currentTimeMillis();
                    // Chain order: upload the video with progress, then VideoMd5Mapper with the
                    // video and thumbnail files, then VideoUpdateMapper. The result is
                    // lifecycle-bound and reported to VideoEditCallback along with the start time.
                    Observable observable = ApiHelper.uploadFile(videoFile, new VideoUploadProgressListener(this))
                            .flatMap(new VideoMd5Mapper(this, videoFile, needPushFile))
                            .flatMap(new VideoUpdateMapper(this));
                    LifecycleTransformer anchor = getAnchor();
                    ApiCallback callback = new VideoEditCallback(this, start);
                    addCallback(callback);
                    ApiHelper.handleObservable(observable, anchor, callback);
                }
            } else {
                // Text and country results need a loaded profile; without one they are dropped.
                if (profile == null) return;

                // All four text request codes call saveField the same way. The vCard field written
                // depends only on editType, which was set when the editor opened.
                if (requestCode == 2) {
                    saveField(data.getStringExtra("text"));
                } else if (requestCode == 3) {
                    saveField(data.getStringExtra("text"));
                } else if (requestCode == 5) {
                    saveField(data.getStringExtra("text"));
                } else if (requestCode == 4) {
                    saveField(data.getStringExtra("text"));
                } else if (requestCode == 1) {
                    // Only the text before the first '|' is saved; for example, "a|b" saves "a".
                    saveField(data.getStringExtra("country").split("\\|")[0]);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (profileUpdated) {
            SessionManager.getInstance().refreshMainInfo(null);
        }
        super.onDestroy();
    }

    /**
     * For file: URIs, returns the URI's path directly. Other URIs are queried for the DATA column
     * of the first row. Any exception, including a null cursor or a missing column, yields null,
     * and the cursor is closed in every case.
     */
    private String getRealPathFromURI(Uri contentUri) {
        if (ContentResolver.SCHEME_FILE.equals(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        String result;
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getActivity().getContentResolver().query(contentUri, proj, null,
                    null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(columnIndex);
        } catch (Exception e) {
            e.getMessage();
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    @Override
    public final void onCitiesChanged(ArrayList cities) {

    }

    /**
     * Forwards results to PermissionHelper with this fragment as the callback, for example after
     * openCamera requests CAMERA with code 5.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Replaces vCard.albums with the list and sends the whole card; the vCard keeps the new albums
     * whether or not the request succeeds.
     */
    public static void saveAlbums(UserProfileEditFragment editFragment, List<String> albums) {
        editFragment.showLoading();
        editFragment.vCard.albums = albums.toArray(new String[albums.size()]);
        ApiProvider.requestUpdateVCard(editFragment.getAnchor(), editFragment.vCard, new AlbumSaveCallback3(editFragment, albums));
    }

    /**
     * With CAMERA granted, starts the capture through UIHelper, using takePhotoLica when crop is
     * true, and keeps the returned file for the result handlers. Otherwise it only requests the
     * permission with code 5.
     */
    public static void openCamera(UserProfileEditFragment editFragment, boolean crop) {
        if (PermissionHelper.hasPermissions(editFragment.requireActivity(), Manifest.permission.CAMERA)) {
            editFragment.cameraFile = crop ? UIHelper.takePhotoLica(editFragment.getActivity()) : UIHelper.takePhoto(editFragment.getActivity());
        } else {
            PermissionHelper.requestPermissions(editFragment, 5, Manifest.permission.CAMERA);
        }
    }

    /**
     * Copies AnchorVideoInfo fields a, b and c into thumbnailUrl, videoUrl and checkSum.
     * populateProfile's constructor call passes them back in that same order.
     */
    public static VCProto.VideoInfo toVideoInfo(AnchorVideoInfo anchorVideoInfo) {
        VCProto.VideoInfo videoInfo = new VCProto.VideoInfo();
        videoInfo.thumbnailUrl = anchorVideoInfo.a;
        videoInfo.videoUrl = anchorVideoInfo.b;
        videoInfo.checkSum = anchorVideoInfo.c;
        return videoInfo;
    }

    /**
     * Keeps list order; an empty list gives an empty array.
     */
    public static VCProto.VideoInfo[] toVideoInfos(List<AnchorVideoInfo> anchorVideoInfos) {
        VCProto.VideoInfo[] videoInfos = new VCProto.VideoInfo[anchorVideoInfos.size()];
        for (int i = 0; i < anchorVideoInfos.size(); i++) {
            videoInfos[i] = toVideoInfo(anchorVideoInfos.get(i));
        }
        return videoInfos;
    }

    /**
     * Sends the full card after replacing one video array, and hands the list to
     * VideoSaveCallback.
     */
    public static void saveVideos(UserProfileEditFragment editFragment, List<AnchorVideoInfo> videos) {
        editFragment.showLoading();
        if (editFragment.editType == EDIT_PUBLIC_VIDEO) {
            editFragment.vCard.publicVideos = toVideoInfos(videos);
        } else {
            editFragment.vCard.privateVideos = toVideoInfos(videos);
        }
        ApiProvider.requestUpdateVCard(editFragment.getAnchor(), editFragment.vCard, new VideoSaveCallback(editFragment, videos));
    }

    /**
     * Fills a missing country code, about text or welcome text on the local profile only; these
     * defaults are not sent to the server here. It then binds the profile and loads the avatar,
     * country text, gender, albums and the single public video. The city list is always requested.
     */
    public final void populateProfile() {
        UserProfile profile = UserProfileEditFragment.this.profile;
        if (TextUtils.isEmpty(profile.getCountryCode())) {
            profile.setCountryCode(DeviceUtils.getDefaultCountryCode());
        }
        if (TextUtils.isEmpty(profile.getAbout())) {
            profile.setAbout(getString(R.string.default_about));
        }
        if (TextUtils.isEmpty(profile.getWelcome())) {
            profile.setWelcome(getString(R.string.default_welcome));
        }
        binding.setUserProfile(this.profile);
        binding.executePendingBindings();
        binding.setProfileListener(this);
        ImageLoader.loadImage(binding.avatarView, UserProfileEditFragment.this.profile.getAvatarUrl());
        country = g0_2.j(UserProfileEditFragment.this.profile.getCountryCode());
        binding.userItem3.setRightText(country);

        updateGenderView();

        List<String> albums = UserProfileEditFragment.this.profile.getAlbums();
        if (albums != null) {
            for (String album : albums) {
                binding.albumView.addBitmap(album, album);
            }
        }

        AnchorVideoInfo videoInfo = UserProfileEditFragment.this.profile.getVideo();
        if (videoInfo != null) {
            binding.publicVideoView.addBitmap(videoInfo.a, videoInfo);
        }
        // Requires vCard.privateVideos to be non-null whenever privateVideosLoaded is true.
        if (privateVideosLoaded) {
            for (VCProto.VideoInfo videoInfo1 : UserProfileEditFragment.this.vCard.privateVideos) {
                AnchorVideoInfo anchorVideoInfo = new AnchorVideoInfo(videoInfo1.thumbnailUrl, videoInfo1.videoUrl, videoInfo1.checkSum);
                binding.videoView.addBitmap(anchorVideoInfo.a, anchorVideoInfo);
            }
        } else {
            String caller = SessionManager.getCurrentJid();
            LifecycleTransformer anchor = getAnchor();
            ApiCallback callback = new PrivateVideoListCallback(this);
            addCallback(callback);
            ApiHelper.requestPrivateVideos(caller, anchor, callback);
        }
        LifecycleTransformer anchor = getAnchor();
        ApiCallback callback = new CityListCallback(this);
        addCallback(callback);
        ApiHelper.requestProfileList(anchor, callback);
    }

    /** The uploaded avatar's address, saved in the vCard (the edit type is the avatar's). */
    public final void saveAvatar(String url) {
        saveField(url);
    }

    /**
     * Expects editType to already be EDIT_GENDER; neither this method nor saveField sets it.
     */
    public final void saveGender(int gender) {
        saveField(gender);
    }

    public final void saveBirthday(UserProfile.Birthday birthday) {
        saveField(birthday);
    }

    /**
     * Writes obj into vCard according to editType, keeps the old profile value and sends the card.
     * On success, the profile is updated and the row's warning color reset; then come result OK,
     * analytics, the toast and profileUpdated. editType is read again when the response arrives,
     * not captured at call time.
     */
    public final void saveField(Object obj) {
        showLoading();
        Object oldValueObj = swapVCardField(obj);
        ApiProvider.requestUpdateVCard(getAnchor(), vCard, new ApiCallback<VCProto.UpdateVCardResponse>() {
            @Override
            public void onSuccess(VCProto.UpdateVCardResponse result) {
                dismissLoading();
                switch (editType) {
                    case EDIT_AVATAR:
                        profile.setAvatarUrl((String) obj);
                        ImageLoader.loadImage(binding.avatarView, profile.getAvatarUrl());
                        binding.nameView.setTextColor(getResources().getColor(R.color.message_des));

                        break;
                    case EDIT_NAME:
                        profile.setName((String) obj);
                        binding.userItem5.setLeftTextColor(R.color.message_des);
                        break;
                    case EDIT_GENDER:
                        profile.setGender((Integer) obj);
                        updateGenderView();
                        binding.userItem4.setLeftTextColor(R.color.message_des);
                        saveProfilePrefs(profile);
                        break;
                    case EDIT_BIRTHDAY:
                        profile.setBirthday((UserProfile.Birthday) obj);
                        binding.userItem2.setLeftTextColor(R.color.message_des);
                        break;
                    case EDIT_ABOUT:
                        profile.setAbout((String) obj);
                        binding.userItem1.setLeftTextColor(R.color.message_des);
                        break;
                    case EDIT_WELCOME:
                        profile.setWelcome((String) obj);
                        binding.hintItem.setLeftTextColor(R.color.message_des);
                        break;
                    case EDIT_TALENT:
                        profile.setTalent((String) obj);
                        break;
                    case EDIT_COUNTRY:
                        profile.setCountryCode((String) obj);
                        country = g0_2.j(profile.getCountryCode());
                        binding.userItem3.setRightText(country);
                        // A country change resets the privacy choice to index 0, clears the cities
                        // and saves those settings. That save switches editType to
                        // EDIT_PRIVACY_SETTINGS.
                        binding.genderGroup.check(0);
                        binding.genderGroup.setCities(null);
                        savePrivacySettings();
                        saveProfilePrefs(profile);
                        break;
                }
                setResultOk();
                AnalyticsEvents.trackProfileSave(profile);
                showSaveSuccess(UserProfileEditFragment.this);
                profileUpdated = true;
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                // Restores vCard from the value captured before the request. For birthday, a null
                // old value leaves dateOfBirth as sent, because swapVCardField skips null.
                swapVCardField(oldValueObj);
                EventParams params = AnalyticsEvents.newCommonParams();
                params.put("result", "Failure");
                params.put("reason", msg);
                AnalyticsEvents.sendEvent("event_edit_information_save", params);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Index 1 hides the profile in each selected city of the current country, index 2 hides the
     * whole country with a null city, and any other index sends an empty list. For example, index
     * 1 with cities A and B sends two entries that share one country code.
     */
    public final void savePrivacySettings() {
        editType = EDIT_PRIVACY_SETTINGS;
        final int selectIndex = binding.genderGroup.getCheckIndex();
        ArrayList<AnchorHideInfo> hideInfos = new ArrayList<>();

        if (selectIndex == 1) {
            for (String city : binding.genderGroup.getCities()) {
                hideInfos.add(new AnchorHideInfo(profile.getCountryCode(), city));
            }
        } else if (selectIndex == 2) {
            hideInfos.add(new AnchorHideInfo(profile.getCountryCode(), null));
        }
        LifecycleTransformer anchor = getAnchor();
        ApiCallback callback = new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                dismissLoading();
                setResultOk();
                AnalyticsEvents.trackSuccessEvent("event_edit_privacy_save", new Gson().toJson(hideInfos));
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                AnalyticsEvents.trackFailureEvent("event_edit_privacy_save", msg);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        };
        addCallback(callback);
        ApiHelper.updateProfileList(anchor, hideInfos, callback);
    }

    /**
     * 0 shows the hint in smaller accent text; 1 shows male and any other nonzero value female.
     * The row is then locked, with its right element hidden and the row disabled, and nothing here
     * re-enables it.
     */
    public final void updateGenderView() {
        int gender = profile.getGender();
        TextView valueView = binding.userItem4.getRightTextView();
        if (gender == 0) {
            valueView.setText(R.string.gender_hint);
            valueView.setTextSize(12);
            valueView.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            valueView.setText(gender == 1 ? R.string.male : R.string.female);
            valueView.setTextSize(14);
            valueView.setTextColor(getResources().getColor(R.color.message_des));
            binding.userItem4.setRightInvisible();
            binding.userItem4.setEnabled(false);
        }
    }

    /**
     * Returns the profile's current value for the field, which saveField later passes back to
     * undo. obj must be a String, an Integer for gender, or a Birthday. A null birthday leaves
     * dateOfBirth untouched, and any other editType changes nothing and returns null.
     */
    public final Object swapVCardField(Object obj) {
        Object oldValueObj = null;
        switch (editType) {
            case EDIT_AVATAR:
                oldValueObj = this.profile.getAvatarUrl();
                this.vCard.avatarUrl = (String) obj;
                break;
            case EDIT_NAME:
                oldValueObj = this.profile.getName();
                this.vCard.nickName = (String) obj;
                break;
            case EDIT_GENDER:
                oldValueObj = this.profile.getGender();
                this.vCard.gender = (Integer) obj;
                break;
            case EDIT_BIRTHDAY:
                oldValueObj = this.profile.getBirthday();
                if (obj != null) {
                    UserProfile.Birthday birthday = (UserProfile.Birthday) obj;
                    vCard.dateOfBirth = birthday.toFormatedString();
                }
                break;
            case EDIT_COUNTRY:
                oldValueObj = this.profile.getCountryCode();
                this.vCard.countryCode = (String) obj;
                break;
            case EDIT_ABOUT:
                oldValueObj = this.profile.getAbout();
                this.vCard.about = (String) obj;
                break;
            case EDIT_TALENT:
                oldValueObj = this.profile.getTalent();
                this.vCard.talent = (String) obj;
                break;
            case EDIT_WELCOME:
                oldValueObj = this.profile.getWelcome();
                this.vCard.welcome = (String) obj;
                break;
        }
        return oldValueObj;
    }

    @Override
    public final void onAlbumsChanged(ArrayList albums) {

    }

    /**
     * Maps gender 0, 1 and 2 to "none", "male" and "female", and any other value to an empty
     * string. Gender and country code are written to ConfigPreferences only when they differ from
     * the stored values.
     */
    public final void saveProfilePrefs(UserProfile profile) {
        String gender = null;
        switch (profile.getGender()) {
            case 0:
                gender = "none";
                break;
            case 1:
                gender = "male";
                break;
            case 2:
                gender = "female";
                break;
            default:
                gender = "";
                break;
        }
        if (!TextUtils.equals(gender, ConfigPreferences.getInstance().readString("profile_gender"))) {
            ConfigPreferences.getInstance().putString("profile_gender", gender);
        }

        String countryCode = profile.getCountryCode();
        if (!TextUtils.equals(countryCode, ConfigPreferences.getInstance().readString("profile_country_code"))) {
            ConfigPreferences.getInstance().putString("profile_country_code", countryCode);
        }
    }

}
