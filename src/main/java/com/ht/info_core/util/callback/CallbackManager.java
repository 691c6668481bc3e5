/*
 * Process-wide registry of callbacks keyed by CallbackType. One part of the app adds a callback
 * under a type, and another later fetches it by that type and invokes it. The single shared
 * instance keeps the map for the life of the process.
 */
package com.ht.info_core.util.callback;

import java.util.HashMap;

/**
 * One callback per type, e.g. the permission outcome of ON_CAMERA. A new one replaces the old.
 */
public class CallbackManager {

    private static final CallbackManager INSTANCE = new CallbackManager();
    /**
     * Raw IGlobalCallback values, so callers cast to the argument type they expect.
     */
    private final HashMap<CallbackType, IGlobalCallback> mCallbacks = new HashMap<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this, so several types can be added in one chained expression.
     */
    public CallbackManager addCallback(CallbackType type, IGlobalCallback callback) {
        mCallbacks.put(type, callback);
        return this;
    }

    /**
     * @return null when none was added
     */
    public IGlobalCallback getCallback(CallbackType type) {
        return mCallbacks.get(type);
    }
}
