/*
 * Replaces the platform's inline field error with the app's own popup and icon when the
 * application reports custom field errors, and otherwise defers to the standard EditText error.
 * setError stores the message, puts the icon in the right compound slot and shows an ErrorPopup
 * under the field while it has focus. Focus changes, window attach and detach, and frame changes
 * then show, hide, resize or move that popup, and a text watcher clears the error once non-blank
 * text is typed. The Drawables record mirrors the compound drawables so that the popup can be
 * aligned with the right-hand icon. If storing the message throws, errorFallback is set and every
 * later hook hands control back to the platform.
 */
package com.selvetor.android.mwallet.view.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.UIController;

/**
 * CustomEditText class extends from EditText class which responsible for
 * customize the editText field, and used to override error field implementation
 */
public class MwalletCustomEditText extends EditText {
    /**
     * Created once per instance and registered in each constructor, so every input change is
     * checked for clearing the error.
     */
    private CustomTextWatcher textWatcher;
    int errorTextColor;
    /**
     * Message shown in the popup, and null while no error is set; focus and detach handlers only
     * act when it is non-null.
     */
    private CharSequence errorText;
    Drawable errorIcon;
    private boolean errorShown;
    /**
     * Set when a popup is requested before the view has a window token, and consumed in
     * onAttachedToWindow.
     */
    private boolean pendingPopupShow;
    /**
     * Local copy of the compound drawables and their sizes, kept by setCompoundDrawables and read
     * when positioning the popup; it stays null until a non-null drawable is set.
     */
    private Drawables compoundDrawables;
    private static Drawable errorIconCache;

    Drawable errorPopupBackground;
    Drawable errorPopupBackgroundAbove;
    private ErrorPopup errorPopup;

    /**
     * Once true it never resets, and attach, detach, setFrame and setCompoundDrawables then skip
     * all custom handling.
     */
    private boolean errorFallback = false;

    private Context context;

    public MwalletCustomEditText(Context context) {
        super(context);
        initResources(context,null);
        this.context = context;
        textWatcher = new CustomTextWatcher();
        addTextChangedListener(textWatcher);
    }

    public MwalletCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context,attrs);
        this.context = context;
        textWatcher = new CustomTextWatcher();
        addTextChangedListener(textWatcher);
    }

    public MwalletCustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources(context,attrs);
        this.context = context;
        textWatcher = new CustomTextWatcher();
        addTextChangedListener(textWatcher);
    }

    /**
     * In custom mode this loads the app's icon, both popup backgrounds and the text colour;
     * otherwise only the platform icon is looked up, because the popup is never built in that
     * mode.
     */
    private void initResources(Context context,AttributeSet attrs){
        if(MwalletBaseApplicationClass.getInstance().isFieldErrorCustom()){
            errorIcon = context.getResources().getDrawable(R.drawable.indicator_input_error);
            errorPopupBackground = context.getResources().getDrawable(R.drawable.popup_inline_error_am);
            errorPopupBackgroundAbove = context.getResources().getDrawable(R.drawable.popup_inline_error_am);
            errorTextColor = context.getResources().getColor(R.color.custom_edit_text_error_text);
        }else{
            // Fall back to the platform's own error indicator
            int id = Resources.getSystem().getIdentifier("indicator_input_error", "drawable", "android");
            errorIcon = context.getResources().getDrawable(id);
        }
    }

    private void setErrorText(CharSequence text){
        errorText = TextUtils.stringOrSpannedString(text);
    }

    private void setErrorShown(boolean shown){
        errorShown = shown;
    }

    /**
     * Treats an empty string like null, so both clear the error. Otherwise the icon gets bounds
     * equal to its intrinsic size, because setCompoundDrawables copies the bounds as they stand
     * and a drawable with empty bounds would measure 0 by 0.
     */
    @Override
    public void setError(CharSequence error) {
        if(error == null || error.equals("")){
            setError(null,null);
        }else {
            Drawable drawable = errorIcon;
            if(drawable != null){
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            setError(error,drawable);
        }
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {

        // The flag is read on every call, so the mode follows the application's current setting
        // rather than the one seen at construction.
        if(MwalletBaseApplicationClass.getInstance().isFieldErrorCustom()) {
            if (error != null) {
                errorIconCache = getResources().getDrawable(R.drawable.indicator_input_error);
                errorIconCache.setBounds(0, 0, errorIconCache.getIntrinsicWidth(), errorIconCache.getIntrinsicHeight());
            }

            // A failure here switches this view to the platform error for good; see errorFallback.
            try {
                setErrorText(error);
                setErrorShown(true);
            } catch (Exception e) {
                // Fall back to the default error handling of the platform
                e.printStackTrace();
                errorFallback = true;
                super.setError(error, icon);
                return;
            }

            // Keeps the existing left, top and bottom drawables and only replaces the right one,
            // so a null icon removes the error indicator without touching the others.
            if(compoundDrawables != null) {
                setCompoundDrawables(compoundDrawables.left, compoundDrawables.top, icon, compoundDrawables.bottom);
            }else{
                setCompoundDrawables(null, null, icon, null);
            }

            // Clearing drops the popup entirely, so the next error builds a new one sized for its
            // own text.
            if (error == null || error.equals("")) {
                pendingPopupShow = false;
                if (errorPopup != null) {
                    if (errorPopup.isShowing()) {
                        errorPopup.dismiss();
                    }
                    errorPopup = null;
                }
            } else {
                // An unfocused field only shows the icon; the popup appears later through
                // onFocusChanged.
                if (isFocused()) {
                    showPopup();
                }
            }
        }else {
            super.setError(error, icon);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A popup requested while detached is shown now that a window token exists.
        if(!errorFallback){
            if(pendingPopupShow) {
                showPopup();
                pendingPopupShow = false;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(errorFallback){
            return;
        }

        // Hides without discarding errorPopup, so it can be shown again on reattach or refocus.
        if(errorText != null) {
            hidePopup();
        }
    }

    private void hidePopup() {
        if(errorPopup != null && errorPopup.isShowing()){
            errorPopup.dismiss();
        }
        pendingPopupShow = false;
    }

    /**
     * Builds the popup lazily with a placeholder size of 200 by 50 dp (with density 2.0 that is
     * 400 by 100 px); sizePopup replaces it before every show. It is not focusable and uses
     * INPUT_METHOD_NEEDED so the keyboard stays with the field.
     */
    private void showPopup() {
        if (getWindowToken() == null) {
            // Shown once the view gets attached to a window
            pendingPopupShow = true;
            return;
        }
        if (errorPopup == null) {
            TextView tv = new TextView(getContext());
            tv.setTextColor(errorTextColor);

            final float density = getResources().getDisplayMetrics().density;
            errorPopup = new ErrorPopup(tv,
                    (int) (200 * density + 0.5f), (int) (50 * density + 0.5f));
            errorPopup.setFocusable(false);
            errorPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }
        TextView tv = (TextView)errorPopup.getContentView();
        sizePopup(errorPopup, errorText, tv);
        tv.setText(errorText);
        errorPopup.showAsDropDown(this, computePopupX(), computePopupY());
        // After showAsDropDown the window may have been flipped above the field, so the matching
        // background is applied afterwards.
        errorPopup.updateBackground(errorPopup.isAboveAnchor());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The popup is visible only while the field has focus, and the error text is kept across
        // focus changes.
        if(focused){
            if (errorText != null) {
                showPopup();
            }
        }else{
            if (errorText != null) {
                hidePopup();
            }
        }
    }

    /**
     * Horizontal offset from the field's left edge. Only rightWidth is halved, by operator
     * precedence. Example: width 600, popup 300, right padding 20, rightWidth 40, density 2 gives
     * 600 - 300 - 20 - 20 + 50 = 310.
     */
    private int computePopupX() {
        final float density = getResources().getDisplayMetrics().density;
        return getWidth() - errorPopup.getWidth() - getPaddingRight() -
                (compoundDrawables == null ? 0 : compoundDrawables.rightWidth) / 2 +
                (int) (25 * density + 0.5f);
    }

    /**
     * Vertical offset for showAsDropDown, which is measured from the anchor's bottom edge.
     * Example: height 100, top and bottom compound padding 10 each, rightHeight 40 gives vspace
     * 80, icontop 10 + 20 = 30, and 30 + 40 - 100 - 2 = -32. The popup's top therefore sits 2 px
     * above the icon's bottom.
     */
    private int computePopupY() {
        final int vspace = getBottom() - getTop() -
                getCompoundPaddingBottom() - getCompoundPaddingTop();
        final int icontop = getCompoundPaddingTop() +
                (vspace - (compoundDrawables == null ? 0 : compoundDrawables.rightHeight)) / 2;
        return icontop + (compoundDrawables == null ? 0 : compoundDrawables.rightHeight) -
                getHeight() - 2;
    }

    /**
     * Lays the text out at a width of at least a third of the screen and fits the popup to the
     * longest line. Example: field width 500 with padding 20 gives 480; on a 1080 px screen that
     * beats 360; a longest line of 300.4 px gives a width of 20 + 301 = 321.
     */
    private void sizePopup(PopupWindow p, CharSequence text, TextView tv) {
        final int hpadding = tv.getPaddingLeft() + tv.getPaddingRight();
        final int vpadding = tv.getPaddingTop() + tv.getPaddingBottom();
        int availableWidth = getWidth() - hpadding;
        // A negative width means the view has not been laid out yet, so a fixed 200 px stands in.
        if (availableWidth < 0) {
            availableWidth = 200;
        }
        final int wantedWidth = Math.max(availableWidth, UIController.getInstance().getScreenWidth() / 3);
        StaticLayout l = new StaticLayout(text, tv.getPaint(), wantedWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        float max = 0;
        for (int i = 0; i < l.getLineCount(); i++) {
            max = Math.max(max, l.getLineWidth(i));
        }

        p.setWidth(hpadding + (int) Math.ceil(max));
        p.setHeight(vpadding + l.getHeight());
    }

    /**
     * Each new frame resizes and moves an existing popup so that it follows the field through
     * layout changes.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean result = super.setFrame(l, t, r, b);
        if(errorFallback){
            return result;
        }
        ErrorPopup errorPopup = this.errorPopup;
        if(errorPopup == null){
            return result;
        }else{
            TextView tv = (TextView)errorPopup.getContentView();
            sizePopup(errorPopup, errorText, tv);
            errorPopup.update(this, computePopupX(), computePopupY(),
            errorPopup.getWidth(), errorPopup.getHeight());
            return result;
        }
    }

    /**
     * Mirrors the platform call into compoundDrawables, so that rightWidth and rightHeight are
     * known for popup placement.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);

        if (errorFallback) {
            return;
        }

        boolean newDrawables = left != null || top != null ||
                right != null || bottom != null;
        Drawables dr  = compoundDrawables;
        // With all four sides null, the record is dropped when drawablePadding is 0. Otherwise
        // each side is detached and its size zeroed, but the record is kept.
        if(!newDrawables){
            if(dr != null){
                if(dr.drawablePadding == 0) {
                    compoundDrawables = null;
                }else{
                    if (dr.left != null) {
                        dr.left.setCallback(null);
                    }
                    dr.left = null;
                    if (dr.top != null) {
                        dr.top.setCallback(null);
                    }
                    dr.top = null;
                    if (dr.right != null) {
                        dr.right.setCallback(null);
                    }
                    dr.right = null;
                    if (dr.bottom != null) {
                        dr.bottom.setCallback(null);
                    }
                    dr.bottom = null;
                    dr.leftHeight = 0;
                    dr.leftWidth = 0;
                    dr.rightHeight = 0;
                    dr.rightWidth = 0;
                    dr.topWidth = 0;
                    dr.topHeight = 0;
                    dr.bottomWidth = 0;
                    dr.bottomHeight = 0;
                }
            }
        }else{

            if (dr == null) {
                dr = new Drawables();
                compoundDrawables = dr;
            }

            // A drawable that is replaced loses its callback, so it can no longer invalidate this
            // view.
            if ((dr.left !=  left) && (dr.left != null)) {
                dr.left.setCallback(null);
            }
            dr.left = left;
            if ((dr.top != top) && (dr.top != null)) {
                dr.top.setCallback(null);
            }
            dr.top = top;
            if ((dr.right != right) && (dr.right != null)) {
                dr.right.setCallback(null);
            }
            dr.right = right;
            if ((dr.bottom != bottom) && (dr.bottom != null)) {
                dr.bottom.setCallback(null);
            }
            dr.bottom = bottom;

            Rect bounds = dr.bounds;

            // Each new drawable takes on the view's current state, is hooked up for redraws and
            // has its size recorded from its existing bounds.
            int[] state = getDrawableState();

            if (left != null) {
                left.setState(state);
                left.copyBounds(bounds);
                left.setCallback(this);
                dr.leftWidth = bounds.width();
                dr.leftHeight = bounds.height();
            } else {
                dr.leftHeight = 0;
                dr.leftWidth = 0;
            }

            if (right != null) {
                right.setState(state);
                right.copyBounds(bounds);
                right.setCallback(this);
                dr.rightWidth = bounds.width();
                dr.rightHeight = bounds.height();
            } else {
                dr.rightHeight = 0;
                dr.rightWidth = 0;
            }

            if (top != null) {
                top.setState(state);
                top.copyBounds(bounds);
                top.setCallback(this);
                dr.topHeight = bounds.height();
                dr.topWidth = bounds.width();
            } else {
                dr.topWidth = 0;
                dr.topHeight = 0;
            }

            if (bottom != null) {
                bottom.setState(state);
                bottom.copyBounds(bounds);
                bottom.setCallback(this);
                dr.bottomHeight = bounds.height();
                dr.bottomWidth = bounds.width();
            } else {
                dr.bottomWidth = 0;
                dr.bottomHeight = 0;
            }
        }

    }


    /**
     * Popup window whose content TextView swaps between the below and above backgrounds, depending
     * on which side of the field it ends up on.
     */
    class ErrorPopup extends PopupWindow {
        final MwalletCustomEditText owner = MwalletCustomEditText.this;

        /**
         * Records which background is applied, so update only swaps it when the side changes.
         */
        private boolean aboveAnchor;
        private TextView contentView;

        ErrorPopup(TextView tv, int w, int h) {
            super(tv, w, h);
            aboveAnchor = false;
            contentView = tv;
        }

        void updateBackground(boolean above) {
            aboveAnchor = above;
            if(above){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    contentView.setBackgroundDrawable(owner.errorPopupBackgroundAbove);
                }else{
                    contentView.setBackgroundDrawable(owner.errorPopupBackgroundAbove);
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    contentView.setBackgroundDrawable(owner.errorPopupBackground);
                } else {
                    contentView.setBackgroundDrawable(owner.errorPopupBackground);
                }
            }
        }

        /**
         * Repositioning can flip the popup across the anchor, so the side is checked again after
         * each update.
         */
        @Override
        public void update(int x, int y, int w, int h, boolean force) {
            super.update(x, y, w, h, force);

            boolean above = isAboveAnchor();
            if(above != aboveAnchor){
                updateBackground(above);
            }
        }
    }

    /*CustomTextWatcher internal class implements TextWatcher, clears the error once text is entered*/
    class CustomTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Any text that is not blank clears the error; input made only of whitespace leaves it in
         * place.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().trim().equals("")) {
                setError(null);
            }
        }
    }

    /**
     * Per-side drawables and their bound sizes. The shared bounds Rect is reused as scratch space
     * by setCompoundDrawables.
     */
    class Drawables {
        final MwalletCustomEditText owner = MwalletCustomEditText.this;
        final Rect bounds = new Rect();
        int drawablePadding;
        Drawable left;
        int leftWidth;
        int leftHeight;
        Drawable right;
        int rightWidth;
        int rightHeight;
        Drawable top;
        int topWidth;
        int topHeight;
        Drawable bottom;
        int bottomWidth;
        int bottomHeight;
    }
}
