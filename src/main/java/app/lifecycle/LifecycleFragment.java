/*
 * Dialog fragment base that publishes each lifecycle callback as a FragmentEvent on a
 * BehaviorSubject, so observers can tie work to the fragment's lifecycle. Creation-side events are
 * sent after the super call and teardown-side events before it. Subscribers therefore see a
 * teardown event while the fragment is still in its earlier state. New subscribers get the latest
 * event replayed.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;

import com.trello.rxlifecycle3.android.FragmentEvent;
import io.reactivex.subjects.BehaviorSubject;
public abstract class LifecycleFragment extends DialogFragment {

    /**
     * One subject per fragment; nothing here completes it, so it keeps taking events through every
     * callback shown.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @CallSuper
    @Override
    public final void onPause() {
        // PAUSE is sent before super, so bound work can stop while the fragment is still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public final void onStop() {
        // Final like onPause; STOP is sent before super.
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is sent before super, while the view still exists.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // DESTROY is sent before super.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public final void onDetach() {
        // DETACH is the last event sent; onDetach is final, so subclasses cannot change it.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
