/*
 * Carries a notification response: a list of messages, an int code and a boolean flag, each with a
 * getter and setter. Every accessor also rewrites one of two static counters, counter and
 * counterAlt, from the other plus a constant, modulo 128. The counters are shared by all
 * instances, so each call changes state seen by every other object.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.NotificationMessage;

import java.util.List;

public class NotificationResponse {

    /**
     * Starts at 1, and counter starts at 0. Each update takes the non-negative sum % 128, so both
     * stay within 0 to 127.
     */
    private static int counterAlt = 1;
    private static int counter;

    private List<NotificationMessage> messages;
    private int code;
    private boolean flag;

    public List<NotificationMessage> getMessages() {
        // With counter at 0, read is 35 and counterAlt becomes 35.
        int read = counter + 35;
        counterAlt = read % 128;
        boolean even = read % 2 == 0;
        List<NotificationMessage> list = this.messages;
        int read2 = counter + 45;
        counterAlt = read2 % 128;
        read2 %= 2;
        return list;
    }

    public void setMessages(List<NotificationMessage> messages) {
        int read = counterAlt + 7;
        counter = read % 128;
        boolean odd = read % 2 != 0;
        // Stores the caller's list itself, so later changes to it show through getMessages.
        this.messages = messages;
        if (odd) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    public boolean isFlag() {
        int read = counterAlt + 1;
        counter = read % 128;
        read %= 2;
        boolean value = this.flag;
        int read2 = counterAlt + 105;
        counter = read2 % 128;
        read2 %= 2;
        return value;
    }

    public void setFlag(boolean flag) {
        int read = counter + 49;
        counterAlt = read % 128;
        read %= 2;
        this.flag = flag;
        int read2 = counter + 119;
        counterAlt = read2 % 128;
        read2 %= 2;
    }

    public int getCode() {
        int read = counter + 103;
        counterAlt = read % 128;
        boolean even = read % 2 == 0;
        int value = this.code;
        if (even) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return value;
    }

    public void setCode(int code) {
        int read = counter + 7;
        counterAlt = read % 128;
        read %= 2;
        // With counter at 0, counterAlt becomes 7, and then counter becomes (7 + 79) % 128 = 86.
        this.code = code;
        int read2 = counterAlt + 79;
        counter = read2 % 128;
        read2 %= 2;
    }
}
