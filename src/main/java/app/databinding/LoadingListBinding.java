package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a list screen with a loading state and call controls.
 */
public abstract class LoadingListBinding extends ViewDataBinding {
    public final ImageView actionClose;
    public final TextView luckChance;
    public final TextView callHint;
    public final TextView luckGo;
    public final View line;
    public final RecyclerView list;
    public final ImageView loadingGif;
    public final ProgressBar loadingProgress;
    public final ImageView partnerAvatar;
    public final TextView partnerName;
    // The luck draw screen's names for the same views: the go button, the wheel and its pointer.
    public final TextView goButton;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final ImageView closeImage;
    public final ImageView emptyImage;

    public LoadingListBinding(Object objectLocalField, View view, ImageView actionClose, TextView luckChance, TextView callHint, TextView luckGo, View line, RecyclerView list, ImageView loadingGif, ProgressBar loadingProgress, ImageView partnerAvatar, TextView partnerName) {
        // Zero observed local fields, so the binding watches no observable fields.
        super(0, view, objectLocalField);
        this.actionClose = actionClose;
        this.luckChance = luckChance;
        this.callHint = callHint;
        this.luckGo = luckGo;
        this.line = line;
        this.list = list;
        this.loadingGif = loadingGif;
        this.loadingProgress = loadingProgress;
        this.partnerAvatar = partnerAvatar;
        this.partnerName = partnerName;
        this.goButton = luckGo;
        this.statusText = luckGo;
        this.progressBar = loadingProgress;
        this.closeImage = partnerAvatar;
        this.emptyImage = loadingGif;
    }
}
