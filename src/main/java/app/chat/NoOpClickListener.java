/*
 * Click handler with an empty body; setting it still makes a view clickable, so the view takes its
 * own taps.
 */
package app.chat;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {

    }
}
