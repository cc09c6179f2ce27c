package net.aihelp.data.model.rpa;

/**
 * Stand-in for the AIHelp SDK's bot message (the SDK is not served).
 */
public class BotMessage {
}
