/*
 * Abstract base for a phone login screen with an SMS count-down. It holds the phone EditText, an
 * avatar ImageView, the SMSCountDownView, a SwitchButton, a hint TextView and six ImageButtons.
 * Subclasses map the layout and pass every view to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.SMSCountDownView;
import com.galtavik.happy.utility.SwitchButton;

public abstract class SmsLoginBinding extends ViewDataBinding {

    public final EditText phoneInput;

    public final ImageButton clearButton;

    public final ImageView avatarView;

    public final ImageButton eyeButton;

    public final ImageButton closeButton;

    public final ImageButton backButton;

    public final SMSCountDownView countDownView;

    public final ImageButton sendButton;

    public final TextView hintText;

    public final SwitchButton switchButton;

    public final ImageButton helpButton;

    /**
     * Each view is stored as given, without null checks, so a subclass must pass them in exactly
     * this order.
     */
    public SmsLoginBinding(Object bindingComponent, View root, EditText phoneInput, ImageButton clearButton
            , ImageView avatarView, ImageButton eyeButton, ImageButton closeButton, ImageButton backButton
            , SMSCountDownView countDownView, ImageButton sendButton, TextView hintText, SwitchButton switchButton
            , ImageButton helpButton) {
        super(0, root, bindingComponent);
        this.phoneInput = phoneInput;
        this.clearButton = clearButton;
        this.avatarView = avatarView;
        this.eyeButton = eyeButton;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.countDownView = countDownView;
        this.sendButton = sendButton;
        this.hintText = hintText;
        this.switchButton = switchButton;
        this.helpButton = helpButton;
    }
}
