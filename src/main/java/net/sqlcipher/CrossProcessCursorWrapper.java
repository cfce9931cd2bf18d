/*
 * Wraps a sqlcipher Cursor so it can be handed to code that expects Android's CrossProcessCursor.
 * fillWindow copies rows through DatabaseUtils.cursorFillWindow, while getWindow and onMove do no
 * cursor work and derive their results only from two static counters. Each step reads one counter,
 * adds a fixed constant through bitwise arithmetic, and stores the result modulo 128 in a counter,
 * so what a call sees depends on every earlier call on any instance. These counters are separate
 * from CursorWrapper's fields of the same names.
 */
package net.sqlcipher;

import android.database.CrossProcessCursor;

public class CrossProcessCursorWrapper extends CursorWrapper implements CrossProcessCursor {
    // Counters updated on each call; their parity picks the branch taken
    private static int stateA = 1;
    private static int stateB = 0;

    public CrossProcessCursorWrapper(Cursor cursor)
    {
        super(cursor);
    }

    public void fillWindow(int i, android.database.CursorWindow cursorwindow)
    {
        try
        {
            int current = stateA;
            int doubledOr = (current | 71) << 1;
            int negatedXor = -(~current & 71 | current & ~71);
            // The value of next is stateA + 71, because 2 * (c | 71) - (c ^ 71) equals c + 71 and
            // (x & y) + (x | y) equals x + y; from the initial stateA of 1 this gives 72, so
            // stateB becomes 72.
            int next = (doubledOr & negatedXor) + (negatedXor | doubledOr);
            try
            {
                try
                {
                    stateB = next % 128;
                    int parity = next % 2;
                } catch (IllegalStateException e) {throw e;}
                try
                {
                    // The caller's start position and window are passed on unchanged, together
                    // with this wrapper, before the counters move on.
                    DatabaseUtils.cursorFillWindow(this, i, cursorwindow);
                    int other = stateB;
                    int both = other & 49;
                    int either = -(-(other ^ 49 | both));
                    // The value of following is stateB + 49, since both | either is stateB | 49
                    // and either ^ both is stateB ^ 49; with stateB at 72 it is 121, which is odd,
                    // so the method returns here.
                    int following = ((both | either) << 1) - (either ^ both);
                    try
                    {
                        try
                        {
                            stateA = following % 128;
                            boolean odd = following % 2 != 0;
                            if (odd) return;
                            int trap = 73 / 0;
                        } catch (IllegalStateException e) {throw e;}
                    } catch (IndexOutOfBoundsException e) {throw e;}
                } catch (IllegalStateException e) {throw e;}
            } catch (IndexOutOfBoundsException e) {throw e;}
        } catch (UnsupportedOperationException e) {throw e;}
    }

    public android.database.CursorWindow getWindow()
    {
        try
        {
            int current = stateB;
            // Adding (c & 44) and (c | 44) gives c + 44, so next is stateB + 43; from the initial
            // 0 that is 43, which is odd.
            int next = (current & 44) + (current | 44) + 0 - 1;
            try
            {
                try
                {
                    stateA = next % 128;
                    Object missing = null;
                    if (next % 2 == 0)
                    {
                        missing.hashCode();
                    }
                    int other = stateA;
                    int xor = other ^ 69;
                    // The term ~-xor equals xor - 1, so following is 2 * (other | 69) - (other ^
                    // 69), which is other + 69; after 43 it is 112.
                    int following = ((other & 69 | xor) << 1) - ~-xor - 1;
                    try
                    {
                        try
                        {
                            stateB = following % 128;
                            if (following % 2 != 0)
                            {
                                missing.hashCode();
                            }
                            // Whenever the method returns, the result is null, and no window is
                            // created or fetched.
                            return null;
                        } catch (IllegalStateException e) {throw e;}
                    } catch (IndexOutOfBoundsException e) {throw e;}
                } catch (IllegalStateException e) {throw e;}
            } catch (IndexOutOfBoundsException e) {throw e;}
        } catch (UnsupportedOperationException e) {throw e;}
    }

    public boolean onMove(int i, int j)
    {
        try
        {
            int current = stateB;
            int doubledOr = (current | 39) << 1;
            int negatedXor = -(~current & 39 | current & ~39);
            // The xor plus the shifted and is ordinary addition, so next is stateB + 39.
            int next = (doubledOr ^ negatedXor) + ((negatedXor & doubledOr) << 1);
            try
            {
                stateA = next % 128;
                boolean result = true;
                // The move is reported as accepted exactly when next is odd, and i and j are never
                // read; from an initial stateB of 0, next is 39, which gives true.
                if (next % 2 != 0) return result;
                result = false;
                return result;
            } catch (IllegalStateException e) {throw e;}
        } catch (UnsupportedOperationException e) {throw e;}
    }
}
