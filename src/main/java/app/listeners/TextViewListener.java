/*
 * View callback told of text changes and asked to reset.
 */
package app.listeners;

public interface TextViewListener extends ViewCallback {

    void onTextChanged(String text);

    void reset();
}
