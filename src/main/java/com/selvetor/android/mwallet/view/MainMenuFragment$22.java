/*
 * Runnable that loads transaction fees and then the Western biller through the Controller
 * singleton, stepping its static counters modulo 128.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$22 implements Runnable {
	// Branch counters shared across calls
	private static int counter = 1;
	private static int state;
	final MainMenuFragment mainMenu;

	MainMenuFragment$22(MainMenuFragment fragment) {
		super();

		try {
			this.mainMenu = fragment;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void run() {
		// From counter 1, step is 102, next is 167 and counter becomes 39; an odd next lets run
		// finish normally.
		int step = counter + 101;
		state = step % 128;
		Controller.getInstance().getFinancialTransactionManager().loadFees();
		Controller.getInstance().getBillerManager().getWesternBiller();
		int next = state + 65;
		counter = next % 128;
		if ((next % 2 == 0 ? 1 : 0) != 0) {
			try {
				((MainMenuFragment$22) null).baseHashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
