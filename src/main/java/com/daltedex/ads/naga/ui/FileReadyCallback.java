package com.daltedex.ads.naga.ui;

import java.io.File;

/**
 * Called when a file is ready, with its name and an int result code.
 */
public interface FileReadyCallback {
    public void onFileReady(File file, String filename, int rc);
}
