/*
 * Builds and shows the app's error dialogs. The instance showError methods store the error and an
 * optional cancelAction, then build a dialog from dialog_error on the UI thread. Its OK and
 * details buttons share the instance onClick, which works on the dialog and detailText fields, so
 * those always belong to the most recent dialog. The static showError builds a separate
 * dialog_error_recharge dialog with its own listeners, offering app exit or a login retry.
 * getErrorDetails decides for both whether a details text exists, and the last method shows a
 * UIController dialog whose action logs out or opens ChangePinActivity.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.error.EMEErrorHandler;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.settings.ChangePinActivity;

public class ErrorHandler implements EMEErrorHandler, OnClickListener
{

	/**
	 * Detail text of the dialog last built; onClick copies it into the message view when the
	 * details button is pressed.
	 */
	private String detailText;

	private ApplicationContextException lastError;

	/**
	 * Must be an Activity for showError, which casts it to reach runOnUiThread.
	 */
	Context context;

	/**
	 * Run when the instance dialog is cancelled and after OK is pressed; CancelListener reads it
	 * as well.
	 */
	Runnable cancelAction;

	/**
	 * Latest dialog built; onClick acts on this field, so building a new dialog redirects the
	 * buttons of any older one still shown.
	 */
	Dialog dialog;

	public ErrorHandler(Context context)
	{
		this.context = context;
	}

	/**
	 * The stored cancelAction stays in place for later showError calls, which
	 * never reset it.
	 */
	public void showError(ApplicationContextException error, final Runnable cancelAction)
	{
		this.cancelAction = cancelAction;
		showError(error);

	}

	/**
	 * Building happens inside runOnUiThread, so when called from a worker thread the dialog
	 * appears after this method has returned.
	 */
	public void showError(final ApplicationContextException error)
	{
		lastError = error;
		// Captured because inside the anonymous Runnable, this would refer to the Runnable rather
		// than the ErrorHandler.
		final ErrorHandler handler = this;
		((Activity) context).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				dialog = new Dialog(context);

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				if (MwalletBaseApplicationClass.getInstance().isLoadingLayoutCustom())
				{
					View popUpView = LayoutInflater.from(context).inflate(R.layout.dialog_error, null);
					popUpView.setBackgroundResource(R.drawable.dialog_rounded_background);
					dialog.setContentView(popUpView);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					// Multiplying before dividing keeps integer math exact enough; a 1080 px
					// screen gives 1080 * 95 / 100 = 1026, whereas 95 / 100 alone would be 0.
					dialog.getWindow().setLayout(UIController.getInstance().getScreenWidth() * 95 / 100,
							LayoutParams.WRAP_CONTENT);
					dialog.getWindow().setGravity(Gravity.CENTER);
				} else
				{
					dialog.setContentView(R.layout.dialog_error);
				}
				((TextView) dialog.findViewById(R.id.dialog_title)).setText(R.string.brand_title);

				/*
				 * cancel handler
				 */
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);

				dialog.setOnCancelListener(new OnCancelListener()
				{

					@Override
					public void onCancel(DialogInterface dialog)
					{
						// This reads the cancelAction field when the cancel happens, so a later
						// showError call changes what an open dialog runs.
						if (cancelAction != null)
						{
							cancelAction.run();
						}

					}
				});

				String message;
				// A null or empty user message falls back to general_error_msg.
				if ((error.getUserMessage() != null) && (error.getUserMessage().length() != 0))
				{
					message = error.getUserMessage();
				}
				else
				{
					message = context.getString(R.string.general_error_msg);
				}

				TextView textView = (TextView) dialog.findViewById(R.id.dialog_message);
				textView.setEllipsize(null);
				textView.setText(message);

				detailText = ErrorHandler.getErrorDetails(error);

				// No details means the details button is hidden, though the listener below is
				// still attached.
				if (detailText == null)
				{
					((Button) dialog.findViewById(R.id.btn_details)).setVisibility(View.GONE);
				}

				((Button) dialog.findViewById(R.id.btn_details)).setOnClickListener(handler);
				((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(handler);
				dialog.show();
			}

		});
	}

	/**
	 * Same dialog as showError but with the given text and no details; it does not switch to the
	 * UI thread and sets no cancel listener, while OK still runs cancelAction through onClick.
	 */
	public void INotificationSideChannel$Stub$Proxy(final String request)
	{
		dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (MwalletBaseApplicationClass.getInstance().isLoadingLayoutCustom())
		{
			View popUpView = LayoutInflater.from(context).inflate(R.layout.dialog_error, null);
			popUpView.setBackgroundResource(R.drawable.dialog_rounded_background);
			dialog.setContentView(popUpView);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.getWindow().setLayout(UIController.getInstance().getScreenWidth() * 95 / 100, LayoutParams.WRAP_CONTENT);
			dialog.getWindow().setGravity(Gravity.CENTER);
		} else
		{
			dialog.setContentView(R.layout.dialog_error);
		}
		((TextView) dialog.findViewById(R.id.dialog_title)).setText(R.string.brand_title);

		/*
		 * cancel handler
		 */
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		TextView textView = (TextView) dialog.findViewById(R.id.dialog_message);
		textView.setEllipsize(null);
		textView.setText(request);

		// Clears any detail text left from an earlier dialog.
		detailText = null;
		((Button) dialog.findViewById(R.id.btn_details)).setVisibility(View.GONE);
		((Button) dialog.findViewById(R.id.btn_details)).setOnClickListener(ErrorHandler.this);
		((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(ErrorHandler.this);
		dialog.show();

	}

	/**
	 * Returns null unless this is a debug build or the subscriber's organization profile asks for
	 * error details; each link of that profile chain is null-checked first.
	 */
	public static String getErrorDetails(ApplicationContextException error)
	{

		if (MwalletBaseApplicationClass.getInstance().isDebugBuild()
				|| ((Controller.getInstance().getSubscriberProfile() != null)
						&& (Controller.getInstance().getSubscriberProfile().getOrganizationProfile() != null)
						&& Controller.getInstance().getSubscriberProfile().getOrganizationProfile().isShowErrorDetails()))
		{
			StringBuffer buffer = new StringBuffer();

			if (error.getErrorCode() != -1)
			{
				// Codes -1 and 65544 leave out the code line; code 42 with message timeout gives
				// "error code: 42\ntimeout".
				if (error.getErrorCode() != 65544)
				{
					buffer.append("error code: ");
					buffer.append(error.getErrorCode());
					buffer.append("\n");
				}
			}

			// The exception message takes priority; the cause's class name and message are used
			// only when it is null or empty.
			if ((error.getMessage() != null) && (error.getMessage().length() != 0))
			{
				buffer.append(error.getMessage());

			} else if (error.getCause() != null)
			{

				Throwable cause = error.getCause();
				buffer.append("[");
				buffer.append(cause.getClass().getSimpleName());
				buffer.append("]\n");
				// If the cause has no message, StringBuffer appends the text null.
				buffer.append(cause.getMessage());
			}

			// Nothing collected yields null, so callers hide the details button.
			if (buffer.length() > 0)
			{

				return buffer.toString();
			} else
			{
				return null;
			}
		} else
		{
			return null;
		}
	}

	@Override
	public void onClick(View view)
	{
		// Any button other than btn_ok is treated as the details button.
		if (((Button) view).getId() == R.id.btn_ok)
		{
			// dismiss() does not trigger the OnCancelListener, so cancelAction is run here
			// explicitly to match the cancel path.
			dialog.dismiss();
			if (cancelAction != null)
			{
				cancelAction.run();
			}
		} else
		{
			// show detailText
			TextView textView = (TextView) dialog.findViewById(R.id.dialog_message);
			textView.setEllipsize(null);
			// Details replace the message, and the button is hidden so they are shown only once.
			textView.setText(detailText);
			((Button) view).setVisibility(View.GONE);
		}

	}

	/**
	 * Uses no instance fields; each call builds its own dialog whose listeners capture the
	 * arguments.
	 */
	public static void showError(final ApplicationContextException error, final Activity activity, final boolean retryCall, final boolean cancelable)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				final String s;
				final Dialog dialog = new Dialog(activity);

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				if (MwalletBaseApplicationClass.getInstance().isLoadingLayoutCustom())
				{
					View popUpView = LayoutInflater.from(activity).inflate(R.layout.dialog_error_recharge, null);
					popUpView.setBackgroundResource(R.drawable.dialog_rounded_background);
					dialog.setContentView(popUpView);
					dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialog.getWindow().setLayout(UIController.getInstance().getScreenWidth() * 95 / 100, LayoutParams.WRAP_CONTENT);
					dialog.getWindow().setGravity(Gravity.CENTER);
				} else
				{
					dialog.setContentView(R.layout.dialog_error_recharge);
				}
				((TextView) dialog.findViewById(R.id.dialog_title)).setText(R.string.brand_title);

				// Only cancelable dialogs get the back or outside-touch listener, which exits the
				// app.
				if (cancelable)
				{
					/*
					 * on cancel listener
					 */
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(true);
					dialog.setOnCancelListener(new OnCancelListener()
					{
						@Override
						public void onCancel(DialogInterface cancelDialog)
						{
							UIController.exitApp();
						}
					});
				}

				/*
				 * set error message
				 */
				if ((error.getUserMessage() != null) && (error.getUserMessage().length() != 0))
				{
					s = error.getUserMessage();
				} else
				{
					s = activity.getString(R.string.general_error_msg);
				}

				TextView textView = (TextView) dialog.findViewById(R.id.dialog_message);
				textView.setEllipsize(null);
				textView.setText(s);

				/*
				 * handle details button
				 */
				final String details = ErrorHandler.getErrorDetails(error);

				if (details == null)
				{
					((Button) dialog.findViewById(R.id.btn_details)).setVisibility(View.GONE);
				}
				final Button button = (Button) dialog.findViewById(R.id.btn_details);
				button.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						TextView textView = (TextView) dialog.findViewById(R.id.dialog_message);
						textView.setEllipsize(null);
						textView.setText(details);
						button.setVisibility(View.GONE);
					}
				});

				/*
				 * handle cancel button
				 */
				Button cancelButton = (Button) dialog.findViewById(R.id.btn_ok);
				// btn_ok serves as the cancel button here: it exits the app when cancelable, and
				// is hidden otherwise.
				cancelButton.setVisibility(View.VISIBLE);
				if (cancelable)
				{
					cancelButton.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View arg0)
						{
							UIController.exitApp();
						}
					});
				} else
				{
					cancelButton.setVisibility(View.GONE);
				}

				((Button) dialog.findViewById(R.id.btn_recharge)).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						dialog.dismiss();
						// With retryCall, login runs under a LoadingScreen; on status 2 the cause
						// is cast and this dialog is shown again with retry on and cancelable off,
						// so the user can only retry until it succeeds.
						if (retryCall)
						{

							Runnable operation = new Runnable()
							{
								@Override
								public void run()
								{
									UIController.goOnToLogin(activity, true, false);

								}
							};

							LoadingScreenHandler handler = new LoadingScreenHandler()
							{

								@Override
								public void handleOperationCompleted(int status, Bundle parameters, Throwable cause)
								{
									if (status == 2)
									{
										ErrorHandler.showError((ApplicationContextException) cause, activity, true, false);
									}

								}
							};

							new LoadingScreen(activity, operation, handler, "", activity.getString(R.string.please_wait_msg_loading), false);

						} else
						{
							// Without retry, goOnToLogin is called directly, its last flag being
							// the inverse of cancelable.
							UIController.goOnToLogin(activity, false, !cancelable);
						}
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * Runs on the UI thread and hands UIController a message, an OK label and the action below.
	 */
	public static void INotificationSideChannel$Stub$Proxy(final Activity activity, final boolean checkFirst, final String message)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				UIController.getInstance().showDialog(message, new Runnable()
				{

					@Override
					public void run()
					{
						// The Controller call runs only when checkFirst is set and
						// isLoggedIn() is true. Otherwise
						// ChangePinActivity is opened.
						if (checkFirst && (Controller.getInstance().isLoggedIn()))
						{
							Controller.getInstance().logoutFromServer();
						} else
						{
							// The ChangePinActivity intent is built with the Controller's current
							// account number.
							Intent changePinIntent = ChangePinActivity.INotificationSideChannel$Stub(null, false, activity, null, false, false, false,
									Controller.getInstance().getAccountNumber(), true, false, true);
							activity.startActivity(changePinIntent);
						}

					}
				}, null, activity, activity.getString(R.string.dialog_ok_button), null, true, true);

			}
		});
	}

}
