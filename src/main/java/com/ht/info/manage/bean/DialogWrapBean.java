/*
 * Pairs an item of any type with a select flag that starts false and changes only through
 * setSelect.
 */
package com.ht.info.manage.bean;

/**
 * An item of the multi-select dialog with its selected state.
 */
public class DialogWrapBean<T> {
    private T item;
    private boolean select;

    public T getItem() {
        return item;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
