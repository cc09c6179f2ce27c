/*
 * One click listener serves three screens, chosen by the kind code given at construction. The
 * target and extra objects are cast to different types in each case, so they must match the kind.
 * Kind 0 opens a result banner from the main entry, kind 1 selects a complaint tag, and any other
 * kind starts an upgrade install.
 */
package app.chat.entry;

import app.databinding.ProgressBindingBase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.ComplainDialog;
import com.galtavik.happy.module.upgrade.MiMigrateDialogActivity;

import app.analytics.AnalyticsEvents;
import presenter.MainEntryState;

public final class EntryClickHandler implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own cases. Every other value falls to the default branch, which
     * casts target to MiMigrateDialogActivity and extra to ProgressBindingBase.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public EntryClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainEntryCallback _this = (MainEntryCallback) target;
                ViewGroup layout = (ViewGroup) extra;
                // Only a click on the main entry view shows the banner. Other views that share
                // this listener do nothing.
                if (view.getId() == R.id.main_entry) {
                    AnalyticsEvents.trackActivityEntrance("suspend");
                    MainEntryState entryState = (MainEntryState) _this.presenter.state;
                    String title = entryState.getAction().label;
                    String url   = entryState.getAction().target;
                    _this.presenter.resultBanner.showBanner(title, layout, url);
                }
                break;
            }
            case 1: {
                ComplainDialog _this = (ComplainDialog) target;
                TextView textView = (TextView) extra;
                _this.selectTag(textView);
                break;
            }
            default: {
                MiMigrateDialogActivity _this = (MiMigrateDialogActivity) target;
                ProgressBindingBase binding = (ProgressBindingBase) extra;
                AnalyticsEvents.trackSimpleEvent("event_upgrade_force_dialog_install_click");
                _this.viewModel.install();
                binding.secondaryBar.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

}
