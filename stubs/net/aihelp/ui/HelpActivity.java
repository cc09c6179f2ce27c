package net.aihelp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.aihelp.init.AIHelpSupport;

/**
 * Stand-in for AIHelp's help screen: it shows the entrance's welcome message and the user it
 * serves; no agent answers here.
 */
public final class HelpActivity extends Activity {
    public static boolean showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        String welcome = getIntent().getStringExtra("welcome_message");
        text.setText((welcome == null ? "Help" : welcome)
                + (AIHelpSupport.userId == null ? "" : "\n" + AIHelpSupport.userId));
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        showing = false;
    }
}
