/*
 * Gives typed access to the fragment_calculator layout, a ConstraintLayout root with twelve
 * required descendants: two buttons, a header and an amount section, an icon, an info row, a
 * ViewPager2 with a TabLayout, two text views, a custom amount view and a divider. The two inflate
 * overloads produce the root view and pass it to bind, and bind can also be handed a root inflated
 * elsewhere. bind tries the ids one by one and builds the instance only when all twelve are found,
 * so the public fields are never null on an instance it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalravia.android.R;
import com.zalravia.android.view.KredivoAmount;

public final class FragmentCalculatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button calculateButton;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView calculatorIcon;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Bound independently of tabLayout; nothing in this class connects the pager to the tabs, so any
   * such wiring has to happen in code that uses the binding.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from tv_amount, a different view from txt_amount, which backs amountView.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountLabel;

  /**
   * Typed as the app's custom amount view; if the view with id txt_amount is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KredivoAmount amountView;

  /**
   * Bound from view_line as a plain View, so any view class with that id is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Takes the root and the twelve children in the order bind supplies them; three ConstraintLayout
   * and two TextView parameters share types, so swapping them still compiles but binds the wrong
   * views.
   */
  public FragmentCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button calculateButton, @NonNull Button changeButton, @NonNull ConstraintLayout header,
      @NonNull ImageView calculatorIcon, @NonNull ConstraintLayout amountLayout,
      @NonNull LinearLayout infoLayout, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull TextView amountText, @NonNull TextView amountLabel, @NonNull KredivoAmount amountView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.changeButton = changeButton;
    this.header = header;
    this.calculatorIcon = calculatorIcon;
    this.amountLayout = amountLayout;
    this.infoLayout = infoLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.amountText = amountText;
    this.amountLabel = amountLabel;
    this.amountView = amountView;
    this.dividerView = dividerView;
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
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root carries no layout params from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Order matters for the error message: if both btn_change and tab_layout are missing, only
      // btn_change is reported, because it is checked first.
      id = R.id.btn_calculate;
      Button calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.btn_change;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_icon_calculator;
      ImageView calculatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (calculatorIcon == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_lbl_amount;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      KredivoAmount amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException only
      // after all twelve lookups succeed.
      return new FragmentCalculatorBinding((ConstraintLayout) rootView, calculateButton,
          changeButton, header, calculatorIcon, amountLayout, infoLayout, pager, tabLayout,
          amountText, amountLabel, amountView, dividerView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null, so the message
    // names exactly that view, for example package:id/tab_layout when only the tab layout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
