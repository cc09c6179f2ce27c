/*
 * Binds a chat bubble item. A ChatMessageInfo set through setVariable drives a divider's
 * visibility and a label's text. A full invalidation also picks a receiver bubble background for
 * the container according to DeviceUtils.isRtl(). Setters and invalidateAll only record bits in
 * mDirtyFlags and call requestRebind; executeBindings later takes and clears those bits under the
 * object lock and updates only the views the bits call for. Bit 0x1 means the view model changed,
 * and bit 0x2 means everything must be rebound.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.TimeUtils;
import app.message.ChatMessageInfo;
import androidx.appcompat.content.res.AppCompatResources;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class ChatBubbleBinding3 extends ListItemBinding2 {

    /**
     * Maps layout ids to binding slots 4 and 5. mapBindings finds slots 1 to 3 through their
     * binding tags instead, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.player, 5);
    }

    public ChatBubbleBinding3(View root, DataBindingComponent bindingComponent) {
        // Six slots, indices 0 to 5, matching the highest index read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ChatBubbleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (RoundedImageView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Clears the binding tags once their views are found, so the tags are not left on the
        // views.
        this.container.setTag(null);
        this.divider.setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root under TagKeys.dataBinding, then invalidateAll schedules
        // the first full bind.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A full rebind is the 0x2 bit alone, and executeBindings
                // treats it as covering both the model fields (through its 0x3 mask) and the
                // direction-dependent background.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 47 is accepted; any other id leaves the binding untouched and returns false. The
        // cast throws ClassCastException if the value is not a ChatMessageInfo.
        if (47 == variableId) {
            this.viewModel = (ChatMessageInfo) variable;
            synchronized(this) {
                // OR keeps a pending 0x2 full rebind from being lost when the model changes before
                // executeBindings runs.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(47);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change that arrives during binding
            // sets fresh bits and requests another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageInfo viewModel = this.viewModel;

        if ((dirtyFlags & 0x2L) != 0) {
                if(DeviceUtils.isRtl()) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }
        int viewModelIsSelfViewGONEViewVISIBLE = 0;
        String viewModelTimestampFormatted = null;

        // Runs for a model change or a full rebind. With a null viewModel, played is false and
        // audioLength is 0, so the divider stays visible and the label shows formatElapsedTime(0).
        if ((dirtyFlags & 0x3L) != 0) {
                boolean viewModelIsSelf = false;
                long viewModelTimestamp = 0;
                if (viewModel != null) {
                    viewModelIsSelf = viewModel.played;
                    viewModelTimestamp = viewModel.audioLength;
                }
                if(viewModelIsSelf) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (viewModelIsSelf) {
                    // The divider is hidden when played is true; otherwise it keeps 0, which is
                    // View.VISIBLE.
                    viewModelIsSelfViewGONEViewVISIBLE = View.GONE;
                }
                viewModelTimestampFormatted = TimeUtils.formatElapsedTime(viewModelTimestamp);
        }
        // Only a full rebind re-reads the layout direction, so setting a new view model alone does
        // not replace the background.
        if ((dirtyFlags & 0x2L) != 0) {
            // bubble background follows the layout direction
            Context context;
            int backgroundRes;
            if (DeviceUtils.isRtl()) {
                context = this.container.getContext();
                backgroundRes = R.drawable.bubble_receiver_rtl;
            }
            else {
                context = this.container.getContext();
                backgroundRes = R.drawable.bubble_receiver;
            }
            ViewBindingAdapter.setBackground(this.container, AppCompatResources.getDrawable(context, backgroundRes));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written whenever bit 0x1 or 0x2 was set, using the values computed
            // above.
            this.divider.setVisibility(viewModelIsSelfViewGONEViewVISIBLE);
            TextViewUtils.setTextIfChanged(this.label, viewModelTimestampFormatted);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
