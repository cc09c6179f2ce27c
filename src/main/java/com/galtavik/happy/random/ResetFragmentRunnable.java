package com.galtavik.happy.random;

/**
 * Runnable that hides the match layout of the fragment.
 */
public final class ResetFragmentRunnable implements Runnable {
    public final QuickMatchFragment2.ResetCallback host;

    public ResetFragmentRunnable(QuickMatchFragment2.ResetCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Always hides; the match layout is never shown here.
        host.fragment.setMatchLayoutVisible(false);
    }
}
