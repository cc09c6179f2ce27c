/*
 * Base holder whose constructors take or inflate the item view and then call init2. Overrides of
 * init2 therefore run before the subclass's own fields are set. bindItem is the per-position hook,
 * and both hooks do nothing here.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutResId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        init2();
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        init2();
    }

    public void bindItem(int i, T item) {
    }

    public void init2() {

    }
}
