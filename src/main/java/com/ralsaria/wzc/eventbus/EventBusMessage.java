/*
 * Immutable payload posted on the bus: subscribers branch on getType and read getMessage, and
 * neither value can change after construction.
 */
package com.ralsaria.wzc.eventbus;

/**
 * EventBus消息: a type code (see EventBusMessageType) and a text.
 */
public class EventBusMessage {

    private final int type;
    private final String message;

    public EventBusMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
