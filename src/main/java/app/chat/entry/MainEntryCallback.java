/*
 * Receives the result of an entry animation load for the result page. It inflates the main entry
 * icon layout, loads the icon by url through Glide, binds the animator result to the icon's root
 * layout and adds that layout to the container. Clicks go to a kind-0 EntryClickHandler, which
 * uses parentView as the banner's layout, and the icon's success or failure reaches the presenter
 * through IconLoadCallback.
 */
package app.chat.entry;

import app.databinding.ChatEntryBinding2;
import presenter.BasePresenter;
import animation.EntryAnimator;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DeviceUtils;

public final class MainEntryCallback implements BasePresenter.LoadCallback {

    public final ResultPagePresenter presenter;
    public final ViewGroup container;
    public final Activity activity;
    public final String entryUrl;
    public final ViewGroup parentView;

    public MainEntryCallback(ResultPagePresenter presenter,
                             ViewGroup container, Activity activity,
                             String entryUrl, ViewGroup parentView) {
        this.presenter = presenter;
        this.container = container;
        this.activity = activity;
        this.entryUrl = entryUrl;
        this.parentView = parentView;
    }

    @Override
    public void onLoaded(Object result) {
        ViewGroup container = this.container;

        EntryAnimator.ChatEntryResult entryResult = (EntryAnimator.ChatEntryResult) result;
        // Inflated with attachToParent false; the addView call at the end attaches it after the
        // icon request and animator binding are set up.
        ChatEntryBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.layout_main_entry_icon, container, false);
        float pos = entryResult.value;
        // 48 dp converted to pixels for the current screen density.
        binding.entryView.setBottoMovemMargin(DeviceUtils.dpToPx(48));

        com.bumptech.glide.Glide.with(activity)
                .load(entryUrl)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .listener(new IconLoadCallback(this, binding))
                .into(binding.entryView);

        EntryAnimator.bind(entryResult, binding.rootLayout, R.id.main_entry, null, null);
        binding.setClickListener(new EntryClickHandler(0, this, parentView));
        container.addView(binding.getRoot());
    }

    /**
     * Load errors are ignored: no icon is added and the presenter's state is left unchanged.
     */
    @Override
    public void onError(Throwable t) {

    }

}
