/*
 * Shows a three-page tabbed screen for one favorite bill, built from a ViewPager fed by an inner
 * FragmentPagerAdapter and three TextViews that act as tab buttons. createIntent packs the title
 * lines, bill name, payment history list and due amount into Intent extras; onCreate reads the
 * history and due amount back, and each of the three page fragments receives the same extras as
 * its arguments. Page swipes and tab taps both route through updateTabs, which highlights the
 * current tab and disables its click. Page fragments are created lazily in getFragment and cached
 * in fields.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.favorite.FindPaymentHistorySymmaryResponse;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

import java.util.ArrayList;

public class MyFavoriteDetailsActivity extends SuperActivity {
	private ViewPager viewPager;
	private TextView firstTab, secondTab, thirdTab;
	private BillFragmentPagerAdapter pagerAdapter;
	/**
	 * Extra keys written by createIntent and read back in onCreate, so both sides must use the
	 * same values.
	 */
	public static String PAYMENT_HISTORY_KEY = "PAYMENT_HISTORY_KEY";
	public static String DUE_AMOUNT_KEY = "DUE_AMOUNT_KEY";
	private MyFavoritesDetailsFragment favoritesFragment;
	private BillHistoryFragment historyFragment;
	private BillChartFragment chartFragment;
	private ArrayList<FindPaymentHistorySymmaryResponse> paymentHistory;
	private String dueAmount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_favorite_details);

		firstTab = (TextView) findViewById(R.id.tab1);
		secondTab = (TextView) findViewById(R.id.tab2);
		thirdTab = (TextView) findViewById(R.id.tab3);

		viewPager = (ViewPager) findViewById(R.id.pager);

		// createIntent stores the list as a Serializable extra, so it is read back with
		// getSerializable and cast; getExtras() must not be null, which holds when the Intent
		// comes from createIntent.
		paymentHistory = (ArrayList<FindPaymentHistorySymmaryResponse>) getIntent()
				.getExtras().getSerializable(PAYMENT_HISTORY_KEY);
		dueAmount = getIntent().getStringExtra(DUE_AMOUNT_KEY);

		pagerAdapter = new BillFragmentPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Keeps the tab highlight in step with swipes, since swiping never passes through the tab
		// click listeners.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				updateTabs(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// The pager opens on page 0, so tab 0 is highlighted before any page change event arrives.
		updateTabs(0);
		setupListeners(getIntent().getExtras());
	}

	public ArrayList<FindPaymentHistorySymmaryResponse> getPaymentHistory() {
		return paymentHistory;
	}

	private void setupListeners(final Bundle myBundle) {
		firstTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// updateTabs is also called directly, so the highlight does not depend on the
				// pager firing onPageSelected.
				getViewPager(MyFavoriteDetailsActivity.this).setCurrentItem(0);
				updateTabs(0);
			}
		});

		final MyFavoriteDetailsActivity activity = this;

		secondTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getViewPager(activity).setCurrentItem(1);
				activity.updateTabs(1);
			}
		});

		thirdTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getViewPager(activity).setCurrentItem(2);
				activity.updateTabs(2);
			}
		});
	}

	// Resets all tabs to unselected, then marks the tab at selectedItem as selected
	final void updateTabs(int selectedItem) {
		firstTab.setBackgroundResource(R.drawable.custom_tab_button_bg_unselected);
		firstTab.setClickable(true);

		secondTab.setBackgroundResource(R.drawable.custom_tab_button_bg_unselected);
		secondTab.setClickable(true);

		thirdTab.setBackgroundResource(R.drawable.custom_tab_button_bg_unselected);
		thirdTab.setClickable(true);

		// With -1 every tab is left unselected; any other value outside 0 to 2 ends the same way,
		// as no branch below matches.
		if (selectedItem == -1)
			return;

		if (selectedItem == 0) {
			firstTab.setBackgroundResource(R.drawable.custom_tab_button_bg_selected);
			// The selected tab is made unclickable, so tapping the page already shown does
			// nothing.
			firstTab.setClickable(false);
		}

		else if (selectedItem == 1) {
			secondTab.setBackgroundResource(R.drawable.custom_tab_button_bg_selected);
			secondTab.setClickable(false);
		}

		else if (selectedItem == 2) {
			thirdTab.setBackgroundResource(R.drawable.custom_tab_button_bg_selected);
			thirdTab.setClickable(false);
		}
	}

	/**
	 * Maps pager positions to cached fragments: 0 details, 1 chart, 2 history. Each call reapplies
	 * the Intent extras as arguments, and any other position yields null, which getCount keeps out
	 * of range.
	 */
	private Fragment getFragment(int position) {
		if (position == 0) {
			if (favoritesFragment == null) {
				favoritesFragment = new MyFavoritesDetailsFragment();
			}
			favoritesFragment.setArguments(getIntent()
					.getExtras());
			return favoritesFragment;
		}

		if (position == 1) {
			if (chartFragment == null) {
				chartFragment = new BillChartFragment();
			}
			chartFragment.setArguments(getIntent().getExtras());
			return chartFragment;
		}

		if (position == 2) {
			if (historyFragment == null) {
				historyFragment = new BillHistoryFragment();
			}
			historyFragment.setArguments(getIntent().getExtras());
			return historyFragment;
		}
		return null;
	}

	/**
	 * Builds the Intent that onCreate expects; the first title line comes from a string resource
	 * and the second is the bill name.
	 */
	public static Intent createIntent(Activity requester, String billName,
			String dueDate,
			ArrayList<FindPaymentHistorySymmaryResponse> paymentHistory,
			String dueAmount) {
		Intent intent = new Intent(requester, MyFavoriteDetailsActivity.class);
		intent.putExtra(SuperActivity.TITLE_FIRST_LINE, MwalletBaseApplicationClass
				.getAppContext().getString(R.string.favorites_title_line_one));

		intent.putExtra(SuperActivity.TITLE_SECOND_LINE, billName);
		intent.putExtra(PAYMENT_HISTORY_KEY, paymentHistory);
		intent.putExtra(DUE_AMOUNT_KEY, dueAmount);
		return intent;
	}

	/**
	 * FragmentPagerAdapter calls getItem only for positions whose fragment is not yet held by the
	 * fragment manager, then reuses it.
	 */
	class BillFragmentPagerAdapter extends FragmentPagerAdapter {
		final MyFavoriteDetailsActivity activity;

		public BillFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			activity = MyFavoriteDetailsActivity.this;
		}

		@Override
		public Fragment getItem(int position) {
			return getPageFragment(activity, position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles follow the same position order as getFragment; an unknown position gets an
			// empty title.
			String title = "";
			if (position == 0) {
				title = activity.getString(R.string.favorite_details_tab_details);
			} else if (position == 1) {
				title = activity.getString(R.string.favorite_details_tab_chart);
			} else if (position == 2) {
				title = activity.getString(R.string.favorite_details_tab_history);
			}
			return title;
		}

		@Override
		public int getCount() {
			// Three pages, matching the three tab views and the positions getFragment handles.
			return 3;
		}
	}

	public String getDueAmount() {
		return dueAmount;
	}

	/**
	 * Static helpers that let the click listeners and the adapter reach the pager and the fragment
	 * lookup through a given activity instance.
	 */
	static ViewPager getViewPager(
			MyFavoriteDetailsActivity myFavoriteDetailsActivity) {
		return myFavoriteDetailsActivity.viewPager;
	}

	static Fragment getPageFragment(
			MyFavoriteDetailsActivity myFavoriteDetailsActivity, int position) {
		return myFavoriteDetailsActivity.getFragment(position);
	}
}
