/*
 * Holds two user-facing messages, one for a request timeout and one for a network failure.
 */
package com.ht.info_core.corecloabal;

public class CoreGloabals {

    public static final String NETWORK_OUTTIME="请求超时，请重试";
    public static final String NETWORK_ERROR="网络异常，请重试";
}
