/*
 * Keeps a registry of elliptic-curve parameter holders keyed by object identifier, with maps from
 * name to identifier and from identifier to name alongside. Field initializers create fourteen
 * holders. The static block at the end passes each one to register, which fills all three tables;
 * INotificationSideChannel$Stub then looks up the holder for an identifier. Several holders are
 * anonymous classes that build a prime-field curve from hex text and decode one value with a
 * private decrypt helper. That helper locks an object of another class and keeps its loop state in
 * that class's static fields. Each anonymous holder also steps a pair of static counters modulo
 * 128.
 */
package org.melvilio.asn1.teletrust;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigInteger;
import java.util.Hashtable;

import org.melvilio.asn1.DERObjectIdentifier;
import org.melvilio.asn1.x9.X9ECParameters;
import org.melvilio.asn1.x9.X9ECParametersHolder;
import org.melvilio.math.ec.ECCurve;
import org.melvilio.util.encoders.Hex;

/**
 * Holds only static state, so the tables and holders are shared by every caller in the process and
 * are filled once, when the class is initialized.
 */
public class TeleTrusTNamedCurves
{
    /**
     * Anonymous holder whose static fields (seed, lastValue, alphabet, divisor) belong to this
     * holder alone, separate from the holders declared after it.
     */
    static X9ECParametersHolder curveHolder1 = new X9ECParametersHolder()
    {
        // Builds an ECCurve.Fp from three base-16 BigIntegers. It passes that curve to
        // X9ECParameters together with the value curve.INotificationSideChannel makes from the
        // Hex-decoded bytes, a third BigInteger, and a fourth parsed in base 16 from decrypt's
        // output. The decrypt length argument is (myPid() >> 22) + 2, which is 2 for any process
        // id below 2^22. The shift byte is (getDoubleTapTimeout() >> 16) + 9, which is 9 for any
        // timeout below 65536.
        @Override
        public X9ECParameters INotificationSideChannel$Stub$Proxy()
        {
            ECCurve curve = new ECCurve.Fp(new BigInteger("", 16), new BigInteger("", 16), new BigInteger("", 16));
            X9ECParameters parameters = new X9ECParameters(curve, curve.INotificationSideChannel(Hex.INotificationSideChannel$Stub$Proxy("")), new BigInteger("", 16), new BigInteger(decrypt(new char[0], (android.os.Process.myPid() >> 22) + 2, (byte)((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9)).intern(), 16));
            // Counter step: with seed at its default of 0, i is 97.
            int i = seed + 97;
            // lastValue keeps i modulo 128; for i = 97 that is 97.
            lastValue = i % 128;
            // The branch depends only on the parity of i. For i = 97 (odd) the conditional gives
            // 14, the comparison is false, and control reaches the plain return at the end. Any
            // Throwable raised inside the branch is rethrown unchanged by the catch.
            if ((i % 2 == 0 ? 48 : 14) != 14)
            {
                try
                {
                    ((X9ECParametersHolder) null).hashCode();
                    return parameters;
                }
                catch (Throwable throwable)
                {
                    throw throwable;
                }
            }
            return parameters;
        }

        // Decodes an obfuscated string by pairwise substitution over the alphabet.
        private static String decrypt(char[] chars, int length, byte shift)
        {
            String s;
            // The loop counter and scratch values live in static fields of
            // o.MediaBrowserCompat$CustomActionCallback. The third holder's decrypt locks the same
            // object and writes the same fields, so this lock keeps the two from corrupting each
            // other's counters.
            synchronized (o.MediaBrowserCompat$CustomActionCallback.MediaBrowserCompat)
            {
                char[] table = alphabet;
                int j = divisor;
                char[] result = new char[length];
                int i;
                // For an odd length the last char has no partner, so it is only shifted, and i
                // becomes the even count of paired chars. For example, length 5 sets result[4] =
                // chars[4] - shift and pairs indices 0..3.
                if (length % 2 != 0)
                {
                    i = length - 1;
                    result[i] = (char)(chars[i] - shift);
                } else
                {
                    i = length;
                }
                // With fewer than two paired chars, for example length 1 where i becomes 0, the
                // pair loop is skipped and only the tail and the XOR pass apply.
                if (i > 1)
                {
                    o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub = 0;
                    while (o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub < i) 
                    {
                        o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel = chars[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub];
                        o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer = chars[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1];
                        // Two equal chars in a pair bypass the grid and are each lowered by shift.
                        if (o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel == o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer)
                        {
                            result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = (char)(o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel - shift);
                            result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = (char)(o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer - shift);
                        } else
                        {
                            // Splits each char into a row (quotient) and a column (remainder) for
                            // a grid j columns wide. With j = 2, char 5 gives row 2 and column 1.
                            o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel / j;
                            o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel % j;
                            o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default = o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer / j;
                            o.MediaBrowserCompat$CustomActionCallback.write = o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer % j;
                            // Same column: both rows move back one with wraparound, so (row + j -
                            // 1) % j turns row 0 into row j - 1. With j = 2, the pair (5, 7) has
                            // rows 2 and 3 in column 1; the rows become 1 and 0, giving table
                            // indices 3 and 1.
                            if (o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer == o.MediaBrowserCompat$CustomActionCallback.write)
                            {
                                o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy = ((o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy + j) - 1) % j;
                                o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default = ((o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default + j) - 1) % j;
                                int first = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * j + o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                                int second = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * j + o.MediaBrowserCompat$CustomActionCallback.write;
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                            } else
                            if (o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy == o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default)
                            {
                                o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer = ((o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer + j) - 1) % j;
                                o.MediaBrowserCompat$CustomActionCallback.write = ((o.MediaBrowserCompat$CustomActionCallback.write + j) - 1) % j;
                                int first = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * j + o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                                int second = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * j + o.MediaBrowserCompat$CustomActionCallback.write;
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                            } else
                            {
                                // Different row and column: each char keeps its row and takes the
                                // other's column. With j = 2, the pair (4, 7) has rows 2 and 3 and
                                // columns 0 and 1, giving indices 2*2+1 = 5 and 3*2+0 = 6.
                                int first = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * j + o.MediaBrowserCompat$CustomActionCallback.write;
                                int second = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * j + o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                            }
                        }
                        // Advances by two because each pass consumes one pair; i is even here, so
                        // the loop never reads past chars[i - 1].
                        o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 2;
                    }
                }
                // The XOR runs after substitution and covers every position, the unpaired tail
                // char included.
                for (int k = 0; k < length; k++)
                {
                    result[k] = (char)(result[k] ^ 0x359a);
                }
                s = new String(result);
            }
            return s;
        }

            // seed and lastValue are the counters stepped by the parameter method; divisor sets
            // the grid width used by decrypt and must not be zero, since it is used as a divisor
            // and modulus.
            private static int seed;
            private static int lastValue = 1;
            private static char[] alphabet = {

            };
            private static char divisor = 2;
    };
    static X9ECParametersHolder curveHolder2 = new TeleTrusTNamedCurves$2();
    /**
     * Anonymous holder with the same layout as the first, with its own counters and table but the
     * same shared lock and scratch fields in decrypt.
     */
    static X9ECParametersHolder curveHolder3 = new X9ECParametersHolder()
    {
        // The decrypt length is 2 - View.resolveSize(0, 0), which is 2 because a zero measure spec
        // resolves to size 0. The shift byte is 5 - TextUtils.getCapsMode("", 0, 0); with no
        // requested modes the caps mode is 0, so the shift is 5.
        @Override
        public X9ECParameters INotificationSideChannel$Stub$Proxy()
        {
            ECCurve curve = new ECCurve.Fp(new BigInteger("", 16), new BigInteger("", 16), new BigInteger("", 16));
            X9ECParameters parameters = new X9ECParameters(curve, curve.INotificationSideChannel(Hex.INotificationSideChannel$Stub$Proxy("")), new BigInteger("", 16), new BigInteger(decrypt(new char[0], 2 - View.resolveSize(0, 0), (byte)(5 - TextUtils.getCapsMode("", 0, 0))).intern(), 16));
            // With seed at 0, i is 49 and lastValue becomes 49. The parity taken next does not
            // change what is returned.
            int i = seed + 49;
            lastValue = i % 128;
            int parity = i % 2;
            return parameters;
        }

        // Decodes an obfuscated string by pairwise substitution over the alphabet.
        private static String decrypt(char[] chars, int length, byte shift)
        {
            String s;
            synchronized (o.MediaBrowserCompat$CustomActionCallback.MediaBrowserCompat)
            {
                char[] table = alphabet;
                int j = divisor;
                char[] result = new char[length];
                int i;
                if (length % 2 != 0)
                {
                    i = length - 1;
                    result[i] = (char)(chars[i] - shift);
                } else
                {
                    i = length;
                }
                if (i > 1)
                {
                    o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub = 0;
                    while (o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub < i) 
                    {
                        o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel = chars[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub];
                        o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer = chars[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1];
                        if (o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel == o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer)
                        {
                            result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = (char)(o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel - shift);
                            result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = (char)(o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer - shift);
                        } else
                        {
                            o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel / j;
                            o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel % j;
                            o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default = o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer / j;
                            o.MediaBrowserCompat$CustomActionCallback.write = o.MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer % j;
                            if (o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer == o.MediaBrowserCompat$CustomActionCallback.write)
                            {
                                o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy = ((o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy + j) - 1) % j;
                                o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default = ((o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default + j) - 1) % j;
                                int first = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * j + o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                                int second = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * j + o.MediaBrowserCompat$CustomActionCallback.write;
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                            } else
                            if (o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy == o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default)
                            {
                                o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer = ((o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer + j) - 1) % j;
                                o.MediaBrowserCompat$CustomActionCallback.write = ((o.MediaBrowserCompat$CustomActionCallback.write + j) - 1) % j;
                                int first = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * j + o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                                int second = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * j + o.MediaBrowserCompat$CustomActionCallback.write;
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                            } else
                            {
                                int first = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * j + o.MediaBrowserCompat$CustomActionCallback.write;
                                int second = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * j + o.MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                                result[o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                            }
                        }
                        o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub = o.MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 2;
                    }
                }
                for (int k = 0; k < length; k++)
                {
                    result[k] = (char)(result[k] ^ 0x359a);
                }
                s = new String(result);
            }
            return s;
        }

            private static int seed;
            private static int lastValue = 1;
            private static char[] alphabet = {

            };
            private static char divisor = 2;
    };
    static X9ECParametersHolder curveHolder4 = new X9ECParametersHolder()
    {
        @Override
        public X9ECParameters INotificationSideChannel$Stub$Proxy()
        {
            ECCurve curve = new ECCurve.Fp(new BigInteger("", 16), new BigInteger("", 16), new BigInteger("", 16));
            // The decrypt step argument is 40627 - View.MeasureSpec.getMode(0). A zero spec has
            // mode 0, so the step is 40627.
            X9ECParameters parameters = new X9ECParameters(curve, curve.INotificationSideChannel(Hex.INotificationSideChannel$Stub$Proxy("")), new BigInteger("", 16), new BigInteger(decrypt(new char[0], 40627 - View.MeasureSpec.getMode(0)).intern(), 16));
            int i = seed + 113;
            lastValue = i % 128;
            // With seed set to 1 by the static block, i is 114 and lastValue becomes 114. Since i
            // is even, the conditional yields 1, the comparison is false, and control goes to the
            // return below.
            if ((i % 2 != 0 ? 0 : 1) != 1)
            {
                try
                {
                    int j = 34 / 0;
                    return parameters;
                }
                catch (Throwable throwable)
                {
                    throw throwable;
                }
            }
            return parameters;
        }
// seed and key are assigned in the static initializer below, which runs when this anonymous class
// is initialized and so before its method can be called.
private static int seed;
private static long key;
private static int lastValue;

// Decodes an obfuscated string by XOR with a position-dependent key.
private static String decrypt(char[] chars, int step)
{
    String s = "";
    synchronized (o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default)
    {
        o.MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = step;
        char[] result = new char[chars.length];
        o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
        for (; o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < chars.length; o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel + 1)
        {
            // Java gives * precedence over ^, so each char becomes chars[n] ^ (n * step) ^ key.
            // The long result is narrowed to its low 16 bits. With step 40627 and n = 2, n * step
            // is 81254, and only 81254 - 65536 = 15718 survives narrowing.
            result[o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char)(int)(chars[o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] ^ o.MediaBrowserCompat$ConnectionCallback.INotificationSideChannel * o.MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer ^ key);
        }

        s = new String(result);
    }
    return s;
}

    
    // Runs once, at class initialization, so the first counter step in the parameter method starts
    // from seed 1.
    static 
    {
        key = 6597228390096819156L;
        seed = 1;
    }
    };
    static X9ECParametersHolder curveHolder5 = new TeleTrusTNamedCurves$5();
    static X9ECParametersHolder curveHolder6 = new TeleTrusTNamedCurves$6();
    static X9ECParametersHolder curveHolder7 = new TeleTrusTNamedCurves$7();
    static X9ECParametersHolder curveHolder8 = new TeleTrusTNamedCurves$8();
    static X9ECParametersHolder curveHolder9 = new X9ECParametersHolder()
    {
        @Override
        public X9ECParameters INotificationSideChannel$Stub$Proxy()
        {
            ECCurve curve = new ECCurve.Fp(new BigInteger("", 16), new BigInteger("", 16), new BigInteger("", 16));
            // The decrypt parameter array carries offset, length, shift and rotation in slots 0 to
            // 3, so it needs at least four entries.
            X9ECParameters parameters = new X9ECParameters(curve, curve.INotificationSideChannel(Hex.INotificationSideChannel$Stub$Proxy("")), new BigInteger("", 16), new BigInteger(decrypt(new int[0], new byte[0], true).intern(), 16));
            int i = seed + 83;
            lastValue = i % 128;
            // With seed 1, i is 84 and lastValue becomes 84. Since i is even, the conditional
            // gives 18, the comparison is false, and control goes to the final return.
            if ((i % 2 != 0 ? 56 : 18) != 18)
            {
                try
                {
                    int j = 95 / 0;
                    return parameters;
                }
                catch (Throwable throwable)
                {
                    throw throwable;
                }
            }
            return parameters;
        }

        // Decodes an obfuscated string from a slice of the table, with optional bit expansion, rotation, reversal and shift.
        private static String decrypt(int[] params, byte[] bits, boolean reverse)
        {
            String s = "";
            // The index used by every loop here is a static field of
            // o.MediaBrowserCompat$CustomActionResultReceiver, so all steps run under that class's
            // lock.
            synchronized (o.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer)
            {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char previous = '\0';
                char[] result = new char[length];
                // offset + length must not exceed table.length, or System.arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, offset, result, 0, length);
                // A non-null bits array must hold at least length entries, one per char.
                if (bits != null)
                {
                    char[] expanded = new char[length];
                    o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                    previous = '\0';
                    while (o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) 
                    {
                        if (bits[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1)
                        {
                            // Each output is twice the input, plus the bit, minus the previous
                            // output. With inputs 3 and 5 and bits 1 and 0, the first output is 6
                            // + 1 - 0 = 7 and the second is 10 - 7 = 3.
                            expanded[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char)((result[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) + 1 - previous);
                        } else
                        {
                            expanded[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char)((result[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) - previous);
                        }
                        // Each output feeds the next position, so the expansion must run left to
                        // right.
                        previous = expanded[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                        o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default + 1;
                    }
                    result = expanded;
                }
                if (rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // Rotates left by rotation, which must not exceed length. With length 5 and
                    // rotation 2, the chars abcde become cdeab: the first two chars move to the
                    // end and the rest shift to the front.
                    System.arraycopy(copy, 0, result, length - rotation, rotation);
                    System.arraycopy(copy, rotation, result, 0, length - rotation);
                }
                if (reverse)
                {
                    char[] reversed = new char[length];
                    o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                    while (o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) 
                    {
                        // Fills from the end, so position n takes position length - 1 - n.
                        reversed[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = result[(length - o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default) - 1];
                        o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default + 1;
                    }
                    result = reversed;
                }
                if (shift > 0)
                {
                    for (o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0; o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length; o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default + 1)
                    {
                        // Subtracts params[2], the same value tested as shift just above, from
                        // every char with char wraparound.
                        result[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char)(result[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] - params[2]);
                    }

                }
                s = new String(result);
            }
            return s;
        }

            // seed starts at 1 here, which the parity check in the parameter method relies on.
            private static int seed = 1;
            private static int lastValue;
            private static char[] table = {
                '\030', '0'
            };
    };
    static X9ECParametersHolder curveHolder10 = new TeleTrusTNamedCurves$10();
    static X9ECParametersHolder curveHolder11 = new X9ECParametersHolder()
    {
        @Override
        public X9ECParameters INotificationSideChannel$Stub$Proxy()
        {
            ECCurve curve = new ECCurve.Fp(new BigInteger("", 16), new BigInteger("", 16), new BigInteger("", 16));
            // mix is (getKeyRepeatDelay() >> 16) + 7657, which is 7657 for any delay below 65536.
            X9ECParameters parameters = new X9ECParameters(curve, curve.INotificationSideChannel(Hex.INotificationSideChannel$Stub$Proxy("")), new BigInteger("", 16), new BigInteger(decrypt(new char[0], KeyEvent.getDeadChar(0, 0), new char[0], (char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7657), new char[0]).intern(), 16));
            // With seed 1, i is 106 and lastValue becomes 106. The parity does not change what is
            // returned.
            int i = seed + 105;
            lastValue = i % 128;
            int parity = i % 2;
            return parameters;
        }
private static int seed = 1;
private static int lastValue;
private static long key;
private static int mask;
private static char salt = '\u3275';

// Decodes an obfuscated string with a small linear generator seeded from the key and state arrays.
private static String decrypt(char[] keys, int offset, char[] data, char mix, char[] state)
{
    String s = "";
    synchronized (o.MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel)
    {
        char[] keyCopy = (char[])keys.clone();
        char[] stateCopy = (char[])state.clone();
        // mix is folded into the first key slot, and offset is added to state slot 2, which is the
        // carry read by the first step.
        keyCopy[0] = (char)(mix ^ keyCopy[0]);
        stateCopy[2] = (char)(stateCopy[2] + (char)offset);
        int length = data.length;
        char[] result = new char[length];
        o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer = 0;
        for (; o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer < length; o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer = o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 1)
        {
            // At step n the carry is read from slot (n + 2) % 4 and written to slot (n + 3) % 4.
            // For n = 0 the reads come from slot 2 and the writes go to slot 3.
            int prev = (o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 2) % 4;
            int next = (o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 3) % 4;
            // The new key word is (key[n % 4] * 32718 + carry) % 65535, narrowed to a char.
            o.MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy = (char)((keyCopy[o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer % 4] * 32718 + stateCopy[prev]) % 65535);
            // The quotient becomes the carry that step n + 1 reads, because (n + 1 + 2) % 4 equals
            // (n + 3) % 4. For example, step 0 writes state slot 3 and step 1 reads it.
            stateCopy[next] = (char)((keyCopy[next] * 32718 + stateCopy[prev]) / 65535);
            keyCopy[next] = o.MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy;
            int index = o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer;
            char current = data[o.MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer];
            // The word just stored in keyCopy[next] is XORed with the data char and with key, mask
            // and salt, and the int result is narrowed to a char.
            result[index] = (char)(int)(keyCopy[next] ^ current ^ key ^ mask ^ salt);
        }

        s = new String(result);
    }
    return s;
}
    };
    static X9ECParametersHolder curveHolder12 = new TeleTrusTNamedCurves$12();
    static X9ECParametersHolder curveHolder13 = new TeleTrusTNamedCurves$13();
    static X9ECParametersHolder curveHolder14 = new X9ECParametersHolder()
    {
        @Override
        public X9ECParameters INotificationSideChannel$Stub$Proxy()
        {
            ECCurve curve = new ECCurve.Fp(new BigInteger("", 16), new BigInteger("", 16), new BigInteger("", 16));
            // The decrypt arguments for small system values are offset getMinimumFlingVelocity()
            // >> 16 = 0, mix 0 from getCapsMode with no requested modes, and length 2 -
            // (getKeyRepeatTimeout() >> 16) = 2. That covers both entries of table.
            X9ECParameters parameters = new X9ECParameters(curve, curve.INotificationSideChannel(Hex.INotificationSideChannel$Stub$Proxy("")), new BigInteger("", 16), new BigInteger(decrypt(ViewConfiguration.getMinimumFlingVelocity() >> 16, (char)TextUtils.getCapsMode("", 0, 0), 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), 16));
            // Unlike the other holders, this method reads lastValue and writes seed. With
            // lastValue at 0, i is 81 and seed becomes 81. Since 81 is odd, the conditional gives
            // 37, which differs from 42, so the method returns at once.
            int i = lastValue + 81;
            seed = i % 128;
            if ((i % 2 == 0 ? 42 : 37) != 42)
            {
                return parameters;
            }
            try
            {
                ((X9ECParametersHolder) null).hashCode();
                return parameters;
            }
            catch (Throwable throwable)
            {
                throw throwable;
            }
        }

        // Decodes an obfuscated string by XOR with a position-dependent key.
        private static String decrypt(int offset, char mix, int length)
        {
            String s = "";
            synchronized (o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default)
            {
                char[] result = new char[length];
                o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
                for (; o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length; o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub + 1)
                {
                    // Each char becomes table[n + offset] ^ (n * key) ^ mix, narrowed to its low
                    // 16 bits. At n = 0 the key term vanishes, leaving table[offset] ^ mix.
                    result[o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char)(int)(table[o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub + offset] ^ o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub * key ^ mix);
                }

                s = new String(result);
            }
            return s;
        }

            private static int seed = 1;
            private static int lastValue;
            private static char[] table = {
                '0', '\uC7AB'
            };
            private static long key = -1584987757712717926L;
    };
    /**
     * Hashtable is synchronized per call and rejects null keys and values. After class
     * initialization, these tables are only read through INotificationSideChannel$Stub.
     */
    static final Hashtable nameToOid = new Hashtable();
    static final Hashtable oidToCurve = new Hashtable();
    static final Hashtable oidToName = new Hashtable();

    /**
     * Creating an instance adds no state, since every table and holder is static.
     */
    public TeleTrusTNamedCurves()
    {
    }

    /**
     * Writes all three tables. A null name, identifier or holder makes Hashtable.put throw
     * NullPointerException. Registering an identifier again replaces its holder and name, and a
     * repeated name keeps only the last identifier.
     */
    static void register(String name, DERObjectIdentifier oid, X9ECParametersHolder holder)
    {
        nameToOid.put(name, oid);
        oidToName.put(oid, name);
        oidToCurve.put(oid, holder);
    }

    /**
     * Returns null for an identifier that was never registered. Otherwise it returns what the
     * holder's INotificationSideChannel method gives, without calling the parameter methods
     * defined here directly.
     */
    public static X9ECParameters INotificationSideChannel$Stub(DERObjectIdentifier oid)
    {
        X9ECParametersHolder holder = (X9ECParametersHolder)oidToCurve.get(oid);
        if (holder != null)
        {
            return holder.INotificationSideChannel();
        } else
        {
            return null;
        }
    }

    /**
     * Static initializers run in textual order, so the holders and the three tables declared above
     * already exist when register runs. Moving this block above the Hashtable fields would make
     * register dereference null.
     */
    static 
    {
        register("", TeleTrusTObjectIdentifiers.INotificationSideChannel$Stub$Proxy, curveHolder1);
        register("", TeleTrusTObjectIdentifiers.RemoteActionCompatParcelizer, curveHolder2);
        register("", TeleTrusTObjectIdentifiers.INotificationSideChannel$Default, curveHolder3);
        register("", TeleTrusTObjectIdentifiers.INotificationSideChannel, curveHolder4);
        register("", TeleTrusTObjectIdentifiers.INotificationSideChannel$Stub, curveHolder5);
        register("", TeleTrusTObjectIdentifiers.MediaBrowserCompat$CallbackHandler, curveHolder6);
        register("", TeleTrusTObjectIdentifiers.IconCompatParcelizer, curveHolder7);
        register("", TeleTrusTObjectIdentifiers.MediaBrowserCompat, curveHolder8);
        register("", TeleTrusTObjectIdentifiers.write, curveHolder9);
        register("", TeleTrusTObjectIdentifiers.read, curveHolder10);
        register("", TeleTrusTObjectIdentifiers.MediaBrowserCompat$ConnectionCallback, curveHolder11);
        register("", TeleTrusTObjectIdentifiers.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal, curveHolder12);
        register("", TeleTrusTObjectIdentifiers.MediaBrowserCompat$CustomActionCallback, curveHolder13);
        register("", TeleTrusTObjectIdentifiers.MediaBrowserCompat$CustomActionResultReceiver, curveHolder14);
    }
}
