/*
 * Carries the one string returned after an upload; the no-argument constructor leaves imgUrl null,
 * and the other sets it at once.
 */
package com.ht.info.manage.bean;

/**
 * The upload reply: imgUrl is the stored file's path on the image host, starting with "/".
 */
public class UploadRsp {
    private String imgUrl;

    public UploadRsp() {
    }

    public UploadRsp(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
