/*
 * Shows the prime benefits in a RecyclerView, one row per PrimeBenefit. onCreateViewHolder
 * inflates prime_list_item_layout through data binding without attaching it to the parent. The
 * resulting binding is kept in a BenefitViewHolder so rows need no view lookups. onBindViewHolder
 * copies the icon, title and description of the benefit at that position into the binding's views.
 */
package com.galtavik.happy.module.mine.prime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;

import app.databinding.IconTextBinding4;

import java.util.ArrayList;
import java.util.List;

public final class PrimeBenefitAdapter extends RecyclerView.Adapter {
    public final List<PrimeBenefit> benefits;
    public final Context context;

    public PrimeBenefitAdapter(Context context, ArrayList<PrimeBenefit> benefits) {
        this.benefits = benefits;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return benefits == null ? 0 : benefits.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds BenefitViewHolder, so the
        // cast holds.
        BenefitViewHolder viewHolder = (BenefitViewHolder) holder;
        PrimeBenefit benefit = benefits.get(position);
        viewHolder.binding.iconView.setImageResource(benefit.iconRes);
        // The title goes to hintView and the description to titleView.
        viewHolder.binding.hintView.setText(benefit.title);
        viewHolder.binding.titleView.setText(benefit.description);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconTextBinding4 binding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.prime_list_item_layout, parent, false);
        return new BenefitViewHolder(binding.getRoot(), binding);
    }

    public final class BenefitViewHolder extends RecyclerView.ViewHolder {
        public final IconTextBinding4 binding;

        public BenefitViewHolder(View itemView, IconTextBinding4 binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
