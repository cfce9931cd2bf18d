package com.selvetor.android.mwallet.view.loading;

import android.os.Bundle;

/**
 * Callback provided to show the status of the running task<br>
 *<br>
 * To start a loading screen you call<br>
 * public LoadingScreen(Context context, Runnable read,<br>
 *			LoadingScreenHandler handler, String title, String message,<br>
 *			boolean cancelable)<br>
 */
public interface LoadingScreenHandler {
	public String KEY_CANCELLED = "1";
	public String KEY_EXCEPTION = "0";

	/**
	 * Updates the view based on the status and provide feedback the exception
	 * as a Serializable object under the KEY_EXCEPTION key to be loaded as follows:
	 * <code>
	 * output.getSerializable(LoadingScreenHandler.KEY_EXCEPTION
	 * );
	 * </code>
	 * 
	 * @param status
	 *            The status of the finished task (failed, canceled or
	 *            successful) keys to be used for output: 0: the exception
	 *            object if the a failure has happened
	 */
	public void handleOperationCompleted ( int status , Bundle data , Throwable exp ) ;
}
