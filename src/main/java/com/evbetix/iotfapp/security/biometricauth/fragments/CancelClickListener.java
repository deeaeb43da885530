/*
 * Forwards each click on the view it is set on to the dialog fragment's onCancelClicked handler.
 */
package com.evbetix.iotfapp.security.biometricauth.fragments;

import android.view.View;

class CancelClickListener
    implements View.OnClickListener
{

    /**
     * Set once in the constructor, so every click reaches the same fragment.
     */
    final PFFingerprintAuthDialogFragment fragment;

    CancelClickListener( PFFingerprintAuthDialogFragment dialogFragment )
    {
        fragment = dialogFragment;
    }

    @Override
    public void onClick( final View view )
    {
        fragment.onCancelClicked();
    }

}
