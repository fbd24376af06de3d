/*
 * Stand-in for the cloud video-on-demand upload service, which can't be had here. An upload
 * address names a folder on this machine: the file is copied into it in chunks, each chunk is
 * reported, and the answer is the path where the file now is.
 */
package cloud.vod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.file.Files;

public final class VodUploadServer {
    private static final int CHUNK_SIZE = 64 * 1024;

    public interface ChunkListener {
        void onChunk(long bytes);
    }

    /** A refused or broken upload; recoverable when the same upload may pass if tried again. */
    public static final class UploadError extends IOException {
        public final String code;
        public final boolean recoverable;

        UploadError(String code, String message, boolean recoverable) {
            super(message);
            this.code = code;
            this.recoverable = recoverable;
        }
    }

    public static String upload(String filePath, String uploadAddress, String uploadAuth,
            ChunkListener listener) throws UploadError {
        if (uploadAddress == null || uploadAddress.isEmpty() || uploadAuth == null || uploadAuth.isEmpty()) {
            throw new UploadError("InvalidAuth", "Upload address or auth is empty", false);
        }
        File source = new File(filePath);
        if (!source.isFile()) {
            throw new UploadError("FileNotExist", "No file at " + filePath, false);
        }
        File target = new File(uploadAddress, source.getName());
        try {
            Files.createDirectories(target.getParentFile().toPath());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] chunk = new byte[CHUNK_SIZE];
                for (int read; (read = in.read(chunk)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedIOException("Upload canceled");
                    }
                    out.write(chunk, 0, read);
                    listener.onChunk(read);
                }
            }
        } catch (IOException e) {
            throw new UploadError("TransferFailed", e.getMessage(), true);
        }
        return target.getAbsolutePath();
    }
}
