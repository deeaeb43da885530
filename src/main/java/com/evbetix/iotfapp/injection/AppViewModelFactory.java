/*
 * Builds view models with the framework's no-argument construction, then hands the application's
 * component to any of them that implement ViewModelRouter.Builder.
 */
package com.evbetix.iotfapp.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private MyApplication application;

    public AppViewModelFactory(MyApplication application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The component is passed in only after construction, so view models can't use it from
        // their constructors.
        T t = super.create(modelClass);
        // Hand the application's component to view models that take it
        if (t instanceof ViewModelRouter.Builder)
            ((ViewModelRouter.Builder) t).configure(application.getAppComponent());
        return t;
    }
}
