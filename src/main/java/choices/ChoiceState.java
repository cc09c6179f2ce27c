/*
 * A conversation that also exposes a story question's step, name and answer list.
 */
package choices;

import conversation.Conversation;

import java.util.List;

/**
 * The story-question state a reply is built from: its step, the story's name and the two answers.
 */
public interface ChoiceState extends Conversation {
    List<String> getAnswers();

    String getIdentifyName();

    int getStep();
}
