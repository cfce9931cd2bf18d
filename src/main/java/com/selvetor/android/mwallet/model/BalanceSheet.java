/*
 * Holds one balance sheet (date, opening and closing balance, currency, and a vector of
 * BalanceDetails) and converts it to and from org.json objects. toJSON reads each field through
 * its getter and writes it under a key string produced by decode; the detail entries become a
 * JSONArray of each entry's own toJSON output. fromJSON does the reverse: the four scalar keys are
 * required, and a new detail vector is built only when the details key is present. Every getter
 * and setter also moves the static counters flowCounter and flowState, which are shared by all
 * instances and threads. decode reads key1 to key4, so the static initializer calls initKeys
 * before any decode.
 */
package com.selvetor.android.mwallet.model;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.util.Vector;

import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceSheet implements Serializable, JSONable
{
	// counters driving the opaque control-flow branches
	private static int flowCounter = 1;
	/**
	 * Paired with flowCounter: each method adds a constant to one counter and stores the result
	 * modulo 128 in the other, so both stay within 0 to 127.
	 */
	private static int flowState;
	/**
	 * Kept fixed so that instances serialized earlier still deserialize; changing it makes Java
	 * serialization reject them with InvalidClassException.
	 */
	private static final long serialVersionUID = -350134226212384958L;
	private static final String	KEY_BALANCE_SHEET_DATE;
	private static final String	KEY_CLOSING_BALANCE;
	private static final String	KEY_OPENING_BALANCE;
	private static final String	KEY_CURRENCY;
	private static final String	KEY_BALANCE_DETAILS;
	/**
	 * Set only by initKeys and read by each decode round; they must be assigned before the first
	 * decode call.
	 */
	private static char key1;
	private static char key2;
	private static char key3;
	private static char key4;
	/**
	 * Balances and the date are stored as the strings given, with no parsing or validation.
	 */
	String				balanceSheetDate;
	String				closingBalance;
	String				openingBalance;
	String				currency;
	/**
	 * May be null; toJSON treats null and empty the same way and writes no details key.
	 */
	Vector<BalanceDetails>		balanceDetailsVector;

	static
	{
		// Must run first because every decode call below reads key1 to key4.
		initKeys();
		// The second decode argument is the result length, computed here from system configuration
		// values.
		KEY_OPENING_BALANCE = decode(new char[]{}, 0 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
		KEY_CURRENCY = decode(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 0).intern();
		KEY_CLOSING_BALANCE = decode(new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 0).intern();
		KEY_BALANCE_SHEET_DATE = decode(new char[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 0).intern();
		float maxVolume = AudioTrack.getMaxVolume();
		// The nested comparison yields the sign of maxVolume (1, 0 or -1); for a positive volume
		// the length is 1 - 1 = 0.
		KEY_BALANCE_DETAILS = decode(new char[]{}, 1 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))).intern();
		int step = flowCounter + 37;
		// flowCounter is already 1 when this runs, so step is 38, flowState becomes 38, and the
		// even step skips the branch.
		flowState = step % 128;
		if (step % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * @return the balanceDetailsVector
	 */
	public Vector<BalanceDetails> getBalanceDetails()
	{
		int step = flowState + 19;
		flowCounter = step % 128;
		if (step % 2 != 0)
		{
			return balanceDetailsVector;
		}
		Vector<BalanceDetails> result = balanceDetailsVector;
		int length = ((Object[]) null).length;
		return result;
	}

	/**
	 * @param balanceDetailsVector the balanceDetailsVector to set
	 */
	public void setBalanceDetails(Vector<BalanceDetails> balanceDetailsVector)
	{
		int step = flowState + 41;
		flowCounter = step % 128;
		boolean trap = step % 2 == 0;
		// The field is assigned before the branch, so the new vector is stored on every path.
		this.balanceDetailsVector = balanceDetailsVector;
		if (trap)
		{
			((BalanceSheet) null).baseHashCode();
		}
		int next = flowState + 31;
		flowCounter = next % 128;
		if (next % 2 != 0)
		{
			return;
		}
		((BalanceSheet) null).baseHashCode();
	}

	/**
	 * @return the balanceSheetDate
	 */
	public String getBalanceSheetDate()
	{
		int step = flowState + 93;
		flowCounter = step % 128;
		String result = balanceSheetDate;
		if (step % 2 == 0)
		{
			((BalanceSheet) null).baseHashCode();
		}
		return result;
	}

	/**
	 * @param balanceSheetDate the balanceSheetDate to set
	 */
	public void setBalanceSheetDate(String balanceSheetDate)
	{
		int step = flowCounter + 39;
		flowState = step % 128;
		// The only counter work here is two unconditional updates; no branch depends on them.
		this.balanceSheetDate = balanceSheetDate;
		int next = flowState + 113;
		flowCounter = next % 128;
	}

	/**
	 * @return the closingBalance
	 */
	public String getClosingBalance()
	{
		int step = flowState + 77;
		flowCounter = step % 128;
		String result = closingBalance;
		if (step % 2 == 0)
		{
			((BalanceSheet) null).baseHashCode();
		}
		int next = flowState + 113;
		flowCounter = next % 128;
		if (next % 2 != 0)
		{
			return result;
		}
		int trap = 90 / 0;
		return result;
	}

	/**
	 * @param closingBalance the closingBalance to set
	 */
	public void setClosingBalance(String closingBalance)
	{
		int step = flowCounter + 105;
		flowState = step % 128;
		this.closingBalance = closingBalance;
		int next = flowState + 89;
		flowCounter = next % 128;
		if (next % 2 == 0)
		{
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * @return the currency
	 */
	public String getCurrency()
	{
		int step = flowState + 97;
		flowCounter = step % 128;
		// The value is read before the second counter update, which does not affect it.
		String result = currency;
		int next = flowState + 73;
		flowCounter = next % 128;
		return result;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency)
	{
		int step = flowState + 83;
		flowCounter = step % 128;
		this.currency = currency;
		if (step % 2 == 0)
		{
			int length = ((Object[]) null).length;
		}
		int next = flowCounter + 117;
		flowState = next % 128;
	}

	/**
	 * @return the openingBalance
	 */
	public String getOpeningBalance()
	{
		int step = flowCounter + 95;
		flowState = step % 128;
		String result = openingBalance;
		if (step % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
		int next = flowCounter + 37;
		flowState = next % 128;
		return result;
	}

	/**
	 * @param openingBalance the openingBalance to set
	 */
	public void setOpeningBalance(String openingBalance)
	{
		int step = flowCounter + 125;
		flowState = step % 128;
		boolean trap = step % 2 != 0;
		this.openingBalance = openingBalance;
		if (trap)
		{
			int length = ((Object[]) null).length;
		}
		int next = flowCounter + 115;
		flowState = next % 128;
	}

	@Override
	public JSONObject toJSON()
	{
		try
		{
			JSONObject json = new JSONObject();
			float scrollFriction = ViewConfiguration.getScrollFriction();
			// Android's JSONObject.put removes the key when the value is null, so a null field is
			// left out of the output, and fromJSON's getString would later fail on that key.
			json.put(decode(new char[]{}, 1 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1))).intern(), getBalanceSheetDate());
			json.put(decode(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 0).intern(), getClosingBalance());
			json.put(decode(new char[]{}, TextUtils.getOffsetAfter("", 0) + 0).intern(), getOpeningBalance());
			json.put(decode(new char[]{}, 0 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), getCurrency());

			// An empty vector writes no details key; fromJSON then leaves whatever vector the
			// target already holds.
			if (getBalanceDetails() != null && getBalanceDetails().size() > 0)
			{
				JSONArray array = new JSONArray();
				int index = 0;
				// The loop reads the field directly rather than the getter checked above.
				while (index < balanceDetailsVector.size())
				{
					int step = flowState + 93;
					flowCounter = step % 128;
					// Each element serializes itself; a null element throws NullPointerException,
					// which sneakyThrow passes on unchanged.
					array.put(balanceDetailsVector.elementAt(index).toJSON());
					if (step % 2 == 0)
					{
						index += 51;
					}
					else
					{
						index++;
					}
				}
				json.put(decode(new char[]{}, Drawable.resolveOpacity(0, 0) + 0).intern(), array);
			}
			int step = flowState + 83;
			flowCounter = step % 128;
			if (step % 2 == 0)
			{
				int trap = 3 / 0;
			}
			return json;
		}
		catch (Throwable thrown)
		{
			// Rethrows the original Throwable, including checked JSONException, without wrapping
			// it or declaring it.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void fromJSON(JSONObject json)
	{
		try
		{
			int step = flowState + 19;
			flowCounter = step % 128;
			// A null argument changes no fields; only the counters move.
			if (json != null)
			{
				int next = flowCounter + 43;
				flowState = next % 128;
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				// getString throws JSONException for a missing key, and the setters run in order,
				// so a failure on a later key leaves the earlier fields already updated.
				setBalanceSheetDate(json.getString(decode(new char[]{}, (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1).intern()));
				setClosingBalance(json.getString(decode(new char[]{}, 0 - TextUtils.indexOf("", "")).intern()));
				setOpeningBalance(json.getString(decode(new char[]{}, -1 - TextUtils.indexOf("", '0')).intern()));
				setCurrency(json.getString(decode(new char[]{}, 0 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()));

				// The details array is optional; when it is absent the current vector is kept.
				if (json.has(decode(new char[]{}, 0 - (Process.getThreadPriority(0) + 20 >> 6)).intern()))
				{
					float zeroLength = PointF.length(0.0F, 0.0F);
					JSONArray array = json.getJSONArray(decode(new char[]{}, 0 - (zeroLength > 0.0F ? 1 : (zeroLength == 0.0F ? 0 : -1))).intern());
					// The whole vector is built before setBalanceDetails, so a failing entry
					// leaves the previous vector in place.
					Vector<BalanceDetails> details = new Vector<BalanceDetails>();
					for (int index = 0; index < array.length(); index++)
					{
						JSONObject object = array.getJSONObject(index);
						BalanceDetails balanceDetail = new BalanceDetails();
						balanceDetail.fromJSON(object);
						details.addElement(balanceDetail);
					}
					setBalanceDetails(details);
				}
			}
			int last = flowState + 111;
			flowCounter = last % 128;
			if (last % 2 == 0)
			{
				int trap = 11 / 0;
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	// Decodes an obfuscated string constant and cuts the result to the given length.
	private static String decode(char[] encoded, int length)
	{
		String result;
		// The loop index is a static field of the lock's class, shared by all callers, so the lock
		// keeps concurrent decodes from overwriting each other's position.
		synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub)
		{
			// Input is read two chars at a time, so an odd-length array would read past its end at
			// encoded[index + 1].
			char[] decoded = new char[encoded.length];
			MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
			char[] block = new char[2];
			while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encoded.length)
			{
				block[0] = encoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
				block[1] = encoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
				// Sixteen rounds each subtract, from one char of the pair, a mix of the other
				// char, a running sum and two keys: key1 and key2 for block[1], key3 and key4 for
				// block[0]. Compound assignment truncates each result back to a char.
				int sum = 58224;
				for (int round = 0; round < 16; round++)
				{
					block[1] -= block[0] + sum ^ (block[0] << 4) + key1 ^ (block[0] >>> 5) + key2;
					block[0] -= block[1] + sum ^ (block[1] << 4) + key3 ^ (block[1] >>> 5) + key4;
					sum -= 40503;
				}
				decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = block[0];
				decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = block[1];
				MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
			}
			// length must lie between 0 and encoded.length, or the String constructor throws
			// StringIndexOutOfBoundsException.
			result = new String(decoded, 0, length);
		}
		return result;
	}

	static void initKeys()
	{
		// The four assignments are independent, so their order does not matter.
		key1 = '\u324a';
		key2 = '\u30e5';
		key4 = '\uc8ef';
		key3 = '\u732b';
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast is unchecked and T is erased, so no ClassCastException occurs and the exception
		// leaves with its original type.
		throw (T) thrown;
	}

	private int baseHashCode()
	{
		// Returns Object's identity-based hash code and bypasses any override in this class or its
		// subclasses.
		return super.hashCode();
	}
}
