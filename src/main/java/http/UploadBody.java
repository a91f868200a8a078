package http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request body that streams a file as application/octet-stream, for PUTs to a presigned URL.
 */
public final class UploadBody extends RequestBody {
    /**
     * Parsed once and shared by every body, so contentType hands the same instance to each
     * request.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    @NonNull
    private final File file;

    public UploadBody(@NonNull File file) {
        this.file = file;
    }

    @NonNull
    public File getFile() {
        return file;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return OCTET_STREAM;
    }

    /**
     * The file's length, so the request carries a Content-Length header rather than chunked
     * encoding, which presigned uploads reject.
     */
    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // The file is opened again on every write, so a second write streams it from the start;
        // try-with-resources closes it even when writing fails.
        try (Source source = Okio.source(file)) {
            sink.writeAll(source);
        }
    }
}
