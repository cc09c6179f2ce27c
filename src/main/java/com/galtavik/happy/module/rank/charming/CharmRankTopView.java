/*
 * Draws a top entry of a charm ranking, for a rank type fixed when the view is constructed.
 * bindData hands the item to the data-bound layout. It then shows the icon only for superstar
 * cards and writes the daily or weekly charm total into the subtitle. Last it shows the layout
 * view for status 1 or 2. Unlike the list row, it shows no position badge. Clicks reach a listener
 * only after registerClickListener sets this view as its click handler.
 */
package com.galtavik.happy.module.rank.charming;

import app.databinding.RankItemBinding6;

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

public class CharmRankTopView extends FrameLayout implements View.OnClickListener{
    private RankItemBinding6 mBinding;
    private Context mContext;

    private CharmingRankItem mAnchorModel;
    /**
     * 2 selects daily charms and 3 weekly; other values leave the subtitle as the layout binding
     * set it.
     */
    private int mRankType;

    private RankItemClickListener mOnItemClickListener;

    public  CharmRankTopView(Context context, int rankType) {
        super(context);
        mContext = context;
        mRankType = rankType;
        init();
    }

    public void bindData(CharmingRankItem model){
        mBinding.setRankItem(model);
        mAnchorModel = model;

        // A superstar value above 0 shows the icon; otherwise GONE removes it from the layout.
        mBinding.iconView.setVisibility(model.card.superstar  > 0 ? VISIBLE: View.GONE);

        switch (mRankType){
            case 2 :{
                mBinding.subtitleText.setText(String.valueOf(model.card.dailyCharms));
                break;
            }
            case 3: {
                mBinding.subtitleText.setText(String.valueOf(model.card.weeklyCharms));
                break;
            }
        }

        setOnline(model.count);
    }

    public void init(){
        setLayoutParams(new SmartRefreshLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout is inflated into this FrameLayout and the view
        // itself is the top entry.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_charming_rank_top, this, true);
    }


    @Override
    public void onClick(View v) {
        // Reports the item most recently passed to bindData.
        mOnItemClickListener.onItemClick(mAnchorModel);
    }

    public void registerClickListener(RankItemClickListener mOnRankItemClickListener){
        setOnClickListener(this);
        this.mOnItemClickListener = mOnRankItemClickListener;
    }

    public void setOnline (int status) {
        // Any status other than 1 or 2, 0 included, removes the layout view.
        mBinding.layoutView.setVisibility(status == 1 || status == 2 ? VISIBLE : GONE);
    }
}
