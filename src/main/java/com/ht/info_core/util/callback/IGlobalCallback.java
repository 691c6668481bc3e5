/*
 * A one-argument callback, stored in CallbackManager under a CallbackType.
 */
package com.ht.info_core.util.callback;

public interface IGlobalCallback<T> {

    void executeCallback(T args);
}
