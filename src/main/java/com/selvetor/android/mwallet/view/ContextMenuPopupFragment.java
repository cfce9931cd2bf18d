/*
 * Fragment holding the rows of the context-menu popup that SuperActivity's title bar opens.
 * onCreateView inflates the layout and keeps its content view. It shows the home row only when the
 * opening intent's SHOW_HOME_OPTION extra is true and wires exit to UIController.askExit. The two
 * INotificationSideChannel$Stub methods give the content view and a hit test against its bounds in
 * the window; both need onCreateView to have run first.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;

/* The rows of the context menu popup: home (when the opener asks for it) and exit. */
public class ContextMenuPopupFragment extends Fragment {

	private View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.context_menu_popup, container, false);
		contentView = view.findViewById(R.id.context_menu_content);

		View home = view.findViewById(R.id.context_menu_home);
		// SuperActivity passes false from the home screen itself; a missing extra also hides the
		// row.
		if (getActivity().getIntent().getBooleanExtra(ContextMenuPopupActivity.SHOW_HOME_OPTION, false)) {
			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(MwalletHomeActivity.createIntent(true, getActivity(), null, false));
				}
			});
		} else {
			home.setVisibility(View.GONE);
		}

		view.findViewById(R.id.context_menu_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIController.getInstance().askExit(getActivity(), false);
			}
		});
		return view;
	}

	/** Whether a touch at x, y of the window falls on the menu. */
	public boolean INotificationSideChannel$Stub(float x, float y) {
		int[] location = new int[2];
		contentView.getLocationInWindow(location);
		// Left and top edges count as inside, right and bottom as outside: with the content at x
		// 100 and 200 px wide, x 100 is on the menu and x 300 is not.
		return x >= location[0] && x < location[0] + contentView.getWidth()
				&& y >= location[1] && y < location[1] + contentView.getHeight();
	}

	/** The menu's view, which the popup window sizes. */
	public View INotificationSideChannel$Stub() {
		return contentView;
	}
}
