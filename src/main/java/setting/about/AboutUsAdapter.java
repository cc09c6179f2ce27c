/*
 * Shows a list of strings as About Us rows. Each row is a new AboutUsItemView wrapped in an
 * AboutUsViewHolder that receives the adapter's listener, and binding sets the row's text from the
 * item at that position.
 */
package setting.about;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.setting.about.adapter.AboutUsItemView;

import recycler.BaseRecyclerAdapter;

public final class AboutUsAdapter extends BaseRecyclerAdapter {

    /**
     * Set this before rows are created: each holder keeps the value it had at construction, so
     * later changes don't reach existing rows.
     */
    public AboutUsViewHolder.AboutUsListener listener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AboutUsItemView view = (AboutUsItemView) ((AboutUsViewHolder) viewHolder).itemView;
        // Every item must be a String, or this cast throws ClassCastException.
        String string = (String) items.get(i);
        view.bindData(string);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AboutUsItemView itemView = new AboutUsItemView(viewGroup.getContext());
        return new AboutUsViewHolder(itemView, listener);
    }
}
