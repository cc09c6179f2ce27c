/*
 * On click, opens a language choice dialog that reports back to the greet activity, with the
 * activity's current position preselected.
 */
package app.greet;

import android.os.Bundle;
import android.view.View;

import com.galtavik.happy.module.dialog.LanguageChoiceDialog;
import com.galtavik.happy.module.greet.MiGreetActivity;

public final class GreetLanguageClickListener implements View.OnClickListener {

    public GreetLanguageClickListener(MiGreetActivity activity) {
        this.activity = activity;
    }

    public final MiGreetActivity activity;

    @Override
    public void onClick(View v) {
        MiGreetActivity activity = this.activity;
        LanguageChoiceDialog dialog = new LanguageChoiceDialog();
        dialog.setArguments(new Bundle());
        // The activity is the dialog's listener, so the choice made goes straight back to it.
        dialog.listener = activity;
        dialog.selectedIndex = activity.position;
        // The tag identifies this dialog in the fragment manager.
        dialog.show(activity.getSupportFragmentManager(), "GreetLanguageChoseDialog");
    }
}
