/*
 * Lets a model receive the presenter it reports results back to.
 */
package com.ht.info.manage.contract;

public interface BaseIModle<T> {
    void setIPresenter(T presenter);
}
