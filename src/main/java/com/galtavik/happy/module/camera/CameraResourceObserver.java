/*
 * Fills the camera activity's picker lists when a material resource result arrives. On success it
 * puts a none-option drawable id first in items, then every sticker from each category, passes the
 * list to the adapter if the binding exists, and appends the beauty entries. Null results and
 * other statuses are ignored.
 */
package com.galtavik.happy.module.camera;

import androidx.lifecycle.Observer;

import com.galtavik.happy.R;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.model.MaterialResourceInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Arrays;

import viewmodel.Result;

public final class CameraResourceObserver implements Observer<Result<MaterialResourceInfo>> {

    public final MiCameraActivity activity;

    public CameraResourceObserver(MiCameraActivity miCameraActivity) {
        this.activity = miCameraActivity;
    }

    @Override
    public final void onChanged(Result<MaterialResourceInfo> result) {
        if (result != null) {
            if (result.status == Result.Status.SUCCESS) {
                MiCameraActivity activity = this.activity;
                activity.items.add(R.drawable.ic_none);
                for (VCProto.MaterialCategory cat : result.data.getStickerData()) {
                    activity.items.addAll(Arrays.asList(cat.materials));
                }
                // Without binding4, items is still filled but no adapter receives it.
                if (activity.binding4 != null) {
                    activity.materialAdapter.setItems(activity.items);
                }
                activity.beautyInfos.addAll(result.data.getBeautyInfoData());
                // Applies the first beauty entry right away when there is one.
                if (!activity.beautyInfos.isEmpty()) {
                    activity.applyBeauty((BeautyInfo) activity.beautyInfos.get(0));
                }
            }
        }
    }
}
