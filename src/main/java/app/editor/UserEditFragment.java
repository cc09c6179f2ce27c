/*
 * Screen for editing the user's own profile. initViews loads the User from the server, builds the
 * UserProfile that data binding shows, and caches the server time. Edits to text, country, gender
 * and birthday come back as activity results or dialog callbacks and go through saveField, which
 * writes the User first; ProfileFieldSaveCallback then updates the profile or rolls the User back.
 * Photos go from camera or gallery, to crop, to upload. photoFile carries the image between those
 * steps, and isAvatarCrop decides whether it becomes the avatar or an album photo.
 */
package app.editor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.UserProfileBinding2;
import app.prefs.ConfigPreferences;
import io.reactivex.Observable;
import com.trello.rxlifecycle3.LifecycleTransformer;

import account.SessionManager;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.edit.MiSelectCountryActivity;
import com.galtavik.happy.module.mine.edit.MiTextEditActivity;
import com.galtavik.happy.ui.widgets.BottomDialog;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.MainInfoListener;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import image.ImageLoader;

import permission.PermissionHelper;

import base.BaseBindingFragment;

import profile.ProfileEditHandler;

import upload.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UserEditFragment extends BaseBindingFragment<UserProfileBinding2>
        implements ProfileEditHandler, PermissionHelper.PermissionResultCallback {
    /**
     * Display copy built from user, with defaults filled in. ProfileFieldSaveCallback updates it
     * after a save succeeds.
     */
    public UserProfile profile;
    /**
     * Server clock in milliseconds, taken from main info and used as the birthday picker's latest
     * date; it is 0 until known.
     */
    public long serverTime;
    /**
     * Image file shared by the camera, crop and upload steps. After a camera shot it is both the
     * source and the destination of the crop.
     */
    public File photoFile;
    /**
     * When a crop finishes, this decides whether the file becomes the avatar or a new album photo;
     * it also sets the crop's aspect.
     */
    public boolean isAvatarCrop;
    public String avatarUrl;
    public String countryName;
    /**
     * The server User that edits are written to; null until the first request succeeds.
     */
    public User user;
    public static final int UNSET = 0;

    @Override
    public final void initViews() {
        this.binding.toolbar.setConfirmIconRes(0);
        this.binding.toolbar
                .setOnBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = UserEditFragment.this;
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().finish();
                        }

                    }
                });
        // Either branch of the callback below dismisses this loading view.
        this.showLoading();
        LifecycleTransformer anchor = this.getAnchor();
        ApiCallback<User> callback = new ApiCallback<User>() {
            @Override
            public final void onSuccess(User user) {
                UserEditFragment.this.dismissLoading();
                UserEditFragment.this.user = user;
                UserEditFragment.this.profile = UserProfile.convert(user);
                // The defaults for empty country, about and welcome go into profile only, so user
                // keeps its empty values.
                if (TextUtils.isEmpty(UserEditFragment.this.profile.getCountryCode())) {
                    UserEditFragment.this.profile.setCountryCode(DisplayUtils.getCountryCode());
                }
                if (TextUtils.isEmpty(UserEditFragment.this.profile.getAbout())) {
                    UserEditFragment.this.profile.setAbout(UserEditFragment.this.getString(R.string.default_about));
                }
                if (TextUtils.isEmpty(UserEditFragment.this.profile.getWelcome())) {
                    UserEditFragment.this.profile.setWelcome(UserEditFragment.this.getString(R.string.default_welcome));
                }
                UserEditFragment.this.binding.setUserProfile(UserEditFragment.this.profile);
                UserEditFragment.this.binding.executePendingBindings();
                // The fragment becomes the binding's listener only after profile and user are set,
                // and the edit handlers read both without null checks.
                UserEditFragment.this.binding.setProfileListener(UserEditFragment.this);
                ImageLoader.load(UserEditFragment.this.binding.avatarView, UserEditFragment.this.profile.getAvatarUrl());
                // countryName is kept so openCountryPicker can pass it to the picker.
                UserEditFragment.this.countryName = androidx.appcompat.app.g0_2.j(UserEditFragment.this.profile.getCountryCode());
                UserEditFragment.this.binding.userItem3.setRightText(UserEditFragment.this.countryName);
                UserEditFragment.this.updateGenderView();
            }

            @Override
            public final void onFail(String msg) {
                UserEditFragment.this.dismissLoading();
            }
        };
        this.addCallback(callback);
        ApiHelper.requestCurrentUser(anchor, callback);
        SessionManager.getInstance().getMainInfoAsync(new MainInfoListener<VCProto.MainInfoResponse>() {
            @Override
            public final void onResult(VCProto.MainInfoResponse mainInfoResponse) {
                // A null response or a status of -1 leaves serverTime unchanged, and
                // showBirthdayPicker then falls back to the device clock.
                if (mainInfoResponse != null && mainInfoResponse.status != -1) {
                    UserEditFragment.this.serverTime = mainInfoResponse.serverTime;
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    /**
     * Sends one field to the server. The new value goes onto user first, and the old profile value
     * is kept so ProfileFieldSaveCallback can restore it on failure. profile and user must already
     * be loaded.
     */
    public final void saveField(int fieldType, Object fieldValue) {
        this.showProgressDialog();
        Object oldValue = this.applyField(fieldType, fieldValue);
        LifecycleTransformer anchor = this.getAnchor();
        ApiCallback<Void> callback = new ProfileFieldSaveCallback(this, fieldValue, fieldType, oldValue);
        this.addCallback(callback);
        ApiHelper.updateUser(anchor, callback);
    }

    /**
     * Gender 0 shows a highlighted hint, 1 shows male and any other value shows female. Once a
     * gender is set, setRightInvisible is applied and the row is disabled, so the row stops taking
     * taps from then on.
     */
    public final void updateGenderView() {
        int gender = this.profile.getGender();
        TextView rightTextView = this.binding.userItem4.getRightTextView();
        if (gender == 0) {
            rightTextView.setText(R.string.gender_hint);
            rightTextView.setTextSize(12.0F);
            rightTextView.setTextColor(this.getResources().getColor(R.color.colorAccent));
        } else {
            rightTextView.setText(gender == 1 ? R.string.male : R.string.female);
            rightTextView.setTextSize(14.0F);
            rightTextView.setTextColor(this.getResources().getColor(R.color.message_des));
            this.binding.userItem4.setRightInvisible();
            this.binding.userItem4.setEnabled(false);
        }
    }

    @Override
    public final void openCountryPicker() {
        ComponentActivity activity = this.getActivity();
        String countryName = this.countryName;
        Intent intent = new Intent(activity, MiSelectCountryActivity.class);
        intent.putExtra("country", countryName);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Writes the new value to the user and returns the profile's previous value.
     */
    public final Object applyField(int fieldType, Object value) {
        // Field ids: 1 avatar URL, 2 name, 3 gender, 4 birthday, 5 about, 6 talent, 7 country
        // code, 8 welcome; any other id changes nothing and returns null. The old value is read
        // from profile, not user, so calling again with that value undoes the change on user.
        Object oldValue;
        switch (fieldType) {
            case 1:
                oldValue = this.profile.getAvatarUrl();
                this.user.setAvatarURL((String) value);
                break;
            case 2:
                oldValue = this.profile.getName();
                this.user.setName((String) value);
                break;
            case 3:
                oldValue = this.profile.getGender();
                this.user.setGender((Integer) value);
                break;
            case 4:
                oldValue = this.profile.getBirthday();
                UserProfile.Birthday birthday = (UserProfile.Birthday) value;
                // A null birthday leaves the user's date as it was; otherwise the Birthday's
                // formatted string is stored.
                if (birthday != null) {
                    this.user.setDateOfBirth(birthday.toFormatedString());
                }
                break;
            case 5:
                oldValue = this.profile.getAbout();
                this.user.setAboutMe((String) value);
                break;
            case 6:
                oldValue = this.profile.getTalent();
                this.user.setTalent((String) value);
                break;
            case 7:
                oldValue = this.profile.getCountryCode();
                this.user.setCountryCode((String) value);
                break;
            case 8:
                oldValue = this.profile.getWelcome();
                this.user.setWelCome((String) value);
                break;
            default:
                oldValue = null;
                break;
        }

        return oldValue;
    }

    public final void saveProfileLocally(UserProfile profile) {
        // 0, 1 and 2 map to none, male and female; any other gender is stored as an empty string.
        String gender = "";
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
        }

        // Each preference is written only when it differs from the stored value.
        if (!TextUtils.equals(gender, ConfigPreferences.getInstance().readString("profile_gender"))) {
            ConfigPreferences.getInstance().putString("profile_gender", gender);
        }

        String countryCode = profile.getCountryCode();
        if (!TextUtils.equals(countryCode, ConfigPreferences.getInstance().readString("profile_country_code"))) {
            ConfigPreferences.getInstance().putString("profile_country_code", countryCode);
        }

    }

    @Override
    public final void showPhotoOptions() {
        // Marks the next crop as an avatar crop; the result handlers in onActivityResult read this
        // flag.
        this.isAvatarCrop = true;
        final List photoSelections = Arrays.asList(this.getResources().getStringArray(R.array.photo_selections));
        (new BottomDialog(this.getActivity(),
                photoSelections, new UserPhotoOptionListener(this, photoSelections))).show();
    }

    @Override
    public final void editAbout() {
        FragmentActivity activity = this.getActivity();
        MiTextEditActivity.start(activity, 3, R.string.edit_about, 80, this.profile.getAbout(), null);
    }

    @Override
    public final void editTalent() {
        FragmentActivity activity = this.getActivity();
        MiTextEditActivity.start(activity, 5, R.string.edit_talent, 80, this.profile.getTalent(),
                this.getResources().getString(R.string.hint_edit_talent));
    }

    @Override
    public final void editWelcome() {
        FragmentActivity activity = this.getActivity();
        MiTextEditActivity.start(activity, 4, R.string.edit_welcome, 80, this.profile.getWelcome(), null);
    }

    @Override
    public final void editName() {
        FragmentActivity activity = this.getActivity();
        MiTextEditActivity.start(activity, 2, R.string.edit_name, 22, this.profile.getName(), null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch acts only on RESULT_OK, so cancelled results are dropped.
        if (resultCode == Activity.RESULT_OK) {
            // The crop aspect is 3 and 3 for an avatar; other crops pass 3 and this 4.
            int aspectWidth = 4;
            if (requestCode == 17) {
                // photo taken with the camera: crop it in place
                if (this.photoFile == null) {
                    return;
                }

                UIHelper.getPhotoDegree(this.photoFile.getAbsolutePath());
                UIHelper.cropPhoto(Uri.fromFile(this.photoFile),
                        Uri.fromFile(this.photoFile), 3, this.isAvatarCrop ? 3 : aspectWidth,
                        this.getActivity());
            } else {
                String imgPath;
                if (requestCode == 6709) {
                    // cropped photo: upload as avatar or append to the album
                    if (this.photoFile == null) {
                        return;
                    }

                    imgPath = this.photoFile.getAbsolutePath();
                    LifecycleTransformer anchor;
                    // Avatar path: one upload, with its result going to AvatarUploadCallback.
                    if (this.isAvatarCrop) {
                        this.showProgressDialog();
                        // Progress starts at 0, and the progress listener then raises it to at
                        // most 99.
                        this.updateProgress(0);

                        File dataSource = new File(imgPath);
                        anchor = this.getAnchor();
                        ApiCallback callback = new AvatarUploadCallback(this);
                        this.addCallback(callback);
                        ApiHelper.uploadFile(dataSource, anchor, callback, new PhotoUploadProgressListener(this));
                    } else {
                        this.showProgressDialog();
                        this.updateProgress(0);

                        // This one list is given to both AlbumUpdateMapper and AlbumSaveCallback,
                        // so the callback sees whatever the mapper adds.
                        ArrayList photos = new ArrayList();
                        anchor = this.getAnchor();

                        File file = new File(imgPath);
                        ProgressListener listener = new AvatarUploadProgressListener(this);
                        Observable fileUrl = ApiHelper.uploadFile(file, listener);
                        AlbumUpdateMapper mapper = new AlbumUpdateMapper(this, photos);
                        // Maps the uploaded URL to the mapper's Completable. Because delayErrors
                        // is false, the first error ends the chain, and the outcome reaches
                        // AlbumSaveCallback through handleCompletable.
                        ObservableFlatMapCompletableCompletable completable = new ObservableFlatMapCompletableCompletable<>(fileUrl, mapper, false);
                        ApiCallback callback = new AlbumSaveCallback(this, photos);
                        this.addCallback(callback);
                        ApiHelper.handleCompletable(anchor, completable, callback);
                    }
                } else {
                    // The remaining codes need returned data, so a null Intent stops here.
                    if (data == null) {
                        return;
                    }

                    if (requestCode == 16) {
                        // picked from the gallery: crop into a new temp file
                        File tempFile = null;
                        // createTempFile puts a unique part between this timestamped prefix and
                        // .jpg, so repeated picks do not collide.
                        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());

                        String fileName = "JPEG_" + timeStamp + "_";
                        try {
                            tempFile = File.createTempFile(fileName, ".jpg",
                                    this.getActivity().getExternalCacheDir());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // photoFile is replaced even when creation failed; in that case the old
                        // file is dropped and the crop is skipped.
                        this.photoFile = tempFile;
                        if (this.photoFile == null) {
                            return;
                        }

                        UIHelper.cropPhoto(data.getData(), Uri.fromFile(this.photoFile), 3,
                                this.isAvatarCrop ? 3 : aspectWidth, this.getActivity());
                    } else if (requestCode != 6 && requestCode != 19 && requestCode != 18) {
                        // saveField reads profile and user, so both must be loaded.
                        if (this.profile == null) {
                            return;
                        }

                        // Request code to field id: 2 gives 2 (name), 3 gives 5 (about), 5 gives 6
                        // (talent), 4 gives 8 (welcome), 1 gives 7 (country).
                        if (requestCode == 2) {
                            this.saveField(2, data.getStringExtra("text"));
                        } else if (requestCode == 3) {
                            this.saveField(5, data.getStringExtra("text"));
                        } else if (requestCode == 5) {
                            this.saveField(6, data.getStringExtra("text"));
                        } else if (requestCode == 4) {
                            this.saveField(8, data.getStringExtra("text"));
                        } else if (requestCode == 1) {
                            // Only the part before the first '|' is saved; for example, "ab|cd"
                            // saves "ab".
                            this.saveField(7, data.getStringExtra("country").split("\\|")[0]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int reqCode, String[] perms, int[] grant) {
        super.onRequestPermissionsResult(reqCode, perms, grant);
        // Passes the grant on to PermissionHelper, with this fragment as the
        // PermissionResultCallback.
        PermissionHelper.onRequestPermissionsResult(reqCode, perms, grant, this);
    }

    @Override
    public final void onPhotoListSaved(ArrayList paths) {
    }

    @Override
    public final void showGenderOptions() {
        final List genderSelections = Arrays.asList(
                this.getString(R.string.male), this.getString(R.string.female));
        (new BottomDialog(this.getActivity(),
                genderSelections, new UserGenderOptionListener(this, genderSelections))).show();
    }

    @Override
    public final void showBirthdayPicker() {
        // With no birthday the picker starts at year 1990, month 1, day 1.
        UserProfile.Birthday birthday = this.profile.getBirthday();
        int year;
        int month;
        int day;
        if (birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        } else {
            year = 1990;
            month = 1;
            day = 1;
        }
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(activity,
                new BirthdayPickerListener(this),
                year, month - 1, day);
        // If main info has not yet supplied the server time, the device clock is used and cached
        // in serverTime. The max date keeps future days out of the picker.
        if (this.serverTime == 0L) {
            this.serverTime = System.currentTimeMillis();
        }
        dialog.getDatePicker().setMaxDate(this.serverTime);
        dialog.show();
    }

    /**
     * Without CAMERA permission it only requests it with code 5 and returns; the capture is not
     * retried here. With permission, toggle true uses takePhotoLica and false uses takePhoto. The
     * returned file becomes photoFile, the file that the camera result then crops.
     */
    public static void openCamera(UserEditFragment fragment, boolean toggle) {
        if (!PermissionHelper.hasPermissions(fragment.requireActivity(), "android.permission.CAMERA")) {
            PermissionHelper.requestPermissions(fragment, 5, "android.permission.CAMERA");
        } else {
            fragment.photoFile = toggle ? UIHelper.takePhotoLica(fragment.getActivity())
                    : UIHelper.takePhoto(fragment.getActivity());
        }
    }

    @Override
    public final void onPhotoListUpdated(ArrayList paths) {
    }
}
