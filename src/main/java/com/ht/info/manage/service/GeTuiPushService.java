/*
 * Subclass of the imported PushService that adds no code of its own.
 */
package com.ht.info.manage.service;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
