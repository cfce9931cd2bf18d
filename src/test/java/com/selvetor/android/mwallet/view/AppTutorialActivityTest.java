package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J06: the tutorial's skip goes on to login from the start-up, and closes it from home's help. */
@RunWith(RobolectricTestRunner.class)
public class AppTutorialActivityTest {

    private AppTutorialActivity open(boolean fromStartUp) {
        return Robolectric.buildActivity(AppTutorialActivity.class,
                AppTutorialActivity.getAppTutorialActivityIntent(fromStartUp, false, null, null)).setup().get();
    }

    @Test
    public void skipAtStartUpOpensLogin() {
        AppTutorialActivity tutorial = open(true);
        tutorial.findViewById(R.id.ep_fragment_tutorial_btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void doneFromHelpClosesTheTutorial() {
        AppTutorialActivity tutorial = open(false);
        Button skip = tutorial.findViewById(R.id.ep_fragment_tutorial_btn_skip);
        assertEquals(tutorial.getString(R.string.tutorial_done_button), skip.getText().toString());
        skip.performClick();
        assertTrue(tutorial.isFinishing());
    }
}
