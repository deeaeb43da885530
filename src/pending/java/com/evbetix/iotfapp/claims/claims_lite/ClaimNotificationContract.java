package com.evbetix.iotfapp.claims.claims_lite;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.u2d55u3176u1c67u154au3b55u3699;
import androidx.fragment.app.u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu14;

public interface ClaimNotificationContract {
    /**
     * The duration is in milliseconds; ClaimNotificationFragment passes 1000.
     */
    void startAnimation(View viewToAnimate, int milliseconds);
    /**
     * A listener returning true consumes the key, which is how the back key is held on the
     * notification screen.
     */
    void setKeyListener(View view, View.OnKeyListener listener);
    void show(View view);
    void dismissDialog(Dialog dialog);
    Toolbar createToolbar(String toolbarTitle, View view, u2d55u3176u1c67u154au3b55u3699 activity);
    void attachDialog(Dialog dialog);
    void bindHandler(u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu14 locationHandler, u2d55u3176u1c67u154au3b55u3699 activity);
}
