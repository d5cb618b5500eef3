package cn.jiguang.n;

import java.io.File;
import java.io.FileFilter;

/** Accepts the per-core directories of the CPU list ({@code cpu0}, {@code cpu1}, …). */
final class b implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
