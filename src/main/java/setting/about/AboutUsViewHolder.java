/*
 * Makes each About Us row clickable and routes a tap by the row's position. Row 0 opens the
 * policy_url string, row 1 opens the service_url string, and row 2 starts the contact screen. The
 * row text is bound by AboutUsAdapter, so this holder handles only clicks.
 */
package setting.about;

import android.content.Intent;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.module.setting.about.adapter.AboutUsItemView;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;
import com.galtavik.happy.utility.UIHelper;

import app.recycler.BaseViewHolder;

public final class AboutUsViewHolder extends BaseViewHolder<AboutUsItemView> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (this.listener != null) {
            // The routing depends on the adapter's items being in this order; a tap on row 3 or
            // beyond does nothing.
            int layoutPosition = getLayoutPosition();
            AboutUsListener aboutUsListener = this.listener;
            // The listener must be MiAboutUsActivity, because any other AboutUsListener
            // implementation would throw ClassCastException here.
            MiAboutUsActivity activity = (MiAboutUsActivity) aboutUsListener;
            switch (layoutPosition) {
                case 0: {
                    UIHelper.openUrl(activity, activity.getResources().getString(R.string.policy_url));
                    break;
                }
                case 1: {
                    UIHelper.openUrl(activity, activity.getResources().getString(R.string.service_url));
                    break;
                }
                case 2: {
                    activity.startActivity(new Intent(activity, MiContactUsActivity.class));
                    break;
                }
            }
        }
    }

    public interface AboutUsListener {
    }


    public final AboutUsListener listener;

    public AboutUsViewHolder(AboutUsItemView itemView, AboutUsListener listener) {
        super(itemView);
        this.listener = listener;
        // The holder sets itself as the click listener once, at construction, so rebinding a
        // recycled row adds no extra listeners.
        itemView.setOnClickListener(this);
    }

    /** The row's text is bound by AboutUsAdapter itself. */
    @Override
    public void bindItem(int i, AboutUsItemView item) {
    }
}
