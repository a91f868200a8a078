package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

/**
 * Stand-in for Play services sign-in's GoogleSignInOptionsExtension (play-services-auth is not
 * served to this build); only the two members app/signin calls: the extension's type and its
 * options as a Bundle.
 */
public interface GoogleSignInOptionsExtension {

    int getExtensionType();

    Bundle toBundle();
}
