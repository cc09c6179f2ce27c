/*
 * One method mapping an item to a binder class.
 */
package itemtype;

/**
 * Picks, for an item of a type that several binders show, the class of the binder that shows it.
 */
public interface BinderSelector {
    Class resolveClass(Object item);
}
