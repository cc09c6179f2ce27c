/*
 * Maps every item it is given to the received story-question holder. The item must be a
 * ContactInfo or the cast throws.
 */
package com.galtavik.happy;

import app.message.ContactInfo;
import chat.holder.ReceiverStoryQaHolder;
import itemtype.BinderSelector;

/**
 * A story question is only ever received.
 */
public final class StoryQaBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        ContactInfo message = (ContactInfo) item;
        return ReceiverStoryQaHolder.class;
    }
}
