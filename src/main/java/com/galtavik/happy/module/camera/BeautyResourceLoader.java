/*
 * Builds the camera screen's sticker and filter lists from folders under the app cache directory,
 * in a subfolder named for the installed version code. Each child folder becomes a material whose
 * thumbnail and resource fields hold absolute file paths, and the filter loader also reads one
 * config file per folder into a BeautyInfo through parseBeautyInfo. Filter results are then
 * reordered by sortBeautyInfos, using the name list that readFilterNames takes from the bundled
 * beauty_config.json asset.
 */
package com.galtavik.happy.module.camera;

import android.text.TextUtils;

import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import debug.DebugLog;

import app.context.AppContextHolder;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.alibaba.fastjson.JSONArray;

public final class BeautyResourceLoader {

    /**
     * 获取本地素材
     */
    public static ArrayList<VCProto.Material> loadStickerMaterials() {
        int versionCode;
        try {
            versionCode = AppContextHolder.appContext.getPackageManager().getPackageInfo(
                    AppContextHolder.appContext.getPackageName(), 0).versionCode;

            // With versionCode 42 this reads <cacheDir>/LocalResource-42/sticker, so a different
            // app version looks in a different folder.
            String stickerPath = AppContextHolder.appContext.getCacheDir()
                    + "/LocalResource-" + versionCode + "/sticker";
            File stickerRootFile = new File(stickerPath);
            DebugLog.log("sticker", stickerPath);

            ArrayList<VCProto.Material> materialArrayList = new ArrayList<>();
            for (File materialFile : stickerRootFile.listFiles()) {
                File[] files = materialFile.listFiles();
                VCProto.Material material = new VCProto.Material();
                material.name = materialFile.getName();
                // A png sets the thumbnail path, and a directory or a name ending in sticker sets
                // the resource path; other files are ignored, and when several entries match, the
                // last one in listFiles order wins.
                for (File file : files) {
                    if (file.getName().endsWith(".png")) {
                        material.thumbUrl = file.getAbsolutePath()
                                .toString();
                    } else if (file.getName().endsWith("sticker") || file.isDirectory()) {
                        material.downloadUrl = file.getAbsolutePath()
                                .toString();
                    }
                }
                materialArrayList.add(material);

            }
            return materialArrayList;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取美颜本地素材
     */
    public static ArrayList<BeautyInfo> loadFilterMaterials() {
        int versionCode;
        try {
            versionCode = AppContextHolder.appContext.getPackageManager().getPackageInfo(
                    AppContextHolder.appContext.getPackageName(), 0).versionCode;

            String stickerPath = AppContextHolder.appContext.getCacheDir()
                    + "/LocalResource-" + versionCode + "/filter";
            File stickerRootFile = new File(stickerPath);
            DebugLog.log("filter", stickerPath);

            ArrayList<BeautyInfo> beautyInfos = new ArrayList<>();
            for (File materialFile : stickerRootFile.listFiles()) {
                File[] files = materialFile.listFiles();
                VCProto.Material filterMaterial = new VCProto.Material();
                filterMaterial.name = materialFile.getName();
                BeautyInfo beautyInfo = null;
                for (File file : files) {
                    if (file.getName().endsWith(".png")) {
                        filterMaterial.thumbUrl = file.getAbsolutePath();
                    } else if (file.getName().endsWith("filter") || file.isDirectory()) {
                        filterMaterial.downloadUrl = file.getAbsolutePath();
                    } else {
                        // Any other file is taken as the config; if a folder has several, the last
                        // one parsed is kept.
                        beautyInfo = parseBeautyInfo(file);
                    }
                }

                if (beautyInfo != null) {
                    beautyInfo.setFilterMaterial(filterMaterial);
                    beautyInfos.add(beautyInfo);
                }
            }
            // Filters named in the asset's filter array move to the front in that array's order;
            // unnamed ones follow in directory order.
            List<String> filterNames = readFilterNames("filter");
            sortBeautyInfos(filterNames, beautyInfos);
            return beautyInfos;
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 读取美颜配置 config
     */
    public static BeautyInfo parseBeautyInfo(File file) {
        String data = "";
        InputStream in = null;
        try {
            String path = file.toString();
            in = new FileInputStream(path);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            data = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        BeautyInfo beautyInfo = JSON.parseObject(data, BeautyInfo.class);
        beautyInfo.toString();
        return beautyInfo;
    }

    /**
     * 读取美颜配置 config
     */
    public static List<String> readFilterNames(String beautyConfig) {
        String data = "";
        InputStream in = null;
        try {
            in = AppContextHolder.appContext.getAssets().open("beauty_config.json");
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            data = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // parse the config text and take the array stored under the given key
        Object value = JSON.parse(data);

        Object filterValue = ((java.util.Map) value).get(beautyConfig);
        JSONArray filterKeys;
        if (filterValue instanceof JSONArray) {
            filterKeys = (JSONArray) filterValue;
        } else {
            filterKeys = (JSONArray) JSON.toJSON(filterValue);
        }
        return Arrays.asList((String[]) filterKeys.toArray(new String[filterKeys.size()]));
    }

    /**
     * 排序
     */
    public static void sortStickerMaterials(List<String> stickerNames, ArrayList<VCProto.Material> list) {
        if (list != null && list.size() > 0) {
            List<VCProto.Material> sorted = new ArrayList<>();
            // Walking names from last to first and inserting each match at index 0 leaves sorted
            // in name order: names [b, a] on list [a, c, b] give sorted [b, a] and final list [b,
            // a, c]. Several items with one name end up in reverse of their old order.
            for (int index = stickerNames.size(); --index >= 0; ) {
                final String sticker = stickerNames.get(index);
                Iterator<VCProto.Material> it = list.iterator();
                while (it.hasNext()) {
                    VCProto.Material next = it.next();
                    if (TextUtils.equals(sticker, next.name)) {
                        it.remove();
                        sorted.add(0, next);
                    }
                }
            }

            list.addAll(0, sorted);
        }
    }

    /**
     * 排序
     */
    public static void sortBeautyInfos(List<String> names, ArrayList<BeautyInfo> list) {
        if (list.size() > 0) {
            List<BeautyInfo> sorted = new ArrayList<>();
            for (int index = names.size(); --index >= 0; ) {
                final String name = names.get(index);
                Iterator<BeautyInfo> it = list.iterator();
                while (it.hasNext()) {
                    BeautyInfo next = it.next();
                    if (TextUtils.equals(name, next.getName())) {
                        it.remove();
                        sorted.add(0, next);
                    }
                }

            }
            list.addAll(0, sorted);
        }
    }

}
