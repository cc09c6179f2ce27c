/*
 * Base activity for data-bound screens. onCreate secures the window, sets the status-bar icon
 * colour, inflates getLayoutId into binding and mBinding, stores the launch bundle and the "root"
 * extra, and only then calls the subclass's init. The class also owns a lazily created progress
 * dialog and a lock-guarded list of ApiCallback objects that onDestroy discards. It registers with
 * SessionManager as a user-info listener only for home screens, and hands itself to
 * RatingPromptManager on each start. On API 24 and above the base context is wrapped with the
 * chosen locale.
 */
package com.galtavik.happy.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.SessionManager;
import account.UserInfoListener;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.RatingPromptManager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.ui.widgets.ProgressDialog2;
import com.galtavik.happy.utility.LocaleSetter;

import com.trello.rxlifecycle3.android.ActivityEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public abstract class MiVideoChatActivity<T extends ViewDataBinding> extends RxAppCompatActivity
        implements UserInfoListener {
    public T binding;
    /** The same binding, under the name the editor screens read it by. */
    public T mBinding;
    public Bundle savedInstanceState;
    public String root;
    public ProgressDialog2 progressDialog;
    public ArrayList<ApiCallback> apiCallbacks = new ArrayList<>();
    /**
     * Both addApiCallback and onDestroy hold this lock, so an add cannot overlap with the list
     * being set to null.
     */
    public final Object lock = new Object();

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
    }

    /**
     * The same test drives the registration in onCreate and the removal in onDestroy, so the two
     * stay paired. By default only NewHomeActivity instances register, and onUserInfoChanged does
     * nothing.
     */
    public boolean listensForUserInfo() {
        return this instanceof NewHomeActivity;
    }

    public abstract void init();

    /**
     * Creates the dialog on first use and reuses it afterwards. If the inner dialog is null or
     * already showing, nothing changes. Any exception from showing is swallowed, so a window that
     * can no longer host a dialog does not crash the screen.
     */
    public final void showLoading(boolean cancelable) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog2(this);
        }
        ProgressDialog2 loading = this.progressDialog;
        try {
            Dialog dialog = loading.dialog;
            if (dialog != null && !dialog.isShowing()) {
                loading.dialog.setCancelable(cancelable);
                loading.dialog.show();
                loading.setFullScreen();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * After onDestroy the list is null, so callbacks added later are dropped without error.
     */
    public final void addApiCallback(ApiCallback apiCallback) {
        synchronized (this.lock) {
            ArrayList<ApiCallback> arrayList = this.apiCallbacks;
            if (arrayList != null) {
                arrayList.add(apiCallback);
            }
        }
    }

    /** addApiCallback under the name the profile screens call. */
    public final void addCallback(ApiCallback apiCallback) {
        addApiCallback(apiCallback);
    }

    /**
     * The method's own type parameter T hides the class's binding type T; here it is the stream's
     * element type. The transformer completes the stream on the DESTROY event.
     */
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Uses the user's locale, falling back to LocaleSetter's current locale when none is set.
        // Older API levels get the context unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = LocaleSetter.getInstance().userLocale;
            if (locale == null) {
                locale = LocaleSetter.getInstance().currentLocale;
            }
            super.attachBaseContext(LocaleSetter.wrapContext(context, locale));
            return;
        }
        super.attachBaseContext(context);
    }

    public abstract int getLayoutId();

    public String getRoot() {
        String str = this.root;
        return str != null ? str : null;
    }

    /**
     * Does nothing while the activity is finishing, because onDestroy dismisses the dialog itself.
     */
    public final void dismissLoading() {
        if (!isFinishing()) {
            try {
                ProgressDialog2 loading = this.progressDialog;
                if (loading != null) {
                    loading.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException unused) {
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keep the window contents out of screenshots and screen recordings.
        if (getWindow() != null) {
            getWindow().setFlags(8192, 8192);
        }
        // Dark status bar icons everywhere except on the login screen.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (this instanceof MiLoginActivity) {
                // -8193 equals ~8192, so the AND clears only that bit and the OR below sets it;
                // all other visibility bits are kept.
                systemUiVisibility &= -8193;
            } else {
                systemUiVisibility |= 8192;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
        this.binding = DataBindingUtil.setContentView(this, getLayoutId());
        this.mBinding = this.binding;
        if (listensForUserInfo()) {
            SessionManager sessionManager = SessionManager.getInstance();
            synchronized (sessionManager) {
                sessionManager.userInfoListeners.add(this);
            }
        }
        this.savedInstanceState = bundle;
        if (getIntent() != null) {
            this.root = getIntent().getStringExtra("root");
        }
        // Runs last so that subclasses can rely on binding, savedInstanceState and root already
        // being set.
        init();
    }

    @Override
    public void onDestroy() {
        synchronized (this.lock) {
            ArrayList<ApiCallback> arrayList = this.apiCallbacks;
            if (arrayList != null) {
                for (ApiCallback callback : arrayList) {
                }
                this.apiCallbacks = null;
            }
        }
        ProgressDialog2 loading = this.progressDialog;
        if (loading != null) {
            loading.dismiss();
            // Both references are dropped, so a later showLoading builds a fresh dialog.
            loading.dialog = null;
            this.progressDialog = null;
        }
        if (listensForUserInfo()) {
            SessionManager.getInstance().removeUserInfoListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start clears the weak reference held so far. A new reference to this activity is
        // stored only while no rating has been shown; after that the manager keeps only the
        // cleared reference.
        RatingPromptManager ratingPromptManager = RatingPromptManager.InstanceHolder.instance;
        Reference weakReference = ratingPromptManager.activityRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        if (!ratingPromptManager.ratingShown) {
            ratingPromptManager.activityRef = new WeakReference<>(this);
        }
    }
}
