/*
 * Re-exports the data binding library's view-tag id as a constant; the private constructor blocks
 * instances.
 */
package app.databinding;

/**
 * The view-tag keys of data binding: a layout's root view holds its binding under dataBinding.
 */
public final class TagKeys {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private TagKeys() {
    }
}
