// Stand-in for Google Play services' SafeParcelReader: reads an object written as numbered
// fields, skipping fields it does not know. This stand-in reads its own plain layout:
//   object: int OBJECT_HEADER, int n, then n bytes of fields;
//   field:  int header (the field id), int n, then n bytes of the value (n = 0 for null),
//           a String as Parcel.writeString writes it, a Parcelable as its writeToParcel writes it.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
    public static final int OBJECT_HEADER = 0x4F45;

    private SafeParcelReader() {
    }

    /** Reads a field's header (readHeader). */
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id in a header (getFieldId). */
    public static int getFieldId(int header) {
        // Returns the whole header, since here the header holds only the id, while the real reader
        // keeps only the low 16 bits and takes the size from the high ones.
        return header;
    }

    /** Reads the object header and returns where the object's data ends (validateObjectHeader). */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        if (header != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid: " + size);
        }
        return end;
    }

    /** Skips the value of a field not read (skipUnknownField). */
    public static void skipUnknownField(Parcel parcel, int header) {
        // Takes the size from the next int, not from the header as the real reader does.
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Reads a String field (createString); null when the field is empty. */
    public static String createString(Parcel parcel, int header) {
        int size = parcel.readInt();
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Reads a Parcelable field with its creator (createParcelable); null when the field is empty. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = parcel.readInt();
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Checks that reading stopped exactly at the object's end (ensureAtEnd). */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
