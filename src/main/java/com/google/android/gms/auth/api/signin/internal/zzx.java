/*
 * Parcelable creator that rebuilds a SignInConfiguration from a SafeParcel-encoded parcel.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzx implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the configuration type with the requested size, not of Object.
        return new SignInConfiguration[size];
    }

    // Reads field 2 as a string and field 5 as the sign-in options; other fields are skipped.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the offset where this object's data stops, so the loop reads only its own fields.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel stays null; for example, a parcel with only field 5
        // yields a null string.
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // If a field id appears twice, the later value overwrites the earlier one.
            if (fieldId != 2) {
                if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    googleSignInOptions = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                }
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the read position is not exactly at end after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(str, googleSignInOptions);
    }
}
