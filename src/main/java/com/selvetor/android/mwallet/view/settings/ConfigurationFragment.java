/*
 * Lets the user choose between a specific quantity and the all option, and saves that choice in
 * the Controller singleton. onCreateView inflates the layout and seeds the quantity text and
 * spinner position from the Controller. It also wires plus and minus buttons that step the shown
 * quantity between 1 and the application's max quantity, wrapping at either end. Spinner position
 * 0 shows the quantity details and position 1 hides them. Confirming validates the text, stores
 * either the quantity or the application's quantity limit, and finishes the hosting activity.
 */
package com.selvetor.android.mwallet.view.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

public class ConfigurationFragment extends Fragment implements AdapterView.OnItemSelectedListener {

	/**
	 * Result of the last plus or minus click; each click reparses it from the text, so the text is
	 * what counts.
	 */
	private int quantity;
	/**
	 * Lower bound for stepping, fixed at 1, and the wrap target when stepping past the maximum.
	 */
	private int minQuantity;

	ImageView plusButton;
	ImageView minusButton;
	LinearLayout detailsLayout ;

	private Spinner spinner;
	private ArrayAdapter<String> adapter;
	private View rootView;
	private TextView quantityText;
	private TextView detailsLabel;
	private LayoutInflater layoutInflater;

	public ConfigurationFragment() {
		minQuantity = 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutInflater = inflater;
		rootView = inflater.inflate(R.layout.fragment_configurations,
				container, false);

		// Captured so the anonymous listeners below can write this fragment's quantity field.
		final ConfigurationFragment owner = this;

		TextView labelText = (TextView) rootView
				.findViewById(R.id.fragment_configurations_label);
		detailsLayout = (LinearLayout) rootView
				.findViewById(R.id.fragment_configurations_details_layout);

		quantityText = (TextView) rootView
				.findViewById(R.id.fragment_configurations_quantity_edittext);
		quantityText.setText(Controller.getInstance().getQuantity() + "");
		plusButton = (ImageView) rootView
				.findViewById(R.id.fragment_configurations_pluse_button);
		plusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Text that is not an integer, such as empty text, makes the click do nothing and
				// leaves the text unchanged.
				try {
					owner.quantity = Integer.parseInt(quantityText.getText()
							.toString());
				} catch (NumberFormatException e) {
					return;
				}

				// going above the maximum wraps around to the minimum
				if (owner.quantity + 1 > MwalletBaseApplicationClass
						.getInstance().getMaxQuantity()) {
					// With a maximum of 10, a value of 10 becomes 1; a typed 25 also becomes 1,
					// since 26 exceeds the maximum.
					owner.quantity = minQuantity;

				} else {
					owner.quantity = owner.quantity + 1;
				}
				quantityText.setText("" + owner.quantity);

			}
		});
		minusButton = (ImageView) rootView
				.findViewById(R.id.fragment_configurations_minus_button);
		minusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					owner.quantity = Integer.parseInt(quantityText.getText()
							.toString());
				} catch (NumberFormatException e) {
					return;
				}

				// going below the minimum wraps around to the maximum
				if (owner.quantity - 1 < minQuantity) {
					// With a maximum of 10, a value of 1 becomes 10; a typed 0 or negative value
					// also jumps to 10.
					owner.quantity = MwalletBaseApplicationClass.getInstance()
							.getMaxQuantity();
				} else {
					owner.quantity = owner.quantity - 1;
				}

				quantityText.setText("" + owner.quantity);
			}
		});
		// Turns off ellipsizing so the label text is not truncated.
		labelText.setEllipsize(null);
		spinner = (Spinner) rootView
				.findViewById(R.id.fragment_configurations_spinner);

		adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_selected_item);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		// Adding order fixes the positions used elsewhere: 0 is the quantity option and 1 the all
		// option.
		adapter.add(getString(R.string.configurations_quantity_selection));
		adapter.add(getString(R.string.configurations_all_selection));

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		spinner.setSelection(Controller.getInstance()
				.getQuantitySelection());
		Button confirmButton = (Button) rootView
				.findViewById(R.id.fragment_configurations_confirm_button);
		confirmButton
				.setOnClickListener(new ConfigurationFragment$3(
						this));

		return rootView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Only this fragment's spinner is handled.
		if (spinner == parent) {
			detailsLabel = (TextView) rootView
					.findViewById(R.id.fragment_configurations_details_label);
			detailsLabel.setEllipsize(null);
			// The adapter holds two entries, so only positions 0 and 1 occur.
			switch (pos) {
			case 0:
				detailsLabel.setVisibility(View.VISIBLE);
				detailsLayout.setVisibility(View.VISIBLE);
				detailsLabel.setText(getString(R.string.configurations_quantity_set_quntity));
				// Returning to the quantity option drops any unconfirmed edit by reloading the
				// stored quantity.
				quantityText.setText(""
						+ Controller.getInstance().getQuantity());
				break;
			case 1:
				detailsLayout.setVisibility(View.GONE);
				detailsLabel.setVisibility(View.GONE);
				break;
			}
		}
	}

	void onConfirm(View view) {
		// Disabled while validating; every path below re-enables it.
		view.setClickable(false);

		int quantitySelection = spinner.getSelectedItemPosition();
		// Looks the view up again if unset, which still needs rootView from onCreateView.
		if (quantityText == null) {
			quantityText = (TextView) rootView
					.findViewById(R.id.fragment_configurations_quantity_edittext);
		}
		String quantity = "";
		int intQuantity = 0;
		// validate the amount
		quantity = quantityText.getText().toString();
		// Empty text and values of zero or less stop here, leaving the stored settings untouched.
		if (quantity == null || "".equals(quantity)
				|| Integer.parseInt(quantity) <= 0) {
			view.setClickable(true);
			return;
		}
		intQuantity = Integer.parseInt(quantity);

		// This comes from getQuantityLimit, not from the getMaxQuantity bound used by the step
		// buttons.
		int maxQuantity = MwalletBaseApplicationClass.getInstance()
				.getQuantityLimit();

		// a quantity above the limit is rejected for the first selection
		boolean validAmount = true;
		// With a limit of 50, a typed 60 is rejected for the quantity option but passes under the
		// all option, where the typed number is not stored.
		if (intQuantity > maxQuantity && quantitySelection == 0) {
			validAmount = false;
		}

		if (!validAmount) {
			view.setClickable(true);

			return;
		}

		// The selection is saved only after validation passes.
		Controller.getInstance().setQuantitySelection(quantitySelection);
		if (quantitySelection == 0) {
			Controller.getInstance().setQuantity(intQuantity);

		} else {
			// For the all option the typed number is ignored and the quantity limit is stored
			// instead.
			Controller
					.getInstance()
					.setAllQuantity(MwalletBaseApplicationClass.getInstance()
							.getQuantityLimit());
		}

		view.setClickable(true);

		// Closes the hosting activity once the settings are stored.
		getActivity().finish();
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
