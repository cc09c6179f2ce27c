/*
 * List adapter whose items can always be selected; RechargeView pairs it with single-selection
 * mode.
 */
package com.galtavik.happy.module.live.view;

import java.util.List;

import follow.BaseListAdapter;

import selection.SelectionMode;

public final class RechargeSkuAdapter extends BaseListAdapter {

    public RechargeSkuAdapter(List items, SelectionMode mode) {
        super(items, mode);
    }

    @Override
    public boolean canSelect() {
        return true;
    }

}
