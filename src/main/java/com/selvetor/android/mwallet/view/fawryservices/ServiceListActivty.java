/*
 * Builds the launch intent for this activity and, when it was started with the notification flag
 * set, keeps a local broadcast receiver registered for its lifetime. buildIntent stores the two
 * title lines plus the notification and shortcut flags as extras. onCreate reads the notification
 * flag back into fromNotification, and onDestroy checks it so the receiver is unregistered only if
 * it was registered. Extra and action names come from decrypt, which needs the four key fields set
 * by the static initializer first. counter1 and counter2 are static values stepped modulo 128 by
 * onCreate, createIntent, buildIntent and onDestroy.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$MediaBrowserImpl;

public class ServiceListActivty extends SuperActivity {

	private static char keyA = (char)0;
	private static char keyB = (char)0;
	private static char keyC = (char)0;
	private static char keyD = (char)0;
	static {
		// Static initializers run in text order, so the keys are set here before
		// IS_SERVICE_SHORTCUT below calls decrypt; moving that field above this block would decode
		// with zero keys.
		initKeys ( ) ;
	}

	public static final String IS_SERVICE_SHORTCUT = ( decrypt ( new char [] { } , ( int ) ( 0 - ExpandableListView . getPackedPositionType ( 0L ) ) ) ) . intern ( ) ;
	
	boolean fromNotification ;
	private static int counter1 = 1 ;
	private static int counter2 = 0 ;
	static {
		// Starts counter2 at (1 + 7) % 128 = 8 when the class loads.
		int i = counter1 + 7 ;
		counter2 = i % 128 ;
	}

	@Override
	public void onCreate ( Bundle savedInstanceState ) {
		int i1 = counter2 + 49 ;
		counter1 = i1 % 128;
		// The parity of i1 picks the default used when the extra is missing. On a first call
		// counter2 is 8, so i1 = 57, counter1 becomes 57 and i2 = 1, which takes the else branch
		// where the default is false; an even i1 makes the default true.
		int i2 = i1 % 2;
		super.onCreate ( savedInstanceState ) ;
		if ( i2 != 1 ) {
			setContentView ( R.layout.general_view_container ) ;
			boolean bool1 = true ;
			fromNotification = getIntent ( ) . getBooleanExtra (  ( decrypt ( new char [] { } , ( int ) ( 0 >>> getApplicationInfo ( ) . targetSdkVersion ) ) ) . intern ( ) , ( boolean ) bool1 ) ;
		} else {
			setContentView ( R.layout.general_view_container ) ;
			boolean bool = false ;
			fromNotification = getIntent ( ) . getBooleanExtra (  ( decrypt ( new char [] { } , ( int ) ( getApplicationInfo ( ) .
					targetSdkVersion * 0 ) ) ) . intern ( ) , ( boolean ) bool ) ;
		}
		// Registering only under fromNotification must stay paired with the same test in
		// onDestroy, so each registration is matched by one unregistration.
		if ( ( fromNotification ) ) {
			// prepare the intent filter to listen to the broadcast message
			LocalBroadcastManager.getInstance ( getApplicationContext ( ) ) .
					registerReceiver ( mForceCloseWizardAppReceiver , new IntentFilter ( ( decrypt ( new char [] { } , ( int ) ( 0 - View . resolveSizeAndState ( 0 , 0 , 0 ) ) ) ) . intern ( ) ) ) ;
		}
		int i5 = counter1 + 59 ;
		counter2 = i5 % 128;
		int i6 = i5 % 2;
		if ( i6 != 0 ) {
			int i7 = 7 / 0 ;
		}
	}

	public static Intent createIntent ( String title1 , String title2 ,
			Context context , boolean fromNotification ) {
		int j = counter1 + 87 ;
		counter2 = j % 128;
		int j1 = j % 2; 
		// Always passes false for fromShortcut; callers that need the shortcut flag use
		// buildIntent directly.
		Intent intent =  buildIntent ( title1 , title2 , context , fromNotification ,
				false ) ;
		int j2 = counter2 + 101 ;
		counter1 = j2 % 128;
		int j3 = j2 % 2;
		return intent ;
	}

	public static Intent buildIntent ( String title1 , String title2 ,
			Context context , boolean fromNotification , boolean fromShortcut ) {
		// Explicit intent targeting this class; the boolean extras let onCreate restore
		// fromNotification and carry the shortcut flag.
		Intent intent = new Intent ( context , ServiceListActivty. class ) ;
		intent . putExtra ( TITLE_FIRST_LINE , title1 ) ;
		intent . putExtra ( TITLE_SECOND_LINE , title2 ) ;
		intent . putExtra ( ( decrypt ( new char [] { } , ( int ) ( 0 + KeyEvent . getDeadChar ( 0 , 0 ) ) ) ) . intern ( ) , fromNotification ) ;
		intent . putExtra ( ( decrypt ( new char [] { } , ( int ) ( 0 + Color . alpha ( 0 ) ) ) ) . intern ( ) , fromShortcut ) ;
		int k = counter2 + 73 ;
		counter1 = k % 128;
		int k1 = k % 2;
		return intent ;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy ( ) {
		int k4 = counter1 + 107 ;
		counter2 = k4 % 128;
		int k5 = k4 % 2;
		super.onDestroy ( ) ;
		// The ternary yields 31 only when fromNotification is true, so this branch runs exactly
		// when onCreate registered the receiver.
		if ( (  ( fromNotification ) ?  31 :  23 ) != 23 ) {
			int i = counter2 + 53 ;
			counter1 = i % 128;
			int i1 = i % 2;
			// stop listening to the broadcast message
			LocalBroadcastManager.getInstance ( getApplicationContext ( ) ) .
					unregisterReceiver ( mForceCloseWizardAppReceiver ) ;
		}
	}

	/* Decodes an encrypted string, keeping the first length characters */
	private static final String decrypt ( final char[] data , final int length ) {
		// Holds the monitor of the shared lock object, so decoding is serialized with any other
		// code that locks it.
		synchronized ( MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub ) {
			// Pairs of chars are decoded in temp, so data is expected to have even length. The
			// result buffer matches data in size, and length picks how many leading chars become
			// the string; a length beyond data.length makes the String constructor throw.
			final char[] text = new char [ data . length ] ;
			int offset = 0;
			final char[] temp = new char[2];
			for (; offset < data.length; offset += 2) {
				temp[0] = data[offset];
				temp[1] = data[offset + 1];
				int sum = 0xE370;
				// Sixteen rounds per pair: each round subtracts a mix of the other half's shifted
				// values, the running sum and two keys, first from temp[1] and then from temp[0].
				// Char compound assignment wraps results modulo 65536, and sum drops by 0x9E37
				// after each round.
				for (int i = 0; i < 16; i ++) {
					temp [ 1 ] -= ((temp[0] << 4) + keyA)
							^ (temp[0] + sum)
							^ ((temp[0] >>> 5) + keyB);
					temp [ 0 ] -= ((temp[1] << 4) + keyD)
							^ (temp[1] + sum)
							^ ((temp[1] >>> 5) + keyC);

					sum -= 0x9E37;
				}
				text[offset] = temp[0];
				text[offset + 1] = temp[1];
			}

			return new String(text, 0, length);
		}
	}

	/**
	 * Initialize the keys to be used for decryption
	 */
	static void initKeys ( ) {
		keyA = 0x8d4a;
		keyB = 0x6b13;
		keyC = 0xd31f;
		keyD = 0x2e76;
	}
}
