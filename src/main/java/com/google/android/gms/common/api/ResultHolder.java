/*
 * Stores one Result reference; setResult replaces it publicly, while getResult reads it back only
 * for subclasses and same-package code.
 */
package com.google.android.gms.common.api;

public class ResultHolder<T extends Result>
{

    private T result;

    public ResultHolder()
    {
    }

    protected T getResult()
    {
        // Returns null until setResult has run.
        return result;
    }

    public void setResult(T t)
    {
        result = t;
    }
}
