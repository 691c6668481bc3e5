/*
 * Checks AVLTree's prefix search: matches come back sorted in String order with duplicates
 * dropped, and a long run of sorted inserts keeps the tree shallow enough to finish within the
 * timeout.
 */
package com.ht.info.manage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class AVLTreeTest {

    @Test
    public void prefixSearchGivesEachMatchOnceInOrder() {
        AVLTree tree = new AVLTree();
        for (String name : new String[]{"阿莫西林胶囊", "布洛芬缓释胶囊", "阿司匹林肠溶片", "阿莫西林克拉维酸钾片",
                "阿莫西林胶囊", "阿", "二甲双胍片"}) {
            tree.insert(name);
        }
        // Only the two names that begin with the prefix match, and the name inserted twice still
        // appears once.
        assertEquals(Arrays.asList("阿莫西林克拉维酸钾片", "阿莫西林胶囊"), tree.searchPrefix("阿莫"));
        // A one-character name equal to the prefix is itself a match and sorts first, ahead of
        // every longer name that starts with it.
        assertEquals(Arrays.asList("阿", "阿司匹林肠溶片", "阿莫西林克拉维酸钾片", "阿莫西林胶囊"), tree.searchPrefix("阿"));
        assertEquals(Collections.singletonList("阿莫西林胶囊"), tree.searchPrefix("阿莫西林胶囊"));
        // A prefix longer than every stored name matches nothing, even though a stored name is its
        // own prefix.
        assertTrue(tree.searchPrefix("阿莫西林胶囊片").isEmpty());
        assertTrue(tree.searchPrefix("头孢").isEmpty());
        // The empty prefix gives an empty list, not every name.
        assertTrue(tree.searchPrefix("").isEmpty());
    }

    /**
     * Sorted input is the worst case for a plain search tree (a list 100000 deep, which overflows
     * the recursion and takes quadratic time); a balanced tree stays about 17 deep.
     */
    @Test(timeout = 20000)
    public void sortedInsertsStayBalanced() {
        AVLTree tree = new AVLTree();
        for (int i = 0; i < 100000; i++) {
            // Zero-padding to six digits makes String order match numeric order, so the keys
            // arrive already sorted.
            tree.insert(String.format("药%06d", i));
        }
        // Exactly ten keys, 012340 to 012349, begin with this prefix.
        assertEquals(Arrays.asList("药012340", "药012341", "药012342", "药012343", "药012344",
                "药012345", "药012346", "药012347", "药012348", "药012349"), tree.searchPrefix("药01234"));
        assertEquals(100000, tree.searchPrefix("药").size());
    }
}
