package install;

import com.google.android.play.core.install.InstallState;

import listener.StateListener;

/**
 * Listener typed to InstallState updates. It adds no methods of its own.
 */
public interface InstallStateListener extends StateListener<InstallState> {
}
