/*
 * Binds the login form inflated from fragment_login: bind() finds the user ID and password inputs,
 * the login button and the help text by ID, and inflate() always ends in bind(). Unlike the other
 * bindings here, the root is kept as a plain View. So bind() makes no cast and accepts any root
 * type that holds these four children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

/**
 * Holds the login form's views.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText userIdInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView helpButton;

  public LoginBinding(@NonNull View rootView, @NonNull EditText userIdInput,
      @NonNull EditText passwordInput, @NonNull Button loginButton, @NonNull TextView helpButton) {
    this.rootView = rootView;
    this.userIdInput = userIdInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached. With attachToParent true it is added to the parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the search, and the four views are checked in declared
    // order. After a break, id names the first one not found.
    missingId: {
      id = R.id.user_id_input;
      EditText userIdInput = ViewBindings.findChildViewById(rootView, id);
      if (userIdInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      return new LoginBinding(rootView, userIdInput, passwordInput, loginButton,
          helpButton);
    }
    // The ID becomes its resource name, so the exception text names the missing view, for example
    // help_button when that button is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
