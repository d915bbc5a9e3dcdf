/*
 * Callbacks for the payment choice dialog, which calls one of these from each of its three buttons
 * and passes the order details along.
 */
package com.galrara.tsi;

import android.app.Activity;

public interface ChoiceListener {
      public void selectDefault(Activity ctx, String money, String description, String serverId, String ext);
      public void selectCM(Activity ctx, String money, String description, String serverId, String ext);
      public void cancelPay();
}
