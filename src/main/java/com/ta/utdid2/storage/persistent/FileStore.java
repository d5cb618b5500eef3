package com.ta.utdid2.storage.persistent;

import java.io.File;

/** A directory (on external storage) that holds PrefsStore files. */
public class FileStore {
    private final File dir;

    public FileStore(String dirPath) {
        this.dir = new File(dirPath);
    }

    /** The store of that name, created on first write. */
    public PrefsStore open(String name, int mode) {
        if (!dir.exists() && !dir.mkdirs()) return null;
        return new PrefsStore(new File(dir, name + ".json"));
    }
}
