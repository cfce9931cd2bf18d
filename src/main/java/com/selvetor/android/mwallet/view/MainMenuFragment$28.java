/*
 * Runnable that loads transaction fees and then the biller service list through the Controller,
 * stepping its static counters modulo 128.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$28 implements Runnable {
	// Branch counters shared across calls
	private static int counter = 1;
	private static int state;
	final MainMenuFragment mainMenu;

	MainMenuFragment$28(MainMenuFragment fragment) {
		super();

		try {
			this.mainMenu = fragment;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void run() {
		boolean even = true;
		// From counter 1, step is 100, next is 195 and counter becomes 67; an odd next leaves even
		// false.
		int step = counter + 99;
		state = step % 128;
		Controller.getInstance().getFinancialTransactionManager().loadFees();
		Controller.getInstance().getBillerManager().listServices();
		int next = state + 95;
		counter = next % 128;
		if (next % 2 != 0) {
			even = false;
		}

		if (even) {
			Object missing = null;

			try {
				int length = ((Object[]) missing).length;
			} catch (Throwable e) {
				throw e;
			}
		}
	}
}
