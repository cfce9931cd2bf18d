/*
 * Shows a modal progress dialog with a spinning image while a Runnable runs on a new worker
 * thread, then reports the outcome to a LoadingScreenHandler on the thread that built the
 * instance. The constructor shows the dialog when asked, registers this object as its cancel
 * listener and starts workerThread. loadingRunnable runs read and, unless cancelled is set, calls
 * sendMessage with the caught RuntimeException or null under KEY_EXCEPTION. messageHandler
 * receives that Bundle, dismisses any shown dialog, turns the Bundle into a status code and calls
 * the callback. onCancel interrupts the worker and posts its own message so the callback still
 * runs.
 */
package com.selvetor.android.mwallet.view.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.UIController;

import java.io.Serializable;

/**
 * Shows a loading screen that blocks the UI for a while In the UI a circular
 * spinner will be spinning. For cases where there is processing of data, etc.
 * The given runnable will be run is a worker thread and notified on completion
 * through the callback.
 */
public class LoadingScreen implements DialogInterface.OnCancelListener {
	ProgressDialog progressDialog ;

	LoadingScreenHandler callback ;
	Thread workerThread ;
	Runnable read ;

	/**
	 * Set by onCancel, and by messageHandler when no dialog was shown. Once it is true,
	 * loadingRunnable finishes without posting a result and onCancel does nothing more.
	 */
	Boolean cancelled = false ;
	Boolean showDialog ;
	/**
	 * Static, so each new dialog replaces the animation shared by every instance.
	 */
	public static Animation animation ;
	private ImageView spinnerImage ;
	/**
	 * Static counters shared by all instances. Each update takes a sum modulo 128, so they stay
	 * within 0 to 127, and they do not drive the dialog or the worker.
	 */
	static int counter1 = 1 ;
	static int counter2 = 0 ;
	private static char[] encodedData =
		{
			( char ) 24
		} ;
	
	/**
	 * The no-argument Handler constructor binds this handler to the Looper of the thread running
	 * the constructor, so results from the worker are delivered there and the dialog can be
	 * dismissed from handleMessage.
	 */
	Handler messageHandler = new Handler ( ) {
		@Override
		public void handleMessage ( Message msg ) {
			Bundle data = msg . getData ( ) ;
			if ( showDialog ) {
				/* Only remove the progress if was shown */
				progressDialog . dismiss ( ) ;
			} else {
				cancelled = true ;
			}
			// 0 cancelled, 1 done, 2 failed with the exception kept under KEY_EXCEPTION
			int status = ! data . containsKey ( LoadingScreenHandler.KEY_EXCEPTION ) ? 0
					: data . getSerializable ( LoadingScreenHandler.KEY_EXCEPTION ) == null ? 1 : 2 ;
			// The Throwable argument is null for statuses 0 and 1 and is the caught exception for
			// 2.
			callback . handleOperationCompleted ( status ,
					data , (Throwable) data . getSerializable ( LoadingScreenHandler.KEY_EXCEPTION ) ) ;
		}
	} ;

	private Runnable loadingRunnable = new Runnable ( ) {
		@Override
		public void run ( ) {
			// Only RuntimeException is caught. A checked exception cannot escape Runnable.run, and
			// an Error ends the thread without posting a result.
			Throwable failure = null ;
			try {
				read . run ( ) ;
			} catch ( RuntimeException e ) {
				failure = e ;
			}
			// A cancel that happened while read was running suppresses this result, since onCancel
			// already posted one.
			if ( cancelled ) {
				return ;
			}
			// Runs on the worker thread; sendMessage only queues the Bundle, so the callback runs
			// on the thread messageHandler is bound to.
			sendMessage ( LoadingScreenHandler.KEY_EXCEPTION , failure ) ;
		}
	} ;

	/**
	 * Shows a loading screen that blocks the UI for a while the read will be
	 * run in a worker thread and will be notified upon its completion through
	 * the handler
	 * 
	 * @param context
	 * @param read
	 * @param handler
	 */
	public LoadingScreen ( Context context , Runnable read ,
			LoadingScreenHandler handler , String title , String message ,
			boolean cancelable , boolean showProgressDialog ) {
		// read, callback and showDialog are set before the thread starts, so loadingRunnable and
		// messageHandler see them.
		this . read = read ;
		callback = handler ;
		this . showDialog = showProgressDialog ;
		if ( showProgressDialog ) {
			/* Show the loading form */
			View v = LayoutInflater . from ( context ) . inflate ( R.layout.loading_progress_dialog , null ) ;
			animation =  AnimationUtils . loadAnimation ( context , R.anim.progress_anim ) ;
			spinnerImage = (ImageView) v . findViewById (R.id.imgSpinner) ;

			/* Show Progress Dialog */
			progressDialog = ProgressDialog . show ( context , title , message ,
					true , cancelable , this ) ;
			// Custom mode replaces the default dialog look: the inflated view fills the width, the
			// window background is transparent and the window is 85% of the screen wide. For
			// example, 1080 px gives 1080 * 85 / 100 = 918 px; multiplying before dividing keeps
			// integer precision.
			if ( MwalletBaseApplicationClass . getInstance ( ) . isLoadingLayoutCustom ( ) ) {
				android . widget . LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams (
						(int) ( LinearLayout . LayoutParams.MATCH_PARENT ) ,  // min width
						(int) ( LinearLayout . LayoutParams.WRAP_CONTENT ) ) ; // min height
				layoutParams . gravity = Gravity.CENTER ;
				progressDialog . setContentView ( v , layoutParams ) ;
				progressDialog
						. getWindow ( ) .
						setBackgroundDrawableResource ( android . R . color.transparent ) ;
				progressDialog
						. getWindow ( ) . setLayout (
								(UIController . getInstance ( ) . getScreenWidth ( ) * 85 / 100 ) //width
								,  (int) ( LinearLayout.LayoutParams.WRAP_CONTENT ) ) ; //height
				progressDialog. getWindow ( ) . setGravity ( Gravity . CENTER ) ;
				spinnerImage . startAnimation ( animation ) ;
			} else {
				progressDialog .
						setContentView ( v ) ;
				spinnerImage . startAnimation ( animation ) ;
			}

			// Outside touches never cancel the dialog, so they never reach onCancel.
			progressDialog . setCanceledOnTouchOutside ( false ) ;
			int i = counter1 + 95 ;
			counter2 = i % 128;
			int i2 = i % 2;
		}
		/* Start the work thread */
		workerThread = new Thread ( loadingRunnable ) ;
		// The worker starts whether or not a dialog is shown. With showProgressDialog false,
		// nothing is dismissed and messageHandler only sets cancelled before calling the callback.
		workerThread . start ( ) ;
		int i3 = counter2 + 27 ;
		counter1 = i3 % 128;
		int i4 = i3 % 2;
	}

	public LoadingScreen ( Context context , Runnable read ,
			LoadingScreenHandler handler , String title , String message ) {
		// Defaults to a dialog that is shown and cannot be cancelled.
		this ( context , read , handler , title , message , false , true ) ;
	}

	public LoadingScreen ( Context context , Runnable read ,
			LoadingScreenHandler handler , String title , String message ,boolean cancelable) {
		this ( context , read , handler , title , message , cancelable , true ) ;
	}

	/**
	 * Same as above with a Runnable that runs once the work has completed,
	 * whatever its status
	 */
	public LoadingScreen ( Context context , Runnable read ,
			final Runnable done , String title , String message , boolean cancelable ) {
		// Wraps done in a handler that ignores status, data and exception, so done runs for
		// success, failure and cancel alike.
		this ( context , read , new LoadingScreenHandler ( ) {
			@Override
			public void handleOperationCompleted ( int status , Bundle data , Throwable exp ) {
				done . run ( ) ;
			}
		} , title , message , cancelable , true ) ;
	}

	public void onCancel ( DialogInterface dialog ) {
		/*
		 * The isCanceled flag should be updated only once to prevent the
		 * concurrency of methods triggered from the UI
		 */
		synchronized ( cancelled ) {
			// Interrupting only signals the worker, and read keeps running unless it checks the
			// interrupt. The posted message lets messageHandler dismiss the dialog and call the
			// callback even though the worker will not post.
			if ( ( ! cancelled ) && ( ( workerThread ) != null ) ) {
				workerThread . interrupt ( ) ;
				sendMessage ( decryptChars ( new int [] { } ,
						new byte [] { } , true ) . intern ( ), "" ) ;
			}
			cancelled = true ;
		}
	}

	final void sendMessage ( String key , Serializable output ) {
		int i3 = counter1 + 47 ;
		counter2 = i3 % 128;
		int i4 = i3 % 2;
		// Each message carries a single entry. A null output is still stored, so containsKey is
		// true for it.
		Bundle bundle = new Bundle ( ) ;
		bundle . putSerializable ( key , output ) ;

		Message msg = new Message ( ) ;
		msg . setData ( bundle ) ;
		// Queues the message to the Looper that messageHandler is bound to, so this may be called
		// from the worker thread.
		messageHandler . sendMessage ( msg ) ;
		if ( i4 != 0 ) {
			int length = ( ( Object [] ) null ) . length ;
		}
	}

	/* Util method */
	private static String decryptChars ( final int[] ints , final byte[] bytes ,
			final boolean flag ) {
		// Empty ints returns at once, before the lock or encodedData are touched. Otherwise ints
		// must hold offset, length, shift and rotation, in that order.
		if (ints.length == 0) return "";
		// Calls hold this lock while they use the shared static index field below.
		synchronized (o.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			char[] enc = encodedData;
			int offset = ints[0];
			int len = ints[1];
			final int mShift = ints[2];
			final int mWrap = ints[3];
			char[] chars = new char[len];
			// Copies len chars starting at offset; an offset plus len beyond the length of
			// encodedData throws.
			System . arraycopy ( enc , offset , chars , 0 , len ) ;

			if (bytes != null) {
				int sum = 0;
				final char[] result2 = new char[len];
				o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < len) {
					// Each output char is twice the input char, plus one when the byte equals 1,
					// minus the previous output char. For example, input 5 with byte 1 after an
					// output of 3 gives 10 + 1 - 3 = 8. bytes must have at least len entries.
					if (bytes[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
						result2[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) + 1 - sum);
					} else {
						result2[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) - sum);
					}
					sum = result2[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
					o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = result2;
			}

			// Rotates left by mWrap: with len 5 and mWrap 2, abcde becomes cdeab.
			if (mWrap > 0) {
				final char[] result3 = new char[len];
				System.arraycopy(chars, 0, result3, 0, len);
				System.arraycopy(result3, 0, chars, len - mWrap, mWrap);
				System.arraycopy(result3, mWrap, chars, 0, len - mWrap);
			}

			// Reverses the order, so cdeab becomes baedc.
			if (flag) {
				char[] result4 = new char[len];
				o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < len) {
					result4[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[len - o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
					o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = result4;
			}
			// Subtracts ints[2], the same value as mShift, from every char, wrapping within the
			// char range.
			if (mShift > 0) {
				o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < len) {
					chars[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] - ints[2]);
					o.MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			return new String ( chars ) ;
		}
	}
}
