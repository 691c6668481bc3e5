/*
 * Pairs a section heading with its body text. Both are plain strings that may be null, and nothing
 * here formats or checks them.
 */
package com.ht.info.manage.bean;

/**
 * One titled section of a drug leaflet or of a health article.
 */
public class InstructionInnerBean {
    private String name;
    private String content;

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
