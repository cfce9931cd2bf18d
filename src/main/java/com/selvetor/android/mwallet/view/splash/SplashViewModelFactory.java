/*
 * Lets ViewModelProvider build SplashViewModel, which has no no-argument constructor, by handing
 * it the repository kept since this factory was built.
 */
package com.selvetor.android.mwallet.view.splash;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.android.mwallet.view.splash.data_source.Repository;

public class SplashViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final Repository repository;


    public SplashViewModelFactory(@NonNull Repository repository) {
        this.repository = repository;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True for SplashViewModel or any supertype of it, such as ViewModel; any other class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            SplashViewModel viewModel = new SplashViewModel(repository);
            // Unchecked cast that the isAssignableFrom check makes valid.
            return (T) viewModel;
        }


        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
