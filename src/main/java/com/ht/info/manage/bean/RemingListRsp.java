/*
 * Generic list reply that keeps only the rows, each of element type T; rows stays null until it is
 * set.
 */
package com.ht.info.manage.bean;

import java.util.List;

/**
 * A list reply ({code, msg, rows, total}); the callers read the rows only.
 */
public class RemingListRsp<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
