package net.aihelp.data.model.rpa.bot;

/**
 * Stand-in for the AIHelp SDK's bot FAQ answer (the SDK is not served).
 */
public class Faq {

    /** One FAQ offered in a bot answer. */
    public static class FaqData {
    }
}
