/*
 * Play Core state-update listener typed to InstallState, with no methods of its own.
 */
package install;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.listener.StateUpdatedListener;

public interface InstallStateListener extends StateUpdatedListener<InstallState> {
}
