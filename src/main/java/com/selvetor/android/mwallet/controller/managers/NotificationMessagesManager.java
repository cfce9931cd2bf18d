/*
 * Caches the first page of the subscriber's notification messages and the unread count in one
 * lazily created singleton, together with a message code a tapped notification asks to open.
 * getRecentNotificationMessages fills both the cache and the count from a single proxy call.
 * update, updateNotificationMessageStatus and notifyUnreadMessageCount then edit that state in
 * place, matching messages by their status code. Other pages are fetched on demand and are never
 * cached. Only getInstance is synchronized.
 */
package com.selvetor.android.mwallet.controller.managers;

import android.app.Activity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.requests.NotificationResponse;
import com.selvetor.android.mwallet.model.NotificationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriber's notification messages: the recent ones from the server, how many are unread,
 * and the message a tapped notification asks to open.
 */
public class NotificationMessagesManager {

    /**
     * The same page size is used for the cached first page and for every page fetched on demand.
     */
    private static final int PAGE_SIZE = 20;

    private static NotificationMessagesManager instance;

    private List<NotificationMessage> recentMessages = new ArrayList<NotificationMessage>();
    /**
     * Starts as the server's count from the last load and is then adjusted locally until the next
     * load replaces it.
     */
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
        // The null check covers setNotificationsLog(null). An empty reply also counts as not
        // loaded, so a user with no messages is fetched again on every call.
        if (refresh || recentMessages == null || recentMessages.isEmpty()) {
            String userName = Controller.getInstance().getUserName();
            NotificationResponse response = Controller.getInstance()
                    .getProxy().getNotifications(userName, 0, PAGE_SIZE);
            recentMessages = response.getMessages();
            // Each load replaces the count outright, dropping any local changes made through
            // notifyUnreadMessageCount.
            unreadMessageNumber = response.getCode();
        }
        return recentMessages;
    }

    /** Loads a page of messages (the popup's previous and next buttons). */
    public List<NotificationMessage> getNotificationMessages(int page) {
        // Page 0 is the same page the cache holds; this result never touches the cache or the
        // unread count.
        String userName = Controller.getInstance().getUserName();
        return Controller.getInstance().getProxy().getNotifications(userName, page, PAGE_SIZE).getMessages();
    }

    /** Refreshes the messages kept here from the server (the popup's refresh button). */
    public void updateLocalNotificationMessages(Activity activity) {
        getRecentNotificationMessages(true);
    }

    /** The messages the popup lists; set to null, the next load fetches them again. */
    public List<NotificationMessage> getNotificationsLog() {
        return recentMessages;
    }

    public void setNotificationsLog(List<NotificationMessage> messages) {
        recentMessages = messages;
    }

    /** Adds the change (-1 once a message is read) to the unread count. */
    public void notifyUnreadMessageCount(int change) {
        // No floor is applied, so the count can drop below zero until the next load replaces it.
        unreadMessageNumber += change;
    }

    /** Puts the message in place of the kept one with the same code. */
    public void update(NotificationMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            // Replaces the whole kept object, so the cached list must be mutable; the proxy builds
            // it as an ArrayList.
            recentMessages.set(index, message);
        }
    }

    /** Marks the kept message with the same code read or unread. */
    public void updateNotificationMessageStatus(NotificationMessage message, boolean unRead) {
        int index = indexOf(message);
        if (index >= 0) {
            // Changes the kept object itself, so any list or view that holds the same instance
            // sees the new state.
            recentMessages.get(index).setUnRead(unRead);
        }
    }

    private int indexOf(NotificationMessage message) {
        for (int i = 0; recentMessages != null && i < recentMessages.size(); i++) {
            // The first message whose status code equals the given one wins. Each kept message
            // needs a status with a non-null code, because equals is called on the kept side.
            if (recentMessages.get(i).getmessageStatus().getCode().equals(message.getmessageStatus().getCode())) {
                return i;
            }
        }
        return -1;
    }

    public int getUnreadMessageNumber() {
        return unreadMessageNumber;
    }

    public String getMessageCodeToOpen() {
        return messageCodeToOpen;
    }

    /** Clears the messages kept here and their unread count (the settings' clear cache). */
    public void clearAllNotification() {
        // A new empty list rather than null, and getRecentNotificationMessages treats empty as not
        // loaded, so the next call fetches again.
        recentMessages = new ArrayList<NotificationMessage>();
        unreadMessageNumber = 0;
    }

    /** Keeps the code of the message a tapped push notification asks to open (null: none). */
    public void setMessageCodeToOpen(String messageCode) {
        messageCodeToOpen = messageCode;
    }
}
