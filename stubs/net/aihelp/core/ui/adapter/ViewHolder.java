package net.aihelp.core.ui.adapter;

/**
 * Stand-in for the AIHelp SDK's list row holder (the SDK is not served): the agent answer rows
 * of the stand-in help screen, which shows none.
 */
public class ViewHolder {
}
