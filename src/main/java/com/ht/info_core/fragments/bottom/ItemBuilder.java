/*
 * Collects tab descriptors and their fragments in insertion order, which LinkedHashMap keeps,
 * through chained calls that end in build.
 */
package com.ht.info_core.fragments.bottom;

import com.ht.info_core.fragments.InsuFragment;

import java.util.LinkedHashMap;

public final class ItemBuilder {
    /**
     * InsuTabBean does not override equals or hashCode, so keys compare by identity; adding the
     * same bean twice replaces its fragment but keeps its original position.
     */
    private final LinkedHashMap<InsuTabBean, InsuFragment> ITEMS = new LinkedHashMap<>();


    public static ItemBuilder builder(){
        return new ItemBuilder();
    }

    public final ItemBuilder addItem(InsuTabBean bean , InsuFragment fragment){
        ITEMS.put(bean , fragment);
        return this;
    }

    public final ItemBuilder addItems(LinkedHashMap<InsuTabBean ,InsuFragment> items){
        ITEMS.putAll(items);
        return this;
    }

    /**
     * Returns the internal map itself, so later addItem calls on this builder also change a map
     * that was already returned.
     */
    public final LinkedHashMap<InsuTabBean , InsuFragment> build(){
        return ITEMS;
    }
}
