/*
 * Declares three remote calls: one returns a string, one returns a boolean, and one sends a
 * boolean and returns a boolean.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {

    String INotificationSideChannel$Stub() throws RemoteException;

    boolean INotificationSideChannel$Stub$Proxy() throws RemoteException;

    boolean INotificationSideChannel$Stub$Proxy(boolean enabled) throws RemoteException;
}
