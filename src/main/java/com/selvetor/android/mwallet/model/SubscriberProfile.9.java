package com.selvetor.android.mwallet.model;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import o.MediaBrowserCompat$ConnectionCallback;
import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

public class SubscriberProfile implements Serializable, JSONable {

	private static long INotificationSideChannel;
	private static long INotificationSideChannel$Stub;
	private static int INotificationSideChannel$Stub$Proxy;
	private static int RemoteActionCompatParcelizer;
	private List<AppServiceModule> appServiceModules;
	private Hashtable<String, String> otpBTCs;

	public AppServiceModule getAppServiceModuleForAppServiceCode(String appServiceCode) {
		if(appServiceModules!=null) {
			// The counter stays within 0..127 and its parity picks the branch. For example, a
			// stored 3 gives 8, which is even and takes the throwing branch.
			int counter = INotificationSideChannel$Stub$Proxy + 5;
			RemoteActionCompatParcelizer = counter % 128;
			Iterator<AppServiceModule> iterator;
			if (counter % 2 != 0) {
				iterator = appServiceModules.iterator();
			} else {
				iterator = appServiceModules.iterator();
				// Counter-driven trap: dereferences null and throws on this branch
				((SubscriberProfile) null).super$hashCode();
			}
			counter = RemoteActionCompatParcelizer + 97;
			INotificationSideChannel$Stub$Proxy = counter % 128;
			while (iterator.hasNext()) {
				AppServiceModule appServiceModule = iterator.next();
				// The double negation is a plain equality test, so the first module with a
				// matching code is returned. A null code throws once the list has an element, and
				// a null list or no match returns null.
				if (!(!appServiceCode.equals(appServiceModule.getAppServiceCode())))
					return appServiceModule;
			}
			counter = INotificationSideChannel$Stub$Proxy + 87;
			RemoteActionCompatParcelizer = counter % 128;
			return null;
		}

		int counter = INotificationSideChannel$Stub$Proxy + 87;
		RemoteActionCompatParcelizer = counter % 128;
		return null;
	}

    public Hashtable<String, String> getOtpBTCs() {
		int counter = INotificationSideChannel$Stub$Proxy + 105;
		RemoteActionCompatParcelizer = counter % 128;
		// Callers get the stored table itself, so changes they make show up in this profile.
		Hashtable<String, String> result = otpBTCs;
		if (counter % 2 == 0) {
			// Counter-driven trap: dereferences null and throws on this branch
			((SubscriberProfile) null).super$hashCode();
		}
		return result;
	}
    
    public void setOtpBTCs(Hashtable<String, String> otpBtc) {
		int counter = RemoteActionCompatParcelizer + 37;
		INotificationSideChannel$Stub$Proxy = counter % 128;
		if (counter % 2 != 0) {
			this.otpBTCs = otpBtc;
			// Counter-driven trap: dereferences null and throws on this branch
			((SubscriberProfile) null).super$hashCode();
		} else {
			this.otpBTCs = otpBtc;
		}
		counter = INotificationSideChannel$Stub$Proxy + 69;
		RemoteActionCompatParcelizer = counter % 128;
	}
		    
	/**
	 * Sets the keys the two decoders read, so this must run before either of them is called.
	 */
	static void INotificationSideChannel() {
		INotificationSideChannel = 4288800278074892624L;
		INotificationSideChannel$Stub = 5271096489351845522L;
	}
	
	// Decodes an obfuscated string by XOR with the position, the given factor and a key
	private static String INotificationSideChannel$Stub$Proxy(char[] seq, int factor) {
		// The loop index lives in a static field of another class, so this lock keeps concurrent
		// calls from overwriting each other's position.
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = factor;
			char[] result = new char[seq.length];
			for (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0; MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < seq.length; MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++) {
				result[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char)(seq[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] ^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
						* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer ^ INotificationSideChannel);
			}

			return new String(result);
		}
	}

	// Decodes an obfuscated string whose first four chars serve as the XOR seed
	private static String INotificationSideChannel$Stub(char[] seq, int offset) {
		synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
			int start = offset;
			int xorFactor = 4;
			char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(INotificationSideChannel$Stub, seq,
					start);

			// Starting at 4 leaves the four seed chars unchanged, so every later char reads an
			// unmodified seed char through the index modulo 4. For example, position 6 is XORed
			// with char 2 and with (6 - 4) times the key.
			for (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4; MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < chars.length; MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++) {
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
						- xorFactor;
				chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
						^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % xorFactor]
						^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
								* INotificationSideChannel$Stub);
			}

			// The four seed chars are dropped from the result, so it is four chars shorter than
			// the array being decoded.
			return new String(chars, xorFactor, chars.length - xorFactor);
		}
	}

	/**
	 * The unchecked cast lets a checked exception be thrown without declaring it. This method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int super$hashCode() {
		return super.hashCode();
	}

}
