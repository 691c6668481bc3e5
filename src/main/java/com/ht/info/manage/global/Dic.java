/*
 * Keeps an ordered list of string key/value pairs that serves as a lookup table and as the item
 * source for Spinner pickers, where an item's list position links a selection to its key. put
 * replaces the value of an existing key or appends a new entry, while add always appends, so
 * duplicate keys can arise only through add. Lookups scan the list in order and return the first
 * match. The static DEFECT_TYPE table is filled once when the class loads, with image resource ids
 * as keys and label strings as values.
 */
package com.ht.info.manage.global;

import android.widget.Spinner;

import com.ht.info.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 *数据字典
 */
public class Dic {
    /**
     * Filled by the static block, whose insertion order fixes each label's position.
     */
    public static Dic DEFECT_TYPE;

    private String mTitle;
    /**
     * Keeps insertion order, which the position-based methods index into.
     */
    private ArrayList<Entry> mList;

    public static class Entry {
        private String key;
        private String value;


        public Entry() {
            super();
        }

        public Entry(String key, String val) {
            super();
            setKey(key);
            setValue(val);
        }

        public String getKey() {
            return key;
        }

        /**
         * Throws NumberFormatException when the key is not a decimal integer.
         */
        public int getKeyInt() {
            return Integer.parseInt(key);
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returning the value makes an adapter that calls toString show the label rather than
            // the key.
            return value;
        }
    }


    static {
        DEFECT_TYPE = new Dic();
        // put(int, ...) stores each resource id as its decimal string, so lookups must pass
        // String.valueOf of the id.
        DEFECT_TYPE.put(R.mipmap.icon_yao, "默认");
        DEFECT_TYPE.put(R.mipmap.icon_classification_1, "胶囊");
        DEFECT_TYPE.put(R.mipmap.icon_classification_2, "药片");
        DEFECT_TYPE.put(R.mipmap.icon_classification_3, "冲剂");
        DEFECT_TYPE.put(R.mipmap.icon_classification_4, "口服液");
        DEFECT_TYPE.put(R.mipmap.icon_classification_5, "喷剂");
        DEFECT_TYPE.put(R.mipmap.icon_classification_6, "乳膏");
        DEFECT_TYPE.put(R.mipmap.icon_classification_7, "注射类");
        DEFECT_TYPE.put(R.mipmap.icon_classification_8, "膏药贴");
        DEFECT_TYPE.put(R.mipmap.icon_classification_9, "滴液");
    }

    public Dic() {
        super();
        mTitle = "";
        mList = new ArrayList<Entry>();
    }

    public void clear() {
        mList.clear();
    }

    public void put(int key, String value) {
        put(String.valueOf(key), value);
    }

    /**
     * Appends without checking for an existing key, unlike put.
     */
    public void add(String key, String value) {
        Dic.Entry newEntry = new Dic.Entry();
        newEntry.setKey(key);
        newEntry.setValue(value);
        mList.add(newEntry);
    }

    /**
     * Updates the first entry with an equal key in place, keeping its position; otherwise appends
     * a new entry.
     */
    public void put(String key, String value) {
        boolean found = false;
        for (Dic.Entry entry : mList) {
            if (entry.getKey().equals(key)) {
                entry.setValue(value);
                found = true;
                break;
            }
        }
        if (!found) {
            Dic.Entry newEntry = new Dic.Entry();
            newEntry.setKey(key);
            newEntry.setValue(value);
            mList.add(newEntry);
        }
    }

    public Dic.Entry getEntry(String key) {
        for (Dic.Entry entry : mList) {
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }
        return null;
    }

    public String getKeyByValue(String value) {
        String key = "";

        // Null becomes empty and surrounding spaces are trimmed before comparing; the empty string
        // is returned when no value matches.
        if (value == null) value = "";
        value = value.trim();

        for (Dic.Entry entry : mList) {
            if (entry.getValue().equals(value)) {
                key = entry.getKey();
                break;
            }
        }

        return key;
    }

    public int getKeyByValueInt(String value) {
        // Throws NumberFormatException when no value matches or the matched key is not numeric.
        return Integer.parseInt(getKeyByValue(value));
    }

    public String get(String key) {
        String value = "";

        // Trims the same way as getKeyByValue; a key with no match yields the empty string.
        if (key == null) key = "";
        key = key.trim();

        for (Dic.Entry entry : mList) {
            if (entry.getKey().equals(key)) {
                value = entry.getValue();
                break;
            }
        }
        return value;
    }

    public String getCodeByPos(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, including -1 from a
        // Spinner with nothing selected.
        return mList.get(position).key;
    }

    public String getCode(Spinner spn) {
        return getCodeByPos(spn.getSelectedItemPosition());
    }

    /**
     * Returns 0 both for a null code and for a code with no match, the same result as for the
     * first entry.
     */
    public int getPosByCode(String code) {
        if (code == null)
            return 0;

        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getKey().equals(code)) {
                index = i;
                break;
            }

        }

        return index;
    }

    public List<String> getValuesByKey(String code) {
        List<String> ret = new ArrayList<String>();
        for (int i = 0; i < mList.size(); i++) {
            // Compares only the part of the key before the first comma: with keys "3,1" and "3,2",
            // code "3" returns both values.
            if (mList.get(i).key.split(",")[0].equals(code)) {
                ret.add(mList.get(i).value);
            }
        }
        return ret;
    }

    public String[] getCodeArray() {
        String[] codes = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            codes[i] = mList.get(i).key;
        }
        return codes;

    }

    public String[] getTextArray() {
        String[] texts = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            texts[i] = mList.get(i).value;
        }
        return texts;
    }

    /**
     * Matches on the shown value rather than the key; null or unmatched text gives 0.
     */
    public int getIndex(String text) {
        if (text == null)
            return 0;

        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getValue().equals(text)) {
                index = i;
                break;
            }

        }

        return index;
    }

    public List<Dic.Entry> asList() {
        // Returns the internal list itself, so edits made through it change this dictionary.
        return mList;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * Builds a new Dic holding every key whose value equals the argument; null or empty input
     * gives an empty Dic.
     */
    public Dic getKeysByValue(String value) {
        final List<Dic.Entry> list = this.mList;
        Dic dic = new Dic();
        if (value != null && !"".equals(value)) {
            for (int i = 0; i < list.size(); i++) {
                Dic.Entry e = list.get(i);
                if (value.equals(e.value)) {
                    dic.put(e.key, value);
                }
            }
        }
        return dic;
    }

    public Dic getDicByKeys(String[] keys) {
        Dic dic = new Dic();
        if (keys == null || keys.length == 0) return dic;
        for (int i = 0; i < keys.length; i++) {
            // Keys absent here are still added, paired with the empty string that get returns.
            dic.put(keys[i], get(keys[i]));
        }
        return dic;
    }

    /**
     * Uses the same before-the-first-comma comparison as getValuesByKey, so it is true exactly
     * when that method would return a non-empty list.
     */
    public boolean isHaveSecondMenu(String key) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).key.split(",")[0].equals(key)) {
                return true;
            }
        }
        return false;
    }
}
