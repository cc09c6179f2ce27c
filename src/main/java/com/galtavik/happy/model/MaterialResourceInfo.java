/*
 * A plain bean pairing two lists from one load. The getters return the stored lists themselves,
 * and both are null until set. The beauty presets are held and returned as an ArrayList rather
 * than a List.
 */
package com.galtavik.happy.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

/** The camera's materials as one load gives them: the sticker categories and the beauty presets. */
public class MaterialResourceInfo {
    private List<VCProto.MaterialCategory> stickerData;
    private ArrayList<BeautyInfo> beautyInfoData;

    public List<VCProto.MaterialCategory> getStickerData() {
        return stickerData;
    }

    public void setStickerData(List<VCProto.MaterialCategory> stickerData) {
        this.stickerData = stickerData;
    }

    public ArrayList<BeautyInfo> getBeautyInfoData() {
        return beautyInfoData;
    }

    public void setBeautyInfoData(ArrayList<BeautyInfo> beautyInfoData) {
        this.beautyInfoData = beautyInfoData;
    }
}
