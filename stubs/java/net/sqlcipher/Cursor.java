// Stand-in for SQLCipher's Cursor. SQLCipher (an encrypted SQLite with a native library) cannot
// be loaded on the JVM; its cursors are Android's own here, so this is android.database.Cursor
// under SQLCipher's name.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
