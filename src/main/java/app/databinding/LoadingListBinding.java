package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the luck draw screen (activity_luck_draw): its wheel, pointer, go button,
 * chances text and prize list.
 */
public abstract class LoadingListBinding extends ViewDataBinding {
    public final ImageView actionClose;
    public final TextView luckChance;
    public final TextView luckDes;
    public final TextView luckGo;
    public final View line;
    public final RecyclerView list;
    public final ImageView luckPointer;
    public final ProgressBar loadingProgress;
    public final ImageView luckRoulette;
    public final TextView luckTitle;
    // The luck draw screen's names for the same views: the go button, the wheel and its pointer.
    public final TextView goButton;
    public final TextView spinButton;
    public final ProgressBar progressBar;
    public final ImageView wheelImage;
    public final ImageView pointerImage;

    public LoadingListBinding(Object objectLocalField, View view, ImageView actionClose, TextView luckChance, TextView luckDes, TextView luckGo, View line, RecyclerView list, ImageView luckPointer, ProgressBar loadingProgress, ImageView luckRoulette, TextView luckTitle) {
        // Zero observed local fields, so the binding watches no observable fields.
        super(0, view, objectLocalField);
        this.actionClose = actionClose;
        this.luckChance = luckChance;
        this.luckDes = luckDes;
        this.luckGo = luckGo;
        this.line = line;
        this.list = list;
        this.luckPointer = luckPointer;
        this.loadingProgress = loadingProgress;
        this.luckRoulette = luckRoulette;
        this.luckTitle = luckTitle;
        this.goButton = luckGo;
        this.spinButton = luckGo;
        this.progressBar = loadingProgress;
        this.wheelImage = luckRoulette;
        this.pointerImage = luckPointer;
    }
}
