/*
 * The stages of a translation: none, in progress, succeeded or failed.
 */
package app.message;

public enum TranslateState {
    NoTranslate,
    Translating,
    TranslateSuccess,
    TranslateFailed
}
