/*
 * Carries a jump type string together with the ParamerterBaseBean page parameters. It is
 * Serializable so it can go into an Intent extra, which also needs toWedDate's actual class to be
 * serializable, or writing it fails.
 */
package com.ht.info.manage.bean;

import com.ht.info_core.fragments.web.ParamerterBaseBean;
import java.io.Serializable;

/**
 * What WebViewActivity opens: the jump type ("type-help" or "type-activity") and the page.
 */
public class JumpWebTypeBean implements Serializable {
    private String jumpWebType;
    private ParamerterBaseBean toWedDate;

    public String getJumpWebType() {
        return jumpWebType;
    }

    public void setJumpWebType(String jumpWebType) {
        this.jumpWebType = jumpWebType;
    }

    public ParamerterBaseBean getToWedDate() {
        return toWedDate;
    }

    public void setToWedDate(ParamerterBaseBean toWedDate) {
        this.toWedDate = toWedDate;
    }
}
