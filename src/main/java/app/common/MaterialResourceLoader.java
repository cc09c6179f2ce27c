/*
 * Builds the sticker and beauty filter data for the camera and posts it to observers as a Result.
 * load wraps the request id in an Observable, maps it through MaterialResourceBuilder and runs it
 * through ApiExecutor. A success or an error is published only while the id still matches
 * latestVersion, so results from older, overlapping requests are dropped. The builder merges the
 * built-in sticker materials with the materials of server categories of type 0 from the session's
 * main info into one local category. It also writes a heart icon file to the cache and uses it as
 * that category's icon.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.action.ChatConfig;

import account.SessionManager;

import app.context.AppContextHolder;

import com.galtavik.happy.R;
import com.galtavik.happy.model.MaterialResourceInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.camera.BeautyResourceLoader;

import app.dialog.ErrorConsumer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import ui.gift.ApiExecutor;

import viewmodel.ObservableViewModel;
import viewmodel.Result;

public class MaterialResourceLoader extends ObservableViewModel<MaterialResourceInfo> {
    public static MaterialResourceLoader instance;

    @Override
    public final void load(final int requestId) {
        // The request id is the only input to the chain. The builder ignores it and rebuilds
        // everything from local resources and the session each time.
        Observable source = Observable.just(requestId);
        MaterialResourceBuilder builder = new MaterialResourceBuilder();
        ApiExecutor.execute(new ObservableMap<>(source, builder),
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MaterialResourceInfo materialResourceInfo = (MaterialResourceInfo) o;
                        Result<MaterialResourceInfo> success = new Result<>(Result.Status.SUCCESS, materialResourceInfo, null);
                        // latestVersion is held by the base view model. If request 3 finishes
                        // after it has moved on to 4, the ids differ and the result of 3 is
                        // dropped.
                        AtomicInteger currentRequest = MaterialResourceLoader.this.latestVersion;
                        // only the latest request may publish its result
                        if (currentRequest.get() == requestId) {
                            MaterialResourceLoader.this.postResult(success);
                        } else {
                            // A stale result is discarded without posting anything.
                            currentRequest.get();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // An error passes on only its message, so the error Result carries no
                        // data.
                        String message = error.getMessage();
                        Result<MaterialResourceInfo> errorResult = new Result<>(Result.Status.ERROR, null, message);
                        AtomicInteger currentRequest = MaterialResourceLoader.this.latestVersion;
                        // Uses the same latest-request check as the success path, so a stale
                        // failure cannot overwrite the result of a newer request.
                        if (currentRequest.get() == requestId) {
                            MaterialResourceLoader.this.postResult(errorResult);
                        } else {
                            currentRequest.get();
                        }
                    }
                });
    }

    /**
     * Map step run once per request. Each run reads the filters, the built-in stickers, the heart
     * icon file and the server categories again.
     */
    public static final class MaterialResourceBuilder extends ApiExecutor {

        @Override
        public final Object apply(Object o) throws Exception {
            // Filters are loaded outside the try block, so an exception here leaves apply and
            // reaches the error consumer instead of being swallowed.
            ArrayList beautyInfoData = BeautyResourceLoader.loadFilterMaterials();
            VCProto.MaterialCategory builtinSticker = null;
            VCProto.Material[] builtin = null;
            try {
                // A failure while loading, reading names or sorting the built-in stickers sets
                // builtin to null. That drops the local category and, with it, every sticker from
                // the result, including the server ones.
                ArrayList<VCProto.Material> builtinList = BeautyResourceLoader.loadStickerMaterials();
                List<String> filterList = BeautyResourceLoader.readFilterNames("sticker");
                // Puts the built-in list in the order of the names read for "sticker" before it is
                // copied into the array.
                BeautyResourceLoader.sortStickerMaterials(filterList, builtinList);
                builtin = new VCProto.Material[builtinList.size()];
                int i = 0;
                for (VCProto.Material material : builtinList) {
                    builtin[i++] = material;
                }


            } catch (Exception e) {
                builtin = null;
            }
            // Any successful load builds the category, including one with zero built-in materials.
            if (builtin != null && builtin.length >= 0) {
                // The heart icon is written to the cache directory only when the file does not
                // exist yet. Its existence is the only check.
                File file = new File(AppContextHolder.appContext.getCacheDir() + "/" + "ic_heart");
                if (!file.exists()) {
                    String path = file.getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeResource(AppContextHolder.appContext.getResources(), R.raw.ic_heart);
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    int quality = 80;
                    OutputStream stream = null;
                    File file1 = new File(path);
                    // Creates the cache directory if needed before the stream is opened.
                    file1.getParentFile().mkdirs();
                    try {
                        stream = new FileOutputStream(file1);
                        // PNG is lossless, so Android ignores the quality value of 80 here.
                        bitmap.compress(format, quality, stream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // A single category named local resource holds every sticker. Its icon path points
                // at the cached heart file even if writing that file failed.
                builtinSticker = new VCProto.MaterialCategory();
                builtinSticker.categoryName = "local resource";
                builtinSticker.categoryIcon = file.getAbsolutePath();
                builtinSticker.materials = builtin;
                builtinSticker.categoryId = ChatConfig.typeDefaultBoxed;
                builtinSticker.categoryType = 0;
            }

            // Built-in materials go in first and server materials follow, so local stickers always
            // lead the merged list.
            List<VCProto.Material> materials = new ArrayList<>();
            if (null != builtinSticker) {
                materials.addAll(Arrays.asList(builtinSticker.materials));
            }
            VCProto.MaterialCategory[] mainInfoStickerData = null;
            if (SessionManager.getInstance().getMainInfo() != null) {
                mainInfoStickerData = SessionManager.getInstance().getMainInfo().materialCategories;
            }
            // Without main info, only the built-in stickers are used.
            if (mainInfoStickerData != null) {
                List<VCProto.Material> serverSortMaterials = new ArrayList<>();
                for (int i = 0; i < mainInfoStickerData.length; i++) {
                    VCProto.MaterialCategory category = mainInfoStickerData[i];
                    int categoryType = category.categoryType;
                    String appName = ChatConfig.appName;
                    // Only categories of type 0 contribute. Their materials are pooled across all
                    // such categories before sorting.
                    if (categoryType == 0) {
                        serverSortMaterials.addAll(Arrays.asList(category.materials));
                    }
                }
                // MaterialPriorityComparator orders only the pooled server materials. The built-in
                // order set by sortStickerMaterials is kept.
                Collections.sort(serverSortMaterials, new MaterialPriorityComparator());
                if (serverSortMaterials.size() > 0) {
                    materials.addAll(serverSortMaterials);
                }
            }
            // Copies the merged list into an array for the proto materials field.
            VCProto.Material[] stickerList = new VCProto.Material[materials.size()];
            for (int i = 0; i < materials.size(); i++) {
                stickerList[i] = materials.get(i);
            }
            // Only added when builtinSticker is set; it is null when loading the built-in stickers
            // failed.
            List<VCProto.MaterialCategory> arr = new ArrayList<>();
            if (builtinSticker != null) {
                // The merged list replaces the local category's materials. For example, 5 built-in
                // and 3 server stickers give one category of 8.
                builtinSticker.materials = stickerList;
                arr.add(builtinSticker);
            }
            MaterialResourceInfo info = new MaterialResourceInfo();
            info.setStickerData(arr);
            // The loader gives null when it finds no filters; none is an empty list.
            info.setBeautyInfoData(beautyInfoData == null ? new ArrayList() : beautyInfoData);
            return info;
        }
    }
}
