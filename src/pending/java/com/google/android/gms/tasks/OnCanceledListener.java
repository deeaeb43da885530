/*
 * Callback interface whose single method, onCanceled, takes no arguments and returns nothing.
 */
package com.google.android.gms.tasks;

public abstract interface OnCanceledListener
{
  public abstract void onCanceled();
}
