/*
 * Builds the home screen's grid of service shortcuts and routes taps on them to the matching
 * service. onCreateView looks up one module configuration per candidate entry, keeps the entries
 * that pass their checks, sorts them by configured index and hands them to GridMainMenuAdapter.
 * setupGrid sets the column width and the column count that the adapter reads for row padding and
 * separators. A tap calls handleMenuItem with the entry's id; most ids wrap a
 * FinancialTransactionManager request in a LoadingScreen, and a few start an activity directly.
 * The two static decoders produce the configuration keys, and the static accessors at the end
 * reach private fields and methods from a fragment argument.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.managers.ImageManager;
import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.ModuleConfig;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.BillerInfo;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryResponse;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.runrime_policy_privacy.PolicyPrivacyConfigManger;
import com.selvetor.android.mwallet.runrime_policy_privacy.PrivacyPolicyRuntimeUIManger;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.fawryservices.BillsActivity;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.profile.ProfileListActivty;
import com.selvetor.android.mwallet.view.settings.SettingsListActivty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import o.MediaBrowserCompat$ConnectionCallback;
import o.MediaBrowserCompat$ItemCallback;

public class MainMenuFragment extends Fragment {

	/**
	 * Mixed into every output character by decryptString, together with the index-times-seed term;
	 * only its low 16 bits survive the cast to char.
	 */
	private static long charCipherKey = 3943948888686099917L;
	/**
	 * Selects decryptWithTable's byte-array branch. It is tested before useCharCipher, so while it
	 * is true the char and int branches are never reached.
	 */
	private static boolean useByteCipher = true;
	/**
	 * Lookup table shared by every decryptWithTable branch; an encoded value plus or minus the
	 * buffer argument indexes into it, so an index outside its bounds throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static char[] cipherTable = {};
	private static boolean useCharCipher = true;
	/**
	 * Subtracted from each character read from cipherTable before it becomes an output char.
	 */
	private static int cipherOffset = 1;

	/**
	 * Read and written only through the static access$700 and access$900 accessors.
	 */
	InquirePaymentHistoryResponse paymentHistory;

	List<String> labels;
	/**
	 * Holds the entries that passed their module checks, sorted by value in onCreateView. It is
	 * null until onCreateView runs, and setupGrid tests for that before building an adapter.
	 */
	private List<ListLinkObject> menuItems;
	/**
	 * Kept from onCreateView so the adapter's getView can inflate new grid cells.
	 */
	private LayoutInflater inflater;

	/**
	 * Assigned in onCreateView before setupGrid runs; setupGrid dereferences it, so calling
	 * setupGrid earlier throws NullPointerException.
	 */
	GridView gridView;
	/**
	 * Number of columns in the grid.
	 */
	int columnCount;
	/**
	 * Passed to showCategoryList for item 0 and to BillsActivity in openBillPayment.
	 */
	List<Bill> bills;
	/**
	 * Set only through the two-argument static INotificationSideChannel$Stub accessor.
	 */
	private Hashtable<String, BillerInfo> billerInfos;
	/** The service shortcut's billers ($4 lists them, $5 opens them). */
	List<String> shortcutBillers;
	/**
	 * Holds the balance taken by item 6's follow-up runnable and is read back by the one-argument
	 * INotificationSideChannel$Stub accessor.
	 */
	private Balance balance;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.main_menu, container, false);
		// A fresh list on each view creation keeps a recreated view from duplicating entries.
		menuItems = new ArrayList<ListLinkObject>();

		// Each entry pairs a menu id, which handleMenuItem switches on, with a label and a
		// drawable resource; setValue stores the key the list is later sorted by.
		ListLinkObject listLinkObject = new ListLinkObject(0, getString(R.string.paybills),
				R.drawable.paybills);
		// The configuration map is keyed by a string built at run time from the seed expression
		// passed to the decoder.
		ModuleConfig moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {}, 56909 - (ViewConfiguration
								.getMinimumFlingVelocity() >> 16)).intern());
		// This first entry is added whether or not the check passes. When its module is missing,
		// disabled or hidden, it still appears in the grid, just without an index taken from
		// configuration.
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome())
			listLinkObject.setValue(moduleConfig.getIndex());
		menuItems.add(listLinkObject);

		moduleConfig = UIController
				.getInstance().getModuleConfigs().get(
				  decryptWithTable(null, new byte[] {}, null,
						Color.green(0) + 127)
						.intern());

		// From here on an entry is added only when its module exists, is enabled and is marked for
		// the home screen.
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject = new ListLinkObject(1,
					getString(R.string.send_money), R.drawable.sendmoney);
			listLinkObject
					.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(2, getString(R.string.cachout),
				R.drawable.cachout);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {}, 10259 - Color.green(0))
						.intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(13, getString(R.string.iscore_btc),
				R.drawable.home_iscore);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptWithTable(null, new byte[] {}, null,
						(ViewConfiguration.getTapTimeout() >> 16) + 127)
						.intern());

		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		// Western Union
		if (MwalletBaseApplicationClass.getInstance()
				.isWesternUnionOffered()) {

			// Entries behind an application flag need both the flag and a passing module check;
			// when the flag is off, no configuration lookup is made at all.
			listLinkObject = new ListLinkObject(3,
					getString(R.string.wu_home_string), R.drawable.wu);
			moduleConfig = UIController
					.getInstance().getModuleConfigs().get(
					  decryptWithTable(null, new byte[] {}, null,
							127 - (ViewConfiguration.getScrollBarSize() >> 8))
							.intern());

			if (moduleConfig != null
					&& moduleConfig.isEnabled()
					&& moduleConfig.isShowInHome()) {
				listLinkObject.setValue(moduleConfig.getIndex());
				menuItems.add(listLinkObject);
			}
		}

		// Same two-level gate as above, using the virtual-card flag.
		if (MwalletBaseApplicationClass.getInstance().isVirtualCardOffered()) {

			listLinkObject = new ListLinkObject(11,
					getString(R.string.vcn_home_string), R.drawable.vcn);
			moduleConfig = UIController
					.getInstance().getModuleConfigs().get(
					  decryptWithTable(null, new byte[] {}, null,
							Color.blue(0) + 127)
							.intern());

			if (moduleConfig != null
					&& moduleConfig.isEnabled()
					&& moduleConfig.isShowInHome()) {
				listLinkObject.setValue(moduleConfig.getIndex());
				menuItems.add(listLinkObject);
			}
		}

		listLinkObject = new ListLinkObject(4,
				getString(R.string.accountload), R.drawable.accountload);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {}, 57587 - (android.os.Process.myPid() >> 22))
						.intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(5, getString(R.string.purchase),
				R.drawable.purchase);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {}, 36606 - ImageFormat
						.getBitsPerPixel(0)).intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(16,
				getString(R.string.tahya_misr_home_string),
				R.drawable.tahya_misr);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {},
						(ViewConfiguration.getTapTimeout() >> 16) + 44257)
						.intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(14,
				getString(R.string.remittance_label), R.drawable.home_remittance);

		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {},
						(TextUtils.indexOf("", '0', 0) + 29568))
						.intern());

		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(6,
				getString(R.string.my_balance), R.drawable.mybalance);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptWithTable(null, new byte[] {}, null,
						(127 - (ViewConfiguration.getPressedStateDuration() >> 16)))
						.intern());

		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		// Favorites
		if (MwalletBaseApplicationClass.getInstance().isFavoritesOffered()) {
			listLinkObject = new ListLinkObject(7,
					getString(R.string.favorites), R.drawable.favorites);
			moduleConfig = UIController
					.getInstance().getModuleConfigs().get(
					  decryptString(new char[] {},
							(TextUtils.getOffsetAfter("", 0) + 53939))
							.intern());
			if (moduleConfig != null && moduleConfig.isEnabled()
					&& moduleConfig.isShowInHome()) {
				listLinkObject.setValue(moduleConfig.getIndex());
				menuItems.add(listLinkObject);
			}
		}

		listLinkObject = new ListLinkObject(12,
				getString(R.string.my_transactions_log_header), R.drawable.home_transactions_log_icon);

		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {}, 23677 - View.getDefaultSize(0,
						0)).intern());

		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(8, getString(R.string.profile),
				R.drawable.profile);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {},
						(View.resolveSize(0, 0) + 44789))
						.intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(9, getString(R.string.settings),
				R.drawable.settings_hover);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptString(new char[] {},
						(ViewConfiguration.getTapTimeout() >> 16) + 20389)
						.intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(10, getString(R.string.contactus),
				R.drawable.contactus);
		moduleConfig = UIController.getInstance()
				.getModuleConfigs().get(
				  decryptWithTable(null, new byte[] {}, null,
						(ViewConfiguration.getLongPressTimeout() >> 16)
								+ 127)
						.intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {

			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		/* User Help */
		if (MwalletBaseApplicationClass.getInstance().isHelpOffered()) {

			// Help is the only flag-gated entry that is added even when its module check fails; in
			// that case it falls back to a sort value of 15.
			listLinkObject = new ListLinkObject(15, getString(R.string.help),
					R.drawable.help);

			moduleConfig = UIController
					.getInstance().getModuleConfigs()
					.get(
					  decryptString(new char[] {},
							33647 - TextUtils.indexOf("", "", 0, 0)).intern());
			if (moduleConfig != null && moduleConfig.isEnabled()
					&& moduleConfig.isShowInHome()) {

				listLinkObject.setValue(moduleConfig.getIndex());
			} else {// by default the help button is displayed in the home
				// page's grid
				listLinkObject.setValue(15);
			}
			menuItems.add(listLinkObject);
		}

		listLinkObject = new ListLinkObject(17, getString(R.string.cib_shortcut_title),
				R.drawable.cib_shortcut);

		moduleConfig = UIController
				.getInstance().getModuleConfigs()
				.get(decryptWithTable(null, new byte[] {}, null,
						126 - TextUtils.indexOf("", '0')).intern());
		// The nested test is equivalent to the combined condition used elsewhere.
		if (moduleConfig != null && moduleConfig.isEnabled()) {
			if (moduleConfig.isShowInHome()) {
				listLinkObject.setValue(moduleConfig.getIndex());
				menuItems.add(listLinkObject);
			}
		}

		// OTP payments
		moduleConfig = UIController
				.getInstance().getModuleConfigs()
				.get(decryptString(new char[] {},
						17903 - (ViewConfiguration.getEdgeSlop() >> 16))
						.intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			// The object is built only after the check passes and reuses the listLinkObject
			// variable. An entry added earlier stays in the list unchanged.
			listLinkObject = new ListLinkObject(18, getString(R.string.cashout_otp),
					R.drawable.cashout_otp);

			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		moduleConfig = UIController
				.getInstance().getModuleConfigs()
				.get(
				  decryptWithTable(null, new byte[] {}, null,
						((TextUtils.lastIndexOf("", '0', 0)) + 128)).intern());
		if (moduleConfig != null && moduleConfig.isEnabled()
				&& moduleConfig.isShowInHome()) {
			listLinkObject = new ListLinkObject(19, getString(R.string.ltc_otp_home_menu_title),
					R.drawable.accountload_otp);

			listLinkObject.setValue(moduleConfig.getIndex());
			menuItems.add(listLinkObject);
		}

		moduleConfig = UIController
				.getInstance().getModuleConfigs()
				.get(
						decryptWithTable(null, new byte[] {}, null,
								Color.blue(0) + 127)
								.intern());

		if (moduleConfig != null && moduleConfig.isEnabled()) {
			if (moduleConfig.isShowInHome()) {
				listLinkObject = new ListLinkObject(20, getString(R.string.life_insurance),
						R.drawable.life_insurance);

				listLinkObject.setValue(moduleConfig.getIndex());
				menuItems.add(listLinkObject);
			}
		}

		// Sorts ascending by value. For example, values 3, 1 and 2 put the entries in the order 1,
		// 2, 3. Entries with equal values keep their insertion order because Collections.sort is
		// stable.
		Collections.sort(menuItems, new Comparator<ListLinkObject>() {
			@Override
			public int compare(ListLinkObject left, ListLinkObject right) {
				return left.getValue() - right.getValue();
			}
		});

		// The view must be looked up before setupGrid, which sets its column width.
		gridView = (GridView) view.findViewById(R.id.gridView);

		// setupGrid also computes columnCount, which the GridMainMenuAdapter constructor on the
		// next line reads to pad the last row.
		setupGrid();
		gridView.setAdapter(new GridMainMenuAdapter(menuItems));
		gridView.setVisibility(View.VISIBLE);

		try {
			// A preference flag makes the cache clear below happen once rather than on every view
			// creation.
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

			// The flag is written only after the cache has been cleared. The clear is therefore
			// retried on each view creation until IMediaControllerCallback$Stub$Proxy() returns
			// true. Any exception here is swallowed, and the screen still loads.
			if (!sharedPrefs.getBoolean("preferences_clear_log", false)) {  // runs only once
				if (MwalletBaseApplicationClass.getInstance().IMediaControllerCallback$Stub$Proxy()) {
					FinancialTransactionManager.getInstance().clearCache();
					SharedPreferences.Editor editor = sharedPrefs.edit();
					editor.putBoolean("preferences_clear_log", true);
					editor.apply();
				}
			}
		} catch (Exception ex) {
		}

		// The login policy prompt is shown only when acceptance is required and the configuration
		// enables run-time checks after login.
		if (PrivacyPolicyRuntimeUIManger.getInstance().isPolicyAcceptanceRequired(PrivacyPolicyRuntimeUIManger.Type.login)) {
			if (PolicyPrivacyConfigManger.getInstance().getPrivacyPolicyConfig().getPrivacyPolicyConfig().getEnablePrivacyPolicyRunTimeChecksAfterLogin()) {
				PrivacyPolicyRuntimeUIManger.getInstance().showPolicy(getActivity(),
						PrivacyPolicyRuntimeUIManger.Type.login, null);
			}
		}

		return view;
	}

	/**
	 * Loads the fees.
	 */
	private void loadFees() {
		// Called by item 1's work runnable and by the one-argument
		// INotificationSideChannel$Default accessor.
		Controller.getInstance().getFinancialTransactionManager().loadFees();
	}

	public void setupGrid() {
		// Width and column count both come from UIController for the current activity. The width
		// is applied even when menuItems is still null.
		int size = (int) UIController.getInstance().getHomeColumnWidth(
				getActivity());
		gridView.setColumnWidth(size);
		// A column count of 0 would make the adapter's padding and separator arithmetic throw
		// ArithmeticException.
		columnCount = UIController.getInstance().getHomeColumns(getActivity());
		if (menuItems == null)
			return;

		// Rebuilds the adapter so a changed column count reaches its padding calculation, which
		// runs only in the constructor.
		gridView.setAdapter(new GridMainMenuAdapter(menuItems));
	}

	/**
	 * Can report more cells than there are entries; positions past the entry list are drawn as
	 * blank, disabled cells.
	 */
	class GridMainMenuAdapter extends BaseAdapter {
		private List<ListLinkObject> items;
		/**
		 * The number of cells reported to the grid: the entry count, rounded up to a full row when
		 * separators are shown.
		 */
		int count = 0;
		/**
		 * The tallest height seen so far among real cells, applied as the minimum height of
		 * padding cells. A newly inflated view that has not been laid out reports 0 here.
		 */
		private int minItemHeight = 0;

		private boolean showHeaders;

		MainMenuFragment getFragment() {
			return MainMenuFragment.this;
		}

		public GridMainMenuAdapter(List<ListLinkObject> items) {
			this.items = items;
			// The separated-grid flag is read once, so padding and separator visibility stay fixed
			// for this adapter's lifetime.
			showHeaders = MwalletBaseApplicationClass.getInstance().isHomeGridSeparated();
			if (items != null) {
				count = items.size();
				// pad the last row with empty cells when headers are shown
				if (showHeaders) {
					// For example, 10 entries in 3 columns leave a remainder of 1, so count
					// becomes 10 + (3 - 1) = 12 and fills the last row. With 9 entries the
					// remainder is 0 and count stays 9.
					if (items.size() % columnCount != 0) {
						count = items.size()
								+ (columnCount - (items.size() % columnCount));
					}
				}
			}
		}

		@Override
		public int getCount() {
			return count;
		}

		/**
		 * Returns null for padding positions and when the list is null or empty; getView uses that
		 * null to draw a blank cell.
		 */
		public ListLinkObject getListItem(int position) {
			if (items == null || items.isEmpty())
				return null;
			ListLinkObject item = (position < items.size()) ? items
					.get(position) : null;
			return item;
		}

		@Override
		public Object getItem(int position) {
			return getListItem(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id because entries have no stable id of their own here.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// The grid passes back a recycled cell when it can, so every branch below resets
			// visibility, text and click state.
			if (view == null) {
				// Inflating with a null parent returns the item layout itself, which the grid then
				// adds to its own view hierarchy.
				view = inflater.inflate(
						R.layout.main_menu_grid_item, null);
			}

			View topHeader = view
					.findViewById(R.id.top);
			View bottomHeader = view
					.findViewById(R.id.bottom);

			TextView tvTitle = (TextView) view
					.findViewById(R.id.tvTitle);

			// A fixed two-line title keeps cells the same height whether their labels wrap or not.
			tvTitle.setLines(2);

			ImageView imgIcon = (ImageView) view
					.findViewById(R.id.imgIcon);
			if (showHeaders) {

				// The column count is re-read here, so separators follow UIController's current
				// value while count keeps the padding computed at construction.
				columnCount = UIController.getInstance().getHomeColumns(getActivity());

				// separators are hidden on the first row and the first column
				if (position - columnCount >= 0) {
					// With 3 columns, position 4 gets a top separator (4 - 3 >= 0) and a bottom
					// one (4 % 3 = 1). Position 3 gets a top separator but no bottom one, because
					// it starts a row.
					topHeader.setVisibility(View.VISIBLE);
				} else {
					topHeader.setVisibility(View.GONE);
				}
				if (position % columnCount == 0)
					bottomHeader.setVisibility(View.GONE);
				else
					bottomHeader.setVisibility(View.VISIBLE);
			} else {
				bottomHeader.setVisibility(View.GONE);
				topHeader.setVisibility(View.GONE);
			}

			// The same dimension is used as both width and height, so icons are square.
			int imageLength = (int) getActivity().getResources().getDimension(
					R.dimen.home_page_image_width);
			final ListLinkObject item = getListItem(position);
			if (item != null) {
				tvTitle.setText(item.getLabel());
				// item.getCount() is passed in the position where the padding branch passes a
				// drawable resource id.
				ImageManager.setImageDrawable(imgIcon, item.getCount(),
						imageLength, imageLength, true, getActivity());
				tvTitle.setVisibility(View.VISIBLE);
				imgIcon.setVisibility(View.VISIBLE);

				// A recycled cell may have been disabled as padding, so real cells are re-enabled
				// and given a new listener that captures this entry.
				view.setEnabled(true);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handleMenuItem(item.getId());
					}
				});
				// Records the height of real cells so that padding cells drawn later can match it.
				if (minItemHeight < view.getHeight())
					minItemHeight = view.getHeight();
			} else {
				// Padding cells keep their layout space but are invisible. Clearing the listener
				// stops a recycled cell from firing the action of the entry it showed before.
				tvTitle.setText("empty");
				ImageManager.setImageDrawable(imgIcon, R.drawable.loading, imageLength,
						imageLength, true, getActivity());
				tvTitle.setVisibility(View.INVISIBLE);
				imgIcon.setVisibility(View.INVISIBLE);

				view.setOnClickListener(null);
				view.setEnabled(false);
				view.setMinimumHeight(minItemHeight);
			}

			return view;
		}
	}

	/**
	 * Each case either starts an activity or builds a LoadingScreen with two runnables. The first
	 * runnable calls a manager request; the second calls the matching finish method or does
	 * nothing. The final boolean varies from case to case and is passed through as given. An id
	 * with no case shows "not implemented yet".
	 */
	private void handleMenuItem(int menuItem) {

		switch (menuItem) {

		case 0: // Pay bills
			new LoadingScreen(getActivity(), new Runnable() {
				@Override
				public void run() {
					// Hands the bills list to the category screen; no second step follows.
					Controller.getInstance().getFinancialTransactionManager().showCategoryList(getActivity(), bills);
				}
			}, new Runnable() {
				@Override
				public void run() {
				}
			}, "", getString(R.string.loading), false);

			break;

		case 1: // Send Money

			new LoadingScreen(getActivity(), new Runnable() {
				@Override
				public void run() {
					// The fees must be loaded before finealizeP2uTransferOperation runs in the
					// second runnable.
					loadFees();
				}
			}, new Runnable() {
				@Override
				public void run() {
					Controller.getInstance().getFinancialTransactionManager().finealizeP2uTransferOperation(getActivity());
				}
			}, "", getString(R.string.loading), false);

			break;

		case 16: // Tahya Misr
			new LoadingScreen(getActivity(), new Runnable() {
				@Override
				public void run() {
					Controller.getInstance().getFinancialTransactionManager().getTahyaMisrBenefits();
				}
			}, new Runnable() {
				@Override
				public void run() {
				}
			}, "", getString(R.string.loading), false);
			break;

		case 6: // Balance
			// When the profile requires a PIN for each transaction, ConfirmMPinActivity is started
			// instead of fetching the balance. A null profile takes the fetch path.
			SubscriberProfile subscriberProfile = Controller.getInstance().getSubscriberProfile();
			if (subscriberProfile != null
					&& subscriberProfile.isPinAuthenticationPerTxRequired()) {
				startActivity(ConfirmMPinActivity.createIntent(null,
						0, false,
						getActivity(), false, false, false,
						null));
			} else {
				new LoadingScreen(getActivity(),
						new Runnable() {

							@Override
							public void run() {
								Controller.getInstance().getFinancialTransactionManager()
										.getBalance();

							}
						}, new Runnable() {

							@Override
							public void run() {

								// When no balance has been stored after the fetch, nothing is
								// started.
								if (Controller.getInstance()
										.getFinancialTransactionManager().getLastBalance() != null) {
									balance = Controller
											.getInstance()
											.getFinancialTransactionManager()
											.getLastBalance();

									// Clearing the stored balance after reading it means a later
									// tap opens MyBalanceActivity only if a new balance arrives.
									Controller.getInstance().getFinancialTransactionManager()
											.setLastBalance(null);
									startActivity(MyBalanceActivity.createIntent(getString(R.string.brand_title),
											getString(R.string.my_balance_title_line_two), balance, getActivity()));
								}

							}
						}, "", getString(R.string.loading), true);
			}

			break;

		case 2: // Cash out

			new LoadingScreen(getActivity(),
					new Runnable() {

						@Override
						public void run() {
							// Service call
							Controller.getInstance()
									.getFinancialTransactionManager()
									.getCashOutCodes();
						}
					}, new Runnable() {

						@Override
						public void run() {
							Controller.getInstance()
									.getFinancialTransactionManager()
									.finealizeCashOutCodesResponse();
						}
					}, "", getString(R.string.loading), false);

			break;

		case 12: // Transaction log
			new LoadingScreen(getActivity(), new Runnable() {

				@Override
				public void run() {
					// Service call
					Controller.getInstance()
							.getFinancialTransactionManager()
							.getTransactionsLogFile();
				}
			}, new Runnable() {

				@Override
				public void run() {
					Controller.getInstance()
							.getFinancialTransactionManager()
							.finealizeTransactionsLogFile();
				}
			}, "", getString(R.string.loading), true);
			break;

		case 8:
			startActivity(ProfileListActivty
					.createIntent(getActivity()));

			break;

		case 9: // Settings
			startActivity(SettingsListActivty
					.newIntent(getActivity()));
			break;

		case 10: // Contact Us
			openContactUs();
			break;

		case 20: // Life Insurance
			new LoadingScreen(getActivity(), new Runnable() {

				@Override
				public void run() {
					// Passes an empty filter to the insurance request; the second runnable does
					// nothing.
					Controller.getInstance().getFinancialTransactionManager().getInsuranceFeatureType("");
				}
			}, new Runnable() {
				@Override
				public void run() {
				}
			}, "", getString(R.string.loading), false);

			break;

		case 4: // Account Load
			new LoadingScreen(getActivity(),
					new Runnable() {

						@Override
						public void run() {

							// Account load starts with the mini-statement request, passing true
							// and a null second argument.
							Controller.getInstance()
									.getFinancialTransactionManager()
									.getMiniStatementTransactionsTrails(true, null);
						}
					}, new Runnable() {

						@Override
						public void run() {

						}
					}, "", getString(R.string.loading), false);
			break;
		case 18: // Cashout OTP
			new LoadingScreen(getActivity(),
					new Runnable() {

						@Override
						public void run() {

							// The two OTP items share getConfigActions and differ only in the code
							// passed: "C" here, "A" for item 19.
							Controller.getInstance()
									.getFinancialTransactionManager()
									.getConfigActions("C");
						}
					}, new Runnable() {

						@Override
						public void run() {

						}
					}, "", getString(R.string.loading), false);
			break;
		case 19: // Account load OTP
			new LoadingScreen(getActivity(),
					new Runnable() {

						@Override
						public void run() {

							Controller.getInstance()
									.getFinancialTransactionManager()
									.getConfigActions("A");
						}
					}, new Runnable() {

						@Override
						public void run() {

						}
					}, "", getString(R.string.loading), false);
			break;
		case 5: // Purchase Loads

			new LoadingScreen(getActivity(),
					new Runnable() {

						@Override
						public void run() {
							// Service call
							Controller.getInstance()
									.getFinancialTransactionManager()
									.getPrepaidMobileLoadsCategories();
						}
					}, new Runnable() {

						@Override
						public void run() {
							Controller.getInstance()
									.getFinancialTransactionManager()
									.finealizePrepaidLoadsCategoriesResponse();
						}
					}, "", getString(R.string.loading), false);

			break;
		case 7: // Favorites
			// Favorites checks connectivity first. With no network, it shows the error and makes
			// no request.
			if (UIController.isNetworkConnected()) {
				new LoadingScreen(getActivity(),
						new Runnable() {

							@Override
							public void run() {
								Controller.getInstance()
										.getFinancialTransactionManager()
										.getFavorites();
							}
						}, new Runnable() {

							@Override
							public void run() {
							}
						}, "", getString(R.string.loading), true);
				// This break skips the network error below when the request was started.
				break;
			}
			UIController.showNetworkError((Context) getActivity());
			break;
		case 3: // WU List
			new LoadingScreen(getActivity(),
					new Runnable() {

						@Override
						public void run() {
							// Service call
							Controller.getInstance()
									.getFinancialTransactionManager()
									.loadWUServices();
						}
					}, new Runnable() {

						@Override
						public void run() {

							Controller.getInstance()
									.getFinancialTransactionManager()
									.finealizeWUResponse(getActivity());
						}
					}, "", getString(R.string.loading), false);
			break;
		case 11: // VCN
			openCustomLoadingScreenVCN();
			break;
		case 13: // iScore
			new LoadingScreen(getActivity(),
					new Runnable() {
						@Override
						public void run() {
							Controller.getInstance().getFinancialTransactionManager().getISCOREDetails("e");
						}
					}, new Runnable() {
				@Override
				public void run() {
				}
			}, "", getString(R.string.loading), false);
			break;
		case 14: // remittance
			new LoadingScreen(getActivity(),
					new Runnable() {
						@Override
						public void run() {
							// Service call
							Controller.getInstance()
									.getFinancialTransactionManager()
									.getRemittanceList5();
						}
					}, new Runnable() {

				@Override
				public void run() {

					Controller.getInstance()
							.getFinancialTransactionManager()
							.finaliseRemittanceList5(getActivity());
				}
			}, "", getString(R.string.loading), false);

			break;
		case 15: // help
			// Help opens the tutorial activity directly, with no loading screen.
			Intent intent = AppTutorialActivity.getAppTutorialActivityIntent(false, false, null, null);
			startActivity(intent);
			break;
		case 17: // CIB
			new LoadingScreen(getActivity(),
					new Runnable() {
						@Override
						public void run() {
							Controller.getInstance().getFinancialTransactionManager().getCIBDetails(false, null);
						}
					}, new Runnable() {
				@Override
				public void run() {
				}
			}, "", getString(R.string.loading), false);
			break;
		default:
			// Reached by any id that has no case of its own.
			UIController.showMessage("not implemented yet", getActivity());
			break;

		}

	}

	private void openBillPayment(String label, final Biller biller) {
		// The biller must not be null, since getBTCName is called on it to build the intent.
		startActivity(BillsActivity
				.createIntent(biller.getBTCName(), label, bills,
						biller, getActivity()));
	}

	protected void openDefaultLoadingScreen() {
		// Runs the same balance request as item 6, without the PIN check and without a follow-up
		// step.
		new LoadingScreen(getActivity(),
				new Runnable() {

					@Override
					public void run() {

						Controller.getInstance()
								.getFinancialTransactionManager()
								.getBalance();
					}
				}, new Runnable() {

					@Override
					public void run() {
					}
				}, "", getString(R.string.loading), false);

	}

	private void openCustomLoadingScreenVCN() {
		// Reached from item 11 and from the MediaBrowserCompat$CallbackHandler accessor.
		new LoadingScreen(getActivity(),
				new Runnable() {

					@Override
					public void run() {
						Controller.getInstance().getFinancialTransactionManager().getWalletVcn(null);
					}
				},
				new Runnable() {

					@Override
					public void run() {
					}
				}, "", getString(R.string.loading), false);

	}

	private void openContactUs() {
		// The number is dialed only when the profile, its organization profile and the contact
		// number all exist. Every other path ends with the no-contact message.
		if (Controller.getInstance().getSubscriberProfile() != null) {
			if (Controller.getInstance().getSubscriberProfile()
					.getOrganizationProfile() == null) {
				UIController
						.showMessage(
								getString(R.string.nocontact),
								getActivity());
				// Returns early so that a null organization profile is never dereferenced below.
				return;
			}
			if (Controller.getInstance()
					.getSubscriberProfile()
					.getOrganizationProfile().getContactUsNumber() != null) {
				// The trimmed number becomes the dial intent's data URI.
				String uri = "" + Controller.getInstance()
						.getSubscriberProfile()
						.getOrganizationProfile().getContactUsNumber()
						.trim();

				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse(uri));
				startActivity(intent);
				return;
			}
		}

		UIController.showMessage(
				getString(R.string.nocontact),
				getActivity());

	}

	/**
	 * Decodes an obfuscated string constant with an index-based xor.
	 */
	private static String decryptString(char[] encrypted, int seed) {
		String result;
		// The loop counter and the seed live in static fields of
		// MediaBrowserCompat$ConnectionCallback. Locking on its shared object keeps concurrent
		// calls from overwriting each other's counter.
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = seed;
			char[] sourceChars = new char[encrypted.length];
			MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
			while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < encrypted.length) {
				// Multiplication binds tighter than xor, so each char becomes input ^ (index *
				// seed) ^ charCipherKey, truncated to 16 bits. For example, at index 2 with seed
				// 10 the input is xored with 20 and then with the key's low bits.
				sourceChars[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (encrypted[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
						^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
						* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer
						^ charCipherKey);
				MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
			}
			result = new String(sourceChars);
		}
		return result;
	}

	/**
	 * Decodes an obfuscated string constant through the lookup table,
	 * reading the encoded indices in reverse order.
	 */
	private static String decryptWithTable(char[] encrypted, byte[] encrypted2, int[] key, int buffer) {
		// Locks on a shared MediaBrowserCompat$ItemCallback object; the table and offset are
		// copied into locals before use.
		synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
			char[] table = cipherTable;
			int offset = cipherOffset;
			char[] result;

			// Exactly one array is read: the byte array when useByteCipher is true, otherwise the
			// char array when useCharCipher is true, otherwise the int array. Every call in this
			// class passes null for the two unused arrays.
			if (useByteCipher) {
				result = new char[encrypted2.length];
				for (int x = 0; x < result.length; x++) {
					// Output position x reads the mirrored input at length - 1 - x, adds buffer to
					// form the table index, then subtracts offset. For a 3-element input, x = 0
					// reads element 2. This branch adds buffer, while the other two subtract it.
					result[x] = (char) (table[encrypted2[result.length - 1 - x] + buffer] - offset);
				}
				return new String(result);
			}

			else if (useCharCipher) {
				result = new char[encrypted.length];
				for (int x = 0; x < result.length; x++) {
					result[x] = (char) (table[encrypted[result.length - 1 - x] - buffer] - offset);
				}
				return new String(result);
			}

			else {
				result = new char[key.length];
				for (int x = 0; x < result.length; x++) {
					result[x] = (char) (table[key[result.length - 1 - x] - buffer] - offset);
				}
				return new String(result);
			}
		}
	}

	// accessors for the handlers $19-$37
	static Balance INotificationSideChannel$Stub(MainMenuFragment fragment) {
		// Returns the balance stored by item 6's follow-up runnable.
		return fragment.balance;
	}

	static InquirePaymentHistoryResponse access$700(MainMenuFragment fragment) {
		// Returns the payment history held by the fragment, which may be null.
		return fragment.paymentHistory;
	}

	static void access$900(MainMenuFragment fragment, InquirePaymentHistoryResponse response) {
		// Replaces the held payment history; a null argument clears it.
		fragment.paymentHistory = response;
	}

	static void MediaBrowserCompat$CallbackHandler(MainMenuFragment fragment) {
		// Starts the same virtual-card request that item 11 starts.
		fragment.openCustomLoadingScreenVCN();
	}

	// accessors for the handlers $1-$18 and the grid's click ($GridMainMenuAdapter$1)

	/** The work runnables load the fees first. */
	static void INotificationSideChannel$Default(MainMenuFragment fragment) {
		fragment.loadFees();
	}

	/** A grid item's click. */
	static void INotificationSideChannel$Default(MainMenuFragment fragment, int menuItem) {
		// Runs the id through the same switch that a grid tap uses.
		fragment.handleMenuItem(menuItem);
	}

	/** The names of the service shortcut's billers. */
	static void INotificationSideChannel$Stub(MainMenuFragment fragment, Hashtable<String, BillerInfo> billerInfos) {
		// Replaces the fragment's billerInfos table with the given one.
		fragment.billerInfos = billerInfos;
	}

}
