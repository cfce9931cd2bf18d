package com.selvetor.android.mwallet.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscriberProfile implements Serializable, JSONable {
	private static long INotificationSideChannel$Stub;
	private static int INotificationSideChannel$Stub$Proxy;
	private static int RemoteActionCompatParcelizer;

	private static String KEY_LIST_OTP_BTCS = "";

	private OrganizationProfile organizationProfile;
	private SubscriberInfo subscriberInfo;
	private List<FinancialTransactionsFees> finacialTransactionsFees;
	private TicketTrackingConfig ticketTrackingConfig;

	private Hashtable<String, String> excludeBtcConfigMap;

	private Hashtable<String, String> otpBTCs;

	private boolean isKYC = false;
	private boolean kycVerified = false;

	private List<AppServiceModule> appServiceModules;

	@Override
	public void fromJSON(JSONObject jsonObject) {
		try {
			// Updates the shared static counter
			int counter = INotificationSideChannel$Stub$Proxy + 79;
			RemoteActionCompatParcelizer = counter % 128;
			String matchValue = INotificationSideChannel$Stub(new char[]{}, TextUtils.getTrimmedLength("")).intern();
			if (jsonObject != null) {

				if (jsonObject
						.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 16446 - MotionEvent.axisFromString("")).intern())) {
					setCurrency(jsonObject
							.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
									(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16447).intern()));
				}

				setTerminalMaxNumberOfTransactions(jsonObject
						.getInt(INotificationSideChannel$Stub(new char[]{}, TextUtils.getOffsetAfter("", 0)).intern()));
				setUserMaxNumberOfTransactions(jsonObject
						.getInt(INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern()));
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				setUserMaxTransactionAmount(jsonObject
						.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
								14447 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern()));
				setAllowRetry(jsonObject
						.getString(INotificationSideChannel$Stub(new char[]{}, Color.blue(0)).intern())
						.equals(matchValue));
				setMaxNumberOfRetries(jsonObject
						.getInt(INotificationSideChannel$Stub$Proxy(new char[]{}, 53856 - TextUtils.lastIndexOf("", '0', 0)).intern()));
				setAllowReverse(jsonObject
						.getString(INotificationSideChannel$Stub$Proxy(new char[]{}, KeyEvent.normalizeMetaState(0) + 29527).intern())
						.equals(matchValue));
				setMaxNumberOfReverseTrials(jsonObject
						.getInt(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getEdgeSlop() >> 16).intern()));
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				setAdminUser(jsonObject
						.getString(INotificationSideChannel$Stub(new char[]{},
								(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1).intern())
						.equals(matchValue));
				float scrollFriction = ViewConfiguration.getScrollFriction();
				setCashCollector(jsonObject
						.getString(INotificationSideChannel$Stub(new char[]{},
								1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())
						.equals(matchValue));
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9127).intern())) {
					setBankId(jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 9127).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, Color.green(0)).intern())) {
					setProfileType(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, Color.rgb(0, 0, 0) + 16777216).intern()));
				}
				long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
				setServiceStartDate(jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
						(packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 2460).intern()));
				long uptimeMillis = SystemClock.uptimeMillis();
				setOrganization(jsonObject.getString(INotificationSideChannel$Stub(new char[]{},
						1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern()));
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
					setMerchant(jsonObject.getString(INotificationSideChannel$Stub(new char[]{},
							android.os.Process.getThreadPriority(0) + 20 >> 6).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 47501 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
					setOutlet(jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{}, 47501 - TextUtils.getOffsetAfter("", 0)).intern()));
				}
				setTerminalMaxTransactionAmount(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, KeyEvent.getMaxKeyCode() >> 16).intern()));
				setAllowPrintFailTx(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, android.os.Process.myPid() >> 22).intern()).equals(matchValue));
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37307).intern())){
					float minVolume = AudioTrack.getMinVolume();
					setMaxNumberPrintLastFiveTxs(jsonObject.getInt(INotificationSideChannel$Stub$Proxy(new char[]{},
							(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37307).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0)).intern())){
					setMaxNumberPrintNumberTxs(jsonObject.getInt(INotificationSideChannel$Stub(new char[]{}, TextUtils.indexOf("", "")).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, ViewConfiguration.getJumpTapTimeout() >> 16).intern())){
					setMaxNumberPrintSpecificTx(jsonObject.getInt(INotificationSideChannel$Stub(new char[]{}, KeyEvent.normalizeMetaState(0)).intern()));
				}
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				setForceChangePin(jsonObject.optString(
						INotificationSideChannel$Stub$Proxy(new char[]{}, 37489 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
						INotificationSideChannel$Stub$Proxy(new char[]{'\u211e'},
								60458 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern()).equals(matchValue));
				float scrollFriction1 = ViewConfiguration.getScrollFriction();
				setEncryptedPinHexString(jsonObject.optString(INotificationSideChannel$Stub(new char[]{},
						(scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1).intern(), null));
				setPinAuthenticationPerTxRequired(jsonObject.optString(
						INotificationSideChannel$Stub$Proxy(new char[]{}, 38219 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
						INotificationSideChannel$Stub$Proxy(new char[]{}, 60456 - android.os.Process.getGidForName("")).intern()).equals(matchValue));
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (android.os.Process.myPid() >> 22) + 3917).intern())){
					subscriberInfo = new SubscriberInfo();
					subscriberInfo.fromJSON(jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{}, 3917 - View.MeasureSpec.getSize(0)).intern()));
				}

				long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{},
						55374 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)).intern())){
					JSONArray feeJSONArray =
					jsonObject.getJSONArray(INotificationSideChannel$Stub$Proxy(new char[]{},
							(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 55373).intern());
					finacialTransactionsFees = new ArrayList<>();
					int feesCounter = INotificationSideChannel$Stub$Proxy + 85;
					RemoteActionCompatParcelizer = feesCounter % 128;
					for (int i2 = 0; i2 < feeJSONArray.length(); i2++) {
						FinancialTransactionsFees fin = new FinancialTransactionsFees();
						fin.fromJSON(feeJSONArray.getJSONObject(i2));
						finacialTransactionsFees.add(fin);
					}
				}
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 33679).intern())){
					organizationProfile = new OrganizationProfile();
					organizationProfile.fromJSON(jsonObject
							.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{},
									View.MeasureSpec.makeMeasureSpec(0, 0) + 33679).intern()));
					int profileCounter = INotificationSideChannel$Stub$Proxy + 53;
					RemoteActionCompatParcelizer = profileCounter % 128;
				}
				setForceClearCache(jsonObject.optString(
						INotificationSideChannel$Stub(new char[]{}, TextUtils.lastIndexOf("", '0') + 1).intern(),
						INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60457).intern()).equals(matchValue));
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 45119 - KeyEvent.getDeadChar(0, 0)).intern())){
					ticketTrackingConfig = new TicketTrackingConfig();
					ticketTrackingConfig.fromJSON(jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{}, Color.argb(0, 0, 0, 0) + 45119).intern()));
				}
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 48397 - (ViewConfiguration.getTouchSlop() >> 8)).intern())){
					LocalizedParameter lp = new LocalizedParameter();

					long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
					lp.fromJSON(jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{},
							48397 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)).intern()));

					setCurrenceDisplayName(lp);
				}

				long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
				setNotificationNumberStatus(jsonObject.optInt(INotificationSideChannel$Stub$Proxy(new char[]{},
						11778 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)).intern(), 0));

				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 58831).intern())){
					float maxVolume = AudioTrack.getMaxVolume();
					JSONObject excludeBtcObject = jsonObject.getJSONObject(INotificationSideChannel$Stub$Proxy(new char[]{},
							58832 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
					excludeBtcConfigMap = new Hashtable<String, String>();
					Iterator<String> iterator = excludeBtcObject.keys();
					while(iterator.hasNext()){
						String excludeBtcKey = iterator.next();
						excludeBtcConfigMap.put(excludeBtcKey, excludeBtcObject.getString(excludeBtcKey));
					}
				}
				if(jsonObject.has(KEY_LIST_OTP_BTCS)){
					JSONObject listOtpBtcs = (JSONObject) jsonObject.opt(KEY_LIST_OTP_BTCS);
					otpBTCs = new Hashtable<String, String>();

					Iterator<String> iterator = listOtpBtcs.keys();
					while (iterator.hasNext()){
						String key = iterator.next();
						otpBTCs.put(key, listOtpBtcs.getString(key));
					}
				}
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, 62897 - Drawable.resolveOpacity(0, 0)).intern())){
					isKYC = jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
							(ViewConfiguration.getWindowTouchSlop() >> 8) + 62897).intern()).equals(matchValue);
				}
				if(jsonObject.has(INotificationSideChannel$Stub$Proxy(new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 25537).intern())){
					kycVerified = jsonObject.getString(INotificationSideChannel$Stub$Proxy(new char[]{},
							KeyEvent.keyCodeFromString("") + 25537).intern()).equals(matchValue);
				}

				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, Color.argb(0, 0, 0, 0)).intern())){
					JSONArray appServiceModulesJSONArray =
					jsonObject.getJSONArray(INotificationSideChannel$Stub(new char[]{}, View.MeasureSpec.getSize(0)).intern());
					appServiceModules = new ArrayList<>();
					for (int i2 = 0; i2 < appServiceModulesJSONArray.length(); i2++) {
						AppServiceModule fin = new AppServiceModule();
						fin.fromJSON(appServiceModulesJSONArray.getJSONObject(i2));
						appServiceModules.add(fin);
						if(fin.getAppServiceCode().equals(INotificationSideChannel$Stub$Proxy(new char[]{}, 20353 - View.resolveSize(0, 0)).intern())){
							excludeBtcConfigMap.put(INotificationSideChannel$Stub$Proxy(new char[]{},
									(ViewConfiguration.getEdgeSlop() >> 16) + 20353).intern(), String.valueOf(fin.getBtc()));
						}
					}
				}

				float length = PointF.length(0.0F, 0.0F);
				if(jsonObject.has(INotificationSideChannel$Stub(new char[]{}, length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())){
					setResponseDigitalSignature(jsonObject.getString(INotificationSideChannel$Stub(new char[]{}, View.resolveSize(0, 0)).intern()));
				}
			}
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

}
