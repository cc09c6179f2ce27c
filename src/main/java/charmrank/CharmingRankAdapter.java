/*
 * Feeds a RecyclerView the charm ranking from its own list. setAll copies the given items in and
 * redraws everything. getItemViewType makes position 0 the top card and every later position a
 * plain row, and onCreateViewHolder builds the view for that type with the rank type and listener
 * given to the constructor. onBindViewHolder then hands data.get(position) to whichever view the
 * holder carries.
 */
package charmrank;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.rank.CharmingRankItem;
import com.galtavik.happy.module.rank.charming.CharmRankItemView;
import com.galtavik.happy.module.rank.charming.CharmRankTopView;

import java.util.ArrayList;
import java.util.List;

import listener.RankItemClickListener;

/**
 * The charm ranking: the first row is the large top card, the others plain rows; a tap hands the
 * row's item to the listener.
 */
public final class CharmingRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_ITEM = 1;

    public final RankItemClickListener listener;
    public final int rankType;
    public final List<CharmingRankItem> data = new ArrayList<>();

    public CharmingRankAdapter(RankItemClickListener listener, int rankType) {
        this.listener = listener;
        this.rankType = rankType;
    }

    /**
     * The items are copied into data, so later changes to the caller's list don't show until
     * setAll runs again; every row is redrawn, not just the changed ones.
     */
    public void setAll(List<CharmingRankItem> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position gets the top card, so a list of one item shows the top card
        // alone.
        return position == 0 ? TYPE_TOP : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            CharmRankTopView view = new CharmRankTopView(parent.getContext(), rankType);
            view.registerClickListener(listener);
            // The listener is registered once, when the view is made, so a recycled view keeps it
            // across rebinds.
            return new RecyclerView.ViewHolder(view) { };
        }
        CharmRankItemView view = new CharmRankItemView(parent.getContext(), rankType);
        view.registerClickListener(listener);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind is chosen by the view's class, which always matches the type getItemViewType
        // gave this position.
        if (holder.itemView instanceof CharmRankTopView) {
            ((CharmRankTopView) holder.itemView).bindData(data.get(position));
        } else {
            ((CharmRankItemView) holder.itemView).bindData(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
