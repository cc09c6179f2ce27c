/*
 * onPosted carries no argument, so an implementer must already hold whatever reply it acts on.
 */
package callback;

/**
 * Told once a chosen story reply has been taken (ContactInfo, AnswerCallback).
 */
public interface PostedCallback {
    void onPosted();
}
