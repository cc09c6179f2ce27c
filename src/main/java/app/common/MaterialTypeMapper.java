package app.common;

import io.reactivex.functions.Function;
/**
 * Ignores its input and always returns freshly built emoji categories.
 */
public final class MaterialTypeMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MaterialHelper.buildEmojiCategories();
    }
}
