/*
 * Abstract binding that holds references to the views of one layout: an EditText, seven
 * ImageButtons (back, send, mic, close, more, camera and emoji), a LinearLayout, a
 * CircularProgressBar, a title TextView and a SwitchButton. All twelve fields are final and are
 * set once by the constructor, in the order they are declared. It binds no variables and adds no
 * behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.utility.SwitchButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class SettingsBinding extends ViewDataBinding {


    public final EditText editInput;
    public final ImageButton backButton;
    public final ImageButton sendButton;
    public final LinearLayout layout;
    public final ImageButton micButton;
    public final CircularProgressBar progressBar;
    public final ImageButton closeButton;
    public final ImageButton moreButton;
    public final TextView titleText;
    public final SwitchButton switchButton;
    public final ImageButton cameraButton;
    public final ImageButton emojiButton;

    public
    SettingsBinding(final Object bindingComponent, final View root, final EditText editInput, final ImageButton backButton, final ImageButton sendButton, final LinearLayout layout, final ImageButton micButton, final CircularProgressBar progressBar, final ImageButton closeButton, final ImageButton moreButton, final TextView titleText, final SwitchButton switchButton, final ImageButton cameraButton, final ImageButton emojiButton) {
        super(0, root, bindingComponent);
        this.editInput = editInput;
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.layout = layout;
        this.micButton = micButton;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.titleText = titleText;
        this.switchButton = switchButton;
        this.cameraButton = cameraButton;
        this.emojiButton = emojiButton;
    }

}
