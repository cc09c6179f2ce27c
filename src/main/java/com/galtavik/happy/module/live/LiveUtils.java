package com.galtavik.happy.module.live;

/** The same helpers as IntentHelper, under the name some payment screens call them by. */
public final class LiveUtils extends IntentHelper {
}
