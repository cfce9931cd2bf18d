package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.smartwallet.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;

import java.util.ArrayList;
import java.util.Set;

import o.write;

class FavoriteBillsFragment$6 implements View.OnClickListener {
    final FavoriteBillsFragment this$0;

    FavoriteBillsFragment$6(FavoriteBillsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        if (FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(this.this$0) == null || FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(this.this$0).isEmpty()) {
            UIController.showMessage(this.this$0.getString(R.string.favorite_bills_none_selected_msg), this.this$0.getActivity());
            return;
        }
        for (String key : (Set<String>) FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(this.this$0).keySet()) {
            ListItemWrapper wrapper = (ListItemWrapper) FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(this.this$0).get(key);
            if (wrapper.enteredAmount == null || wrapper.enteredAmount.equals("") || !wrapper.isValidAmount) {
                UIController.showMessage(this.this$0.getString(2131755403) + decodeString(50 - android.os.Process.getGidForName(""), -TextUtils.lastIndexOf("", '0'), new char[]{'\u0000'}, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), false).intern() + wrapper.favorite.getAlias(), this.this$0.getActivity());
                return;
            }
        }
        ArrayList<ListItemWrapper> confirmationWrappers = new ArrayList<>();
        for (String key2 : (Set<String>) FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(this.this$0).keySet()) {
            ListItemWrapper wrapper2 = (ListItemWrapper) FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(this.this$0).get(key2);
            int currencyInfoValue = Integer.parseInt(MwalletUtils.getCurrencyInfo(wrapper2.bill.getCurrency())[1]);
            wrapper2.fees = FinancialTransactionManager.getInstance().getFeesAmount(Double.parseDouble(wrapper2.enteredAmount), currencyInfoValue, 0, wrapper2.favorite.getBtc() + "", wrapper2.bill);
            // a bill the inquiry gave without its own fee tiers takes the fee tables' fee
            if (wrapper2.fees == null)
                wrapper2.fees = FinancialTransactionManager.getInstance().getFeesAmount(Double.parseDouble(wrapper2.enteredAmount), currencyInfoValue, 0, wrapper2.favorite.getBtc() + "", null);
            confirmationWrappers.add(wrapper2);
        }
        this.this$0.getActivity().startActivity(FavoriteBillsConfirmationActivity.INotificationSideChannel(this.this$0.getActivity(), confirmationWrappers));
    }

    // Rebuilds a hidden string: shifts each char, rotates the result and optionally reverses it.
    private static String decodeString(int set, int i, char[] sb, int size, boolean flag) {
        String str;
        synchronized (write.INotificationSideChannel$Stub$Proxy) {
            char[] array = new char[size];
            write.INotificationSideChannel$Stub = 0;
            while (write.INotificationSideChannel$Stub < size) {
                write.RemoteActionCompatParcelizer = sb[write.INotificationSideChannel$Stub];
                array[write.INotificationSideChannel$Stub] = (char) (write.RemoteActionCompatParcelizer + set);
                array[write.INotificationSideChannel$Stub] = (char) (array[write.INotificationSideChannel$Stub] - 19);
                write.INotificationSideChannel$Stub++;
            }
            if (i > 0) {
                write.INotificationSideChannel = i;
                char[] array2 = new char[size];
                System.arraycopy(array, 0, array2, 0, size);
                System.arraycopy(array2, 0, array, size - write.INotificationSideChannel, write.INotificationSideChannel);
                System.arraycopy(array2, write.INotificationSideChannel, array, 0, size - write.INotificationSideChannel);
            }
            if (flag) {
                char[] array3 = new char[size];
                write.INotificationSideChannel$Stub = 0;
                while (write.INotificationSideChannel$Stub < size) {
                    array3[write.INotificationSideChannel$Stub] = array[(size - write.INotificationSideChannel$Stub) - 1];
                    write.INotificationSideChannel$Stub++;
                }
                array = array3;
            }
            str = new String(array);
        }
        return str;
    }
}
