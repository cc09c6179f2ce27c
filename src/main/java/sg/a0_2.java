/*
 * Generic contract whose single method b accepts a y_2 typed on a supertype of T.
 */
package sg;

public interface a0_2<T> {

    void b(y_2<? super T> observer);
}
