/*
 * Holds a Cursor in a public field that neither constructor sets, so it stays null until assigned;
 * the int argument is ignored.
 */
package app.dynamite;

import android.database.Cursor;

public final class QueryResult {
    public Cursor cursor;

    public QueryResult() {}

    public QueryResult(int i) {}
}
