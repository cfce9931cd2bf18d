/*
 * Orders notification messages newest first by the timestamp parsed from each message's published
 * date. The raw compare(Object, Object) casts both arguments and hands them to the typed compare.
 * That method returns 1 when the first message is older and -1 when it is newer. For equal times
 * it returns a value chosen by counter parity.
 */
package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.utils.MwalletUtils;

import java.util.Comparator;
import java.util.Date;

class NotificationMessageComparator implements Comparator {
    // Rolling counters; for equal dates the parity of the counter also decides the result
    private static int stateA = 1;
    private static int stateB;
    final NotificationMessagesManager notificationMessagesManager;

    NotificationMessageComparator(NotificationMessagesManager notificationMessagesManager) {
        try {
            this.notificationMessagesManager = notificationMessagesManager;
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Both arguments must be NotificationMessage instances, or the cast throws ClassCastException.
     */
    public int compare(Object first, Object second) {
        int step = stateA + 73;
        stateB = step % 128;
        int parity = step % 2;
        int result = compare((NotificationMessage) first, (NotificationMessage) second);
        int nextStep = stateA + 125;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    public int compare(NotificationMessage message1, NotificationMessage message2) {
        int step = stateB + 59;
        stateA = step % 128;
        int parity = step % 2;
        // parseTimestamp must yield non-null dates, because both dates are dereferenced when their
        // times are compared.
        Date date1 = MwalletUtils.parseTimestamp(message1.getPublishedDate());
        Date date2 = MwalletUtils.parseTimestamp(message2.getPublishedDate());
        if (MwalletUtils.isBefore(date1, date2)) {
            int afterStep = stateB + 11;
            stateA = afterStep % 128;
            int afterParity = afterStep % 2;
            return 1;
        }
        // For example, if stateB is 0 on entry, stateA becomes 59 and equalStep is 86. That is
        // even, so 0 is returned.
        if (date1.getTime() == date2.getTime()) {
            int equalStep = stateA + 27;
            stateB = equalStep % 128;
            if (equalStep % 2 != 0) {
                return 1;
            }
            return 0;
        }
        return -1;
    }
}
