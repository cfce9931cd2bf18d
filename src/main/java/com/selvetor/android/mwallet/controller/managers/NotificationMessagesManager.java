package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.requests.NotificationResponse;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.model.SubscriberProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriber's notification messages: the recent ones from the server, how many are unread,
 * and the message a tapped notification asks to open.
 */
public class NotificationMessagesManager {

    private static final int PAGE_SIZE = 20;

    private static NotificationMessagesManager instance;

    private List<NotificationMessage> recentMessages = new ArrayList<NotificationMessage>();
    private int unreadMessageNumber;
    private String messageCodeToOpen;

    public static synchronized NotificationMessagesManager getInstance() {
        if (instance == null) {
            instance = new NotificationMessagesManager();
        }
        return instance;
    }

    /** Loads the first page of messages; the server's code is the unread count. */
    public List<NotificationMessage> getRecentNotificationMessages(boolean refresh) {
        if (refresh || recentMessages.isEmpty()) {
            SubscriberProfile profile = Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi26();
            String userName = profile == null || profile.getSubscriberInfo() == null ? null : profile.getSubscriberInfo().getMsisdn();
            NotificationResponse response = Controller.RemoteActionCompatParcelizer()
                    .MediaBrowserCompat$MediaBrowserImplApi21$7().INotificationSideChannel$Stub$Proxy(userName, 0, PAGE_SIZE);
            recentMessages = response.getMessages();
            unreadMessageNumber = response.getCode();
        }
        return recentMessages;
    }

    public int getUnreadMessageNumber() {
        return unreadMessageNumber;
    }

    public String getMessageCodeToOpen() {
        return messageCodeToOpen;
    }
}
