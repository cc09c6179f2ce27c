/*
 * Single-method interface that exposes a status as a byte.
 */
package download.flow;

public interface StatusSource {

    byte getStatus();

}
