/*
 * Holds the leaflet as an ordered list of InstructionInnerBean sections, stored and returned as
 * passed, without copying or null checks.
 */
package com.ht.info.manage.bean;

import java.util.List;

/**
 * A drug leaflet (说明书), in titled sections.
 */
public class InstructionBean {
    private List<InstructionInnerBean> tbDrugsChildList;

    public List<InstructionInnerBean> getTbDrugsChildList() {
        return tbDrugsChildList;
    }

    public void setTbDrugsChildList(List<InstructionInnerBean> tbDrugsChildList) {
        this.tbDrugsChildList = tbDrugsChildList;
    }
}
