/*
 * Binds a report form with these parts: a message preview (title, text and picture), seven option
 * rows that each pair a LinearLayout with a RadioButton, an EditText with a text-size label,
 * report and report-and-block views, and a close image. The id table assigns slots 1 to 22, and
 * the private constructor passes the resolved views to EditProfileBinding. Nothing is data-bound,
 * so the dirty flag only records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class ReportBinding2 extends EditProfileBinding  {

    /**
     * Each option row ll_n sits just before its rb_n, so row n is at slot 2n+2 and its button at
     * 2n+3; for example, ll_3 is at 8 and rb_3 is at 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reportMsgTitle, 1);
        sViewsWithIds.put(R.id.msgText, 2);
        sViewsWithIds.put(R.id.msgPic, 3);
        sViewsWithIds.put(R.id.ll_1, 4);
        sViewsWithIds.put(R.id.rb_1, 5);
        sViewsWithIds.put(R.id.ll_2, 6);
        sViewsWithIds.put(R.id.rb_2, 7);
        sViewsWithIds.put(R.id.ll_3, 8);
        sViewsWithIds.put(R.id.rb_3, 9);
        sViewsWithIds.put(R.id.ll_4, 10);
        sViewsWithIds.put(R.id.rb_4, 11);
        sViewsWithIds.put(R.id.ll_5, 12);
        sViewsWithIds.put(R.id.rb_5, 13);
        sViewsWithIds.put(R.id.ll_6, 14);
        sViewsWithIds.put(R.id.rb_6, 15);
        sViewsWithIds.put(R.id.ll_7, 16);
        sViewsWithIds.put(R.id.rb_7, 17);
        sViewsWithIds.put(R.id.et, 18);
        sViewsWithIds.put(R.id.text_size, 19);
        sViewsWithIds.put(R.id.view_report, 20);
        sViewsWithIds.put(R.id.view_report_and_block, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
    }

    public ReportBinding2(View root, DataBindingComponent bindingComponent) {
        // There are 23 slots: slot 0 for the root FrameLayout plus the 22 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in this order, not slot order: EditText 18 and close image 22 first, then the
        // seven rows, picture 3, text 2 and the seven radio buttons, then title 1, text_size 19
        // and the report views 20 and 21.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single pending bit, so hasPendingBindings returns true until
            // executeBindings resets the flag to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
