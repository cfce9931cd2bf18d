/*
 * Start-up screen whose steps run in a fixed order. SplashViewModel loads the remote
 * configuration, and the first emission of its LiveData starts the version check. The check runs
 * the Controller's INotificationSideChannel$Stub$Proxy on a LoadingScreen. An error offers a retry
 * dialog that runs the check again; otherwise UIController$21 takes the version and this activity.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.Version;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.splash.SplashViewModel;
import com.selvetor.android.mwallet.view.splash.SplashViewModelFactory;
import com.selvetor.android.mwallet.view.splash.data_source.SplashRepository;

/**
 * The launcher: loads the remote configuration, then checks this app version with the server and
 * goes on with the start-up, or asks for an update when the version is discontinued.
 */
public class SplashActivity extends FragmentActivity {

    /**
     * Set by the first config emission; later emissions to this activity instance do not start
     * another check.
     */
    private boolean versionCheckStarted;
    private Version version;
    private ApplicationContextException error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_layout);
        SplashViewModel viewModel = new ViewModelProvider(this,
                new SplashViewModelFactory(new SplashRepository())).get(SplashViewModel.class);
        viewModel.getConfigLiveData().observe(this, result -> {
            // The result itself is not read: any emission, a failed load included, moves on to the
            // version check.
            if (!versionCheckStarted) {
                versionCheckStarted = true;
                checkVersion();
            }
        });
        viewModel.loadConfig();
    }

    private void checkVersion() {
        // Cleared on each run, retries included, so an earlier failure does not block the
        // completion below.
        error = null;
        new LoadingScreen(this, () -> {
            try {
                version = Controller.getInstance().INotificationSideChannel$Stub$Proxy();
            } catch (ApplicationContextException e) {
                // Kept rather than thrown so the completion handler can see it; other exception
                // types are not caught here.
                error = e;
            }
        }, (status, data, exception) -> {
            if (error != null) {
                // The retry button calls checkVersion again, which clears error and starts a new
                // loading screen.
                UIController.getInstance().showDialog(
                        error.getUserMessage(), this::checkVersion, null, this,
                        getString(R.string.retry), null, true, false);
                return;
            }
            // Reached only without an error, with the version the work stored.
            new UIController$21(UIController.getInstance(), version, this).run();
        }, null, null, false);
    }
}
