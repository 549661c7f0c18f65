/*
 * Checks FileUtil's size and delete methods on a temporary tree with files at three depths and one
 * empty folder.
 */
package com.android.tools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J11 measures and clears the cache folders with FileUtil: a single file, and folders at any depth. */
public class FileUtilTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Creates any missing parent folders and fills the file with the given number of zero bytes,
     * so its length equals bytes.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void sizeAndDeleteReachEveryLevel() throws IOException {
        File root = temp.newFolder("cache");
        File single = write(new File(root, "a.jpg"), 100);
        write(new File(root, "volley/b"), 20);
        write(new File(root, "volley/deep/c"), 3);
        new File(root, "empty").mkdirs();

        assertEquals(100, FileUtil.getFileSize(single));
        // 100 + 20 + 3 = 123; the empty folder adds nothing.
        assertEquals(123, FileUtil.getFileSize(root));
        FileUtil.deleteFile(root);
        assertFalse(root.exists());
        // A path that no longer exists measures 0.
        assertEquals(0, FileUtil.getFileSize(root));
    }
}
