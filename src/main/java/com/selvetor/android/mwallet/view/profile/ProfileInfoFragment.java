/*
 * Fills a read-only profile screen from the SubscriberProfile that Controller returns. Account
 * number and MSISDN come from the profile's SubscriberInfo when set there, and from Controller
 * otherwise. Each optional block (profile type, service start date, organization, outlet, customer
 * name and national id) is shown or set to GONE by its own presence test. A close button finishes
 * the host activity.
 */
package com.selvetor.android.mwallet.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.SubscriberInfo;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;

/**
 *The fragment which shows the profile info.
 *	
 *
 */
public class ProfileInfoFragment extends Fragment {

	/** The Root view. */
	private View rootView;
	
	/**
	 * The subscriber profile.
	 */
	private SubscriberProfile subscriberProfile;

	/**
	 * Set on every onCreateView call from the inflater passed in.
	 */
	LayoutInflater inflater;

	/**
	 * Builds the profile info view.
	 */
	@Override	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater= inflater;
		rootView = inflater.inflate(
				R.layout.profile_info_layout_activity, container, false);
		// The profile must be non-null, since the next line calls it without a check; its
		// SubscriberInfo may be null and is tested below.
		subscriberProfile = Controller.getInstance().getSubscriberProfile();
        SubscriberInfo subscriberInfo = subscriberProfile.getSubscriberInfo();
	
		//Populate the views
		String accountNumber = null;
		String msisdn = null;
		// Each value prefers SubscriberInfo, else Controller: info present with a null msisdn
		// falls back to Controller.getMsisdn(), and a null info falls back for both account number
		// and msisdn.
		if(subscriberProfile.getSubscriberInfo() != null){
			if(subscriberProfile.getSubscriberInfo().getAccountNumber() != null){
				accountNumber = subscriberProfile.getSubscriberInfo().getAccountNumber();
			}else {
				accountNumber = Controller.getInstance().getAccountNumber();
			}
		}else {
			accountNumber = Controller.getInstance().getAccountNumber();
		}
		if(subscriberProfile.getSubscriberInfo() != null){
			if(subscriberProfile.getSubscriberInfo().getMsisdn() != null){
				msisdn = subscriberProfile.getSubscriberInfo().getMsisdn();
			}else {
				msisdn = Controller.getInstance().getMsisdn();
			}
		}else {
			msisdn = Controller.getInstance().getMsisdn();
		}

		LinearLayout profileTypeLayout = (LinearLayout) rootView.findViewById(R.id.profile_type_block_LinearLayout);

		// The profile type needs a value that is non-null and non-empty; an empty string hides the
		// block.
		if(subscriberProfile.getProfileType() != null && 
				!"".equals(subscriberProfile.getProfileType())) {

			TextView profileTypeTextView = (TextView) rootView.findViewById(R.id.profile_type_text_value_TextView);
			profileTypeTextView.setText(subscriberProfile.getProfileType());
			profileTypeLayout.setVisibility(View.VISIBLE);
		} else {
			profileTypeLayout.setVisibility(View.GONE);
		}

		LinearLayout serviceStartDateLayout = (LinearLayout) rootView.findViewById(R.id.service_since_block_LinearLayout);
		// A null or empty start date hides the block; otherwise the date is formatted by
		// formatTimestamp with its flag set to true.
		if(subscriberProfile.getServiceStartDate() == null ||
				"".equals(subscriberProfile.getServiceStartDate())) {
			serviceStartDateLayout.setVisibility(View.GONE);
		} else {
			TextView serviceStartDateTextView = (TextView) rootView.findViewById(R.id.service_since_text_value_TextView);					
			serviceStartDateTextView.setText(MwalletUtils.formatTimestamp(subscriberProfile.getServiceStartDate(), true));
			serviceStartDateLayout.setVisibility(View.VISIBLE);
		}

		LinearLayout organizationLayout = (LinearLayout) rootView.findViewById(R.id.organization_block_LinearLayout);
		// Organization and outlet are hidden only when null, so an empty string still shows the
		// block with blank text.
		if (subscriberProfile.getOrganization() != null){
			TextView organizationTextView = (TextView) rootView.findViewById(R.id.organization_text_value_TextView);
			organizationTextView.setText(subscriberProfile.getOrganization());
			organizationLayout.setVisibility(View.VISIBLE);
		} else {
			organizationLayout.setVisibility(View.GONE);
		}

		LinearLayout outletLayout = (LinearLayout) rootView.findViewById(R.id.outlet_block_LinearLayout);
		if (subscriberProfile.getOutlet()!= null){
			TextView outletTextView = (TextView) rootView.findViewById(R.id.outlet_text_value_TextView);
			outletTextView.setText(subscriberProfile.getOutlet());
			outletLayout.setVisibility(View.VISIBLE);
		} else {
			outletLayout.setVisibility(View.GONE);
		}

        LinearLayout customerNameBlock = (LinearLayout) rootView.findViewById(R.id.customer_name_block_LinearLayout);
		// The name must also be non-blank after trimming, so a value of only spaces hides the
		// block; subscriberInfo is tested first because it may be null.
		if (subscriberInfo != null && subscriberInfo.getCustomerName() != null && subscriberInfo.getCustomerName().trim().length() > 0){
			((TextView) rootView.findViewById(R.id.customer_name_text_value_TextView)).setText(subscriberInfo.getCustomerName());
			customerNameBlock.setVisibility(View.VISIBLE);
		} else {
			customerNameBlock.setVisibility(View.GONE);
		}

		LinearLayout customerNationalIdBlock = (LinearLayout) rootView.findViewById(R.id.customer_national_id_block_LinearLayout);
		// Only null hides the national id; it is not trimmed or checked for emptiness.
		if (subscriberInfo != null && subscriberInfo.getCutomerNationalId() != null){
			((TextView) rootView.findViewById(R.id.customer_national_id_text_value_TextView)).setText(subscriberInfo.getCutomerNationalId());
			customerNationalIdBlock.setVisibility(View.VISIBLE);
		} else {
			customerNationalIdBlock.setVisibility(View.GONE);
		}

		((TextView) rootView.findViewById(R.id.msisdn_text_value_TextView)).setText(MwalletUtils.displayNumber(msisdn));
		((TextView) rootView.findViewById(R.id.account_number_text_value_TextView)).setText(MwalletUtils.displayNumber(accountNumber));
		
		// Closing ends the whole host activity, not just this fragment.
		Button closeButton = (Button) rootView.findViewById(R.id.close_button_Button);
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			     getActivity().finish();
			}
		});

		// Called on the main container after all rows are filled and their visibility set.
		UIController.applyRegularFont((LinearLayout) rootView.findViewById(R.id.main_container_LinearLayout));
		return rootView;
	}
}
