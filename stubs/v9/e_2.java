// Stand-in for greenDAO's Property: one column of an entity's table.
package v9;

public class e_2 {
    public final int ordinal;
    public final boolean primaryKey;
    public final String columnName;

    public e_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }
}
