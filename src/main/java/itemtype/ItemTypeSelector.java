/*
 * Lets an implementer write only select; resolveClass forwards to it.
 */
package itemtype;

/**
 * A BinderSelector written as select(item).
 */
public interface ItemTypeSelector extends BinderSelector {
    Class select(Object item);

    @Override
    default Class resolveClass(Object item) {
        return select(item);
    }
}
