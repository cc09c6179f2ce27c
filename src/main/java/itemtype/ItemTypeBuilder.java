/*
 * Collects binders for one item class and registers all of them with the adapter once a selector
 * is given.
 */
package itemtype;

/**
 * Registers several binders for one item class: set binders, then the selector that picks among
 * them for each item.
 */
public final class ItemTypeBuilder {
    public final Class itemClass;
    public final adapter.MatchAdapter adapter;
    public ItemBinder[] binders;

    public ItemTypeBuilder(adapter.MatchAdapter adapter, Class itemClass) {
        this.adapter = adapter;
        this.itemClass = itemClass;
    }

    /** Registers each binder for itemClass, picked by selector. */
    public void setSelector(BinderSelector selector) {
        // binders must be assigned first, or a null array throws NullPointerException; every
        // binder gets the same selector.
        for (ItemBinder binder : binders) {
            adapter.register(itemClass, binder, selector);
        }
    }

    /**
     * Same as setSelector, as is withLinker.
     */
    public void withSelector(BinderSelector selector) {
        setSelector(selector);
    }

    public void withLinker(BinderSelector selector) {
        setSelector(selector);
    }
}
