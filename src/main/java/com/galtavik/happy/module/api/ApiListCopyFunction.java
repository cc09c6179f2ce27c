/*
 * Function whose type code picks one of three conversions. Code 0 turns a string into
 * ApiProvider.invokeWebJumpInfo. Code 1 converts an Event payload into a new ConversationModel via
 * ErrorLogger.convert. Any other code copies the incoming list.
 */
package com.galtavik.happy.module.api;

import conversation.ConversationModel;

import events.Event;

import java.util.ArrayList;
import java.util.List;

import listing.ListingPage;

import logging.ErrorLogger;
import io.reactivex.functions.Function;

public final class ApiListCopyFunction implements Function {
    public final int type;

    public ApiListCopyFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                return ApiProvider.invokeWebJumpInfo((String) value);
            case 1:
                Event event = (Event) value;
                return ErrorLogger.convert(event.payload, new ConversationModel());
            default:
                List list = (List) value;
                int pageType = ListingPage.PAGE_TYPE;
                // A shallow copy: callers can add or remove items without changing the source
                // list, but the element objects are shared.
                return new ArrayList(list);
        }
    }
}
