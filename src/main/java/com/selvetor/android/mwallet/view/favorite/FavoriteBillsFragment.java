/*
 * Shows the subscriber's favorite bill accounts as table rows, runs one background bill inquiry
 * per row, and lets the user select rows, enter amounts and delete favorites. onCreateView builds
 * the view once, wires the buttons and calls the no-argument reload, whose completion handler
 * rebuilds the rows from `favorites` and starts an inquiry for every row. Each InquireTask is
 * stored in inquireTasks under its row index; onBillsLoaded removes it, advances requestCounter
 * for the status bar and redraws the row through updateRow and bindBillDetails. Per-row state
 * lives in the ListItemWrapper kept as each row view's tag. The pending fields carry a favorite,
 * an amount field and a wrapper across startActivityForResult to onActivityResult.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FavoritesManager;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.PaymentRange;
import com.selvetor.android.mwallet.model.SlapRange;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.fawryservices.BillsActivity;
import com.selvetor.android.mwallet.view.fawryservices.ServiceListActivty;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.utils.StatusUpdateSlidingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import android.os.Process;

import o.MediaBrowserCompat$ConnectionCallback;

public class FavoriteBillsFragment extends Fragment {
	/**
	 * XOR key mixed into every character in decode, together with the per-call seed.
	 */
	private static long				DECODE_KEY = 9102641319754384372L;

	private TableLayout				billsTable;

	/**
	 * Wrappers keyed by string. The clear button resets isMarkedToPay on each entry and then
	 * replaces the whole map with an empty one.
	 */
	private HashMap<String, ListItemWrapper>	itemWrappers;
	/**
	 * One wrapper per favorite, in table order. The list-rebuild method clears it and refills it
	 * before any rows are added.
	 */
	private List<ListItemWrapper>	wrappers;
	private Button					clearButton;
	private Button					actionButton;
	private Button					showButton;
	/**
	 * Favorite awaiting MPIN confirmation. onActivityResult reads it for request code 1099 and
	 * passes it to deleteFavorite.
	 */
	private Favorite				pendingFavorite;
	/**
	 * True while selection mode is on, that is, after the show button and before the clear button.
	 */
	boolean							checkboxesVisible;
	/**
	 * Read once, on the first onCreateView, from the subscriber profile. It decides whether a
	 * delete first goes through ConfirmMPinActivity.
	 */
	private boolean					pinAuthRequired;
	/**
	 * Set together with pendingWrapper before BillsActivity is opened for a slab amount.
	 * onActivityResult writes the chosen amount into both and then nulls both.
	 */
	private EditText				pendingAmountField;
	private ListItemWrapper			pendingWrapper;
	private TextView				emptyView;
	private LayoutInflater			inflater;
	/**
	 * Running inquiries keyed by the row index as a string, such as "0" or "1". Putting a task for
	 * an index already present replaces the previous entry.
	 */
	private HashMap<String, InquireTask> inquireTasks;
	/**
	 * Number of inquiries finished in the current batch, shown as the first count in
	 * msg_bill_count. It goes back to 0 when inquireTasks becomes empty.
	 */
	private int requestCounter = 0;
	private View rootView;
	private StatusUpdateSlidingView statusView;
	private Button serviceButton;

	List<Favorite> favorites;

	// Accessors used by the separately compiled listener classes of this fragment
	static int access$700(FavoriteBillsFragment fragment) {
		return fragment.requestCounter;
	}

	static void access$800(FavoriteBillsFragment fragment, int index) {
		fragment.updateRow(index);
	}

	static void access$900(FavoriteBillsFragment fragment, Favorite favorite) {
		fragment.confirmDelete(favorite);
	}

	static void access$1000(FavoriteBillsFragment fragment, ListItemWrapper wrapper, List list, int index) {
		fragment.onBillsLoaded(wrapper, list, index);
	}

	/**
	 * These overloads share a name and differ only in their parameters. Each one either writes a
	 * field and returns the written value, or forwards to a private method.
	 */
	static int INotificationSideChannel$Default(FavoriteBillsFragment fragment, int counter) {
		fragment.requestCounter = counter;
		return counter;
	}

	static ListItemWrapper INotificationSideChannel$Default(FavoriteBillsFragment fragment, ListItemWrapper wrapper) {
		fragment.pendingWrapper = wrapper;
		return wrapper;
	}

	static StatusUpdateSlidingView INotificationSideChannel$Default(FavoriteBillsFragment fragment) {
		return fragment.statusView;
	}

	static EditText INotificationSideChannel$Stub(FavoriteBillsFragment fragment, EditText amountField) {
		fragment.pendingAmountField = amountField;
		return amountField;
	}

	static void INotificationSideChannel$Stub(FavoriteBillsFragment fragment) {
		fragment.cancelInquiries();
	}

	static void INotificationSideChannel$Stub(FavoriteBillsFragment fragment, View rowView, ListItemWrapper wrapper, int index) {
		fragment.showAmountFields(rowView, wrapper, index);
	}

	static boolean INotificationSideChannel$Stub(FavoriteBillsFragment fragment, boolean visible) {
		fragment.checkboxesVisible = visible;
		return visible;
	}

	static TextView INotificationSideChannel$Stub$Proxy(FavoriteBillsFragment fragment) {
		return fragment.emptyView;
	}

	static void INotificationSideChannel$Stub$Proxy(FavoriteBillsFragment fragment, View rowView, ListItemWrapper wrapper,
			int index) {
		fragment.hideAmountFields(rowView, wrapper, index);
	}

	static void access$1100(FavoriteBillsFragment fragment) {
		fragment.updateAllRows();
	}

	static int access$1200(FavoriteBillsFragment fragment) {
		// Returns the counter value from before the increment, so the first call in a batch
		// returns 0.
		return fragment.requestCounter++;
	}

	static Button MediaBrowserCompat$CallbackHandler(FavoriteBillsFragment fragment) {
		return fragment.actionButton;
	}

	static List MediaBrowserCompat$ConnectionCallback(FavoriteBillsFragment fragment) {
		return fragment.favorites;
	}

	static View MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal(FavoriteBillsFragment fragment) {
		return fragment.rootView;
	}

	static HashMap MediaBrowserCompat$ConnectionCallback$StubApi21(FavoriteBillsFragment fragment) {
		return fragment.itemWrappers;
	}

	static TableLayout MediaBrowserCompat$CustomActionCallback(FavoriteBillsFragment fragment) {
		return fragment.billsTable;
	}

	static boolean MediaBrowserCompat$CustomActionResultReceiver(FavoriteBillsFragment fragment) {
		return fragment.pinAuthRequired;
	}

	static Button access$1300(FavoriteBillsFragment fragment) {
		return fragment.showButton;
	}

	static Favorite access$1400(FavoriteBillsFragment fragment, Favorite favorite) {
		fragment.pendingFavorite = favorite;
		return favorite;
	}

	static HashMap access$1500(FavoriteBillsFragment fragment, HashMap map) {
		fragment.itemWrappers = map;
		return map;
	}

	static List access$1600(FavoriteBillsFragment fragment, List list) {
		fragment.favorites = list;
		return list;
	}

	static HashMap access$1700(FavoriteBillsFragment fragment) {
		return fragment.inquireTasks;
	}

	static boolean access$1800(FavoriteBillsFragment fragment) {
		return fragment.checkboxesVisible;
	}
	
	/**
	 * Reuses rootView across calls. If the view already exists, it is only detached from its old
	 * parent so the new container can add it, and no state is reset. Only the first call inflates
	 * the layout, resets the collections and the counter, and starts a reload.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		if(rootView!=null){
			if(rootView.getParent()!=null)
				((ViewGroup)rootView.getParent()).removeView(rootView);
		}else{
			this.inflater = inflater;
			rootView = inflater.inflate(R.layout.fragment_favorite_bills, container, false);
			billsTable = (TableLayout) rootView.findViewById(R.id.id_tl_favs_bill_table);
			emptyView = (TextView) rootView.findViewById(R.id.id_tv_empty_view);
			emptyView.setVisibility(View.GONE);
			billsTable.setVisibility(View.VISIBLE);
			statusView = (StatusUpdateSlidingView) rootView.findViewById(R.id.id_ssv_status_update);
			statusView.setDismissInterval(-1);
			// Stops all inquiries and redraws every row from its current wrapper. Rows still
			// without a bill then show the error box, which the user can tap to retry that row.
			statusView.getActionButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					cancelInquiries();
					statusView.hide();
					updateAllRows();	
				}
			});
			// Cancels the inquiries before finishing the host activity, so no task completes
			// against a closing screen.
			statusView.getSecondButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					cancelInquiries();
					getActivity().finish();
				}
			});
			// With favorites present, the status starts at "0 of n", where n is the number of
			// favorites.
			if(favorites!=null && favorites.size()>0){
				statusView.setStatus(getString(R.string.msg_bill_count, 0, favorites.size()), "");
			}else{
				emptyView.setVisibility(View.VISIBLE);
			}
			
			// New empty collections. The reload that runs next is what fills the rows.
			favorites = new ArrayList<Favorite>();
			wrappers = new ArrayList<ListItemWrapper>();

			pinAuthRequired = Controller.getInstance().getSubscriberProfile().isPinAuthenticationPerTxRequired();
			
			itemWrappers = new HashMap<String, ListItemWrapper>();
			
			inquireTasks = new HashMap<String, FavoriteBillsFragment.InquireTask>();
			requestCounter = 0;
			
			// bindButtons must run before the reload, because the reload's completion handler
			// calls showButton.setEnabled.
			bindButtons();
			INotificationSideChannel$Stub();
		}
		return rootView;
	}
	
	private void bindButtons() {
		serviceButton = (Button) rootView.findViewById(R.id.id_b_add_favorite);
		serviceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the service list with the status colors so the user can add a favorite.
				Intent intent = ServiceListActivty.createIntent(getString(R.string.status_font_color),
						getString(R.string.status_bg_color), getActivity(), true);
				startActivity(intent);
			}
		});
		
		showButton = (Button) rootView.findViewById(R.id.id_b_show_select_opt);
		showButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When favorite bills are limited to KYC subscribers and this profile is not KYC,
				// the method shows the network error dialog and never enters selection mode.
				if(MwalletBaseApplicationClass.getInstance().isFavoriteBillsKycOnly() && !Controller.getInstance().getSubscriberProfile().isKYC()){
					UIController.showNetworkError((Context) getActivity());
					return;
				}
				checkboxesVisible = true;
				rootView.findViewById(R.id.id_tv_pin_message).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.favorite_bills_default_message).setVisibility(View.GONE);
				INotificationSideChannel$Stub(true);
			}

		});

		// Leaving selection mode unmarks every wrapper in the old map before the map is replaced.
		// It then hides the check boxes and unchecks the check box in each row.
		clearButton = (Button) rootView.findViewById(R.id.id_b_hide_select_opt);
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkboxesVisible = false;
				rootView.findViewById(R.id.id_tv_pin_message).setVisibility(View.GONE);
				rootView.findViewById(R.id.favorite_bills_default_message).setVisibility(View.VISIBLE);
				for (String key : itemWrappers.keySet()) {
					itemWrappers.get(key).isMarkedToPay = false;
				}
				itemWrappers = new HashMap<String, ListItemWrapper>();
				INotificationSideChannel$Stub(false);
				for (int i = 0, n = billsTable.getChildCount(); i < n; i++) {
					((CheckBox) billsTable.getChildAt(i).findViewById(R.id.id_cb_chk)).setChecked(false);
				}
			}
		});

		actionButton = (Button) rootView.findViewById(R.id.id_b_pay_selected_bill);
		// The pay-selected handling lives in FavoriteBillsFragment$6, which receives this
		// fragment.
		actionButton.setOnClickListener(new FavoriteBillsFragment$6(this));
	}
	
	/**
	 * Reads the wrapper from the row's tag and enables the check box only when an inquiry produced
	 * a bill. bindBillDetails runs afterwards and may disable the box again when the biller is
	 * unknown.
	 */
	private void updateRow(final int index){
		View view = billsTable.getChildAt(index);
		ListItemWrapper wrapper = (ListItemWrapper) view.getTag();
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.id_cb_chk);
		
		checkBox.setEnabled(wrapper.bill!=null);
		
		bindBillDetails(view, wrapper);
	}

	/**
	 * Shows or hides the selection check box of every row.
	 */
	protected void INotificationSideChannel$Stub(boolean visible) {
		for (int i = 0, n = billsTable.getChildCount(); i < n; i++) {
			CheckBox checkBox = (CheckBox) billsTable.getChildAt(i).findViewById(R.id.id_cb_chk);
			if(visible)
				checkBox.setVisibility(ImageView.VISIBLE);
			else
				checkBox.setVisibility(ImageView.GONE);
		}
	}

	/**
	 * Opens the alias editor for the given favorite.
	 */
	public void INotificationSideChannel(final Favorite favorite, final int parentCode) {
		// Passes mode 3 and the parent code to the alias editor. The activity is started through
		// the host activity with request code -1, which Android treats like startActivity, so no
		// result comes back.
		Intent aliasIntent = FavoriteAliasAcitivty.newIntent(getActivity(), 3,
				favorite, parentCode);
		getActivity().startActivityForResult(aliasIntent, -1);
	}

	/**
	 * Has two paths. With per-transaction PIN required, the runnable only launches
	 * ConfirmMPinActivity under request code 1099 and remembers the favorite, and the delete
	 * happens later in onActivityResult. Otherwise it deletes at once with a null MPIN. In the
	 * handler, code 2 shows the server error and code 0 does nothing. Any other code shows the
	 * deleted message and reloads, but only on the non-PIN path.
	 */
	private void confirmDelete(final Favorite favoriteItem) {
		new LoadingScreen(getActivity(), new Runnable() {
			@Override
			public void run() {
				if (pinAuthRequired) {
					Intent intent = ConfirmMPinActivity.createIntent(favoriteItem,
							2, false, getActivity(),
							true,false,false,null);
					pendingFavorite = favoriteItem;
					getActivity().startActivityForResult(intent, 1099);
				} else {
					FavoritesManager.getInstance().deleteFavorite(favoriteItem,null);
				}
			}
		}, new LoadingScreenHandler() {
			@Override
			public void handleOperationCompleted(int operationCode, Bundle data, Throwable exception) {
				if (operationCode == 2) {
					UIController.showServerError(exception, FavoriteBillsFragment.this.getActivity(), false, false);
				} else if (operationCode == 0) {
				} else {
					if (!pinAuthRequired) {
						UIController.showMessage(FavoriteBillsFragment.this.getString(R.string.msg_fav_item_delete),
								FavoriteBillsFragment.this.getActivity());
						FavoriteBillsFragment.this.INotificationSideChannel$Stub();
					}
				}
			}
		}, "", getString(R.string.please_wait_msg), false);
	}

	/**
	 * Second half of the PIN delete path: sends the MPIN returned by ConfirmMPinActivity with the
	 * delete. Its completion is handled by FavoriteBillsFragment$10.
	 */
	private void deleteFavorite(final Favorite favoriteItem,final String mpin) {
		new LoadingScreen(getActivity(), new Runnable() {
			@Override
			public void run() {
				FavoritesManager.getInstance().deleteFavorite(favoriteItem, mpin);
			}
		}, new FavoriteBillsFragment$10(this), "", getString(R.string.please_wait_msg), false);
	}
	
	/**
	 * Reloads the favorites and rebuilds the list.
	 */
	public void INotificationSideChannel$Stub() {
		new LoadingScreen(getActivity(), new FavoriteBillsFragment$11(this), new LoadingScreenHandler() {
			@Override
			public void handleOperationCompleted(int operationCode, Bundle data, Throwable exception) {
				if (operationCode == 2) {
					UIController.showServerError(exception, FavoriteBillsFragment.this.getActivity(), false, false);
				} else if (operationCode != 0) {
					if(favorites!=null && !favorites.isEmpty()){
						emptyView.setVisibility(View.GONE);
						FavoriteBillsFragment.this.INotificationSideChannel(favorites);
						FavoriteBillsFragment.this.INotificationSideChannel$Stub(null, -1);
						statusView.setStatus(FavoriteBillsFragment.this.getString(R.string.msg_bill_count,0, favorites.size()), "");
					}else
						billsTable.removeAllViews();
					
					if(favorites==null || favorites.isEmpty())
						showButton.setEnabled(false);
				}
			}
		}, "", getString(R.string.please_wait_msg), false);
	}
	
	/**
	 * Starts the bill inquiry for the given row, or for all rows when wrapper is null.
	 */
	protected void INotificationSideChannel$Stub(ListItemWrapper wrapper,int index){
		if(wrapper==null){
			for(int i=0;i<favorites.size();i++)
				startInquiry((ListItemWrapper)billsTable.getChildAt(i).getTag(), i);
		}else{
			startInquiry(wrapper, index);
		}
	}
	
	/**
	 * Posted to the UI thread and skipped when the fragment has no activity. With 3 rows, the
	 * first result gives requestCounter 1 and 2 tasks left, so the status reads "1 of 3". The
	 * third result empties inquireTasks, so the counter resets to 0 and the status hides. Only the
	 * first returned bill is kept; a null or empty list leaves bill null, and the row shows the
	 * error box.
	 */
	private void onBillsLoaded(final ListItemWrapper wrapper,final List<Bill> bills,final int index){
		if(getActivity()!=null){
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					requestCounter++;
					inquireTasks.remove(""+index);
					if(inquireTasks.isEmpty()){
						requestCounter=0;
						statusView.hide();
					}else
						statusView.setStatus(getString(R.string.msg_bill_count,requestCounter, favorites.size()), "");

					wrapper.isLoading = false;
					if(bills==null || bills.isEmpty())
						wrapper.bill = null;
					else
						wrapper.bill = bills.get(0);
					
					updateRow(index);
				}
			});
		}
	}
	
	/**
	 * Wraps each favorite into a list item.
	 */
	public List<ListItemWrapper> RemoteActionCompatParcelizer(List<Favorite> favorites) {
		List<ListItemWrapper> itemWrappers = new ArrayList<ListItemWrapper>();
		for (Favorite fav : favorites) {
			ListItemWrapper wrapper = new ListItemWrapper(fav);
			itemWrappers.add(wrapper);
		}
		return itemWrappers;
	}
	
	/**
	 * Rebuilds the rows, or shows the empty view when there are no favorites.
	 */
	public void INotificationSideChannel(List<Favorite> favorites ){
		billsTable.removeAllViews();
		wrappers.clear();
		
		if(favorites == null || favorites.isEmpty()){
			emptyView.setVisibility(View.VISIBLE);
			billsTable.setVisibility(View.GONE);
		}else{
			wrappers.addAll(RemoteActionCompatParcelizer(this.favorites));
			populateList(wrappers);
		}
	}

	/**
	 * Adds rows in wrapper order, so child index, wrapper index and favorites index all match.
	 * updateRow, startInquiry and InquireTask all depend on this.
	 */
	private void populateList(List<ListItemWrapper> wrappers) {
		billsTable.removeAllViews();
		for (int i = 0; i < wrappers.size(); i++) {
			ListItemWrapper wrapper = wrappers.get(i);
			View rowView = RemoteActionCompatParcelizer(wrapper,i);
			rowView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			billsTable.addView(rowView, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
	
	private void updateAllRows() {
		for (int i = 0, n = billsTable.getChildCount(); i < n; i++) 
			updateRow(i);	
	}

	/**
	 * Creates the row view of one favorite.
	 */
	public View RemoteActionCompatParcelizer(final ListItemWrapper wrapper,final int position) {
		View rowView = inflater.inflate(R.layout.fav_list_item, billsTable, false);
		ImageView operationType = (ImageView)rowView.findViewById(R.id.id_iv_operation_typer);
		
		operationType.setOnClickListener(new FavoriteBillsFragment$14(this, wrapper));
		
		Favorite favorite = wrapper.favorite;
		Bill bill = wrapper.bill;

		rowView.setBackgroundResource((position%2==0)?R.drawable.list_selector_even:R.drawable.list_selector_odd);
		
		TextView favoriteAlias = (TextView) rowView.findViewById(R.id.id_tv_alias);
		favoriteAlias.setTypeface(null, Typeface.BOLD);
		favoriteAlias.setText(favorite.getAlias());
		
		TextView accountNumberText = (TextView) rowView.findViewById(R.id.id_tv_acc_num);
		accountNumberText.setText(favorite.getBillingAccount());

		CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.id_cb_chk);
		checkBox.setVisibility(View.GONE);
		checkBox.setOnCheckedChangeListener(new FavoriteBillsFragment$15(this, wrapper, rowView, position));

		final ProgressBar progressBar = (ProgressBar) rowView.findViewById(R.id.id_pb_load);
		
		/* response not received yet */
		if (bill == null) {
			if (wrapper.isLoading)
				progressBar.setVisibility(View.VISIBLE);
			else {
				progressBar.setVisibility(View.GONE);
				final View errorView = rowView.findViewById(R.id.id_ll_error_box);
				errorView.setVisibility(View.VISIBLE);
					
				if(wrapper.errorString!=null)
					operationType.setVisibility(View.VISIBLE);
					
				errorView.setOnClickListener(new View.OnClickListener() {
						
					@Override
					public void onClick(View view) {
						errorView.setVisibility(View.GONE);
						progressBar.setVisibility(View.VISIBLE);
						INotificationSideChannel$Stub(wrapper, position);
					}
				});
			}
			rowView.findViewById(R.id.id_ll_inner_detail_container).setVisibility(View.GONE);
			checkBox.setEnabled(false);
				
		} 
		else {
			bindBillDetails(rowView, wrapper);
		}

		rowView.setTag(wrapper);
		attachRowListeners(rowView);
		return rowView;
	}

	/**
	 * Reached from the check box listener through an accessor. When the bill's payment type equals
	 * the decoded constant, the fixed amount field and its range are shown; otherwise only the
	 * partial amount input is shown.
	 */
	private void showAmountFields(final View rowView, final ListItemWrapper wrapper, final int index) {
		EditText amount = (EditText) rowView.findViewById(R.id.id_tv_inner_amount_field);
		EditText amountInputBox = (EditText) rowView.findViewById(R.id.id_et_inner_partial_amount);

		MwalletUtils.setUpField(amount);
		MwalletUtils.setUpField(amountInputBox);

		TextView range = (TextView) rowView.findViewById(R.id.id_tv_amount_min_max_range);

		if (wrapper.bill.getPmtType().equals(decode(new char[]{}, 43853 - TextUtils.getTrimmedLength("")).intern())){
			amountInputBox.setVisibility(View.GONE);
			amount.setVisibility(View.VISIBLE);
			range.setVisibility(View.VISIBLE);
		}
		else{
			amountInputBox.setVisibility(View.VISIBLE);
			amount.setVisibility(View.GONE);
			range.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hides the amount field, the partial amount input and the range text for the row.
	 */
	private void hideAmountFields(final View rowView, final ListItemWrapper wrapper, final int index) {
		EditText amount = (EditText) rowView.findViewById(R.id.id_tv_inner_amount_field);
		EditText amountInputBox = (EditText) rowView.findViewById(R.id.id_et_inner_partial_amount);

		MwalletUtils.setUpField(amount);
		MwalletUtils.setUpField(amountInputBox);

		TextView range = (TextView) rowView.findViewById(R.id.id_tv_amount_min_max_range);

		amountInputBox.setVisibility(View.GONE);
		amount.setVisibility(View.GONE);
		range.setVisibility(View.GONE);
	}
	
	/**
	 * The row's progress display is done by FavoriteBillsFragment$17 on the UI thread.
	 * startInquiry calls this right after starting the task.
	 */
	private void showRowProgress(final int index){
		getActivity().runOnUiThread(new FavoriteBillsFragment$17(this, index));
	}

	/**
	 * First clears the error box, the operation icon and the spinner. With a bill, it shows the
	 * details and looks up the biller by the bill type code; an unknown biller gets the failure
	 * icon and a disabled check box. The payment type then picks one of two branches: the
	 * decoded-constant branch (amount range fields, total label) or the slab branch (partial
	 * amount input). Without a bill, it shows the error box.
	 */
	private void bindBillDetails(final View rowView, final ListItemWrapper wrapper) {
		Bill bill = wrapper.bill;
		rowView.findViewById(R.id.id_ll_error_box).setVisibility(View.GONE);
		ImageView operationType = (ImageView)rowView.findViewById(R.id.id_iv_operation_typer);
		operationType.setVisibility(View.GONE);
		ProgressBar progressBar = (ProgressBar)rowView.findViewById(R.id.id_pb_load);
		progressBar.setVisibility(View.GONE);
		
		if (bill != null) {
			// bill loaded successfully, white box is displayed
			View innerDetailContainer = rowView.findViewById(R.id.id_ll_inner_detail_container);
			innerDetailContainer.setVisibility(View.VISIBLE);

			TextView dueDate = (TextView) rowView.findViewById(R.id.id_tv_inner_due_date_min);

			if (bill.getDueDate() != null)
				dueDate.setText(MwalletUtils.formatTimestamp(bill.getDueDate(), true));
			else
				dueDate.setVisibility(View.GONE);

			TextView totalAmount = (TextView) rowView.findViewById(R.id.id_tv_inner_total_and_currency);
			final EditText amount = (EditText) rowView.findViewById(R.id.id_tv_inner_amount_field);
			final EditText amountInputBox = (EditText) rowView.findViewById(R.id.id_et_inner_partial_amount);
			MwalletUtils.setUpField(amount);
			MwalletUtils.setUpField(amountInputBox);
			TextView range = (TextView) rowView.findViewById(R.id.id_tv_amount_min_max_range);
			ImageView currencyIcon = (ImageView) rowView.findViewById(R.id.id_iv_inner_currency);

			amount.setVisibility(View.VISIBLE);
			amountInputBox.setVisibility(View.VISIBLE);
			range.setVisibility(View.VISIBLE);
			totalAmount.setVisibility(View.VISIBLE);
			currencyIcon.setVisibility(View.VISIBLE);
			
			BillerManager manager = BillerManager.getInstance();
			// The bill type code is converted to a string because getBillerByBTC takes a string
			// key.
			if(manager.getBillerByBTC(""+wrapper.bill.getBillTypeCode())==null){
				currencyIcon.setImageResource(R.drawable.failpayment);
				rowView.findViewById(R.id.id_cb_chk).setEnabled(false);	
			}
			
			if (bill.getPmtType().equals(decode(new char[]{}, Process.getGidForName("") + 43854).intern())) {
				amountInputBox.setVisibility(View.GONE);
				amount.setVisibility(View.GONE);
				range.setVisibility(View.GONE);
				// With a fixed amount and exactly one payment range, the lower bound is taken as
				// the entered amount and validated at once. With two or more ranges, nothing is
				// prefilled.
				if (!bill.isAllowEnterAnotherAmount()) {
					amount.setEnabled(false);
					if (wrapper != null) {
						List<PaymentRange> paymentRanges = bill.getPaymentRange();
						if (paymentRanges != null && paymentRanges.size() == 1) {
							wrapper.enteredAmount = paymentRanges.get(0).getLowerAmount();
							amount.setText(wrapper.enteredAmount);
							INotificationSideChannel(amount, wrapper.bill, wrapper);
						}
					}
				} else {
					if (wrapper != null)
						amount.setText(wrapper.enteredAmount);
					INotificationSideChannel(amount, wrapper.bill, wrapper);
				}
				amount.setText(wrapper.enteredAmount);
				amount.addTextChangedListener(new FavoriteBillsFragment$18(this, amount, wrapper));

				// The total label is the due amount, followed by a decoded separator, a decoded
				// prefix and the display form of the bill's currency.
				String currencyCodeText = decode(new char[]{}, 64613 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()
						+ MwalletUtils.displayCurrency(bill.getCurrency());
				totalAmount.setText(bill.getDueAmount() + decode(new char[]{}, 64613 - Color.alpha(0)).intern() + currencyCodeText);
			} else {
				totalAmount.setVisibility(View.GONE);
				range.setVisibility(View.GONE);
				amount.setVisibility(View.GONE);
				amountInputBox.setVisibility(View.GONE);
				// The first slab becomes the default only when nothing was entered yet. It stays
				// "" when the bill has no slab amounts, and a value kept from an earlier bind is
				// not overwritten.
				if (wrapper.enteredAmount == null) {
					String slapAmount = "";
					if (bill.getSlapAmounts() != null && bill.getSlapAmounts().length > 0)
						slapAmount = bill.getSlapAmounts()[0];
					wrapper.enteredAmount = slapAmount;
				}
				amountInputBox.setText(wrapper.enteredAmount);
				if (bill.isAllowEnterAnotherAmount()) {
					// Tapping the input opens BillsActivity with this single bill and its biller.
					// The field and wrapper are remembered so that onActivityResult can write the
					// chosen slab back into them.
					amountInputBox.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pendingAmountField = amountInputBox;
							pendingWrapper = wrapper;
							List<Bill> bills = new ArrayList<Bill>();
							bills.add(wrapper.bill);
							Intent intent = BillsActivity.createIntent(wrapper.favorite.getAlias(), "", bills,
									BillerManager.getInstance().getBillerByBTC(wrapper.favorite.getBtc()), getActivity(), true);
							getActivity().startActivityForResult(intent, SuperActivity.SLAP_AMOUNT_REQUEST_CODE);
						}
					});
					amountInputBox.addTextChangedListener(new FavoriteBillsFragment$20(this, amountInputBox, bill, wrapper));
					INotificationSideChannel(amountInputBox, bill, wrapper);
				}
			}
		} else {
			progressBar.setVisibility(View.GONE);
			rowView.findViewById(R.id.id_ll_error_box).setVisibility(View.VISIBLE);
			if (wrapper.errorString != null)
				operationType.setVisibility(View.VISIBLE);
			rowView.findViewById(R.id.id_ll_inner_detail_container).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Validates the entered amount against the bill's ranges and shows an error on the field when invalid.
	 */
	protected boolean INotificationSideChannel(EditText editText, Bill bill,
			ListItemWrapper wrapper) {
		try {
			String amount = editText.getText().toString();
			// An empty amount, a value equal to a decoded constant, a leading "-" or a null bill
			// all skip this block and fall through to the "amount required" error below.
			if (amount != null && !amount.equals("")
					&& !amount.equals(decode(new char[]{}, TextUtils.lastIndexOf("", '0') + 33564).intern())
					&& !amount.startsWith("-") && bill != null) {
				List paymentRanges = (wrapper.favorite.getPmtType().equals(decode(new char[]{},
						(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43853).intern())) ? bill.getPaymentRange() : null;
				String min = null;
				String max = null;
				boolean isValid = false;
				if (paymentRanges != null && paymentRanges.size() > 0) {
					for (int i = 0; i < paymentRanges.size(); i++) {
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						if (wrapper.favorite.getPmtType().equals(decode(new char[]{},
								(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43852).intern())) {
							PaymentRange range = (PaymentRange) paymentRanges.get(i);
							min = range.getLowerAmount();
							max = range.getUpperAmount();
						} else {
							SlapRange range = (SlapRange) paymentRanges.get(i);
							min = range.getLowerAmount();
							max = range.getUpperAmount();
						}
						
						if (MwalletUtils.compareToRange(min, max, amount) == 0)
							isValid = true;
					}
				} else {
					isValid = true;
					max = null;
					min = null;
				}

				// min and max hold the last range checked. With ranges 10–50 and 100–200 and an
				// amount outside both, the error therefore names 100 and 200.
				if (isValid) {
					wrapper.isValidAmount = isValid;
					return isValid;
				}
				if (min != null && max != null) {
					try {
						UIController.showFieldError(editText, getString(R.string.amout_range_error_msg,min,max));
					} catch (Throwable e) {
						UIController.showFieldError(editText, getString(R.string.amount_invalid_error_msg));
					}
				} else {
					UIController.showFieldError(editText, getString(R.string.amount_invalid_error_msg));
				}
				wrapper.isValidAmount = false;
				return false;
			}
		} catch (Throwable e) {
			return false;
		}
		try {
			UIController.showFieldError(editText, getString(R.string.amount_required_error));
			wrapper.isValidAmount = false;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * The context menu is built by FavoriteBillsFragment$21 and row clicks go to
	 * FavoriteBillsFragment$22; both get the row view, whose tag holds the wrapper.
	 */
	private void attachRowListeners(final View rowView) {
		rowView.setOnCreateContextMenuListener(new FavoriteBillsFragment$21(this, rowView));
		rowView.setOnClickListener(new FavoriteBillsFragment$22(this, rowView));
	}
	
	/**
	 * Loads the payment history of the given transaction and opens its details.
	 */
	protected void INotificationSideChannel$Stub(final String status, final String tsn, final String txType){
		new LoadingScreen(getActivity(), new Runnable() {
			@Override
			public void run() {
				List history = FavoritesManager.getInstance().inquirePaymentHistory(null, null, tsn, 1);
				ArrayList alist = new ArrayList(history);
				if(alist.isEmpty())
					throw new ApplicationContextException(getString(R.string.no_history_found));
				getActivity().startActivity(MyFavoriteDetailsActivity.createIntent(getActivity(),status,"",alist,txType));
			}
		}, new FavoriteBillsFragment$24(this), "", getString(R.string.please_wait_msg), false);
	}

	/**
	 * The requests were launched through the host activity, so these results arrive here only if
	 * that activity forwards them. Only RESULT_OK is handled. Request 1099 completes a
	 * PIN-confirmed delete. The slab request stores the amount in the wrapper and the field, then
	 * clears both pending references.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1099) {
				String mpin = data.getExtras().getString(SuperActivity.MPIN_RESULT);
				deleteFavorite(pendingFavorite,mpin);
			} else if (requestCode == SuperActivity.SLAP_AMOUNT_REQUEST_CODE) {
				String amountValue = data.getExtras().getString(SuperActivity.SLAP_AMOUNT_RESULT);
				if (pendingAmountField != null) {
					pendingWrapper.enteredAmount = amountValue;
					pendingAmountField.setText(amountValue);
					pendingAmountField = null;
					pendingWrapper = null;
				}
			}
		}
	}
	
	/**
	 * The task is registered right after execute(). Its onPostExecute runs on the UI thread, so
	 * when this method is also called on the UI thread, the entry is present before onBillsLoaded
	 * tries to remove it.
	 */
	private void startInquiry(ListItemWrapper wrapper, int index) {
		InquireTask task = new InquireTask(wrapper, index);
		task.execute();
		showRowProgress(index);
		inquireTasks.put("" + index, task);
	}
	
	/**
	 * Cancels all running bill inquiries.
	 */
	public void MediaBrowserCompat$CallbackHandler(){
		cancelInquiries();	
	}
	
	/**
	 * cancel(true) may interrupt the running work. Removing entries through the iterator avoids
	 * ConcurrentModificationException, and the map is empty afterwards.
	 */
	private void cancelInquiries() {
		for (Iterator<String> iterator = inquireTasks.keySet().iterator(); iterator.hasNext();) {
			InquireTask task = inquireTasks.get(iterator.next());
			task.cancel(true);
			iterator.remove();
		}
	}

	/**
	 * Each output character is data[i] XOR (i * seed) XOR DECODE_KEY, computed in long and
	 * narrowed to char. Because * binds tighter than ^, character 0 is XORed with the key alone.
	 * The loop index and seed live in static fields of the shared class, so the lock on its static
	 * object serialises every caller.
	 */
	private static String decode(char[] data, int seed) {
		String result;
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = seed;
			char[] chars = new char[data.length];
			MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
			while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < data.length) {
				chars[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (int) (data[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
						^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
						* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer
						^ DECODE_KEY);
				MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
			}
			result = new String(chars);
		}
		return result;
	}

	
	/**
	 * One task per row inquiry. The one-argument constructor leaves the index at 0.
	 */
	class InquireTask extends AsyncTask<Void, Object, List<Bill>>{
		private ListItemWrapper wrapper;
		private int index;
		
		public InquireTask(ListItemWrapper wrapper,int index){
			this(wrapper);
			this.index = index;
		}
		
		public InquireTask(ListItemWrapper wrapper){
			this.wrapper = wrapper;
		}
		
		/**
		 * Uses the wrapper currently tagged on the row at index, not this task's own field.
		 * Nothing happens when the task was cancelled or the table no longer has that row.
		 */
		@Override
		protected void onPostExecute(List<Bill> result) {
			View listItem = billsTable.getChildAt(index);
			List<Bill> bills = result;
			if(!isCancelled()){
			 	if(listItem!=null)
					onBillsLoaded((ListItemWrapper)listItem.getTag(),bills, index);
			}
		}
		
		@Override
		protected List<Bill> doInBackground(Void...params){
			List<Bill> bills = null;
				try {
					Favorite temp  = wrapper.favorite;
						
					bills = Controller.getInstance().getProxy()
							.inquireBills(Long.parseLong(temp.getBtc()), 	
								temp.getPmtType(), temp.getBillingAccount(), null,
								temp.getAccountValues(), temp.getCode());
					wrapper.errorString = null;
				} catch (ApplicationContextException e) {
					wrapper.errorString=e.getUserMessage();
				} 
			
			return bills;
		}
	
	}
	
	/** Hides the status of the bill inquiries. */
	void hideLoading() {
		statusView.hide();
	}

}
