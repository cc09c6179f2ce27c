/*
 * Runnable that sets the X of the queue view's binding.v to its inner start, then starts the outer
 * animation, reaching the view through the callback's this$0.
 */
package com.galtavik.happy.module.notify;

public final class TrumpetStartRunnable implements Runnable {

    public final TrumpetQueueView.AnimCallback target;

    public TrumpetStartRunnable(TrumpetQueueView.AnimCallback target) {
        this.target = target;
    }

    @Override
    public final void run() {
        TrumpetQueueView.AnimCallback callback = target;
        TrumpetQueueView trumpetQueueView = callback.this$0;
        // The position is set before the animation starts, so the outer animation begins from the
        // inner start.
        trumpetQueueView.binding.v.setX(trumpetQueueView.getInnerStart());
        callback.this$0.startOuterAnim();
    }
}
