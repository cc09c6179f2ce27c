/*
 * Common type for catalog list rows; getType returns the number that tells the row kinds apart.
 */
package shop.catalog;

public interface TypedItem {
    int getType();
}
