/*
 * Lets the user tune six beauty-filter strengths with sliders and keeps three places in step: the
 * renderer, the slider positions and the stored preferences. While a slider moves,
 * onProgressChanged divides its progress by 100 and applies the result to the renderer at once.
 * Only when the drag ends does onStopTrackingTouch report the change to analytics and store the
 * integer. defaultBeauty and updateBeauty each push one set of six values through the same three
 * helpers: renderer, sliders and preferences. Each slider is tied to a fixed integer channel code
 * passed to applyBeauty, and that pairing is written out both in onProgressChanged and in
 * updateBeautyParam.
 */
package com.galtavik.happy.module.live.view;

import app.common.VideoCallRenderer;
import app.analytics.AnalyticsEvents;
import app.databinding.SingleSlotBinding;
import app.prefs.ConfigPreferences;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public class SpecialBeautyView extends AbsWidgetView<VCProto.Material, SingleSlotBinding> implements SeekBar.OnSeekBarChangeListener {


    public SpecialBeautyView(Context context) {
        super(context);
    }

    public SpecialBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SpecialBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_beauty;
    }

    /**
     * Registers this view for clicks on the root and on the reset label, and as the change
     * listener of all six sliders. Every slider event therefore arrives in the three SeekBar
     * callbacks below.
     */
    @Override
    public void initView() {
        ((SingleSlotBinding) binding).rootView.setOnClickListener(this);
        ((SingleSlotBinding) binding).slot.tvDefault.setOnClickListener(this);
        ((SingleSlotBinding) binding).slot.sbEye.setOnSeekBarChangeListener(this);
        ((SingleSlotBinding) binding).slot.sbChin.setOnSeekBarChangeListener(this);
        ((SingleSlotBinding) binding).slot.sbCheek.setOnSeekBarChangeListener(this);
        ((SingleSlotBinding) binding).slot.sbDerma.setOnSeekBarChangeListener(this);
        ((SingleSlotBinding) binding).slot.sbWhite.setOnSeekBarChangeListener(this);
        ((SingleSlotBinding) binding).slot.sbRosy.setOnSeekBarChangeListener(this);
    }

    /**
     * Dispatches on the clicked view's id: the reset label restores the default values and the
     * v_touch area closes the panel. A click from any other id falls through and has no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_default:
                defaultBeauty();
                break;

            case R.id.v_touch:
                hideView();
                break;
        }
    }

    /**
     * What "default" means depends on the is_automatic_beauty flag. When it is set, each value
     * comes from its own integer resource; when it is clear, all six values are 0. Setting the
     * sliders also fires onProgressChanged, so the renderer receives the values a second time.
     * onStopTrackingTouch does not run for programmatic changes, so the explicit preference write
     * at the end is what keeps the values.
     */
    private void defaultBeauty() {
        boolean isAutomaticBeauty = ConfigPreferences.getInstance().readBoolean("is_automatic_beauty");

        int beautyRosy = isAutomaticBeauty ? getResources().getInteger(R.integer.beauty_rosy) : 0;
        int beautyCheek = isAutomaticBeauty ? getResources().getInteger(R.integer.beauty_cheek) : 0;
        int beautyChin = isAutomaticBeauty ? getResources().getInteger(R.integer.beauty_chin) : 0;
        int beautyDerma = isAutomaticBeauty ? getResources().getInteger(R.integer.beauty_derma) : 0;
        int beautyEye = isAutomaticBeauty ? getResources().getInteger(R.integer.beauty_eye) : 0;
        int beautyWhite = isAutomaticBeauty ? getResources().getInteger(R.integer.beauty_white) : 0;

        updateBeautyParam(beautyRosy, beautyCheek, beautyChin, beautyDerma, beautyEye, beautyWhite);
        updateBeautyProgressUI(beautyRosy, beautyCheek, beautyChin, beautyDerma, beautyEye, beautyWhite);
        updateBeautySp(beautyRosy, beautyCheek, beautyChin, beautyDerma, beautyEye, beautyWhite);
    }

    /**
     * Runs on every step of a drag and also for programmatic setProgress calls, because fromUser
     * is not checked. Progress 35 becomes 0.35f and goes to the renderer with the channel code
     * paired with that slider. Nothing is stored here, so a drag costs one renderer call per step
     * but no preference writes.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float floatValue = progress / 100.f;
        if (seekBar == ((SingleSlotBinding) binding).slot.sbCheek) {
            VideoCallRenderer.instance.applyBeauty(floatValue, 6);
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbChin) {
            VideoCallRenderer.instance.applyBeauty(floatValue, 7);
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbDerma) {
            VideoCallRenderer.instance.applyBeauty(floatValue, 3);
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbEye) {
            VideoCallRenderer.instance.applyBeauty(floatValue, 5);
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbRosy) {
            VideoCallRenderer.instance.applyBeauty(floatValue, 1);
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbWhite) {
            VideoCallRenderer.instance.applyBeauty(floatValue, 4);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Stores only the final position once the drag ends, so preferences and analytics see one
     * write per gesture rather than one per step. The preference keys are the same ones that
     * updateBeautySp writes and updateBeauty reads back.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == ((SingleSlotBinding) binding).slot.sbCheek) {
            AnalyticsEvents.trackBeautyChange(seekBar.getProgress(), "Cheek");
            ConfigPreferences.getInstance().putInt("beauty_cheek", seekBar.getProgress());
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbChin) {
            AnalyticsEvents.trackBeautyChange(seekBar.getProgress(), "chin");
            ConfigPreferences.getInstance().putInt("beauty_chin", seekBar.getProgress());
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbDerma) {
            AnalyticsEvents.trackBeautyChange(seekBar.getProgress(), "Dermabrasion");
            ConfigPreferences.getInstance().putInt("beauty_derma", seekBar.getProgress());
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbEye) {
            AnalyticsEvents.trackBeautyChange(seekBar.getProgress(), "Eye");
            ConfigPreferences.getInstance().putInt("beauty_eye", seekBar.getProgress());
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbRosy) {
            AnalyticsEvents.trackBeautyChange(seekBar.getProgress(), "Rosy");
            ConfigPreferences.getInstance().putInt("beauty_rosy", seekBar.getProgress());
        } else if (seekBar == ((SingleSlotBinding) binding).slot.sbWhite) {
            AnalyticsEvents.trackBeautyChange(seekBar.getProgress(), "White");
            ConfigPreferences.getInstance().putInt("beauty_white", seekBar.getProgress());
        }
    }

    /**
     * Applies all six values at once, using the same slider-to-code pairing as onProgressChanged.
     * A code changed in only one of the two places would make dragging a slider and resetting
     * drive different channels.
     */
    private void updateBeautyParam(int rosy, int cheek, int chin, int derma, int eye, int white) {
        VideoCallRenderer videoCallRenderer = VideoCallRenderer.instance;
        videoCallRenderer.applyBeauty(cheek / 100.f, 6);
        videoCallRenderer.applyBeauty(chin / 100.f, 7);
        videoCallRenderer.applyBeauty(derma / 100.f, 3);
        videoCallRenderer.applyBeauty(eye / 100.f, 5);
        videoCallRenderer.applyBeauty(rosy / 100.f, 1);
        videoCallRenderer.applyBeauty(white / 100.f, 4);
    }

    private void updateBeautyProgressUI(int rosy, int cheek, int chin, int derma, int eye, int white) {
        // The animated setProgress overload exists only from Android N (API 24). Older releases
        // receive the same values without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((SingleSlotBinding) binding).slot.sbRosy.setProgress(rosy, true); //rosy
            ((SingleSlotBinding) binding).slot.sbEye.setProgress(eye, true); //eye
            ((SingleSlotBinding) binding).slot.sbChin.setProgress(chin, true); //chin
            ((SingleSlotBinding) binding).slot.sbCheek.setProgress(cheek, true); //cheek
            ((SingleSlotBinding) binding).slot.sbDerma.setProgress(derma, true); //derma
            ((SingleSlotBinding) binding).slot.sbWhite.setProgress(white, true); //white
        } else {
            ((SingleSlotBinding) binding).slot.sbRosy.setProgress(rosy); //rosy
            ((SingleSlotBinding) binding).slot.sbEye.setProgress(eye); //eye
            ((SingleSlotBinding) binding).slot.sbChin.setProgress(chin); //chin
            ((SingleSlotBinding) binding).slot.sbCheek.setProgress(cheek); //cheek
            ((SingleSlotBinding) binding).slot.sbDerma.setProgress(derma); //derma
            ((SingleSlotBinding) binding).slot.sbWhite.setProgress(white); //white
        }
    }

    /**
     * Writes under the same keys that onStopTrackingTouch uses, so a reset replaces whatever the
     * user last dragged.
     */
    private void updateBeautySp(int rosy, int cheek, int chin, int derma, int eye, int white) {
        ConfigPreferences.getInstance().putInt("beauty_rosy", rosy);
        ConfigPreferences.getInstance().putInt("beauty_cheek", cheek);
        ConfigPreferences.getInstance().putInt("beauty_chin", chin);
        ConfigPreferences.getInstance().putInt("beauty_derma", derma);
        ConfigPreferences.getInstance().putInt("beauty_eye", eye);
        ConfigPreferences.getInstance().putInt("beauty_white", white);
    }

    /**
     * Rebuilds the renderer state and the slider positions from the stored values, reading each
     * key twice: once for the renderer and once for the sliders. Moving the sliders re-fires
     * onProgressChanged, so each value may reach the renderer twice. Neither step writes the
     * preferences back.
     */
    public void updateBeauty() {
        updateBeautyParam(
                ConfigPreferences.getInstance().readInt("beauty_rosy"),
                ConfigPreferences.getInstance().readInt("beauty_cheek"),
                ConfigPreferences.getInstance().readInt("beauty_chin"),
                ConfigPreferences.getInstance().readInt("beauty_derma"),
                ConfigPreferences.getInstance().readInt("beauty_eye"),
                ConfigPreferences.getInstance().readInt("beauty_white"));
        updateBeautyProgressUI(
                ConfigPreferences.getInstance().readInt("beauty_rosy"),
                ConfigPreferences.getInstance().readInt("beauty_cheek"),
                ConfigPreferences.getInstance().readInt("beauty_chin"),
                ConfigPreferences.getInstance().readInt("beauty_derma"),
                ConfigPreferences.getInstance().readInt("beauty_eye"),
                ConfigPreferences.getInstance().readInt("beauty_white")
        );
    }
}
