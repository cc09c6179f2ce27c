package com.galtavik.happy.utility;

public final class TimeTicker {
}
