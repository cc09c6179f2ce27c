/*
 * Inflates a data-binding layout and wraps the binding's d view in a BindingViewHolder. That
 * holder's init2 and bindItem call this delegate's init and bind, so a subclass implements bind
 * and may override init.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingDelegate<D, B extends ViewDataBinding> {
    public final B binding;
    public final BindingViewHolder holder;

    public DataBindingDelegate(ViewGroup parent, int layoutResId) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        // init runs while this holder is being constructed, so at that moment binding is set but
        // holder is still null.
        this.holder = new BindingViewHolder(this.binding.d);
    }

    public void init() {
    }

    public abstract void bind(Object content);

    // Inner class so the outer reference is already set when BaseViewHolder's constructor calls init2().
    public final class BindingViewHolder extends BaseViewHolder {

        public BindingViewHolder(View v) {
            super(v);
        }

        @Override
        public final void bindItem(int position, Object content) {
            DataBindingDelegate.this.bind(content);
        }

        @Override
        public final void init2() {
            DataBindingDelegate.this.init();
        }
    }
}
