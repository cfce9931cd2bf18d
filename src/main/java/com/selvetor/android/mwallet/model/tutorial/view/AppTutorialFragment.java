/*
 * Builds the tutorial screen. onCreateView reads a start-up flag from the host intent, clones the
 * AppTutorialManager model, reorders it for start-up, and wires a ViewPager to MyPagerAdapter,
 * which inflates one page per item. A locale check sets isArabicMode, which makes the adapter show
 * items in reverse order and starts the pager on its last page. Each page change reaches
 * onFlipperFlip, which relabels the skip button and lights the matching bullet. decryptString and
 * decodeTag build strings from char data while holding locks on static fields of other classes.
 */
package com.selvetor.android.mwallet.model.tutorial.view;

import android.app.Fragment;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.tutorial.controller.AppTutorialManager;
import com.selvetor.android.mwallet.model.tutorial.interfaces.OnFlipperFlip;
import com.selvetor.android.mwallet.model.tutorial.interfaces.TutorialItemInterface;
import com.selvetor.android.mwallet.model.tutorial.model.AppTutorialModel;
import com.selvetor.android.mwallet.smartwallet.R;

import java.util.ArrayList;
import java.util.List;

import o.MediaBrowserCompat$CustomActionResultReceiver;
import o.MediaBrowserCompat$MediaBrowserImpl;

public class AppTutorialFragment extends Fragment implements OnFlipperFlip {
    /**
     * Four 16-bit key parts read by every decryptString round: key0 and key1 mix into block[1],
     * key2 and key3 into block[0].
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    private static final String TITLE_VIEW_TAG;
    private static final String ICON_IMAGE_VIEW_TAG;
    private static final String DESCRIPTION_VIEW_TAG;
    private static final String ITEM_LAYOUT_TAG;
    LayoutInflater inflater;
    private View fragmentView;
    private Button skipButton;
    private Button showNextTimeButton;
    private AppTutorialModel tutorialModel;
    private AppTutorialManager tutorialManager;
    private LinearLayout bulletsLinearLayout;
    private List<ImageView> bulletsImageViews;
    /**
     * Read by the adapter to reverse page order and by onFlipperFlip to choose the button label.
     */
    private boolean isArabicMode = false;
    private boolean isCalledFromAppStartUp = false;
    /**
     * Page-change callbacks go through this field; onCreateView points it at this fragment.
     */
    private OnFlipperFlip onFlipperFlip;

    static {
        // Must run first, because each decryptString call below reads the key fields, which hold
        // '\0' until initKeys assigns them.
        initKeys();
        float complexToFloat = TypedValue.complexToFloat(0);
        TITLE_VIEW_TAG = decryptString(new char[]{},
                0 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        ITEM_LAYOUT_TAG = decryptString(new char[]{}, 0 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        ICON_IMAGE_VIEW_TAG = decryptString(new char[]{}, 0 * android.os.Process.getGidForName("")).intern();
        float length = PointF.length(0.0F, 0.0F);
        DESCRIPTION_VIEW_TAG = decryptString(new char[]{},
                0 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
    }

    static void initKeys() {
        key0 = '\u5910';
        key1 = '\u0e26';
        key3 = '\u4b66';
        key2 = '\u3466';
    }

    /** The intent extra that tells whether the tutorial was opened from the start-up (AppTutorialActivity writes it). */
    static String fromStartUpKey() {
        return decryptString(new char[]{}, 0 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must be non-null here, so this only works once the fragment is attached.
        isCalledFromAppStartUp = getActivity().getIntent().getBooleanExtra(fromStartUpKey(), false);
        this.inflater = inflater;
        // Lets the anonymous page listener below reach onFlipperFlip without holding the fragment
        // itself.
        onFlipperFlip = (OnFlipperFlip) this;
        fragmentView = inflater.inflate(R.layout.fragment_tutorial, null);
        tutorialManager = AppTutorialManager.getInstance();
        tutorialModel = (AppTutorialModel) (tutorialManager.getAppTutorialModel().clone());
        if (isCalledFromAppStartUp) {
            // Swap the first and the third tutorial items
            TutorialItemInterface firstItem = (TutorialItemInterface) tutorialModel.getTutorialItems().get(0);
            TutorialItemInterface thirdItem = (TutorialItemInterface) tutorialModel.getTutorialItems().get(2);
            // Index 2 is removed before index 0 so the first removal does not shift the third
            // item. Example: [A,B,C,D] becomes [A,B,D], then [B,D], then [C,B,D] after add(0,C),
            // then [C,B,A,D] after add(2,A). This needs at least three items, or get(2) throws.
            tutorialModel.getTutorialItems().remove(2);
            tutorialModel.getTutorialItems().remove(0);
            tutorialModel.getTutorialItems().add(0, thirdItem);
            tutorialModel.getTutorialItems().add(2, firstItem);
        }
        final MyPagerAdapter adapter = new MyPagerAdapter();
        final ViewPager viewPager = (ViewPager) fragmentView.findViewById(R.id.ep_fragment_tutorial_pg_viewPager);
        viewPager.setAdapter(adapter);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime() counts time since boot and is positive, so the length passed is 3 - 1
        // = 2, matching the two encrypted chars.
        isArabicMode = getResources().getConfiguration().locale.getLanguage().toLowerCase().equals(
                decryptString(new char[]{'\u5067', '\uc00f'},
                        3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern());
        if (isArabicMode) {
            // In reverse mode, adapter position i shows item size-1-i, so this last position shows
            // item 0. With 4 items, position 3 maps to item 0.
            viewPager.setCurrentItem((tutorialModel.getTutorialItems().size() - 1));
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // Only page selection matters here; scroll callbacks are left empty.
                onFlipperFlip.onFlipperFlip(position, false);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        showNextTimeButton = (Button) fragmentView.findViewById(R.id.ep_fragment_tutorial_btn_showNextTime);
        showNextTimeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tutorialManager.showTutorialNextTime();
                ((AppTutorialActivity) getActivity()).continueFlow();
            }
        });
        skipButton = (Button) fragmentView.findViewById(R.id.ep_fragment_tutorial_btn_skip);
        if (!tutorialManager.getAppTutorialModel().isSkipAllowable()) {
            skipButton.setVisibility(View.GONE);
        } else {
            skipButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Outside start-up, skipping just continues the flow without recording
                    // showTutorialNextTime.
                    if (isCalledFromAppStartUp) {
                        tutorialManager.showTutorialNextTime();
                    }
                    ((AppTutorialActivity) getActivity()).continueFlow();
                }
            });
        }
        if (isCalledFromAppStartUp) {
            // On start-up, the view with id ep_fragment_tutorial_vw and the show-next-time button
            // are shown only when this application flag returns true.
            if (MwalletBaseApplicationClass.getInstance()
                    .ParceledListSliceAdapterApi21()) {
                fragmentView.findViewById(R.id.ep_fragment_tutorial_vw).setVisibility(View.VISIBLE);
                showNextTimeButton.setVisibility(View.VISIBLE);
            } else {
                fragmentView.findViewById(R.id.ep_fragment_tutorial_vw).setVisibility(View.GONE);
                showNextTimeButton.setVisibility(View.GONE);
            }
        } else {
            fragmentView.findViewById(R.id.ep_fragment_tutorial_vw).setVisibility(View.GONE);
            showNextTimeButton.setVisibility(View.GONE);
            // Outside start-up the skip button is labelled "done" from the start, and
            // onFlipperFlip keeps it that way.
            skipButton.setText(getString(R.string.tutorial_done_button));
        }
        bulletsLinearLayout = (LinearLayout) fragmentView.findViewById(R.id.ep_fragment_tutorial_ll_bullets);
        bulletsImageViews = new ArrayList();
        // A count of -1 means no bullets are built; bulletsImageViews then stays empty, and the
        // loop in onFlipperFlip does nothing.
        if (tutorialModel.getChildrenCount() != -1) {
            for (int childIndex = 0; childIndex < tutorialModel.getChildrenCount(); childIndex++) {
                ImageView bulletImageView = new ImageView(getActivity());
                // -2 is LayoutParams.WRAP_CONTENT for both width and height. The margins are in
                // pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.setMargins(5, 0, 5, 0);
                bulletImageView.setLayoutParams(params);
                bulletImageView.setImageResource(R.drawable.pager_inactive);
                bulletsLinearLayout.addView(bulletImageView);
                bulletsImageViews.add(bulletImageView);
            }
            if (isArabicMode) {
                // The bullet index uses the item count while the loop above uses
                // getChildrenCount(), so both must agree or this get() throws.
                bulletsImageViews.get((tutorialModel.getTutorialItems().size() - 1)).setImageResource(R.drawable.pager_active);
            } else {
                bulletsImageViews.get(0).setImageResource(R.drawable.pager_active);
            }
        }
        return fragmentView;
    }

    @Override
    public void onFlipperFlip(int newConfiguration, boolean isAnimated) {
        // newConfiguration is the pager position. In reverse mode, position 0 holds the last item,
        // so it gets the "done" label; in forward mode, the last position does.
        if (isArabicMode) {
            if (isCalledFromAppStartUp) {
                if (newConfiguration != 0) {
                    skipButton.setText(getString(R.string.tutorial_skip_button));
                } else {
                    skipButton.setText(R.string.tutorial_done_button);
                }
            } else if (!isCalledFromAppStartUp) {
                skipButton.setText(R.string.tutorial_done_button);
            }
        } else if (isCalledFromAppStartUp) {
            if (newConfiguration == (bulletsImageViews.size() - 1)) {
                skipButton.setText(R.string.tutorial_done_button);
            } else {
                skipButton.setText(getString(R.string.tutorial_skip_button));
            }
        } else {
            skipButton.setText(R.string.tutorial_done_button);
        }
        // Bullet index equals pager position in both modes, so exactly one bullet is active when
        // the position is in range.
        for (int bulletIndex = 0; bulletIndex < bulletsImageViews.size(); bulletIndex++) {
            int dotsDrawable = R.drawable.pager_inactive;
            if (bulletIndex == newConfiguration) {
                dotsDrawable = R.drawable.pager_active;
            }
            bulletsImageViews.get(bulletIndex).setImageResource(dotsDrawable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Decodes an encrypted string, two chars per block over 16 rounds
    private static String decryptString(char[] encrypted, int length) {
        String result;
        // The loop index lives in a static field of MediaBrowserCompat$MediaBrowserImpl, so
        // holding this lock keeps concurrent callers from advancing the same index.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] decrypted = new char[encrypted.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] block = new char[2];
            // Reads two chars per step, so encrypted must have an even length or encrypted[i + 1]
            // throws.
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encrypted.length) {
                block[0] = encrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                block[1] = encrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than XOR, giving (b0+sum) ^ ((b0<<4)+key0) ^
                    // ((b0>>>5)+key1). The compound -= narrows the result to char, so values wrap
                    // mod 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = block[0];
                decrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = block[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            // Only the first length chars are kept; length must lie between 0 and
            // encrypted.length, or the String constructor throws.
            result = new String(decrypted, 0, length);
        }
        return result;
    }

    class MyPagerAdapter extends PagerAdapter {
        private static char[] tagChars = {};

        public MyPagerAdapter() {
        }

        public int getCount() {
            // The adapter reports one page per child of the cloned model, so getTutorialItems()
            // must hold at least that many items for the index lookups below.
            return tutorialModel.getChildrenCount();
        }

        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity reduces to view
            // equality.
            return view.equals(object);
        }

        public Object instantiateItem(ViewGroup container, int i) {
            View itemView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_tutorial, (ViewGroup) null, false);
            if (isArabicMode) {
                // Reverse mapping: with 4 items, position 0 shows item 3 and position 3 shows item
                // 0.
                setItemData(itemView, (TutorialItemInterface) tutorialModel.getTutorialItems().get((tutorialModel.getTutorialItems().size() - 1) - i));
            } else {
                setItemData(itemView, (TutorialItemInterface) tutorialModel.getTutorialItems().get(i));
            }
            // The page is inserted at child index 0; the pager orders pages by its own layout, not
            // by child order.
            container.addView(itemView, 0);
            return itemView;
        }

        public void destroyItem(ViewGroup container, int i, Object object) {
            // The object is the view returned from instantiateItem, so the cast always holds.
            container.removeView((View) object);
        }

        private void setItemData(View itemView, TutorialItemInterface item) {
            TextView titleView = (TextView) itemView.findViewWithTag(decodeTag(new int[]{}, new byte[]{}, true).intern());
            // findViewWithTag returns null when no view in the page carries that tag, so each
            // lookup is guarded.
            if (titleView != null) {
                titleView.setText(item.getTitle());
            }
            TextView descriptionView = (TextView) itemView.findViewWithTag(decodeTag(new int[]{}, new byte[]{}, true).intern());
            if (descriptionView != null) {
                descriptionView.setText(item.getDescription());
            }
            ImageView iconImageView = (ImageView) itemView.findViewWithTag(decodeTag(new int[]{}, new byte[]{}, true).intern());
            if (iconImageView != null) {
                // An icon of 0 means no resource is set, so the layout's own image stays.
                if (item.getIcon() != 0) {
                    iconImageView.setImageResource(item.getIcon());
                }
            }
            if (item.getBackgroundImage() != 0) {
                itemView.setBackgroundResource(item.getBackgroundImage());
            }
            // When both are set, the color is applied after the background image and replaces it;
            // -1 marks "no color".
            if (item.getBackgroundColor() != -1) {
                itemView.setBackgroundColor(item.getBackgroundColor());
            }
        }

        // Decodes a view tag from the shared char table: offset, length, shift and rotation come from params
        private static String decodeTag(int[] params, byte[] flags, boolean reverse) {
            // Expects params to hold offset, length, shift and rotation. offset+length must fit in
            // tagChars, and flags must have at least length entries.
            if (params.length == 0) return "";
            String result;
            synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(tagChars, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                    char previous = '\0';
                    while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                        // Each output char is twice the input char, plus 1 when the flag is 1,
                        // minus the previous output. Example: inputs {50, 60} with flags {1, 0}
                        // give 101, then 120 - 101 = 19.
                        if (flags[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
                            decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
                                    << 1) + 1 - previous);
                        } else {
                            decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
                                    << 1) - previous);
                        }
                        previous = decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                        MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                    }
                    chars = decoded;
                }
                // Left-rotates by rotation places. Example: length 5, rotation 2 turns "abcde"
                // into "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, so the two steps do not commute; swapping their
                // order gives a different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                    while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                        reversed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[length
                                - MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
                        MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                    while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                        chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
                                - params[2]);
                        MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
    }
}
