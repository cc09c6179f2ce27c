package net.aihelp.ui.adapter.cs.agent;

import android.view.View;

import net.aihelp.core.ui.adapter.ViewHolder;
import net.aihelp.data.model.rpa.BotMessage;
import net.aihelp.data.model.rpa.bot.Faq;

/**
 * Stand-in for the AIHelp SDK's agent answer list (the SDK is not served). The stand-in help
 * screen (net.aihelp.ui.HelpActivity) shows no agent answers, so a tap on an FAQ of one opens
 * nothing.
 */
public class AgentAnswerAdapter {

    /** A tap on an FAQ of a bot answer. */
    public static void d(AgentAnswerAdapter adapter, ViewHolder holder, BotMessage message, Faq.FaqData faq, View view) {
    }
}
