package app.actions;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

/**
 * Class to represent a coupon action.
 */

public final class CouponAction extends Action {

  /**
   * Coupon code which has to be copied to clipboard
   */
  @NotNull private final String couponCode;

  /**
   * @param action Generic action
   * @param couponCode Text which you get by {@link #getCouponCode()}
   */
  @VisibleForTesting(otherwise = 4) public CouponAction(@NotNull Action action,
      @NotNull String couponCode) {
    // Copies the action type and payload from the generic action; the coupon code is kept apart
    // from the payload.
    super(action);
    this.couponCode = couponCode;
  }

  /**
   * Get the Coupon code which should be copied by the user
   *
   * @return Coupon code
   */
  @NotNull public String getCouponCode() {
    return couponCode;
  }

  @NotNull @Override public String toString() {
    // The output contains a double comma after the payload, so it differs in format from the other
    // actions.
    return "CouponAction(" + "actionType=" + actionType + ", " + "payload=" + payload + ",, "
        + "couponCode='" + couponCode + "'" + ")";
  }
}
