package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import lifecycle.LifecycleEvent;

import io.reactivex.subjects.BehaviorSubject;
/**
 * Same lifecycle-event publishing as LifecycleFragment, built on androidx Fragment.
 */
public abstract class LifecycleSupportFragment extends Fragment {

    public final BehaviorSubject<LifecycleEvent> lifecycleSubject = new BehaviorSubject<>();

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        // Emitted after super so ATTACH follows the attach itself.
        super.onAttach(activity);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Emitted before super so subscribers stop work before the fragment leaves the resumed
        // state.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Emitted before super so view-bound subscribers can release the view while it still
        // exists.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        // DETACH is the last event published on lifecycleSubject.
        lifecycleSubject.onNext(LifecycleEvent.DETACH);
        super.onDetach();
    }
}
