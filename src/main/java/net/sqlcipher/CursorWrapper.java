/*
 * Wraps a sqlcipher Cursor, passing it to Android's CursorWrapper and also keeping its own
 * reference so that getType and getCursor can reach it directly. On each call, two static counters
 * shared by every instance are advanced: a step reads one counter, adds a constant and stores the
 * result modulo 128, which keeps both within 0 to 127. getWrappedCursor goes through getCursor, so
 * a single call to it moves the counters twice.
 */
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper
    implements Cursor
{

    /**
     * This is the same object that is given to the superclass, and it never changes after
     * construction.
     */
    private final Cursor wrappedCursor;
    // Counters updated on each call; their parity picks the branch taken
    private static int stateA = 1;
    private static int stateB = 0;

    public CursorWrapper(Cursor cursor)
    {
        super(cursor);
        try
        {
            wrappedCursor = cursor;
        }catch (Exception e){throw e;}
    }

    public int getType(int i)
    {
        try
        {
            int current = stateB;
            int both = current & 3;
            int either = current | 3;
            int xor = ~both & either;
            // The value of next is stateB + 3, because (stateB & 3) * 2 + (stateB ^ 3) is plain
            // addition; from 0 that is 3, which is odd, so branch is 52 and the type comes
            // straight from the wrapped cursor.
            int next = (both << 1) + xor;
            int nextState = next % 128;
            stateA = nextState;
            int branch = next % 2 == 0 ? 70 : 52;
            if (branch != 70)
            {
                return wrappedCursor.getType(i);
            } else
            {
                int type = wrappedCursor.getType(i);
                Object missing = null;
                missing.hashCode();
                return type;
            }
        }
        catch (ArrayStoreException e) { ArrayStoreException h = e;
            throw h;}
    }

    public android.database.Cursor getWrappedCursor() {
        try
        {
            int current = stateA;
            int xor = current ^ 109;
            int both = current & 109;
            int either = xor | both;
            int doubled = either << 1;
            int negated = -xor;
            // The value of next is stateA + 109, since doubled + negated equals 2 * (stateA | 109)
            // - (stateA ^ 109); from 1 that is 110, which is even and takes the first branch.
            int next = (doubled & negated) + (doubled | negated);
            int nextState = next % 128;
            try
            {
                stateB = nextState;
                int parity = next % 2;
                Cursor cursor;

                if (parity == 0)
                {
                    cursor = getCursor();
                } else
                {
                    cursor = getCursor();
                    Object[] missing = null;
                    int length = missing.length;
                }
                // This runs after getCursor has already set stateA, so this value is the one that
                // stays: stateB + 65, for example 110 + 65 = 175, stored as 47.
                int other = stateB;
                int following = (other ^ 65) + ((other & 65) << 1);
                stateA = following % 128;
                int remainder = following % 2;
                return cursor;
            } catch (IllegalArgumentException e){throw e;}
        }
        catch (NullPointerException e) {throw e;}
    }

    public Cursor getCursor()
    {
        try
        {
            int current = stateB;
            int xor = current ^ 80;
            int both = current & 80;
            int doubledBoth = 2 * both;
            int sum = xor + doubledBoth;
            // Here (sum | -1) is -1 and (sum ^ -1) is ~sum, so next is sum - 1, that is stateB +
            // 79.
            int next = ((sum | -1) << 1) - (sum ^ -1);
            int nextState = next % 128;
            try
            {
                stateA = nextState;
                int parity = next % 2;
                Cursor cursor = wrappedCursor;

                int other = stateB;
                int shifted = ((other | 70) << 1) - (other ^ 70);
                // ~shifted + 2 * shifted equals shifted - 1, so following is stateB + 69, and it
                // replaces the stateA written above.
                int following = ~shifted + ((shifted & ~0) << 1);
                stateA = following % 128;
                int remainder = following % 2;
                return cursor;
            } catch (NumberFormatException e) {throw e;}
        } catch (IllegalStateException e) {throw e;}
    }

}
