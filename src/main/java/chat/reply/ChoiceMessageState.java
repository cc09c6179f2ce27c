/*
 * Reads choice state back from a message's key-value pairs. Each key is read in its own try block,
 * so a missing or malformed value leaves only that field at its previous value. readFromMessage
 * should run before the getters, which otherwise return 0 and nulls.
 */
package chat.reply;

import choices.ChoiceState;

import co.weldania.core.dao.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择状态直接保存在了消息里面
 */

public final class ChoiceMessageState implements ChoiceState {
    public int step;
    public String msgId = null;
    public String identifyName = null;
    public String useChoice = null;
    public List<String> answers;
    public boolean enabled = true;

    // read state from message
    @Override
    public void readFromMessage(Message msg) {
        try {
            // A missing or non-numeric step, for example a null value, throws here and keeps the
            // previous step. A stored "2" becomes 2.
            step = Integer.valueOf((String) msg.valueForKey("step"));
        } catch (Exception e) {

        }
        try {
            useChoice = (String) msg.valueForKey("use_choice");
        } catch (Exception e) {

        }
        try {
            msgId = (String) msg.valueForKey("msg-id");
        } catch (Exception e) {

        }
        try {
            identifyName = (String) msg.valueForKey("identify_name");
        } catch (Exception e) {

        }
        try {
            // The old list is replaced by a new two-entry list, answer1 then answer2, only when
            // both reads succeed.
            List<String> answers = new ArrayList<>();
            answers.add((String) msg.valueForKey("answer1"));
            answers.add((String) msg.valueForKey("answer2"));
            this.answers = answers;
        } catch (Exception e) {

        }
    }

    @Override
    public List<String> getAnswers() {
        return answers;
    }

    @Override
    public String getIdentifyName() {
        return identifyName;
    }

    @Override
    public int getStep() {
        return step;
    }
}
