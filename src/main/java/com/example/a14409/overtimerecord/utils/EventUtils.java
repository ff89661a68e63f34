package com.example.a14409.overtimerecord.utils;

import com.google.common.eventbus.EventBus;

/**
 * The app's event bus: screens register and take String events ("updateHourlyWork", "logout",
 * "loginSuccess", "updateSign", "updateGoods", ...) in methods marked with Guava's @Subscribe.
 */
public class EventUtils {

    public static EventBus eventBus = new EventBus();
}
