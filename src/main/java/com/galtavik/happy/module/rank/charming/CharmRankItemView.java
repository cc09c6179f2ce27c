/*
 * Draws one row of a charm ranking list for a rank type that is fixed when the row is constructed.
 * bindData first hands the item to the data-bound layout. It then sets the superstar medal, the
 * choice between a badge and a plain number, the charm total for the period, and the info layout
 * from the item's count. Clicks reach a listener only after registerClickListener, which also
 * makes the whole row clickable.
 */
package com.galtavik.happy.module.rank.charming;

import app.databinding.RankItemBinding5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import listener.RankItemClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.module.rank.CharmingRankItem;

public class CharmRankItemView extends FrameLayout implements View.OnClickListener {
    private RankItemBinding5 mBinding;

    private CharmingRankItem mAnchorModel;
    /**
     * 2 shows daily charms and 3 shows weekly charms; other values leave the score text as the
     * layout binding set it.
     */
    private int mRankType;

    private RankItemClickListener mOnRankItemClickListener;

    public CharmRankItemView(Context context, int rankType){
        super(context);
        mRankType = rankType;
        init();
    }

    /**
     * Chooses the charm total for this row's period; for example, rank type 3 with weeklyCharms
     * 1520 writes "1520" into nameText.
     */
    private void setCharmingValue(CharmingRankItem model){
        switch (mRankType){
            case 2 :{
                mBinding.nameText.setText(String.valueOf(model.card.dailyCharms));
                break;
            }
            case 3: {
                mBinding.nameText.setText(String.valueOf(model.card.weeklyCharms));
                break;
            }
        }
    }


    /**
     * Positions 2 and 3 hide the number and show their badge drawable; every other position shows
     * the number and hides the badge. INVISIBLE keeps each view's space, so the row width does not
     * shift between the two cases.
     */
    private void setRankIconByOrder(int order){
        switch (order){
            default: {
                mBinding.valueText.setVisibility(VISIBLE);
                mBinding.badge.setVisibility(INVISIBLE);
                break;
            }
            case 2: {
                mBinding.valueText.setVisibility(INVISIBLE);
                mBinding.badge.setVisibility(VISIBLE);
                mBinding.badge.setBackgroundResource(R.drawable.ic_rank_second);
                break;
            }
            case 3: {
                mBinding.valueText.setVisibility(INVISIBLE);
                mBinding.badge.setVisibility(VISIBLE);
                mBinding.badge.setBackgroundResource(R.drawable.ic_rank_thrid);
                break;
            }

        }
    }

    public void bindData(CharmingRankItem model){
        mBinding.setRankItem(model);
        mAnchorModel = model;

        // A superstar value above 0 shows the medal; otherwise GONE removes it from the layout.
        mBinding.medal.setVisibility(model.card.superstar  > 0 ? VISIBLE: View.GONE);
        setRankIconByOrder(model.position);
        setCharmingValue(model);
        // The item's count is used as a status value here.
        setOnline(model.count);
    }

    public void init(){
        setLayoutParams(new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout is inflated into this FrameLayout and the view
        // itself is the row.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_charm_rank, this, true);
    }


    @Override
    public void onClick(View v) {
        // Runs only after registerClickListener has set this view as its click handler, and passes
        // on the most recently bound item.
        mOnRankItemClickListener.onItemClick(mAnchorModel);
    }

    /**
     * May be called before or after bindData; a click always reports whichever item was bound
     * last.
     */
    public void registerClickListener(RankItemClickListener mOnRankItemClickListener){
        setOnClickListener(this);
        this.mOnRankItemClickListener = mOnRankItemClickListener;
    }

    public void setOnline (int status) {
        // Status 1 or 2 shows the info layout; any other value, 0 included, removes it.
        mBinding.infoLayout.setVisibility(status == 1 || status == 2 ? VISIBLE : GONE);
    }
}
