/*
 * Entity that carries only a nullable Long key. TestEntryDao binds nothing while the key is null,
 * and after an insert it writes the new row id into the key.
 */
package com.ht.info.manage.database;

/**
 * A bare entity that only carries its key; DaoSession registers it next to the app's entities.
 */
public class TestEntry {
    private Long id;

    public TestEntry(Long id) {
        this.id = id;
    }

    public TestEntry() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
