/*
 * Immutable pair of an int code and a text, with a toString for logs.
 */
package weberror;

/** A web page's load error as the web view clients report it: the error code and its description. */
public final class LoadError {
    public final int code;
    public final String description;

    public LoadError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        // The description is quoted, so a null description prints as 'null' inside the quotes.
        return "LoadError{code=" + code + ", description='" + description + "'}";
    }
}
