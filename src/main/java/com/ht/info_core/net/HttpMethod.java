/*
 * Lists seven request kinds: four HTTP verbs, two _RAW variants and UPLOAD.
 */
package com.ht.info_core.net;

public enum HttpMethod {
    GET,
    /**
     * Post 表单提交
     */
    POST,
    POST_RAW,
    PUT,
    PUT_RAW,
    DELETE,
    UPLOAD
}
