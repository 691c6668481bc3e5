/*
 * Empty marker type accepted by UrlUtil.getPath; only RequestType values get a path.
 */
package com.ht.info_core.net;

public interface InsuRequestType {
}
