package com.selvetor.android.mwallet.view.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;

public class StatusUpdateSlidingView extends SlidingView {

    // constructors -----------------------------------------------------------

    public StatusUpdateSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle,R.layout.bordered_status_warning);
    }

    public StatusUpdateSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs,R.layout.bordered_status_warning);
    }  
    
    public StatusUpdateSlidingView(Context context) {
        super(context,R.layout.bordered_status_warning);
    }   
    
    // methods ---------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.selvetor.android.mwallet.view.utils.SlidingView#initStyles()
     */
    @Override
    protected void initStyles() {
        enterAnimation = R.anim.notification_slide_in_top;
        exitAnimation = R.anim.notification_slide_out_top;
        dismissInterval =  15;
    }
    
    /**
     * Set the status & detail texts.
     * This method calls also show() to display the view
     */
    public void setStatus( String status, String detail ){
        getStatusTextView().setText(status);
        TextView durationView = getDetailTextView();
        durationView.setText(detail);
        if( detail != null && detail.trim().length() != 0 )
            durationView.setVisibility(View.VISIBLE);
        else
            durationView.setVisibility(View.GONE);
        
        show();
    }
    
    public void setMapStatus( String status ){
        // load the new animations
        enterAnimation = R.anim.map_status_enter;
        exitAnimation = R.anim.map_status_exit;
        getStatusTextView().setText(status);
        getDetailTextView().setVisibility(View.GONE);
        getSecondButton().setVisibility(View.GONE);
        // Modify the layout of the first button, it will now fill the whole width
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
        int pading = (int) context.getResources().getDimension(R.dimen.padding_small);
        param.setMargins(pading, 0, pading, 0);
        getActionButton().setLayoutParams(param);
        getActionButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        show();
    }
    
    /**
     * Return the Status textView
     */
    public TextView getStatusTextView(){
        return (TextView)findViewById(R.id.id_status_warning_status_text);
    }
    
    /**
     * Return the Detail textView. This text view has the small font when
     * a longer text is expected to appear.
     */
    public TextView getDetailTextView(){
        return (TextView)findViewById(R.id.id_status_warning_duration_text);
    }
    
    /**
     * Return the main button. Usually can be used to trigger an action
     */
    public Button getActionButton(){
        return (Button)findViewById(R.id.id_status_warning_settings_button);
    }
    
    /**
     * Return the second button. Usually can be used to trigger an action
     */
    public Button getSecondButton(){
        return (Button)findViewById(R.id.id_dashboard_status_update_second_button);
    }
}
