/*
 * One picker entry. Only selected can change, so toggling a pick flips the flag on the shared
 * instance and no new bean is built; id and name are fixed at construction.
 */
package com.ht.info.manage.bean;

/**
 * A drug category in the picker: its icon resource (id), name and whether it is picked.
 */
public class ClassificationBean {
    private int id;
    private String name;
    private boolean selected;

    public ClassificationBean(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
