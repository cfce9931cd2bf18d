/*
 * Serializable holder that keeps a telephone number string exactly as given, with no checks.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

public class Phone implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized Phone data readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -6857049236154459572L;
    private String telNumberString;

    public Phone(String telNumberString) {

        this.telNumberString = telNumberString;
    }

    public String getTelNumberString() {
        return telNumberString;
    }

    public void setTelNumberString(String telNumberString) {
        this.telNumberString = telNumberString;
    }
}
