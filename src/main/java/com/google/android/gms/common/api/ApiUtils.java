/*
 * Declares a final, package-private class whose only member is an empty constructor.
 */
package com.google.android.gms.common.api;

final class ApiUtils
{

    ApiUtils()
    {
    }
}
