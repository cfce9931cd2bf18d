/*
 * Dialog cancel callback that runs its errorHandler field's cancelAction whenever that action is
 * set.
 */
package com.selvetor.android.mwallet.view;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener
{

	ErrorHandler errorHandler;

	@Override
	public void onCancel(DialogInterface dialog)
	{

		if (!(errorHandler.cancelAction == null))
		{
			errorHandler.cancelAction.run();
		}

	}

}
