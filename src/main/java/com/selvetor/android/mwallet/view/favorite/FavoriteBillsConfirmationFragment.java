/*
 * Shows a read-only confirmation list of the bills about to be paid and hands the same list on to
 * a receipts screen. onCreateView inflates the layout, takes the ArrayList of ListItemWrapper from
 * the hosting activity's intent extras and binds it through the inner ConfirmationLineAdapter. The
 * adapter inflates each row with the inflater that onCreateView saved, then fills in alias, due
 * date, account, amount, fees and their sum. Pressing Done, or an OK result for request 1099,
 * calls openReceipts, which starts BillsReceiptsActivity with that list. The two static helpers
 * build text from fixed character tables, and each holds a lock around its shared loop counters.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;

import java.util.ArrayList;

import o.MediaBrowserCompat$CustomActionResultReceiver;
import o.MediaBrowserCompat$ItemCallback;

public class FavoriteBillsConfirmationFragment extends Fragment {
	/**
	 * Paired counters updated across the fragment's methods; each update takes a sum modulo 128,
	 * so a value stays in 0..127, e.g. 100 + 45 = 145 becomes 17.
	 */
	private static int sCounterA = 1;
	private static int sCounterB;
	/**
	 * Source table for decode, which copies the slice of it chosen by its first two parameters.
	 */
	private static char[] sEncodedChars = { ',', 'O', 'H', 'U', 'Y', 'R', 'K', 'J',
		'P', 'H', 'I', 'T' };
	private View rootView;
	private ListView listView;
	private ArrayList<ListItemWrapper> items;
	/**
	 * Saved in onCreateView and read by the adapter through getInflater; it is null until the view
	 * has been created.
	 */
	private LayoutInflater inflater;
	/**
	 * Holds the MPIN result string taken from the result Intent in onActivityResult.
	 */
	private String mpinResult;

	/**
	 * Static accessor that the inner adapter uses to reach the saved inflater; both branches
	 * return the same field.
	 */
	static LayoutInflater getInflater(FavoriteBillsConfirmationFragment fragment) {
		int i = sCounterB + 45;
		sCounterA = i % 128;
		LayoutInflater layoutInflater;
		if (i % 2 != 0) {
			layoutInflater = fragment.inflater;
		} else {
			layoutInflater = fragment.inflater;
			((FavoriteBillsConfirmationFragment) null).hashCode();
		}
		return layoutInflater;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must be stored before the adapter is set, because getView inflates its rows through this
		// field.
		this.inflater = inflater;
		rootView = inflater.inflate(R.layout.fragment_favorite_bills_confirmation, container, false);
		UIController.hideKeyboard((Context) getActivity());
		
		listView = (ListView) rootView.findViewById(R.id.list_view);
		
		// The empty view starts hidden; after setEmptyView the ListView itself switches between
		// the list and this text, depending on whether the adapter reports zero rows.
		TextView emptyView = (TextView) rootView.findViewById(R.id.empty_view);
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		listView.setEmptyView(emptyView);
		
		// The extra must hold an ArrayList of ListItemWrapper put there by the starting activity;
		// if the intent has no extras, getExtras returns null and this line throws. The adapter
		// and openReceipts share this same list object.
		items = (ArrayList<ListItemWrapper>) getActivity().getIntent().getExtras().get(FavoriteBillsConfirmationActivity.WRAPPERS_KEY);

		ConfirmationLineAdapter adapter = new ConfirmationLineAdapter(items);
		listView.setAdapter(adapter);
		
		Button doneButton = (Button) rootView.findViewById(R.id.btn_done);
		// Captured as final so that the anonymous listener can call back into this fragment.
		final FavoriteBillsConfirmationFragment fragment = this;
		doneButton.setOnClickListener(new View.OnClickListener() {
			private static int sClickCounterA = 1;
			private static int sClickCounterB;

			@Override
			public void onClick(View v) {
				int i = sClickCounterB + 27;
				sClickCounterA = i % 128;
				// Done opens the receipts screen directly with the current list.
				fragment.openReceipts();
				int i2 = sClickCounterA + 43;
				sClickCounterB = i2 % 128;
			}
		});
		int i = sCounterA + 45;
		sCounterB = i % 128;
		return rootView;
	}
	
	protected void openReceipts() {
		int i = sCounterB + 45;
		sCounterA = i % 128;
		// Builds the receipts intent with BillsReceiptsActivity's static factory from the host
		// activity and the wrapper list, then starts it from the activity with startActivity, so
		// no result comes back to this fragment.
		getActivity().startActivity(BillsReceiptsActivity.INotificationSideChannel(getActivity(), items));
		int i2 = sCounterB + 119;
		sCounterA = i2 % 128;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		int i = sCounterA + 59;
		sCounterB = i % 128;
		if (i % 2 != 0) {
			((FavoriteBillsConfirmationFragment) null).hashCode();
		}
		// -1 is Activity.RESULT_OK; only an OK result for request code 1099 stores the MPIN and
		// opens receipts.
		if (resultCode == -1 && requestCode == 1099) {
			int i2 = sCounterB + 105;
			sCounterA = i2 % 128;
			// The result Intent must carry extras, or getExtras returns null and this line throws;
			// the value is saved before the receipts screen starts.
			mpinResult = data.getExtras().getString(SuperActivity.MPIN_RESULT);
			openReceipts();
			int i3 = sCounterA + 93;
			sCounterB = i3 % 128;
		}
		int i4 = sCounterB + 7;
		sCounterA = i4 % 128;
		if (i4 % 2 == 0) {
			int i5 = 4 / 0;
		}
	}

	// Decodes an obfuscated string from the character table.
	private static String decode(int[] params, byte[] flags, boolean reverse) {
		String result;
		// The loop index lives in a shared static field, so the whole decode runs under one lock
		// to stop concurrent calls from moving each other's index.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			// params holds the start index into the table, the length, a per-character shift and a
			// left-rotation amount, in that order; start + length must fit inside the table or
			// arraycopy throws.
			int start = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = sEncodedChars;
			char[] chars = new char[length];
			System.arraycopy(table, start, chars, 0, length);
			// Each output char is twice the input char, plus one where the flag byte is 1, minus
			// the previous output char; e.g. inputs 50 and 60 with flags 1 and 0 give 101, then
			// 120 - 101 = 19. flags must be at least length long.
			if (flags != null) {
				char[] decoded = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					if (flags[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
						decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) + 1 - previous);
					} else {
						decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) - previous);
					}
					previous = decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = decoded;
			}
			// Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, because
			// the first two chars move to the end.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			// Reverses the array end for end, so index k takes the char at length - 1 - k.
			if (reverse) {
				char[] reversed = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					reversed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[length
							- MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = reversed;
			}
			// Subtracts params[2] from every char; a char smaller than the shift wraps around
			// within the char range.
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
							- params[2]);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}
	
	/**
	 * Adapter over the wrapper list that binds one confirmation row per bill; it keeps the
	 * enclosing fragment so it can reach the fragment's inflater.
	 */
	class ConfirmationLineAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
		private static int sOffset = 163;
		/**
		 * These flags choose which key array decodeString reads; the byte path is tested first,
		 * and since sUseByteKeys starts true and no shown code changes it, that path is the one
		 * taken.
		 */
		private static boolean sUseCharKeys = true;
		private static boolean sUseByteKeys = true;
		private static int sLineCounterA;
		private static int sLineCounterB = 1;
		private static char[] sTable = { '\u00c3' };
		final FavoriteBillsConfirmationFragment fragment;
		ArrayList<ListItemWrapper> items;

		ConfirmationLineAdapter(ArrayList<ListItemWrapper> items) {
			fragment = FavoriteBillsConfirmationFragment.this;
			this.items = items;
		}

		@Override
		public int getCount() {
			int i = sLineCounterA + 75;
			sLineCounterB = i % 128;
			int size;
			if (i % 2 == 0) {
				// The row count is the size of the wrapper list, so items must be non-null.
				size = items.size();
				int length = ((Object[]) null).length;
			} else {
				size = items.size();
			}
			return size;
		}

		@Override
		public Object getItem(int position) {
			int i = sLineCounterB + 41;
			sLineCounterA = i % 128;
			if (i % 2 != 0) {
				((ConfirmationLineAdapter) null).hashCode();
			}
			int i2 = sLineCounterA + 35;
			sLineCounterB = i2 % 128;
			if (i2 % 2 != 0) {
				return null;
			}
			((ConfirmationLineAdapter) null).hashCode();
			return null;
		}

		@Override
		public long getItemId(int position) {
			int i = sLineCounterB + 113;
			sLineCounterA = i % 128;
			long j;
			if (i % 2 == 0) {
				// The row id is simply the position.
				j = position;
			} else {
				j = position;
				int i2 = 39 / 0;
			}
			return j;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int i = sLineCounterA + 93;
			sLineCounterB = i % 128;
			if (i % 2 == 0) {
				int i2 = 24 / 0;
			}
			// Reuses a recycled row when the ListView supplies one and inflates a new one only
			// otherwise; attachToRoot is false because the ListView adds the row itself.
			if (convertView == null) {
				convertView = getInflater(fragment).inflate(
						R.layout.bills_confirmation_line_element, parent,
						false);
				int i3 = sLineCounterB + 47;
				sLineCounterA = i3 % 128;
			}
			// Every row field comes from this wrapper. Amount and fees show as their raw strings,
			// while the total parses both with Double.parseDouble and adds them before the suffix
			// is appended: fees 1.5 and amount 10 show 11.5. A value that is not a number makes
			// getView throw.
			ListItemWrapper holder = items.get(position);
			// Suffix appended to every money field: a fixed string from decodeString, interned,
			// followed by the bill currency as MwalletUtils displays it. The last argument is 127
			// because Color.alpha(0) is 0.
			String holder_ = decodeString(null, new byte[]{-127}, null,
					127 - Color.alpha(0)).intern()
					+ MwalletUtils
							.displayCurrency(holder.bill
									.getCurrency());

			((TextView) convertView.findViewById(R.id.alias))
					.setText(holder.favorite.getAlias());
			TextView dueDate = ((TextView) convertView
					.findViewById(R.id.due_date));

			// The due date shows only when the bill's value is non-null and non-empty; the char
			// comparison is true exactly when the string is not empty. Otherwise the view is
			// hidden, which also hides any date left over from a recycled row.
			if (holder.bill.getDueDate() != null
					&&
					(!"".equals(holder.bill.getDueDate()) ? 'b' : '\''
							) != '\'') {
				dueDate.setText(MwalletUtils
						.formatDate(MwalletUtils
						.parseTimestamp(holder.bill
								.getDueDate())));
				dueDate.setVisibility(View.VISIBLE);
			} else {
				dueDate.setVisibility(View.GONE);
			}
			((TextView) convertView.findViewById(R.id.bill_account))
					.setText(holder.favorite.getBillingAccount());
			((TextView) convertView.findViewById(R.id.amount))
					.setText(holder.enteredAmount + holder_);
			((TextView) convertView.findViewById(R.id.discount))
					.setText(holder.fees + holder_);
			((TextView) convertView.findViewById(R.id.total)).setText(Double
					.parseDouble(holder.fees)
					+ Double.parseDouble(holder.enteredAmount) + holder_);

			// Alternates backgrounds by position, and position 0 takes the even selector.
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.list_selector_even);
			} else {
				convertView.setBackgroundResource(R.drawable.list_selector_odd);
			}
			return convertView;
		}

		// Decodes an obfuscated string from the adapter's character table.
		private static String decodeString(char[] cArr, byte[] bArr, int[] iArr, int i) {
			String result;
			// The length and the loop index are shared static fields, so the whole decode holds
			// one lock.
			synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
				char[] cArr2 = sTable;
				int i2 = sOffset;
				if (sUseByteKeys) {
					// Output char k comes from the key at the mirrored index n - 1 - k, so keys
					// are read back to front; with three keys, output 0 uses key 2. The key plus i
					// indexes sTable, and sOffset is subtracted from that entry.
					MediaBrowserCompat$ItemCallback.INotificationSideChannel = bArr.length;
					char[] cArr3 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel];
					MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
					while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
						cArr3[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (cArr2[bArr[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub]
								+ i] - i2);
						MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
					}
					return new String(cArr3);
				}
				// The char and int key paths work the same way but subtract i from the key instead
				// of adding it.
				if (sUseCharKeys) {
					MediaBrowserCompat$ItemCallback.INotificationSideChannel = cArr.length;
					char[] cArr4 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel];
					MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
					while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
						cArr4[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (cArr2[cArr[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub]
								- i] - i2);
						MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
					}
					return new String(cArr4);
				}
				MediaBrowserCompat$ItemCallback.INotificationSideChannel = iArr.length;
				char[] cArr5 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel];
				MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
				while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
					cArr5[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (cArr2[iArr[(MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1) - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub]
							- i] - i2);
					MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
				}
				result = new String(cArr5);
			}
			return result;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Advances the counter modulo 128, so it stays in 0..127; e.g. 100 + 91 = 191 gives
			// 63.
			int i = sLineCounterA + 91;
			sLineCounterB = i % 128;
			if (i % 2 != 0) {
				return;
			}
			int length = ((Object[]) null).length;
		}
	}
}
