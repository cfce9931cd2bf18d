/*
 * Runnable that opens the MPIN confirmation screen, built by ConfirmMPinActivity.createIntent from
 * the host activity with every other argument null, 0 or false.
 */
package com.selvetor.android.mwallet.view;

class MainMenuFragment$26 implements Runnable {
	// Branch counters shared across calls
	private static int state = 1;
	private static int counter;
	final MainMenuFragment mainMenu;

	MainMenuFragment$26(MainMenuFragment fragment) {
		super();
		this.mainMenu = fragment;
	}

	@Override
	public void run() {
		int current;
		try {
			current = counter;
		} catch (Exception e) {
			throw e;
		}

		// With counter at its initial 0, step is 101 and odd, so the else branch starts the
		// screen; both branches pass the same arguments.
		int step = current + 101;
		state = step % 128;
		if (step % 2 == 0) {
			this.mainMenu.startActivity(ConfirmMPinActivity.createIntent(null, 0, false,
					this.mainMenu.getActivity(), false, false, false, null));

			try {
				((MainMenuFragment$26) null).baseHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.mainMenu.startActivity(ConfirmMPinActivity.createIntent(null, 0, false,
					this.mainMenu.getActivity(), false, false, false, null));
		}
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
