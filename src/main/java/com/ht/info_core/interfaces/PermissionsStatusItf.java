/*
 * Receives the outcome of a permission request through one of four callbacks.
 */
package com.ht.info_core.interfaces;

public interface PermissionsStatusItf {
    void showPermissions();  //去显示授权
    void agreePermissions();  //同意授权
    void deniedPermissions();  //拒绝授权
    void neverPermissions(); //拒绝并且不在再提示

}
