/*
 * LoadingView.LoadListener with no members of its own, set by QuickMatchFragment2.showLoadingView.
 */
package com.galtavik.happy.random;

public final class LoadingListener implements LoadingView.LoadListener {
}
