/*
 * Fixed row in the conversation list that opens the recent payment users screen when tapped and
 * ignores long presses.
 */
package conversationlist;

import listener.OnMessageClickActionListener;
import app.binding.BindingViewHolder;
import shop.catalog.HeaderItem;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.recentpay.MiRecentPayUserActivity;

public final class RecentPayItem extends ConversationBaseItem<Object, ViewDataBinding> {
    public RecentPayItem(OnMessageClickActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recent_pay;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Uses the tapped view's context to start the screen, and the intent carries no extras.
        context.startActivity(new Intent(context, MiRecentPayUserActivity.class));
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void bind(BindingViewHolder holder, Object item) {
        // The item is cast to HeaderItem before it is passed on, so any other item type throws
        // ClassCastException here.
        super.bind(holder, (HeaderItem) item);
        // The row itself is the click listener, so a tap anywhere on the item view reaches
        // onClick, and no long-click listener is set.
        holder.itemView.setOnClickListener(this);
    }
}
