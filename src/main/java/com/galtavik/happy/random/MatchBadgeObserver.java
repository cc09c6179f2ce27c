/*
 * Observes a Result stream and, on a successful result, puts its Integer data on the home pager
 * badge with a second argument of 0; null results and other statuses are ignored.
 */
package com.galtavik.happy.random;

import app.databinding.QcHomeBinding;

import viewmodel.Result;

public final class MatchBadgeObserver implements androidx.lifecycle.Observer<Object> {
    public final MiQcHomeActivity activity;

    public MatchBadgeObserver(MiQcHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Result result = (Result) o;
        if (result != null && result.status == Result.Status.SUCCESS) {
            ((QcHomeBinding) activity.binding).homePager.updateBadge((Integer) result.data, 0);
        }
    }
}
