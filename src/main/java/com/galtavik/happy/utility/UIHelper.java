/*
 * Static helpers the screens share: screen metrics, activity checks and launching, leak cleanup,
 * the soft keyboard, view tweaks, and photo capture, picking and cropping. Most context-free
 * helpers read AppContextHolder.appContext and do nothing, or return a fallback, when it is null.
 * The photo flows start an activity for a result with the REQUEST_ constants here, and the caller
 * matches the code in onActivityResult; takePhoto returns the output file, which the caller must
 * keep until then. Keyboard heights persist in the PREFS shared preferences, written by
 * saveKeyboardHeight and read by ensureKeyboardHeight.
 */
package com.galtavik.happy.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.context.AppContextHolder;
import app.dalranex.JsBridge;

import com.bumptech.glide.Glide;
import com.galtavik.happy.ui.widgets.ScrollerWithDuration;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Screen, activity, keyboard and photo helpers that the screens share.
 */
public final class UIHelper {

    /**
     * Name of the private shared preferences file that holds the saved keyboard heights.
     */
    public static final String PREFS = "ui_helper";

    /** Request codes the editors' onActivityResult reads. */
    public static final int REQUEST_ALBUM_PHOTO = 16;
    /**
     * takePhoto launches the camera with this code; the photo is then read from the file takePhoto
     * returned.
     */
    public static final int REQUEST_TAKE_PHOTO = 17;
    public static final int REQUEST_ALBUM_VIDEO = 19;
    public static final int REQUEST_PHOTO_SELECTOR = 16;
    /**
     * cropPhoto's request code; the crop activity is asked to write into the output Uri it was
     * given.
     */
    public static final int REQUEST_CROP = 6709;

    /** The camera app that crops on capture. */
    public static final String LICA_PACKAGE = "com.lica.camera";

    private UIHelper() {
    }

    /**
     * Null until the application sets AppContextHolder.appContext; the helpers below check for
     * that before use.
     */
    public static Context appContext() {
        return AppContextHolder.appContext;
    }

    public static void showToast(String text) {
        Context context = appContext();
        // Nothing is shown without an application context, or for null or empty text.
        if (context != null && !TextUtils.isEmpty(text)) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    // ---- screen ----

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(float ratio) {
        // The cast truncates toward zero: a 1080-pixel width at ratio 0.8 gives 864, and at 0.333
        // gives 359.
        return (int) (getScreenWidth() * ratio);
    }

    public static int getScreenHalfWidth() {
        // Integer division drops the odd pixel: a width of 1081 gives 540.
        return getScreenWidth() / 2;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(float ratio) {
        return (int) (getScreenHeight() * ratio);
    }

    /** The screen height counting the status bar, which the display metrics leave out. */
    public static int getScreenHeightWithStatusBar(Activity activity) {
        return getScreenHeight() + getStatusBarHeight(activity);
    }

    /** The dark mask at the bottom of the video: a fifth of the screen height. */
    public static int getVideoBottomMaskHeight() {
        // Integer fifth: on a 2400-pixel-high screen the mask is 480 pixels.
        return getScreenHeight() / 5;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks the platform dimension up by name; when the platform has none, getIdentifier
        // returns 0 and the height is 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The status bar height the content is drawn under (the app draws behind the status bar). */
    public static int getInsetStatusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** Moves a top bar below the status bar, once. */
    public static void fixStatusBar(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Sets the margin rather than adding to it, so calling again leaves the same offset; views
        // whose params lack margins are left alone.
        params.topMargin = getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    /** Gives a spacer view the status bar's height. */
    public static void fixStatusBar2(View view) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Replaces the height outright; a view not yet given layout params is skipped.
        params.height = getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    /** Room at the bottom of a list for the home screen's bottom bar. */
    public static void addPaddingBottom4List(View list) {
        if (list == null) {
            return;
        }
        // 56 dp converted with the system density; the bottom padding is replaced, not added to,
        // so repeated calls don't make it grow.
        int bottom = DeviceUtils.dpToPx(56);
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), bottom);
        // With clipping off, items scroll through the padding area, and the last item can still be
        // scrolled clear of the bar.
        if (list instanceof ViewGroup) {
            ((ViewGroup) list).setClipToPadding(false);
        }
    }

    /** Whether url's material is downloaded, finished, in the download cache. */
    public static boolean hasDownloaded(String url) {
        return download.CallNotifier.getInstance().isCached(url);
    }

    public static boolean isRTL(Context context) {
        // Reads this context's own configuration, so a context from DeviceUtils.wrapContext is
        // reflected here, unlike DeviceUtils.isRtl, which reads only the default locale.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isABTestModel() {
        return false;
    }

    // ---- activities ----

    public static boolean isValidActivity(Context context) {
        // Application and service contexts aren't activities and count as invalid, as does an
        // activity that is finishing or already destroyed.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return isValidActivity(activity);
    }

    public static Activity getActivityFromView(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps ContextWrapper layers until an Activity turns up; a null view, or a chain that
        // ends without one, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The screen a call or chat was started from: the activity's class name. */
    public static String getRoot(Context context) {
        Context c = context;
        // Uses the same unwrapping as getActivityFromView; a context with no activity underneath
        // yields "".
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? c.getClass().getSimpleName() : "";
    }

    /** Class name of the activity on top of the app's task, or "". */
    public static String getForegroundActivity() {
        Context context = appContext();
        if (context == null) {
            return "";
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks only for the most recent task and takes its top activity; any failure prints
            // the stack trace and falls through to "".
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return tasks.get(0).topActivity.getClassName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a non-activity context start the viewer; when no app handles the URL,
            // the exception is printed and nothing opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens the store page; without a store app, the same page in a browser. */
    public static void goToGpPlayStore(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package lets only the store app take the Uri; if it isn't installed,
        // startActivity throws and the fallback builds a web link from the Uri's id parameter.
        intent.setPackage("com.android.vending");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String id = uri.getQueryParameter("id");
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + id);
        }
    }

    // ---- leaks and disposal ----

    public static void dispose(Disposable disposable) {
        // Checks isDisposed first, so a null or already disposed handle is simply skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void fixWebViewLeak(WebView webView, ViewGroup parent, JsBridge... bridges) {
        // Bridges are destroyed first, even when the web view itself is null.
        if (bridges != null) {
            for (JsBridge bridge : bridges) {
                if (bridge != null) {
                    bridge.destroy();
                }
            }
        }
        if (webView == null) {
            return;
        }
        if (parent != null) {
            // The web view is detached from its parent and has its loading stopped and its
            // children removed before destroy, so nothing still attached or loading outlives it.
            parent.removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /** Drops the input method manager's hold on this activity's views. */
    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // These private fields can keep the last focused view, and through it the activity. Each
        // field is tried on its own, so a field missing on one platform version doesn't stop the
        // others from being cleared.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // Only views that belong to this context are cleared, so another window's input
                // state is left as it is.
                if (view instanceof View && ((View) view).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // not on this platform version
            }
        }
    }

    // ---- keyboard ----

    public static void showSystemKeyBoard(Context context, EditText editText) {
        // showSoftInput acts on the focused view, hence requestFocus first; SHOW_IMPLICIT asks for
        // the keyboard without forcing it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSystemKeyBoard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides by the field's window token; flags 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void saveKeyboardHeight(int height) {
        Context context = appContext();
        // Zero or negative heights are ignored, so a closed-keyboard report never overwrites a
        // real measurement.
        if (context != null && height > 0) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("keyboard_height", height).apply();
        }
    }

    /**
     * The keyboard height last saved; before the keyboard was ever open, the height saved under
     * the caller's key, else a third of the screen height.
     */
    public static int ensureKeyboardHeight(String key) {
        // A third of the system screen height: 800 on a 2400-pixel-high screen.
        int fallback = getScreenHeight() / 3;
        Context context = appContext();
        if (context == null) {
            return fallback;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int height = prefs.getInt("keyboard_height", 0);
        // A height measured and saved by saveKeyboardHeight wins over every per-key value.
        if (height > 0) {
            return height;
        }
        height = prefs.getInt("keyboard_height_" + key, 0);
        if (height <= 0) {
            height = fallback;
            // The fallback is stored under the caller's key, so later calls with that key return
            // the same number even if the screen metrics change.
            prefs.edit().putInt("keyboard_height_" + key, height).apply();
        }
        return height;
    }

    // ---- views ----

    /** The number a text view shows, or 0. */
    public static int getTextNumber(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return 0;
        }
        // Keeps only digits and minus signs: "1,234 coins" becomes "1234", which gives 1234.
        String digits = textView.getText().toString().replaceAll("[^0-9-]", "");
        try {
            // An empty result, a stray minus such as "12-3", or a value outside int range throws,
            // and the method returns 0.
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static TextView getTextViewFromTab(TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        View custom = tab.getCustomView();
        // Tries a custom view that is itself a TextView, then its android.R.id.text1 child, then a
        // search of the tab's own view.
        if (custom instanceof TextView) {
            return (TextView) custom;
        }
        if (custom != null) {
            View text = custom.findViewById(android.R.id.text1);
            if (text instanceof TextView) {
                return (TextView) text;
            }
        }
        return findTextView(tab.view);
    }

    /**
     * Depth-first, checking a parent before its children, and returns the first TextView found.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the selected tab's indicator {@code width} pixels wide, centred under its tab. */
    public static void setTabIndicatorWidth(TabLayout tabLayout, int width) {
        // Wraps the current indicator drawable as layer 0, so its look is kept and only its size
        // and placement change.
        LayerDrawable indicator = new LayerDrawable(new Drawable[] {tabLayout.getTabSelectedIndicator()});
        indicator.setLayerWidth(0, width);
        // The fixed-width layer is centred within the bounds the tab layout draws the indicator
        // into.
        indicator.setLayerGravity(0, Gravity.CENTER_HORIZONTAL);
        tabLayout.setSelectedTabIndicator(indicator);
    }

    /** Page changes of the pager take {@code duration} milliseconds. */
    public static void setViewPagerScrollSmooth(ViewPager viewPager, int duration) {
        try {
            // Replaces the pager's private scroller with a ScrollerWithDuration built with this
            // duration; if the field is missing or can't be set, the stack trace is printed and
            // the pager keeps its default scrolling.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new ScrollerWithDuration(viewPager.getContext(), duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs {@code callback} once, just before the view is next drawn (its size is known then). */
    public static void onViewPreDrawCallback(View view, Runnable callback) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before running the callback, so the callback runs
                // once even if it causes another draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                callback.run();
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /** A layout manager that stacks from the end and scrolls to new items quickly. */
    public static LinearLayoutManager getStackEndSpeedyLinearLayoutManager(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The list fills from the bottom, so the newest items sit at the end near the bottom edge.
        manager.setStackFromEnd(true);
        return manager;
    }

    /** The ad banner is closed: its views go and the container hides. */
    public static void closeMBAdaptiveBanner(ViewGroup container, boolean hide) {
        if (container == null) {
            return;
        }
        // The child views are removed even when hide is false, which leaves an empty but visible
        // container.
        container.removeAllViews();
        if (hide) {
            container.setVisibility(View.GONE);
        }
    }

    /** Loads a thumbnail from its local file when it has been downloaded, else from its URL. */
    public static void loadUrlOrPathImage(android.widget.ImageView imageView, String url, String localPath) {
        Object model = url;
        // Falls back to the URL when the local path is empty or its file no longer exists.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            model = new File(localPath);
        }
        // Glide.with(imageView) ties the request to the view's lifecycle; Glide accepts both a
        // File and a String URL as the model.
        Glide.with(imageView).load(model).into(imageView);
    }

    // ---- photos ----

    public static File newPhotoFile(Context context) {
        // The app's own external pictures folder; it is null when external storage is unavailable,
        // and internal storage takes over then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // mkdirs has no effect when the folder already exists.
        dir.mkdirs();
        // Named after the current millisecond, so each capture gets its own file.
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }

    public static Uri getUriForFile(File file) {
        Context context = appContext();
        try {
            // The authority must match a FileProvider declared under that name; if it doesn't, if
            // the file lies outside its paths, or if there is no app context, the exception path
            // returns a plain file Uri instead.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    /** Starts the camera; returns the file the photo will be written to. */
    public static File takePhoto(Activity activity) {
        return takePhoto(activity, null);
    }

    /** As {@link #takePhoto(Activity)}, with the camera app that crops. */
    public static File takePhotoLica(Activity activity) {
        return takePhoto(activity, LICA_PACKAGE);
    }

    private static File takePhoto(Activity activity, String cameraPackage) {
        File file = newPhotoFile(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no package given, any camera app may answer the intent.
        if (cameraPackage != null) {
            intent.setPackage(cameraPackage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(file));
        // The write grant lets the camera app write into the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // The result comes back to the activity under REQUEST_TAKE_PHOTO.
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // The file is returned even when no camera could start, so the caller must check that it
        // exists before reading it.
        return file;
    }

    public static boolean checkLicaInstalled(Context context) {
        try {
            // Flags 0 asks only whether the package exists; NameNotFoundException means it isn't
            // installed.
            context.getPackageManager().getPackageInfo(LICA_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void getPhotoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result comes back to the activity under REQUEST_ALBUM_PHOTO.
        startForResult(activity, intent, REQUEST_ALBUM_PHOTO);
    }

    public static void getVideoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        // The result comes back to the activity under REQUEST_ALBUM_VIDEO.
        startForResult(activity, intent, REQUEST_ALBUM_VIDEO);
    }

    public static void openPhotoSelector(Activity activity) {
        // GET_CONTENT lets any content provider supply the image, not only the gallery.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startForResult(activity, intent, REQUEST_PHOTO_SELECTOR);
    }

    /** Crops {@code source} into {@code output} at the aspect ratio aspectX:aspectY. */
    public static void cropPhoto(Uri source, Uri output, int aspectX, int aspectY, Activity activity) {
        // The crop action and its extras are honoured only by apps that handle this action; when
        // none does, startForResult catches the exception and nothing opens.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The read grant lets the crop app open the source image, and the write grant lets it fill
        // the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(activity, intent, REQUEST_CROP);
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        // A null activity means nothing is started and no exception is raised.
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The rotation in degrees that the photo's EXIF orientation asks for. */
    public static int getPhotoDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; normal, flipped and transposed
            // orientations all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            // A missing or unreadable file gives 0, so callers leave the bitmap as it is.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Returns the same instance for null, and for multiples of 360 such as 0 or -360;
        // otherwise createBitmap builds a rotated copy, so 90 degrees turns 100x200 into 200x100,
        // and filtering smooths the result.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** True when no pixel of the bitmap is opaque at all (a frame that drew nothing). */
    public static boolean isBitmapTransparent(Bitmap bitmap) {
        if (bitmap == null) {
            return true;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Samples a grid of about 16 by 16 points instead of every pixel: a 320x480 bitmap is
        // checked every 20 columns and every 30 rows, 256 pixels in all, and a bitmap under 16
        // pixels wide is checked in every column.
        int stepX = Math.max(1, width / 16);
        int stepY = Math.max(1, height / 16);
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                // Any sampled pixel with alpha above 0 counts as drawn.
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Loads the avatar of the user with this jid as a round bitmap of size pixels and hands it to
     * the callback on the main thread; the placeholder's bitmap when the user or picture can't be had.
     */
    public static void loadCircleAvatarFromJid(String jid, int size, int placeholder, ResultCallback callback) {
        Context context = appContext();
        // UserLoader, given the jid and 1, supplies the user. The map step blocks on Glide's
        // submit().get(), which is why the chain subscribes on the io scheduler. onErrorReturn
        // turns a failed lookup or download into the decoded placeholder, and the callback runs on
        // the main thread with that bitmap, or with null if the placeholder also fails.
        io.reactivex.Single.create(new app.chat.message2.UserLoader(jid, 1))
                .map(user -> Glide.with(context).asBitmap().load(((co.weldania.core.dao.User) user).getAvatarURL())
                        .circleCrop().submit(size, size).get())
                .onErrorReturn(e -> android.graphics.BitmapFactory.decodeResource(context.getResources(), placeholder))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> callback.onResult(bitmap), e -> callback.onResult(null));
    }

    /** One of the profile's album pictures picked at random, else its avatar (the calling screen's background). */
    public static String getRandomImage(com.galtavik.happy.model.UserProfile profile) {
        List<String> albums = profile.getAlbums();
        if (albums == null || albums.isEmpty()) {
            return profile.getAvatarUrl();
        }
        // A uniform pick: with 3 album pictures, nextInt returns 0, 1 or 2.
        return albums.get(new java.util.Random().nextInt(albums.size()));
    }
}
