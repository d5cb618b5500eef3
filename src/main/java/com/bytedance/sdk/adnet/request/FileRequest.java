package com.bytedance.sdk.adnet.request;

import com.bytedance.sdk.adnet.core.HttpResult;
import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;

import java.io.File;
import java.io.FileOutputStream;

/** A request whose answer is saved to a file; the result is that file. */
public class FileRequest extends Request<File> {
    private final String path;

    public FileRequest(String path, String url, NetResponse.Listener<File> listener) {
        super(GET, url, listener);
        this.path = path;
    }

    @Override
    protected File parse(HttpResult result) throws Exception {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(result.body);
        }
        return file;
    }
}
