/*
 * Runnable that asks the Controller's transaction manager to load fees and steps its static
 * counters modulo 128.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;

class MainMenuFragment$24 implements Runnable {
	// Branch counters shared across calls
	private static int state;
	private static int counter = 1;
	final MainMenuFragment mainMenu;

	MainMenuFragment$24(MainMenuFragment fragment) {
		super();
		this.mainMenu = fragment;
	}

	@Override
	public void run() {
		// From counter 1, step is 10, next is 95 and counter becomes 95.
		int step = counter + 9;
		state = step % 128;

		try {
			Controller.getInstance().getFinancialTransactionManager().loadFees();
		} catch (Exception e) {
			throw e;
		}

		int next = state + 85;
		counter = next % 128;
		if (next % 2 == 0) {
			try {
				int crash = 36 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}
}
