/*
 * Connects a layout of one image and five texts to a ShareDialog.ShareDialogListener handler.
 * setHandler stores the handler, sets dirty bit 1 and requests a rebind. executeBindings then
 * fills two cached click listeners with that handler and attaches them. Clicking the image view
 * calls the handler's dismiss. Clicking the text view or any of the four labels calls onShareClick
 * with the clicked view, and each of those five views carries a distinct string tag. The listener
 * objects are created once and reused; only their presenter field changes between rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.ui.widgets.ShareDialog;

public final class ClickableItemBinding extends ImageTextBinding {

    /**
     * Cached across rebinds; created on the first rebind that finds a non-null handler.
     */
    public ItemClickListener itemClickListener;
    public ViewClickListener viewClickListener;
    /**
     * Bit 1 marks a new handler and bit 2 a full invalidation; executeBindings acts when either is
     * set.
     */
    public long dirtyFlags = -1L;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    public ClickableItemBinding(View root, DataBindingComponent bindingComponent) {
        // No id table is given, so mapBindings locates the seven views through the binding tags
        // written in the layout. Slot 0 is the root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private ClickableItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[6]);
        this.imageView.setTag(null);
        // Tags run 0 to 4 across firstLabel, secondLabel, textView, thirdLabel and fourthLabel.
        // Code given the clicked view can therefore read which of the five was pressed.
        this.textView.setTag("2");
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstLabel = (TextView) bindings[2];
        this.firstLabel.setTag("0");
        this.secondLabel = (TextView) bindings[3];
        this.secondLabel.setTag("1");
        this.thirdLabel = (TextView) bindings[4];
        this.thirdLabel.setTag("3");
        this.fourthLabel = (TextView) bindings[5];
        this.fourthLabel.setTag("4");
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot, then clear, under the lock. A setHandler arriving after this point sets
            // its bit again and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareDialog.ShareDialogListener handler = this.mHandler;
        ViewClickListener viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener = null;
        ItemClickListener itemClickListenerPresenterDismissAndroidViewViewOnClickListener = null;

        // Mask 3 covers both bits. After setHandler on clean flags the snapshot is 1, and 1 & 3 is
        // 1, so the listeners are rebuilt. After invalidateAll it is 2, and 2 & 3 is 2, so the
        // same happens.
        if ((dirtyFlags & ((long) 3)) != 0) {

            // With a null handler both locals stay null, so the views below receive null listeners
            // and drop any earlier one.
            if (handler != null) {

                if (this.viewClickListener == null) {
                    this.viewClickListener = new ViewClickListener();
                }
                viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener = this.viewClickListener;
                // Updating the presenter of the cached listener lets the new handler take effect
                // even on views that keep the same listener object.
                viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener.presenter = handler;

                if (this.itemClickListener == null) {
                    this.itemClickListener = new ItemClickListener();
                }
                itemClickListenerPresenterDismissAndroidViewViewOnClickListener = this.itemClickListener;
                itemClickListenerPresenterDismissAndroidViewViewOnClickListener.presenter = handler;
            }
        }
        if ((dirtyFlags & ((long) 3)) != 0) {

            // The image gets the dismissing listener; every text view, including the four labels,
            // gets the onShareClick listener.
            this.imageView.setOnClickListener(itemClickListenerPresenterDismissAndroidViewViewOnClickListener);
            this.textView.setOnClickListener(viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener);

            this.firstLabel.setOnClickListener(viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener);

            this.secondLabel.setOnClickListener(viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener);

            this.thirdLabel.setOnClickListener(viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener);

            this.fourthLabel.setOnClickListener(viewClickListenerPresenterOnShareClickAndroidViewViewAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setHandler((ShareDialog.ShareDialogListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(ShareDialog.ShareDialogListener Handler) {
        // The handler is stored before its bit is set, so the rebind requested below reads the new
        // value.
        this.mHandler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 7 is the same id setVariable accepts, so observers of that property hear about the
        // change.
        notifyPropertyChanged(7);
        requestRebind();
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public ShareDialog.ShareDialogListener presenter;

        @Override
        public void onClick(View view) {
            // presenter is assigned in executeBindings before this listener is attached to any
            // view.
            this.presenter.dismiss();
        }
    }

    public static final class ViewClickListener implements View.OnClickListener {
        public ShareDialog.ShareDialogListener presenter;

        @Override
        public void onClick(View view) {
            this.presenter.onShareClick(view);
        }
    }
}
