/*
 * Exposes the complaint dialog's views to the fragment that fills the reason tags, counts the
 * description's characters and submits. It observes no data, so every update is made directly on
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Base of the complaint message dialog (dialog_complain_message) that ComplainDialogFragment fills:
 * the description box and its character count, the reason tags, the submit text and the close
 * icon.
 */
public abstract class ComplainMessageBinding extends ViewDataBinding {
    public final EditText etDescription;
    public final FlexboxLayout tagContainer;
    public final TextView tvCount;
    public final TextView titleText;
    public final FrameLayout rootLayout;
    public final ImageView ivClose;
    public final TextView btnSubmit;
    /** The description input under the name the complain dialog's submit reads. */
    public final EditText inputField;

    public ComplainMessageBinding(Object bindingComponent, View root, EditText etDescription,
            FlexboxLayout tagContainer, TextView tvCount, TextView titleText, FrameLayout rootLayout,
            ImageView ivClose, TextView btnSubmit) {
        super(0, root, bindingComponent);
        this.etDescription = etDescription;
        this.tagContainer = tagContainer;
        this.tvCount = tvCount;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.btnSubmit = btnSubmit;
        // inputField and etDescription are one EditText, so text typed through one name is the
        // text read through the other, and a listener set through either name sits on the same
        // view.
        this.inputField = etDescription;
    }
}
