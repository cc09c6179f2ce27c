/*
 * Returns an Object, so each caller casts the result to the type it needs.
 */
package factory;

/** Makes the instance it stands for each time it is asked. */
public interface InstanceFactory {
    Object get();
}
