// Stand-in for greenDAO's Property: one column of an entity's table.
package org.greenrobot.greendao;

public class Property {
    public final int ordinal;
    public final boolean primaryKey;
    public final String columnName;

    /**
     * Type and name are dropped; greenDAO's Property keeps both as fields.
     */
    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }
}
