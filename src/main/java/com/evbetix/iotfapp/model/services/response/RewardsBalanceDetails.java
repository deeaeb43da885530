/*
 * Holds a rewards balance as three Strings read from JSON: a pay date, an available total and a
 * pending total. No constructor is declared, so only the implicit no-argument one exists and every
 * field starts null. The totals are text, not numbers, so callers must parse them before any
 * arithmetic.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class RewardsBalanceDetails {
    @SerializedName("payDate")
    private String payDate;
    @SerializedName("totalAvailable")
    private String totalAvailable;
    @SerializedName("totalPending")
    private String totalPending;

    public String getPayDate() {
        return payDate;
    }
    public String getTotalAvailable() {
        return totalAvailable;
    }
    public String getTotalPending() {
        return totalPending;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setTotalAvailable(String totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    public void setTotalPending(String totalPending) {
        this.totalPending = totalPending;
    }
}
