/*
 * An immutable holder of one upload's URL, set once at construction.
 */
package model;

/** What an upload gave back: the address the uploaded file is fetched from. */
public final class UploadResult {
    public final String url;

    public UploadResult(String url) {
        this.url = url;
    }
}
