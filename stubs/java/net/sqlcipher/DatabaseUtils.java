// Stand-in for SQLCipher's DatabaseUtils, with only the window filling that
// CrossProcessCursorWrapper calls. It hands the call on to Android's own
// android.database.DatabaseUtils.
package net.sqlcipher;

import android.database.CursorWindow;

public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    /** Fills the window with the cursor's rows from the given position on (cursorFillWindow). */
    public static void cursorFillWindow(android.database.Cursor cursor, int position, CursorWindow window) {
        android.database.DatabaseUtils.cursorFillWindow(cursor, position, window);
    }
}
