package sync.server;

import io.objectbox.sync.listener.SyncChangeListener;

import java.io.Closeable;

import yg.NonNull;

import kg.Entity;

@Entity
public interface SyncServer extends Closeable {

    String getServerUrl();

    void stop();

    @Override
    void close();

    int getPort();

    boolean isRunning();

    String getHost();

    /**
     * Registers a listener for changes the server receives.
     */
    void addChangeListener(@NonNull final SyncChangeListener listener);

    public void start();
}
