package com.selvetor.android.mwallet.view.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import java.util.Timer;

public abstract class SlidingView extends RelativeLayout {

    // Styles to be overriden by style sub-classes
    
    /**
     * The animation used when the View appears on screen
     */
    protected int enterAnimation;

    /**
     *  The animation used when the View vanishes
     */
    protected int exitAnimation;
    
    /**
     * The interval (in seconds) before the View vanishes
     */
    protected int dismissInterval;    
    
    /**
     * The saved context
     */
    protected Context context;
    
    /**
     * The delay timer
     */
    protected Timer timer;
    
    /**
     * The override styles method sub-classes must implement
     */
    protected abstract void initStyles();

    /**
     * Constructors
     */
    public SlidingView(Context context, int layoutResourceId) {
        super(context);
        initView(context,layoutResourceId);
    }    
    
    public SlidingView(Context context, AttributeSet attrs,int layoutResourceId) {
        super(context, attrs);
        initView(context,layoutResourceId);
    }

    public SlidingView(Context context, AttributeSet attrs, int defStyle, int layoutResourceId) {
        super(context, attrs, defStyle);
        initView(context,layoutResourceId);
    }
    
    /**
     * Init the View main variables and inflate the layout
     */    
    private void initView(Context context, int layoutResourceId) {
        initStyles();
        this.context = context;
        this.setVisibility(RelativeLayout.GONE);
        View.inflate(context, layoutResourceId, this);
    }

    /**
     * Layout the view when it displays
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ((View) getChildAt(i)).layout(0, 0, r - l, b - t);
        }
    }

    /**
     * Displays the View.
     * This method takes care of setting the animation & the dismissInterval
     */
    public void show() {
        if (timer != null)
            timer.cancel();
        if (getVisibility() != VISIBLE) {
            setVisibility(RelativeLayout.VISIBLE);
            setAnimation(AnimationUtils.loadAnimation(context, enterAnimation));
        }
        bringToFront();

        if (dismissInterval == -1)
            return;

        // Burst of code to send the hide request to the application thread
        final Handler handler = new Handler();
        timer = new Timer();
        timer.schedule(new SlidingViewHideTask(this, handler), dismissInterval * 1000);
    }

    /**
     * Hide the View. 
     * This method is called either by the timer set up in show() or when the user taps the
     * widget.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            // Remove any previous animations
            clearAnimation();
            // Load the animation
            setAnimation(AnimationUtils.loadAnimation(context, exitAnimation));
            // create and set the animation listener to handle when the animations ends.
            // in that case, we set the visibility to GONE
            getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(RelativeLayout.GONE);
                    clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}
            });
            // start the animation now
            getAnimation().startNow();
            invalidate();
            // now, cancel the timer
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * These setters set the style values of the View.
     */
    public void setEnterAnimation(int resource) {
        this.enterAnimation = resource;
    }

    public void setExitAnimation(int resource) {
        this.exitAnimation = resource;
    }

    public void setDismissInterval(int seconds) {
        this.dismissInterval = seconds;
    }
}
