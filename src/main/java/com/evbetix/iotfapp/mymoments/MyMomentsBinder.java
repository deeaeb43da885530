/*
 * Hands the view model its loader by assigning the loader field directly.
 */
package com.evbetix.iotfapp.mymoments;

public final class MyMomentsBinder {

    public static void bind(MyMomentsViewModel viewModel, MyMomentsLoader myMomentsLoader)
    {
        viewModel.loader = myMomentsLoader;
    }
}
