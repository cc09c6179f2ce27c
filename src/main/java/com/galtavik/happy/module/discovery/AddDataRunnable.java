/*
 * Deferred append task: when run, it adds the captured rows to the star fragment's list through
 * addData. The fragment posts it with a 500 ms delay when it appends a later page.
 */
package com.galtavik.happy.module.discovery;

import java.util.ArrayList;
import java.util.List;

public final class AddDataRunnable implements Runnable {

    public final AnchorListStarFragment fragment;
    public final List<Object> items;

    public AddDataRunnable(AnchorListStarFragment fragment, ArrayList<Object> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        fragment.binding.recyclerView.addData(items);
    }
}
