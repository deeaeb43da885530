/*
 * Contract of three no-argument dashboard callbacks that an implementer must supply.
 */
package com.evbetix.iotfapp.dashboard;

public interface DashboardListener {
  void loadSummary();

  void refreshDashboard();

  void clearCache();

}
