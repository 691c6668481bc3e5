/*
 * Carries a final int code and an optional payload; data stays null when only the code is given.
 */
package com.ht.info_core.util.eventBus;

/**
 * An EventBus message: subscribers switch on the code, e.g. 6645093 (0x656565) = logged out.
 */
public class EventBusEvent<T> {

    private final int code;
    private T data;

    public EventBusEvent(int code) {
        this.code = code;
    }

    public EventBusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
