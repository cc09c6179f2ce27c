/*
 * Selection-aware adapter over the work report list. The mode goes straight to SelectionAdapter,
 * and callers register the item binder.
 */
package com.galtavik.happy.module.mine;

import co.weldania.core.types.WorkReport;

import java.util.ArrayList;

import selection.SelectionAdapter;
import selection.SelectionMode;

/**
 * 看板适配器
 */
public final class WorkReportAdapter extends SelectionAdapter {

    public WorkReportAdapter(ArrayList<WorkReport> reports, SelectionMode mode) {
        super(reports, mode);
    }
}
