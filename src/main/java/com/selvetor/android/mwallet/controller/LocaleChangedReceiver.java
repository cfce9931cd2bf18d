/*
 * Receives broadcast intents and compares each intent's action with a string built by a private
 * decoder. On a match it tells UIController that the locale changed. getInstance hands out one
 * lazily created instance. Static counters, shared by both public methods, decide which of two
 * argument sets the decoder receives.
 */
package com.selvetor.android.mwallet.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.view.UIController;

import o.MediaBrowserCompat$CallbackHandler;

public class LocaleChangedReceiver extends BroadcastReceiver {

	  private static int state = 1;
	  private static LocaleChangedReceiver instance = null;
	  private static int savedState = 0;
	  private static char[] encodedChars = {};
	  private static long decodeKey = -7689779017003296444L;

	public static LocaleChangedReceiver getInstance() {
		// the state counters are shared by all members; some parities deliberately fault
		int i = savedState + 101;
		state = i % 128;
	   	  if (i % 2 == 0) {
	   		  int fault = 69 / 0;
	   	  }
	   	// Creates the instance on the first call and returns that same object on every later call.
	   	if(instance == null)
			instance = new LocaleChangedReceiver();
		LocaleChangedReceiver receiver = instance;
		int j = state + 31;
	   	savedState = j % 128;
		if (j % 2 != 0)
			((Object) null).hashCode();
		return receiver;
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		 int i = state + 115;
		    savedState = i % 128;

		    boolean matches;
		    // The counter's parity picks one of two argument sets. Each set reduces PointF.length
		    // results to -1, 0 or 1 to build the offset and the key character. For example,
		    // PointF.length(0, 0) is 0, which gives offset 0 and key character 19158.
		    if (i % 2 == 0)
		    {
		      String action = intent.getAction();
		      float length = PointF.length(0.0F, 0.0F);
		      float length1 = PointF.length(0.0F, 0.0F);
		      matches = decodeString(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
		              (char) (19158 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1)),
		              (ViewConfiguration.getTapTimeout() >> 16) + 0).intern().equals(action);

		    }
		    else{
		      String action = intent.getAction();
		      float length = PointF.length(1.0F, 1.0F);
		      float length1 = PointF.length(0.0F, 1.0F);
		      matches = decodeString(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
		              (char) (9104 - (length1 > 2.0F ? 1 : length1 == 2.0F ? 0 : -1)),
		              21 / (ViewConfiguration.getTapTimeout() + 10)).intern().equals(action);
		}
		    // Only a matching action sets the flag. Other intents leave UIController untouched,
		    // and this receiver never clears the flag.
		    if (matches) {
		      int i1 = savedState + 99;
		      state = i1 % 128;
	      UIController.setLocaleChanged(true);
		    }
		    int i2 = savedState + 71;
		    state = i2 % 128;
		    
		    if (i2 % 2 == 0) {
		      int length = ((Object[]) null).length;
		    }
		
	}

	// Decodes an obfuscated string literal; the shared decoder field serves as loop index.
	private static String decodeString(int paramInt1, char paramChar, int paramInt2)
	  {
	    String str;
	    // Locks a shared object because the loop index lives in a static field of another class.
	    synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
	      char[] arrayOfChar = new char[paramInt2];
	      MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
	      while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < paramInt2)
	             { 
	        // Each output character is the encoded character at index + offset, XORed with index *
	        // decodeKey and with the key character, then cut to 16 bits. The third argument sets
	        // how many characters are produced.
	        arrayOfChar[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = ((char)(int)(encodedChars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub + paramInt1]
	                ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub * decodeKey ^ paramChar));
	        MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
	        }
	      str = new String(arrayOfChar);
	    }
	    return str;
	  }

}
