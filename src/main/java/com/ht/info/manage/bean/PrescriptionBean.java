/*
 * Serializable value object for one prescription photo entry, passed between server replies and
 * client lists. The server fields are boxed numbers or Strings and can be null. The three
 * client-only fields are primitives, so a new bean starts with position 0 and both flags false.
 */
package com.ht.info.manage.bean;

import java.io.Serializable;

/**
 * A prescription photo record of a patient (userid is the patient id). position, dele and
 * refresh are client only.
 */
public class PrescriptionBean implements Serializable {
    private Integer id;
    private Integer userid;
    private String name;
    /**
     * Kept as the server's text; nothing here parses it, so any ordering by date must be done by
     * the caller.
     */
    private String insertdate;
    private String memo;
    private String filename; // 图片地址
    /**
     * Defaults to 0, which is also a valid first index, so 0 cannot be taken to mean unset.
     */
    private int position;
    private boolean dele;
    /**
     * Client-only flag; being primitive, it is false on every newly created or deserialized bean
     * until it is set.
     */
    private boolean refresh;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInsertdate() {
        return insertdate;
    }

    public void setInsertdate(String insertdate) {
        this.insertdate = insertdate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isDele() {
        return dele;
    }

    public void setDele(boolean dele) {
        this.dele = dele;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
