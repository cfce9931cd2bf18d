package com.selvetor.android.mwallet.model.fees;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import o.MediaBrowserCompat$CallbackHandler;

import org.json.JSONObject;

public class FinancialTransactionFeesRequest implements JSONable {
	// state of the guard predicates
	private static int guardIndex = 1;
	private static int guardOffset;

	// encoded characters and key used to decode the string constants
	private static char[] decodeChars;
	private static long decodeKey;

	static {
		initDecodeKey();
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		KEY_FINANICAL_TRANSACTION_TYPE = decryptString(1
				- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
				(char) (TextUtils.lastIndexOf("", '0') + 1), 0 - TextUtils.indexOf("", "")).intern();
		guardOffset = (guardIndex + 37) % 128;
	}

	protected static final String KEY_FINANICAL_TRANSACTION_TYPE;
	private String financialTxType;

	/**
	 * @return the financialTxType
	 */
	public String getFinancialTxType() {
		int next = guardOffset + 3;
		guardIndex = next % 128;
		String localObject = financialTxType;
		if (next % 2 == 0) {
			int trap = 90 / 0;
		}
		guardOffset = (guardIndex + 121) % 128;
		return localObject;
	}

	/**
	 * @param financialTxType the financialTxType to set
	 */
	public void setFinancialTxType(String financialTxType) {
		guardOffset = (guardIndex + 37) % 128;
		this.financialTxType = financialTxType;
		guardIndex = (guardOffset + 79) % 128;
	}

	/* (non-Javadoc)
	 * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject localObject = new JSONObject();
			if (getFinancialTxType() != null) {
				int next = guardIndex + 81;
				guardOffset = next % 128;
				if (next % 2 != 0) {
					localObject.put(decryptString(View.resolveSizeAndState(0, 1, 0),
							(char) (ViewConfiguration.getKeyRepeatDelay() * 72), 1 - View.combineMeasuredStates(0, 1))
							.intern(), getFinancialTxType());
				} else {
					localObject.put(decryptString(View.resolveSizeAndState(0, 0, 0),
							(char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
							View.combineMeasuredStates(0, 0) + 0).intern(), getFinancialTxType());
				}
			}

			int next = guardIndex + 119;
			guardOffset = next % 128;
			if (next % 2 != 0) {
				int length = ((Object[]) null).length;
			}
			return localObject;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/* (non-Javadoc)
	 * @see com.selvetor.android.mwallet.model.JSONable#fromJSON(org.json.JSONObject)
	 */
	@Override
	public void fromJSON(JSONObject object) {
		int next = guardOffset + 97;
		guardIndex = next % 128;
		if (next % 2 == 0) {
			((FinancialTransactionFeesRequest) null).baseHashCode();
		}

		if (object == null)
			return;

		long uptimeMillis = SystemClock.uptimeMillis();
		setFinancialTxType(object.optString(decryptString((uptimeMillis < 0L ? -1
				: uptimeMillis == 0L ? 0 : 1) - 1, (char) View.MeasureSpec.getSize(0), Color.red(0) + 0).intern(),
				null));
		guardIndex = (guardOffset + 55) % 128;
	}

	/**
	 * Decodes a string constant of the given length starting at the given offset.
	 */
	private static String decryptString(int offset, char mask, int length) {
		String result;
		synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
			char[] localObject1 = new char[length];
			MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
			while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length) {
				localObject1[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (decodeChars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						+ offset] ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						* decodeKey ^ mask);
				MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
			}
			result = new String(localObject1);
		}
		return result;
	}

	static void initDecodeKey() {
		decodeChars = new char[] {  };
		decodeKey = 893261125496908064L;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
