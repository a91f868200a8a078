/*
 * Binds a transaction entry form under a ConstraintLayout root: a confirm button, two amount
 * inputs, a loading frame, a device spinner, a switch and its label. inflate creates the layout
 * and passes its root to bind. bind finds all seven children in a fixed order and only then builds
 * the instance, so none of the public fields is ever null. If any child is missing, no binding is
 * returned; bind throws a NullPointerException naming the first ID it could not find. getRoot and
 * getRootLayout return the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;
import com.zalravia.android.view.KredivoAmount;
import com.zalravia.android.view.KredivoSpinner;

public final class NewTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final KredivoAmount etDevicePrice;

  @NonNull
  public final KredivoAmount etOldDeviceValue;

  /**
   * Filled from the ID frameLoading. Field names here do not always match their layout IDs, so
   * bind is the place to check which ID fills which field.
   */
  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final KredivoSpinner devicesSpinner;

  @NonNull
  public final SwitchCompat oldDeviceSwitch;

  @NonNull
  public final TextView oldDeviceLabel;

  /**
   * The constructor does no checks of its own; bind is the path that ensures each argument was
   * actually found in the layout.
   */
  public NewTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull KredivoAmount etDevicePrice, @NonNull KredivoAmount etOldDeviceValue,
      @NonNull FrameLayout loadingFrame, @NonNull KredivoSpinner devicesSpinner,
      @NonNull SwitchCompat oldDeviceSwitch, @NonNull TextView oldDeviceLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etDevicePrice = etDevicePrice;
    this.etOldDeviceValue = etOldDeviceValue;
    this.loadingFrame = loadingFrame;
    this.devicesSpinner = devicesSpinner;
    this.oldDeviceSwitch = oldDeviceSwitch;
    this.oldDeviceLabel = oldDeviceLabel;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. When the caller asks for attachment, addView
    // below does it instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rentee_new_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it holds the ID that failed. With
    // btn_ok and et_device_price found but et_old_device_value absent, the exception names
    // et_old_device_value. The order of these steps decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_device_price;
      KredivoAmount etDevicePrice = ViewBindings.findChildViewById(rootView, id);
      if (etDevicePrice == null) {
        break missingId;
      }

      id = R.id.et_old_device_value;
      KredivoAmount etOldDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (etOldDeviceValue == null) {
        break missingId;
      }

      id = R.id.frameLoading;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.sp_devices;
      KredivoSpinner devicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (devicesSpinner == null) {
        break missingId;
      }

      id = R.id.sw_old_device;
      // The generic lookup returns whatever view carries this ID. A view of another type surfaces
      // as a ClassCastException at this assignment rather than as a missing-view error.
      SwitchCompat oldDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oldDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.txt_label_old;
      TextView oldDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (oldDeviceLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NewTransactionBinding((ConstraintLayout) rootView, btnOk, etDevicePrice,
          etOldDeviceValue, loadingFrame, devicesSpinner, oldDeviceSwitch, oldDeviceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
