/*
 * Keeps drug names in a self-balancing binary search tree ordered by String comparison. insert
 * walks down to an empty spot and adds a leaf there. On the way back up it recomputes each height
 * and rotates, so no node's two subtrees differ in height by more than one. searchPrefix walks the
 * same order, skips subtrees that cannot hold a match and appends matches in order. The recursive
 * helpers run only from the two synchronized methods, so they always hold the tree's lock.
 */
package com.ht.info.manage.database;

import java.util.ArrayList;
import java.util.List;

/**
 * 药名平衡二叉树(AVL)，用于按前缀联想药名。
 * Inserts run on an io thread while searches run on the main thread, so both are synchronized on
 * the tree. Equal names are kept once; results come back in String order.
 */
public class AVLTree {

    /**
     * Null while the tree is empty. It is reassigned after every insert because a rotation can
     * lift another node to the top.
     */
    private Node root;

    private static class Node {
        String key;
        Node left;
        Node right;
        /**
         * Height of the subtree rooted here, counting this node. A new leaf has height 1, and an
         * absent child counts as 0.
         */
        int height = 1;

        Node(String key) {
            this.key = key;
        }
    }

    /**
     * A null name is ignored, and so is a name already in the tree.
     */
    public synchronized void insert(String key) {
        if (key == null) {
            return;
        }
        root = insert(root, key);
    }

    /**
     * All names starting with prefix, in String order. An empty or null prefix gives an empty list,
     * so the suggestion list stays empty until something is typed.
     */
    public synchronized List<String> searchPrefix(String prefix) {
        List<String> result = new ArrayList<>();
        if (prefix == null || prefix.length() == 0) {
            return result;
        }
        collect(root, prefix, result);
        return result;
    }

    private void collect(Node node, String prefix, List<String> result) {
        if (node == null) {
            return;
        }
        if (node.key.startsWith(prefix)) {
            // Matches can sit on both sides of a matching node.
            collect(node.left, prefix, result);
            result.add(node.key);
            collect(node.right, prefix, result);
        } else if (node.key.compareTo(prefix) < 0) {
            // Every name starting with prefix sorts after prefix, so only the right side can match.
            collect(node.right, prefix, result);
        } else {
            // Here the key sorts after prefix but does not start with it, so every match sorts
            // before the key and only the left side can hold one. For example, prefix "ab" and key
            // "ac".
            collect(node.left, prefix, result);
        }
    }

    private Node insert(Node node, String key) {
        if (node == null) {
            return new Node(key);
        }
        int cmp = key.compareTo(node.key);
        if (cmp < 0) {
            node.left = insert(node.left, key);
        } else if (cmp > 0) {
            node.right = insert(node.right, key);
        } else {
            // An equal name leaves the subtree untouched, so no height changes and nothing above
            // needs rebalancing.
            return node;
        }
        update(node);
        return balance(node);
    }

    private Node balance(Node node) {
        // Left height minus right height. For example, heights 3 and 1 give 2, so this node is
        // rotated right.
        int bf = height(node.left) - height(node.right);
        if (bf > 1) {
            // 左右型先把左子树左旋
            if (height(node.left.left) < height(node.left.right)) {
                node.left = rotateLeft(node.left);
            }
            return rotateRight(node);
        }
        if (bf < -1) {
            // 右左型先把右子树右旋
            if (height(node.right.right) < height(node.right.left)) {
                node.right = rotateRight(node.right);
            }
            return rotateLeft(node);
        }
        return node;
    }

    private Node rotateRight(Node node) {
        Node l = node.left;
        node.left = l.right;
        l.right = node;
        // node is now l's child, so node's height is recomputed first and l's height is then taken
        // from it.
        update(node);
        update(l);
        return l;
    }

    private Node rotateLeft(Node node) {
        Node r = node.right;
        node.right = r.left;
        r.left = node;
        update(node);
        update(r);
        return r;
    }

    private static int height(Node node) {
        return node == null ? 0 : node.height;
    }

    private static void update(Node node) {
        node.height = Math.max(height(node.left), height(node.right)) + 1;
    }
}
