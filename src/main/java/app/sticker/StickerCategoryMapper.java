/*
 * Ignores the incoming categories and returns MaterialHelper's emoji categories, so the result
 * does not depend on the input array.
 */
package app.sticker;

import app.common.MaterialHelper;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Function;
public final class StickerCategoryMapper implements Function<VCProto.MaterialCategory[], Object> {

    @Override
    public final Object apply(VCProto.MaterialCategory[] categories) throws Exception {
        return MaterialHelper.buildEmojiCategories();
    }
}
