/*
 * Runs the notifications popup: a list of messages fed by NotificationsListAdaptor, with paging,
 * refresh and close buttons, and per-message delete and read marking. onCreateView wires up the
 * numbered listener classes, sets the page buttons from the two flags and starts the first load
 * behind a loading screen ($7, $8). The paging runnables change page, pageMessages and the flags
 * directly. The static accessors give the listener classes the private fields.
 * INotificationSideChannel$Default replaces the list shown and refreshes the adapter.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.model.MessageStatus;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

import java.util.List;

/* The notifications popup: a page of messages with previous, next and refresh buttons. */
public class NotificationsPopupFragment extends Fragment {

	private View contentView;
	private ListView listView;
	private View prevButton;
	private View nextButton;
	private ImageView refreshImage;
	/**
	 * The list the adapter shows, set by INotificationSideChannel$Default and trimmed by deletes;
	 * it is separate from pageMessages.
	 */
	private List<NotificationMessage> messages;
	private String title;
	/**
	 * Starts at 0; the paging runnables step it and reload pageMessages for it.
	 */
	int page;
	List<NotificationMessage> pageMessages;
	/** Whether there is a previous page. */
	boolean INotificationSideChannel;
	/** Whether there is a next page. */
	boolean RemoteActionCompatParcelizer = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.notifications_popup, container, false);
		contentView = view.findViewById(R.id.notifications_content);
		listView = (ListView) view.findViewById(R.id.notifications_list);
		prevButton = view.findViewById(R.id.notifications_prev);
		nextButton = view.findViewById(R.id.notifications_next);
		refreshImage = (ImageView) view.findViewById(R.id.notifications_refresh);

		listView.setAdapter(new NotificationsListAdaptor(this));
		listView.setOnItemClickListener(new NotificationsPopupFragment$1(this));
		refreshImage.setOnClickListener(new NotificationsPopupFragment$2(this));
		view.findViewById(R.id.notifications_close).setOnClickListener(new NotificationsPopupFragment$3(this));
		nextButton.setOnClickListener(new NotificationsPopupFragment$4(this));
		prevButton.setOnClickListener(new NotificationsPopupFragment$5(this));
		// At first the previous button is off and the next button is on, because the flags start
		// as false and true.
		RemoteActionCompatParcelizer(prevButton, INotificationSideChannel);
		RemoteActionCompatParcelizer(nextButton, RemoteActionCompatParcelizer);

		new LoadingScreen(getActivity(), new NotificationsPopupFragment$7(this), new NotificationsPopupFragment$8(this), "", getString(R.string.please_wait_msg_loading), false, false);
		return view;
	}

	/** Shows the messages under the title. */
	void INotificationSideChannel$Default(List<NotificationMessage> list, String s) {
		messages = list;
		title = s;
		((NotificationsListAdaptor) listView.getAdapter()).notifyDataSetChanged();
	}

	/** Enables the page button when there is a page to go to. */
	void RemoteActionCompatParcelizer(View button, boolean enabled) {
		button.setEnabled(enabled);
	}

	/** Removes the message from the popup (the delete menu item's work). */
	void INotificationSideChannel$Stub(NotificationMessage message) {
		// List.remove drops only the first equal element; a null list is skipped.
		if (messages != null)
			messages.remove(message);
		List<NotificationMessage> log = NotificationMessagesManager.getInstance().getNotificationsLog();
		// When the log is the very list shown, it was already changed above, and a second remove
		// would drop another equal entry.
		if (log != null && log != messages)
			log.remove(message);
		// Posted with runOnUiThread so the follow-up runs on the main thread, whichever thread
		// calls this.
		getActivity().runOnUiThread(new NotificationsPopupFragment$8$2(new NotificationsPopupFragment$8(this)));
	}

	/** The delete menu item: removes the message behind a loading screen. */
	void INotificationSideChannel$Stub$Proxy(NotificationMessage message) {
		new LoadingScreen(getActivity(), new NotificationsPopupFragment$6(this, message), new NotificationsPopupFragment$10(), "", getString(R.string.please_wait_msg_loading), false, false);
	}

	static List<NotificationMessage> INotificationSideChannel$Stub(NotificationsPopupFragment fragment) {
		return fragment.messages;
	}

	static List<NotificationMessage> INotificationSideChannel$Default(NotificationsPopupFragment fragment) {
		return fragment.pageMessages;
	}

	static String INotificationSideChannel$Stub$Proxy(NotificationsPopupFragment fragment) {
		return fragment.title;
	}

	static View access$700(NotificationsPopupFragment fragment) {
		return fragment.prevButton;
	}

	static View access$800(NotificationsPopupFragment fragment) {
		return fragment.nextButton;
	}

	static ImageView access$900(NotificationsPopupFragment fragment) {
		return fragment.refreshImage;
	}

	static ListView access$1000(NotificationsPopupFragment fragment) {
		return fragment.listView;
	}

	/** Tells the server that the message was read ($9), unless its status says so already. */
	public static void markRead(Context context, NotificationMessage message) {
		// A message already marked read makes no request.
		if (message.getmessageStatus().getStatus() == NotificationMessage.STATUS_READ)
			return;
		// A new status object carries only the read status and the message's code; the message's
		// own status is not changed here.
		MessageStatus status = new MessageStatus();
		status.setStatus(NotificationMessage.STATUS_READ);
		status.setCode(message.getmessageStatus().getCode());
		new LoadingScreen(context, new NotificationsPopupFragment$9(status, message), new NotificationsPopupFragment$10(), "", "", false, false);
	}

	/** Whether a touch at x, y of the window falls on the popup. */
	public boolean isTouchInside(float x, float y) {
		// The popup's top-left corner in window coordinates, with half-open bounds: at (40, 100)
		// with width 200 and height 300, x 239 is inside, x 240 is outside, and y runs from 100 up
		// to but not including 400.
		int[] location = new int[2];
		contentView.getLocationInWindow(location);
		return x >= location[0] && x < location[0] + contentView.getWidth()
				&& y >= location[1] && y < location[1] + contentView.getHeight();
	}

	/** The popup's view, which the popup window sizes. */
	public View getContentView() {
		return contentView;
	}

	/* The rows of the list: a message's title and date. */
	static class NotificationsListAdaptor extends BaseAdapter {

		final NotificationsPopupFragment RemoteActionCompatParcelizer;

		NotificationsListAdaptor(NotificationsPopupFragment fragment) {
			RemoteActionCompatParcelizer = fragment;
		}

		@Override
		public int getCount() {
			// A list that has not loaded yet counts as empty, so getItem and getView are only
			// reached once messages is set.
			List<NotificationMessage> list = INotificationSideChannel$Stub(RemoteActionCompatParcelizer);
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return INotificationSideChannel$Stub(RemoteActionCompatParcelizer).get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled; the text and both listeners are set again below so that a reused
			// row never acts on its previous message.
			if (convertView == null)
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_popup_item, parent, false);
			NotificationMessage message = (NotificationMessage) getItem(position);
			((TextView) convertView.findViewById(R.id.notification_item_title)).setText(message.getTitle());
			((TextView) convertView.findViewById(R.id.notification_item_date)).setText(message.getPublishedDate());
			// The click listener gets the message and its position, while the context-menu
			// listener gets only the message.
			convertView.setOnClickListener(new NotificationsPopupFragment$NotificationsListAdaptor$2(this, message, position));
			convertView.setOnCreateContextMenuListener(new NotificationsPopupFragment$NotificationsListAdaptor$1(this, message));
			return convertView;
		}
	}
}
