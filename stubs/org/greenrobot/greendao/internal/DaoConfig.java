// Stand-in for greenDAO's DaoConfig: a DAO's database, table name and columns, read from the DAO
// class's TABLENAME and Properties as greenDAO does.
package org.greenrobot.greendao.internal;

import java.lang.reflect.Field;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

public class DaoConfig {
    public final Database db;
    public final String tablename;
    /** Column names in Properties order (the ordinal of each property). */
    public final String[] allColumns;
    public final String pkColumn;

    public DaoConfig(Database db, Class<?> daoClass) {
        this.db = db;
        try {
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            Field[] fields = Class.forName(daoClass.getName() + "$Properties").getFields();
            allColumns = new String[fields.length];
            String pk = null;
            for (Field field : fields) {
                Property property = (Property) field.get(null);
                allColumns[property.ordinal] = property.columnName;
                if (property.primaryKey) {
                    pk = property.columnName;
                }
            }
            pkColumn = pk;
        } catch (ReflectiveOperationException e) {
            // Failures come as IllegalStateException here, where greenDAO throws its DaoException.
            throw new IllegalStateException("Could not read the DAO's properties", e);
        }
    }
}
