/*
 * Provides one lazily created bus per process. synchronized getInstance keeps two threads from
 * each creating their own bus.
 */
package com.work.xczx.config;

import com.squareup.otto.Bus;

/**
 * 全局事件总线
 */
public class AppBus extends Bus {

    private static AppBus bus;

    public static synchronized AppBus getInstance() {
        if (bus == null) {
            bus = new AppBus();
        }
        return bus;
    }
}
