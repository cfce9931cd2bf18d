/*
 * Shows the available services as a grid and opens the biller flow for the service the user taps.
 * onCreateView sizes the grid, then loadServices fetches the list on a LoadingScreen worker and
 * hands it to ServicListAdapter when done. Tapping a cell starts a second LoadingScreen that fills
 * billerNames and billers for that service type. Its handler then opens BillerActivity when there
 * is exactly one biller, or BillerListActivty when there are several. The fragment fields are
 * shared state, written by the worker runnables and read later by the handlers and the adapter.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.ImageManager;
import com.selvetor.android.mwallet.model.Service;
import com.selvetor.android.mwallet.model.biller.BillerInfo;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.Hashtable;
import java.util.List;

import o.read;

/**
 * The fragment used for listing the available services
 *
 */
public class ServiceListFragment extends Fragment{
	/**
	 * Grid that receives the adapter only once services have loaded.
	 */
	GridView gridView;
	LayoutInflater inflater;
	/**
	 * Written by the loadServices worker and read when that operation's handler builds the
	 * adapter.
	 */
	List<Service> services ;
	/**
	 * Map keyed by biller name plus "_" plus service type, filled on each cell tap.
	 */
	Hashtable<String, BillerInfo> billers;
	/**
	 * Names of the billers for the last tapped service type; its size chooses between the
	 * single-biller and biller-list screens.
	 */
	List<String> billerNames ;
	/**
	 * Columns per grid row; the adapter uses it to pad the last row and to place separators.
	 */
	int columns;
	/**
	 * Read from the launching intent and passed on to whichever biller screen is opened.
	 */
	boolean billerMode;

    /**
     * Eighteen keys: the first sixteen are used one per round, and the last two are XORed into the
     * halves after the rounds.
     */
    private static int[] decodeKeys = new int[]{-1132527262, 267930735, 1117513053, -913406364, 1029964906, 1242530705, 380211304, 99540353, -383365215, -2090458279, 32610642, -453805109, 860370891, 859353607, 1951634314, -1998280213, 2108916134, 2119092095};

	/**
	 * Called to have the fragment instantiate its user interface view.
	 * @param inflater the inflater used to inflate the layout
	 * @param container the container that the fragment UI will be added to
	 * @param savedInstanceState Bundle containing the previous state (Not used).
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept so the adapter can inflate item views later.
		this.inflater = inflater;

		View mainView = inflater.inflate(
				R.layout.activity_service_list, container, false);
		gridView = (GridView) mainView.findViewById(R.id.grid_view_services);
		// Must run before loadServices, because the adapter reads columns in its constructor.
		setupColumns();
		loadServices();
		Intent intent = getActivity().getIntent();
		// The extra's key is rebuilt from eight ints, keeping the first 13 of their 16 chars; the
		// flag is false when the extra is absent.
		billerMode = intent.getBooleanExtra(decodeString(new int[]{-2100347284, 2078163898, 832610261, -1806240209, 1843831416, -916959230, 1842020039, -1312931081}, 13).intern(), false);
		return mainView;
	}

	/**
	 * Fetches the fawry services
	 */
	public void loadServices() {
		// Runs on the LoadingScreen's worker, so it only stores the result for the handler to
		// read.
		Runnable action = new Runnable() {
			
			@Override
			public void run() {
				services = Controller.getInstance().getBillerManager().listServices();
			}
		};
		
		LoadingScreenHandler handler = new LoadingScreenHandler() {

			@Override
			public void handleOperationCompleted(int operationStatus,
												 Bundle data, Throwable exception) {
				
				// status 2 reports an error, status 0 leaves the grid untouched
				switch(operationStatus)
				{
				case 0:
					break;
				case 2:
					UIController.showError(exception, getActivity(), false);
					break;
				default:
					// Any status other than 0 or 2 counts as success and shows the grid with the
					// loaded list.
					gridView.setAdapter(new ServicListAdapter(services));
					gridView.setVisibility(View.VISIBLE);
					break;
					
				}
			}
		};
		new LoadingScreen(this.getActivity(), action, handler, "", getString(R.string.loading_screen_please_wait), false);
	}
	
	/**
	 * Calculates how many columns will exist in the grid view.
	 */
	public void setupColumns() {
		int columnWidth = (int) UIController.getInstance()
				.getHomeColumnWidth(getActivity());
		gridView.setColumnWidth(columnWidth);
		// Taken from UIController, so it matches the column width set just above.
		columns = UIController.getInstance().getHomeColumns(getActivity());
	}
	class ServicListAdapter extends BaseAdapter {
		/**
		 * When true, cells are drawn with separators and the last row is not padded.
		 */
		private boolean grouped ;

		@Override
		public Object getItem(int arg0) {
			return getService(arg0);
		}
		int count = 0;
		List<Service> services ;
		
		public ServicListAdapter(List<Service> services ) {
			this.services = services;
			grouped = MwalletBaseApplicationClass.getInstance().isHomeGridSeparated();
			if(services != null)
			{
				count = services.size();

				// pad the last row so the grid is filled when not grouped
				if(!grouped)
				{
					// Pads the last row with empty cells; for example, 7 services in 3 columns
					// give rem 1, so count becomes 9 and positions 7 and 8 render blank.
					int rem =services.size()%columns;
					if(rem != 0)
					{
						count += (columns-rem);
					}
				}
			
				
			}

		}

		@Override
		public int getCount() {

			return count;

		}
		
		/**
		 * Returns null for padding positions beyond the list, for an empty list, or when no list
		 * was loaded.
		 */
		public Service getService(int arg0)
		{
			if(services != null )
			{
				if(services.isEmpty())
					return null;
				if(arg0>= services.size())
				{
					return null;
				}
				return services.get(arg0);
			}
			return null;
		}
		
	
		


		@Override
		public long getItemId(int arg0) {
			// The position itself serves as the id.
			return (long) arg0;
		}

		@Override
		public View getView(int arg0, View convertView, ViewGroup parent) {
			View v;
			if (convertView == null) {
				// Items are inflated without a parent and recycled views are reused, so every
				// branch below resets visibility, text and enabled state.
				v = inflater.inflate(R.layout.service_grid_item_view, null);
			} else {

				v = convertView;
			}

			TextView label = (TextView) v.findViewById(R.id.TV_label);
			label.setLines(2);
			label.setTextColor(getResources().getColor(R.color.biller_item_color));
			ImageView image = (ImageView) v.findViewById(R.id.imageView1);
			ProgressBar pb = (ProgressBar) v.findViewById(R.id.progress_grid);
			if (getService(arg0) != null) {
				image.setVisibility(View.VISIBLE);
				v.setEnabled(true);
				v.findViewById(R.id.service_grid_item_marker).setVisibility(View.VISIBLE);
				ImageManager.setContainerBackgroundImage(image,
						getService(arg0), getActivity(), false,
						1, pb);
				label.setText(services.get(arg0).getServiceName());
			} else {
				label.setText("");
				v.setEnabled(false);
				image.setVisibility(View.GONE);
				v.findViewById(R.id.service_grid_item_marker).setVisibility(View.INVISIBLE);
			}

			View vSepHR = v.findViewById(R.id.vSepHR);
			View vSepVT = v.findViewById(R.id.vSepVT);
			if (grouped) {
				// Columns is refreshed here because the separator layout depends on it; with 3
				// columns, positions 0 to 2 hide the top separator and positions 0, 3 and 6 hide
				// the left one.
				columns = UIController.getInstance().getHomeColumns(
						getActivity());
				vSepHR.setVisibility((arg0 - columns) < 0 ? View.GONE
						: View.VISIBLE);

				if (arg0 % columns == 0) {
					vSepVT.setVisibility(View.GONE);
				} else {
					vSepVT.setVisibility(View.VISIBLE);
				}
			} else {
				vSepVT.setVisibility(View.GONE);
				vSepHR.setVisibility(View.GONE);
			}

			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					LoadingScreenHandler handler = new LoadingScreenHandler() {

						@Override
						public void handleOperationCompleted(int operationStatus, Bundle data, Throwable exception) {
							// Uses the same status convention as loadServices: 2 is an error, 0
							// does nothing, and anything else means the billers were fetched.
							if(operationStatus == 2)
							{
								UIController.showError(exception, getActivity(), false);
							}
							else if(operationStatus != 0)
							{
								if (billerNames != null && !billerNames.isEmpty()) {
									if (billerNames.size() == 1) {
										// The one biller's display name is found by looking up its
										// name joined with "_" and the service type in billers.
										Intent intent = BillerActivity.createIntent(services.get(arg0).getServiceName(),
												billers.get(
														billerNames.get(0)
																+ "_"
																+ services
																.get(arg0)
																.getServiceType())
														.getBillerName(),
												services.get(arg0)
														.getServiceType(),
												getActivity(), null,
												billerNames.get(0), billerMode, null);

										startActivity(intent);
									} else {
										Intent intent = BillerListActivty
												.createIntent(services.get(
														arg0)
														.getServiceName(),
														services.get(
																arg0)
																.getServiceName(),
														getActivity(),
														services.get(
																arg0)
																.getServiceType(),
														billerMode);

										startActivity(intent);
									}
								} else {
									UIController.showMessage(
											"cant get the billers",
											getActivity());
								}
							}
						}
					};

					// Fetches the billers off the UI thread; the handler above reads the fields
					// this runnable writes.
					new LoadingScreen(getActivity(),
							new Runnable() {
								@Override
								public void run() {

								    billerNames = Controller.getInstance()
											.getBillerManager()
											.listBillers(
													services.get(arg0)
															.getServiceType());
									billers = Controller.getInstance()
											.getBillerManager()
											.getBillersNameMap();
								}
							}, handler, "",
							getString(R.string.loading_screen_please_wait),false);
				}
			});
			return v;
		}
	}
	// Decodes an obfuscated string constant of charCount characters.
	private static String decodeString(int[] input, int charCount) {
		// The loop index and both 32-bit halves live in static fields of read, so calls must be
		// serialised on this lock.
		synchronized (read.INotificationSideChannel_2) {
			// Each step reads two ints, splits them into four 16-bit chars and joins them into two
			// 32-bit halves, so input must hold an even number of ints.
			char[] str = new char[4];
			char[] out = new char[2*input.length];
			// The key routine receives a copy, so nothing it does can change decodeKeys.
			int[] k = decodeKeys.clone();
			read.INotificationSideChannel$Stub = 0;
			while (read.INotificationSideChannel$Stub<input.length) {
				str[0] = (char)(input[read.INotificationSideChannel$Stub]>>16);
				str[1] = (char)(input[read.INotificationSideChannel$Stub]);
				str[2] = (char)(input[read.INotificationSideChannel$Stub+1]>>16);
				str[3] = (char)(input[read.INotificationSideChannel$Stub+1]);
				read.RemoteActionCompatParcelizer = (str[0]<<16)+str[1];
				read.INotificationSideChannel$Default = (str[2]<<16)+str[3];
				read.INotificationSideChannel$Default(k);
				// Sixteen rounds: each mixes one key into the left half, folds a function of it
				// into the right half, then swaps the halves with three XORs.
				for (int i=0;i<16;i++) {
					read.RemoteActionCompatParcelizer ^= k[i];
					read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer) ^ read.INotificationSideChannel$Default;
					read.RemoteActionCompatParcelizer ^= read.INotificationSideChannel$Default;
					read.INotificationSideChannel$Default ^= read.RemoteActionCompatParcelizer;
					read.RemoteActionCompatParcelizer ^= read.INotificationSideChannel$Default;
				}
				// Undoes the swap from the last round before the two final keys are applied.
				read.RemoteActionCompatParcelizer ^= read.INotificationSideChannel$Default;
				read.INotificationSideChannel$Default ^= read.RemoteActionCompatParcelizer;
				read.RemoteActionCompatParcelizer ^= read.INotificationSideChannel$Default;
				read.INotificationSideChannel$Default ^= k[16];
				read.RemoteActionCompatParcelizer ^= k[17];
				str[0] = (char)(read.RemoteActionCompatParcelizer >>>16);
				str[1] = (char)(read.RemoteActionCompatParcelizer);
				str[2] = (char)(read.INotificationSideChannel$Default >>>16);
				str[3] = (char)(read.INotificationSideChannel$Default);
				read.INotificationSideChannel$Default(k);
				out[2*read.INotificationSideChannel$Stub]=str[0];out[2*read.INotificationSideChannel$Stub+1]=str[1];
				out[2*read.INotificationSideChannel$Stub+2]=str[2];out[2*read.INotificationSideChannel$Stub+3]=str[3];
				read.INotificationSideChannel$Stub+=2;
			}
			// The output holds two chars per input int; for example, 8 ints give 16 chars, of
			// which charCount keeps the first 13.
			return new String(out,0,charCount);
		}
	}
}
