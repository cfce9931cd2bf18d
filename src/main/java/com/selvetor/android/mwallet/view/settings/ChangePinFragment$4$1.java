package com.selvetor.android.mwallet.view.settings;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.view.LoginActivity;

import o.MediaBrowserCompat$CustomActionCallback;

class ChangePinFragment$4$1 implements Runnable {
    final /* synthetic */ ChangePinFragment$4 this$1;
    private static int sCounter = 1;
    private static int sState;
    private static char sDecodeWidth = '\u0001';
    private static char[] sDecodeTable = {'\u35aa'};

    ChangePinFragment$4$1(ChangePinFragment$4 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        boolean isLoggedIn;
        int i = sCounter + 99;
        sState = i % 128;
        if (i % 2 != 0) {
            isLoggedIn = ChangePinFragment.isLoggedIn(this.this$1.this$0);
            Object obj = null;
            obj.hashCode();
        } else {
            isLoggedIn = ChangePinFragment.isLoggedIn(this.this$1.this$0);
        }
        if (isLoggedIn) {
            Controller.getInstance().clearSession(decodeString(new char[0], 0 - TextUtils.getTrimmedLength(""), (byte) (41 - ExpandableListView.getPackedPositionType(0L))).intern());
            this.this$1.this$0.getActivity().startActivity(LoginActivity.createIntent(false, true, null, this.this$1.this$0.getActivity()));
        }
        this.this$1.this$0.getActivity().finish();
        int i3 = sState + 119;
        sCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string literal using the shared scratch state of the decoder lock class.
    private static String decodeString(char[] encoded, int length, byte offset) {
        String result;
        synchronized (MediaBrowserCompat$CustomActionCallback.MediaBrowserCompat) {
            char[] table = sDecodeTable;
            char width = sDecodeWidth;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub < pairedLength) {
                    MediaBrowserCompat$CustomActionCallback.INotificationSideChannel = encoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub];
                    MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer = encoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub
                            + 1];
                    if (MediaBrowserCompat$CustomActionCallback.INotificationSideChannel
                            == MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer) {
                        decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = (char) (MediaBrowserCompat$CustomActionCallback.INotificationSideChannel
                                - offset);
                        decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = (char) (MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer
                                - offset);
                    } else {
                        MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel
                                / width;
                        MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel
                                % width;
                        MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default = MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer
                                / width;
                        MediaBrowserCompat$CustomActionCallback.write = MediaBrowserCompat$CustomActionCallback.RemoteActionCompatParcelizer
                                % width;
                        if (MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer
                                == MediaBrowserCompat$CustomActionCallback.write) {
                            MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy = (MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy
                                    + width - 1) % width;
                            MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default = (MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default
                                    + width - 1) % width;
                            int first = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * width
                                    + MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                            int second = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * width
                                    + MediaBrowserCompat$CustomActionCallback.write;
                            decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                            decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                        } else if (MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy
                                == MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default) {
                            MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer = (MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer
                                    + width - 1) % width;
                            MediaBrowserCompat$CustomActionCallback.write = (MediaBrowserCompat$CustomActionCallback.write
                                    + width - 1) % width;
                            int first = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * width
                                    + MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                            int second = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * width
                                    + MediaBrowserCompat$CustomActionCallback.write;
                            decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                            decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                        } else {
                            int first = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub$Proxy * width
                                    + MediaBrowserCompat$CustomActionCallback.write;
                            int second = MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Default * width
                                    + MediaBrowserCompat$CustomActionCallback.IconCompatParcelizer;
                            decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub] = table[first];
                            decoded[MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub + 1] = table[second];
                        }
                    }
                    MediaBrowserCompat$CustomActionCallback.INotificationSideChannel$Stub += 2;
                }
            }
            for (int j = 0; j < length; j++) {
                decoded[j] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }
}
