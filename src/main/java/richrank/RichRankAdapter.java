/*
 * Shows a list of RankEntry with two view types, both inflated through data binding: position 0
 * uses the top layout and every other position the row layout. onBindViewHolder tells the binding
 * class apart with instanceof, sets the entry and binds at once. The caller fills data and must
 * notify the adapter itself.
 */
package richrank;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RankItemBinding;
import app.databinding.RankItemBinding3;

import com.galtavik.happy.R;
import com.galtavik.happy.module.rank.RankEntry;

import java.util.ArrayList;
import java.util.List;

import listener.RankItemClickListener;

/**
 * The top-giver ranking: the first row in the large top layout, the others in the row layout;
 * a tap hands the row's entry to the listener.
 */
public final class RichRankAdapter extends RecyclerView.Adapter<RichRankAdapter.Holder> {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_ITEM = 1;

    public final RankItemClickListener listener;
    public final int rankType;
    public final List<RankEntry> data = new ArrayList<>();

    public RichRankAdapter(RankItemClickListener listener, int rankType) {
        this.listener = listener;
        this.rankType = rankType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the top type, so an empty list has no top row and a one-item list
        // has only the top row.
        return position == 0 ? TYPE_TOP : TYPE_ITEM;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TOP ? R.layout.item_rich_rank_top : R.layout.item_rich_rank;
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RankEntry entry = data.get(position);
        // The binding's class picks the setter; any binding that is not a RankItemBinding3 is cast
        // to RankItemBinding.
        if (holder.binding instanceof RankItemBinding3) {
            ((RankItemBinding3) holder.binding).setRank(entry);
        } else {
            ((RankItemBinding) holder.binding).setRankItem(entry);
        }
        // Applies the entry now rather than on the next frame, so a recycled row does not briefly
        // show its old entry.
        holder.binding.executePendingBindings();
        // Each bind replaces the click listener with one that captures this position's entry, so a
        // recycled view always reports its current entry.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(entry));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
