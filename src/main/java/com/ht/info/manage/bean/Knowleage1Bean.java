/*
 * Holds one health article as a serializable value with an id, a name and its text; nothing is
 * computed, and every field is read and written through a getter and setter pair.
 */
package com.ht.info.manage.bean;

import java.io.Serializable;

/**
 * A health article (健康常识).
 */
public class Knowleage1Bean implements Serializable {
    private Integer id;
    private String name;
    private String content;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
