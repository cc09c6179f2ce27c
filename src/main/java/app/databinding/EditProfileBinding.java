/*
 * Abstract view holder for a profile-editing layout, exposing 22 views as public final fields: one
 * edit text, seven linear layouts, seven radio buttons, a RoundedImageView and several plain text
 * and image views. A concrete subclass locates the views and passes them to the constructor. From
 * then on, callers reach each view directly through these fields. The class binds no data and
 * requests no rebinds itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EditProfileBinding extends ViewDataBinding {

    public final EditText editText;
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final LinearLayout sixthLayout;
    public final LinearLayout seventhLayout;
    public final RoundedImageView avatarView;
    public final TextView nameView;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioButton radioButton6;
    public final RadioButton radioButton7;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * Each argument is copied into the field of the same name, so the subclass call must follow
     * this exact order. The seven LinearLayout, seven RadioButton and five TextView parameters
     * share types, so swapping two of them still compiles and silently wires the wrong view.
     */
    public EditProfileBinding(Object _bindingComponent, View _root, EditText editText, ImageView imageView,
            LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout, LinearLayout seventhLayout,
            RoundedImageView avatarView, TextView nameView, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        // Passes 0 as the first super argument, like the other view-only holders in this package,
        // while MessageChatBinding passes 1.
        super(0, _root, _bindingComponent);
        this.editText = editText;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

}
