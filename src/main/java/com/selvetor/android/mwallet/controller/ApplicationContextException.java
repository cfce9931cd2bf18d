/*
 * Defines a runtime exception that stores an error code, a message for the user, a method name, a
 * cause and an optional ordered list of summaries, each holding a code, a title and a detail.
 * Callers build it through one of three constructors and may append summaries with
 * addExceptionSummary. They later read it through the getters or through toString, which joins
 * every stored part into one text. Each getter also advances two static counters shared by all
 * instances. A private decoder, run under a lock on a shared object, produces the piece that
 * toString appends after the user message.
 */
package com.selvetor.android.mwallet.controller;

import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.Vector;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

/**
 * Runtime exception carrying an error code, a user message and optional exception summaries.
 */
public class ApplicationContextException extends RuntimeException implements Serializable{


	  /**
	   * Static counters read and written by the getters. Each update stores a sum modulo 128, so
	   * the values stay between 0 and 127, and they are shared across all instances.
	   */
	  private static int sideChannelState = 1;
	  /**
	   * Key passed to the external routine and multiplied into each character that decodeString
	   * transforms.
	   */
	  private static long decodeKey = 7428477329197177585L;
	  private static int sideChannelStateSaved;
	  private static final long serialVersionUID = 4817343405320543622L;

	/**
	 * 
	 * @serial ID of the exception
	 */
	private int errorCode;
	/**
	 * 
	 * @serial Message related to the exception that is meant for the user
	 */
	private String userMessage;
	/**
	 * 
	 * @serial class or Method related to the exception that occurred
	 */
	private String methodName;
	/**
	 * 
	 * @serial Cause of the Throw exception
	 */
	private Throwable cause;
	/**
	 * 
	 * @serial List of exception summaries
	 */
	Vector<ExceptionSummary> exceptionSummaryVec;

	/**
	 * Calls super() with no message, so getMessage returns null here. The code 65552 (0x10010)
	 * yields category 65536 through getErrorCategory, and the cause and method name stay null.
	 */
	public ApplicationContextException(String userMessage) {
		super();
		this.userMessage = userMessage;
		errorCode = 65552;
	}

	/**
	 * The cause goes into this class's own field and is not passed to the superclass, so only the
	 * overridden getCause reports it.
	 */
	public ApplicationContextException(int errCode, String message,
			String userMessage, String methodName, Throwable cause) {
		super(message);
		this.errorCode = errCode;
		this.methodName = methodName;
		this.cause = cause;
		this.userMessage = userMessage;
	}

	/**
	 * Leaves the cause field null, so toString adds no Cause part for exceptions built this way.
	 */
	public ApplicationContextException(int errCode, String message,
			String userMessage, String methodName) {

		super(message);
		this.errorCode = errCode;
		this.methodName = methodName;
		this.userMessage = userMessage;
	}

	@Override
	public String getMessage() {
		// the state counters are shared by all accessors; some parities deliberately fault
		int i = sideChannelStateSaved + 9;
		sideChannelState = i % 128;
		// Returns the message given to super, which is null for the single-argument constructor.
		String str = super.getMessage();
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		int i1 = sideChannelStateSaved + 117;
		sideChannelState = i1 % 128;

		return str;
	}

	/**
	 * @return the userMessage
	 */
	public String getUserMessage() {
		int i = sideChannelState + 59;
		sideChannelStateSaved = i % 128;
		String str = this.userMessage;
		int i2 = sideChannelStateSaved + 65;
		sideChannelState = i2 % 128;
		if (i2 % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return str;
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getCause()
	 */
	@Override
	public Throwable getCause() {
		
		int i = sideChannelStateSaved + 3;
		sideChannelState = i % 128;
		
		Throwable localThrowable= cause;
		int j = sideChannelStateSaved + 21;
		sideChannelState = j % 128;
		if (j % 2 == 0) {
			((Object) null).hashCode();
		}
		
		return localThrowable;
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Throwable#toString()
	 */
	@Override
	public String toString() {
		
		 // Starts with the user message followed by a decoded suffix, or with an empty buffer when
		 // there is no user message. getUserMessage is called twice here, and each call advances
		 // the counters.
		 StringBuffer buffer = new StringBuffer((getUserMessage()!= null) ? getUserMessage() + decodeString(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 1).intern() : "");
		    String messageLine;
		    if (getMessage() != null) {
		      messageLine = "\n" + getMessage();
		      int i = sideChannelState + 9;
		      sideChannelStateSaved = i % 128;
		    } else {
		      messageLine = "";
		    }
		    buffer.append(messageLine);
		    // This newline is appended in every case, so the buffer is never empty when the length
		    // check below runs. For example, no user message, message "m", no cause and no
		    // summaries gives "\nm\n".
		    buffer.append("\n");
		    
			    if (getCause() != null) {
			      
			    buffer.append("Cause: ");
			    // A cause whose message is null or empty is shown through its own toString
			    // instead.
			    if ((getCause().getMessage() != null) && (!"".equals(getCause().getMessage()))){
			      buffer.append(getCause().getMessage());
			    }
			    else {
			      buffer.append(getCause().toString());
			    }
			    }
			    Vector<ExceptionSummary> v = getExceptionSummaries();
		    
		   String str = null;

		    // Summaries appear only after addExceptionSummary has created the list, and a list
		    // that exists but is empty adds nothing.
		    if (v != null) {
			  int j = sideChannelStateSaved + 77;
			    sideChannelState = j % 128;
			    if (j % 2 == 0) {
			      ((Object) null).hashCode();
			    }
		      int k = exceptionSummaryVec.size();
		      
			    if (k > 0) {
			    	str = "";
			    	for (int m = 0; m < exceptionSummaryVec.size(); ++m) {
			      ExceptionSummary s = exceptionSummaryVec.elementAt(m);
			      // Each entry becomes a line such as "\nD - T (C);" for detail D, title T and
			      // code C, or "\nT (C);" when the detail is null. Entries keep their insertion
			      // order.
			      str = str + "\n" + ((s.getDetail() != null) ? s.getDetail() + " - " : "") + s.getTitle() + " (" + s.getCode() + ");";
			      
			    }
			      str = "Exception Summary:" + str;
			      buffer.append("\n");
			      buffer.append(str);
			      int n = sideChannelState + 49;
			      sideChannelStateSaved = n % 128;
			    }
		    }

		String result = null;
		if (buffer.length() > 0) {
			int i1 = sideChannelStateSaved + 75;
			sideChannelState = i1 % 128;
			result = buffer.toString();
			if (i1 % 2 == 0) {
				int length = ((Object[]) null).length;
			}
		}
		return result;
	}

	/**
	 * @return the errorCode
	 */
	public int getErrorCode() {
		int i = sideChannelState + 95;
		sideChannelStateSaved = i % 128;
		int ret = this.errorCode;
		int i2 = sideChannelStateSaved + 99;
		sideChannelState = i2 % 128;
		if (i2 % 2 == 0) {
			int length = ((Object[]) null).length;
		}

		return ret;
	}

	/**
	 * 
	 * @return the erroCategory
	 */
	public int getErrorCategory() {
	      int i = sideChannelState + 117;
	      sideChannelStateSaved = i % 128;
	      // Keeps the upper 16 bits of the code and clears the lower 16. For example, 65552
	      // (0x10010) & 0xFFFF0000 gives 65536 (0x10000).
	      int i1 = this.errorCode & 0xFFFF0000;
	      int i2 = sideChannelState + 9;
	      sideChannelStateSaved = i2 % 128;
	      return i1;
	}

	/**
	 * Returns the stored list itself, or null when no summary was ever added. Elements added
	 * through the returned list show up in toString.
	 */
	public Vector<ExceptionSummary> getExceptionSummaries() {
		
		int j = sideChannelState + 113;
		sideChannelStateSaved = j % 128;
		
		Vector<ExceptionSummary> v = exceptionSummaryVec;
		if (j % 2 != 0)
			((Object) null).hashCode();
		
		int i = sideChannelStateSaved + 113;
		sideChannelState = i % 128;
		return v;
	}

	/**
	 * Add Exception Summary to the exception
	 * 
	 * @param subErrorCode
	 * @param titleKey
	 * @param detailKey
	 */
	public void addExceptionSummary(String subErrorCode, String titleKey,
			String detailKey) {
		
	    int i = sideChannelStateSaved + 1;
	    sideChannelState = i % 128;
	    // Creates the list on the first summary, so it stays null for exceptions that have none.
	    // Duplicate summaries are kept, and their order follows the calls.
	    if (exceptionSummaryVec == null) {
	      this.exceptionSummaryVec = new Vector<>();
	      int i2 = sideChannelStateSaved + 19;
	      sideChannelState = i2 % 128;
	    }
	    exceptionSummaryVec.addElement(new ExceptionSummary(subErrorCode, titleKey, detailKey));
	    int i3 = sideChannelStateSaved + 41;
	    sideChannelState = i3 % 128;
	    
	}

	/**
	 * Non-static inner class, so each summary is bound to the exception instance that created it.
	 * Its fields are public, so they can be read directly as well as through the getters.
	 */
	public class ExceptionSummary implements Serializable {
		
		  /**
		   * Counters separate from the outer class's, updated only by the getters below.
		   */
		  private static int sideChannelState = 1;
		  private static int sideChannelStateSaved;
		final ApplicationContextException outerException = ApplicationContextException.this;
		public String code;
		public String title;
		public String detail;

		public ExceptionSummary(String code, String title, String detail) {
			this.code = code;
			this.title = title;
			this.detail = detail;
		}

		public String getCode() {
			int i = sideChannelStateSaved + 109;
		    sideChannelState = i % 128;
			String str = code;
		      if (i % 2 == 0) {
		    	  ((Object) null).hashCode();
		      }
		      return str;
		}
		
		public String getTitle(){
			
			    int i = sideChannelState + 125;
			    sideChannelStateSaved = i % 128;
				String str = title;
			    int j = sideChannelStateSaved + 55;
			    sideChannelState = j % 128;
			    if (j % 2 == 0) {
			      ((Object) null).hashCode();
			    }
			    return str;
		}
		
		public String getDetail(){
		    int i = sideChannelStateSaved + 85;
		    sideChannelState = i % 128;
			String str = detail;
		    if (i % 2 == 0) {
		    	((Object) null).hashCode();
		    }
		    
		    return str;
		}

	}

	// Decodes an obfuscated string literal; the shared decoder fields serve as loop state.
	private static String decodeString(char[] paramArrayOfChar, int keyFactor1)
	  {
	    String s;
	    // Locks a shared object because the loop index and step value live in static fields of
	    // another class, so concurrent calls would otherwise overwrite each other's loop state.
	    synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
	      char[] decoded = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey, paramArrayOfChar, keyFactor1);
	      MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
	      // Starts at index 4 because the first four characters act as seeds. Each later character
	      // is XORed with the seed at index % 4 and with (index - 4) * decodeKey, then cut to 16
	      // bits.
	      while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < decoded.length)
	              {
	      
	      MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel - 4;
	      
	      decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = ((char)(int)(decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
	              ^ decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % 4]
	              ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub * decodeKey));
	      
	      MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
	              }
	      
	      // Drops the four seed characters and keeps only the transformed rest.
	      s = new String(decoded, 4, decoded.length - 4);
	    }
	    return s;
	  }

}
