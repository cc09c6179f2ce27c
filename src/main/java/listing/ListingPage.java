/*
 * Holds one constant page type; the private constructor stops any instance from being made.
 */
package listing;

/** The page type of a copied list page (the copy function reads it, nothing else). */
public final class ListingPage {
    public static final int PAGE_TYPE = 0;

    private ListingPage() {
    }
}
