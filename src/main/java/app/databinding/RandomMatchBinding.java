/*
 * Binding for a match list screen whose header has a state button, a status text and a progress
 * bar, all driven by three variables: loading, userInfo and title. Each setter stores its value,
 * sets its own bit in mDirtyFlags (1, 2 or 4), notifies the property id and then calls o0, while
 * d0 sets bit 8 to force a full refresh. e snapshots and clears the flags under the lock, then
 * updates only the views whose bits are set, and the button's click listener either asks for match
 * permissions or opens the random match activity.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.random.MiRandomMatchActivity;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageButton;

import app.action.AppPermissions;
import app.view.TextViewUtils;
import match.MatchFragment;
import permission.PermissionHelper;

public final class RandomMatchBinding extends ListScreenBinding {
    /**
     * Only slots 4 to 9 are looked up by id here; slots 1 to 3 (button, status text, progress bar)
     * are read from bindings in the constructor without an entry in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.match_bg, 4);
        sViewsWithIds.put(R.id.match_shimmer, 5);
        sViewsWithIds.put(R.id.match_list_des, 6);
        sViewsWithIds.put(R.id.match_refresh, 7);
        sViewsWithIds.put(R.id.match_list, 8);
        sViewsWithIds.put(R.id.match_empt, 9);
    }

    /**
     * Created on first need in e and reused afterwards, with its value replaced on each userInfo
     * rebind.
     */
    public MatchClickListener matchClickListener;
    /**
     * Bits: 1 loading, 2 userInfo, 4 title, 8 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final TextView statusText;
    public final ProgressBar progressBar;

    public RandomMatchBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RandomMatchBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageButton) bindings[1]
            , (com.galtavik.happy.ui.widgets.MatchImageView) bindings[4]
            , (com.galtavik.happy.ui.widgets.EmptyView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.stateButton.setTag(null);
        // These two views are kept in this class rather than in the parent, and e reaches them
        // through these fields.
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                // Replaces all bits with 8 only; every mask in e includes bit 8, so this one value
                // refreshes every view.
                mDirtyFlags = 8;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (23 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (20 == variableId) {
            setUserInfo((MatchFragment) variable);
        }
        else if (44 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserInfo(MatchFragment userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        o0();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        o0();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that sets its bit after this point
            // leaves that bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loaded = this.loading;
        MatchFragment userInfo = this.userInfo;
        String title = this.title;
        // 0 is View.VISIBLE, the value used whenever loading is false.
        int progressBarVisibility = 0;

        // 0x9 is bit 1 or bit 8: after setLoading(true) dirtyFlags is 1, 1 & 9 = 1, so the bar
        // becomes GONE.
        long loadingFlags = dirtyFlags & 0x9L;
        if (loadingFlags != 0) {
            if (loadingFlags != 0) {
                dirtyFlags |= loaded ? 32L : 16L;
            }
            // AnchorListObserver sets loading once the list has loaded: the progress bar hides
            if (loaded) {
                progressBarVisibility = View.GONE;
            }
        }
        long userInfoFlags = dirtyFlags & 0xaL;
        MatchClickListener clickListener;
        // With userInfo null the listener stays null, so the button's click handler is cleared
        // below.
        if (userInfoFlags != 0 && userInfo != null) {
            clickListener = matchClickListener;
            if (clickListener == null) {
                clickListener = new MatchClickListener();
                matchClickListener = clickListener;
            }
            clickListener.value = userInfo;
        } else {
            clickListener = null;
        }
        // 0xc is title or full refresh; after setTitle alone (4), only the status text updates,
        // since 4 & 9 and 4 & 0xa are both 0.
        long titleFlags = dirtyFlags & 0xcL;
        if (userInfoFlags != 0) {
            this.stateButton.setOnClickListener(clickListener);
        }
        // Only a full refresh (bit 8) clears the button's state list animator.
        if ((dirtyFlags & 0x8L) != 0) {
            StateAnimatorImageButton button = this.stateButton;
            button.setStateListAnimatorCompat(null);
        }
        if (titleFlags != 0) {
            TextViewUtils.setTextIfChanged(this.statusText, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Holds the fragment whose context and activity the click uses; e assigns value before the
     * listener is attached to the button.
     */
    public static final class MatchClickListener implements android.view.View.OnClickListener {
        public MatchFragment value;

        @Override
        public void onClick(android.view.View arg0) {
            MatchFragment fragment = this.value;
            Context context = fragment.getContext();
            String[] permissions = AppPermissions.MATCH_PERMISSIONS;
            // When PermissionHelper reports the permissions as missing, the fragment requests them
            // with code 0 and no activity is launched.
            if (!PermissionHelper.hasPermissions(context, permissions)) {
                PermissionHelper.requestPermissions(fragment, 0, permissions);
            } else {
                Activity activity = fragment.getActivity();
                int launchState = MiRandomMatchActivity.launchState;
                Intent intent = new Intent(activity, MiRandomMatchActivity.class);
                // Tags the launch with the source discover_pull_down for the opened activity.
                intent.putExtra("source", "discover_pull_down");
                activity.startActivity(intent);
            }
        }
    }
}
