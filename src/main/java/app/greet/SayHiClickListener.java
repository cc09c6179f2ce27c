/*
 * On click, tracks the event and sends a greeting, on an IO thread, to each user entry in the
 * greet list. It then opens the home activity as a fresh task carrying any forwarded bundle and
 * finishes the greet screen. Navigation does not wait for the greetings to finish.
 */
package app.greet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapter.MatchAdapter;

import app.analytics.AnalyticsEvents;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.schedulers.Schedulers;

import com.galtavik.happy.module.greet.MiGreetActivity;
import com.galtavik.happy.module.home.NewHomeActivity;

import io.reactivex.internal.functions.Functions;

public final class SayHiClickListener implements View.OnClickListener {

    public SayHiClickListener(MiGreetActivity activity) {
        this.activity = activity;
    }

    public final MiGreetActivity activity;

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackSimpleEvent("event_user_say_hi_click");

        final MiGreetActivity context = activity;
        MatchAdapter adapter = context.adapter;
        // Without an adapter, no greetings are sent, but navigation still happens below.
        if (adapter != null) {
            // Greet every user entry currently shown in the list
            new ObservableFilter<>(Observable.fromIterable(adapter.items), new GreetItemFilter())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SendGreetConsumer(), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
        }

        // Any bundle passed in under "pre_bundle" is forwarded to the home activity; a missing
        // intent or extra forwards nothing.
        Bundle bundle = null;
        if (context.getIntent() != null) {
            bundle = context.getIntent().getBundleExtra("pre_bundle");
        }

        Intent i = new Intent(context, NewHomeActivity.class);
        // Clearing the task makes home the only activity left, so back does not return to the
        // greet screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        context.startActivity(i);
        context.finish();
    }
}
