package jp.gr.java_conf.miwax.fuelmemo.core.util;

import android.media.MediaScannerConnection;

import java.io.File;

import jp.gr.java_conf.miwax.fuelmemo.App;

public class MediaScanner {

    /**
     * Requests the media scanner to scan the files in the directory.
     *
     * @param directory The directory to be scanned
     */
    public static void scanFiles(File directory) {
        scanFiles(directory, null);
    }

    /**
     * Requests the media scanner to scan the files in the directory.
     *
     * @param directory The directory to be scanned
     * @param listener An optional client which will be called when scanning is complete.
     */
    public static void scanFiles(File directory,
                                 MediaScannerConnection.OnScanCompletedListener listener) {
        // Only direct entries are listed, not nested files, and subdirectory paths are passed on
        // as they are.
        File[] files = directory.listFiles();
        // listFiles gives null for a non-directory or an I/O error. In that case, as with an empty
        // directory, nothing is scanned and listener is never called.
        if (files != null && files.length > 0) {
            String[] filePaths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                filePaths[i] = files[i].getAbsolutePath();
            }
            MediaScannerConnection.scanFile(App.getAppContext(), filePaths, null, listener);
        }
    }

}
