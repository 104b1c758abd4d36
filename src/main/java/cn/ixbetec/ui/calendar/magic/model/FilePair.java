/*
 * Pairs a source file with a target file, both set once by the constructor and read back through
 * getters.
 */
package cn.ixbetec.ui.calendar.magic.model;

import java.io.File;

public class FilePair {
    private File sourceFile;
    private File targetFile;

    public FilePair(File sourceFile, File targetFile) {
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    public File getSourceFile() {
        return sourceFile;
    }

    public File getTargetFile() {
        return targetFile;
    }
}
