/*
 * Describes a sync server that can be started, stopped and closed. It reports its host, port, URL
 * and running state, and it accepts listeners for sync changes.
 */
package sync.server;

import io.objectbox.sync.listener.SyncChangeListener;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

import io.objectbox.annotation.Entity;

@Entity
public interface SyncServer extends Closeable {

    String getServerUrl();

    void stop();

    /**
     * Redeclared without the IOException that Closeable.close allows, so callers need not catch
     * it.
     */
    @Override
    void close();

    int getPort();

    boolean isRunning();

    String getHost();

    void addChangeListener(@NotNull final SyncChangeListener listener);

    public void start();
}
