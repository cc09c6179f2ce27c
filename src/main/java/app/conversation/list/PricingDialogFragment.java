/*
 * Shows a single-choice list of prices in a dialog and reports the confirmed one. onCreateDialog
 * reads an int array from the extra_prices argument, wraps it in PriceAdapter, checks the first
 * row and builds the AlertDialog around the inflated layout. onClick then reads the checked row's
 * price, passes it to the listener if one is set and dismisses the dialog. Positive prices show
 * their number with a coin icon; zero or less show the free text. The binding and adapter exist
 * only after onCreateDialog, and onClick relies on them.
 */
package app.conversation.list;

import app.databinding.DialogListBinding;
import app.lifecycle.LifecycleFragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.drawable.CoinIconDrawable;
import com.galtavik.happy.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class PricingDialogFragment extends LifecycleFragment implements View.OnClickListener {

    /**
     * Caches the row's text view so that recycled rows skip findViewById.
     */
    public static final class PriceViewHolder {

        public CheckedTextView priceText;
    }

    public final class PriceAdapter extends BaseAdapter {

        public List<Integer> prices = null;
        /**
         * Built once per adapter and shared by every positive-price row.
         */
        public final CoinIconDrawable coinIcon;

        public PriceAdapter(ArrayList<Integer> arrayList) {
            this.prices = arrayList;
            // The coin icon is 16dp square, converted to pixels for this device.
            int size = DeviceUtils.dpToPx(getContext(), 16);
            this.coinIcon = new CoinIconDrawable(getResources().getDrawable(R.drawable.ic_video_coins), size, size);
        }

        @Override
        public final int getCount() {
            if (this.prices != null) {
                return this.prices.size();
            }
            return 0;
        }

        @Override
        public final Object getItem(int i) {
            return this.prices.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // The row position serves as the item id.
            return (long) i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            PriceViewHolder priceViewHolder;
            View view2;
            boolean z = true;
            if (view == null) {
                PriceViewHolder priceViewHolder2 = new PriceViewHolder();
                View inflate = LayoutInflater.from(PricingDialogFragment.this.getContext()).inflate(R.layout.message_pricing_item, null);
                priceViewHolder2.priceText = inflate.findViewById(R.id.text1);
                inflate.setTag(priceViewHolder2);
                priceViewHolder = priceViewHolder2;
                view2 = inflate;
            } else {
                view2 = view;
                priceViewHolder = (PriceViewHolder) view.getTag();
            }
            int intValue = this.prices.get(i).intValue();
            if (intValue <= 0) {
                z = false;
            }
            // Example: a price of 30 shows 30 with the coin on the left; 0 or -5 shows the free
            // string with no left icon.
            String valueOf = z ? String.valueOf(intValue) : PricingDialogFragment.this.getResources().getString(R.string.free);
            Drawable[] compoundDrawables = priceViewHolder.priceText.getCompoundDrawables();
            CheckedTextView checkedTextView2 = priceViewHolder.priceText;
            Drawable drawable = z ? this.coinIcon : null;
            // getCompoundDrawables is ordered left, top, right, bottom; only the left slot is
            // replaced and the other three are kept.
            Drawable drawable2 = compoundDrawables[1];
            Drawable drawable3 = compoundDrawables[2];
            Drawable drawable4 = compoundDrawables[3];
            checkedTextView2.setCompoundDrawablesWithIntrinsicBounds(drawable, drawable2, drawable3, drawable4);
            priceViewHolder.priceText.setText(valueOf);
            return view2;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }
    }

    public interface PriceSelectListener {

        void onPriceSelected(int i);
    }

    public DialogListBinding binding;

    public PriceAdapter adapter;

    public PriceSelectListener listener;

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {

        super.onAttachFragment(fragment);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // No view is returned here; the dialog's content is set in onCreateDialog.
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view == this.binding.confirmButton) {
            int checkedItemPosition = this.binding.itemList.getCheckedItemPosition();
            // When nothing is checked the position is -1, so the click does nothing and the dialog
            // stays open.
            if (checkedItemPosition >= 0) {
                int intValue = this.adapter.prices.get(checkedItemPosition).intValue();
                if (this.listener != null) {
                    this.listener.onPriceSelected(intValue);
                }
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        this.binding =  DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.message_pricing_layout, null, false);
        this.binding.confirmButton.setOnClickListener(this);
        // The arguments must hold this array; its values are boxed into a list for the adapter.
        int[] intArray = getArguments().getIntArray("extra_prices");
        ArrayList arrayList = new ArrayList(intArray.length);
        for (int valueOf : intArray) {
            arrayList.add(Integer.valueOf(valueOf));
        }
        // Mode 1 is ListView single choice, so getCheckedItemPosition in onClick refers to one
        // row.
        this.binding.itemList.setChoiceMode(1);
        PriceAdapter priceAdapter = new PriceAdapter(arrayList);
        this.adapter = priceAdapter;
        this.binding.itemList.setAdapter(priceAdapter);
        // Preselecting row 0 lets confirm work without a tap whenever at least one price exists.
        if (!arrayList.isEmpty()) {
            this.binding.itemList.setItemChecked(0, true);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(this.binding.getRoot());
        return builder.create();
    }
}
