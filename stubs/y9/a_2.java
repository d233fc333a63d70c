// Stand-in for greenDAO's DaoConfig: a DAO's database, table name and columns, read from the DAO
// class's TABLENAME and Properties as greenDAO does.
package y9;

import java.lang.reflect.Field;

import v9.e_2;

public class a_2 {
    public final org.greenrobot.greendao.database.a_2 db;
    public final String tablename;
    /** Column names in Properties order (the ordinal of each property). */
    public final String[] allColumns;
    public final String pkColumn;

    public a_2(org.greenrobot.greendao.database.a_2 db, Class<?> daoClass) {
        this.db = db;
        try {
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            Field[] fields = Class.forName(daoClass.getName() + "$Properties").getFields();
            allColumns = new String[fields.length];
            String pk = null;
            for (Field field : fields) {
                e_2 property = (e_2) field.get(null);
                allColumns[property.ordinal] = property.columnName;
                if (property.primaryKey) {
                    pk = property.columnName;
                }
            }
            pkColumn = pk;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read the DAO's properties", e);
        }
    }
}
