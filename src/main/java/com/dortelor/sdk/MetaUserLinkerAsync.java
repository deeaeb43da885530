package com.dortelor.sdk;

public interface MetaUserLinkerAsync {
    void link(String signedTicket, MetaUserLinkerCallback callback);
}
