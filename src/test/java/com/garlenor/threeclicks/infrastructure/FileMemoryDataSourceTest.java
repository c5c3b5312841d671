/*
 * These tests cover FileMemoryDataSource: saveFile writes bytes to a file and unpackZip extracts
 * an archive into a page folder. Both are awaited with blockingAwait, which, as RxJava does,
 * rethrows a failure as a RuntimeException. The storage test relies on Linux's /dev/full and
 * /proc/self/fd.
 */
package com.garlenor.threeclicks.infrastructure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A downloaded file written to storage, and a page's archive unpacked into its folder. */
public class FileMemoryDataSourceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes one entry and no entry for its folders, so unpacking must create any parent folder
     * itself. The name is fixed, and TemporaryFolder refuses an existing name, so each test may
     * call this only once.
     */
    private File zip(String entry, byte[] content) throws IOException {
        File zip = folder.newFile("108.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content);
        }
        return zip;
    }

    @Test
    public void aWriteToAFullStorageFailsAndClosesTheFile() throws IOException {
        // Every write to /dev/full fails because the device reports no space left.
        File full = new File("/dev/full");
        assertThrows(RuntimeException.class, () -> new FileMemoryDataSource().saveFile(new byte[]{1}, full).blockingAwait());
        // /proc/self/fd lists this process's open descriptors; if any still resolves to /dev/full,
        // the failed save left its stream open.
        for (File open : new File("/proc/self/fd").listFiles()) assertNotEquals(full, open.getCanonicalFile());
    }

    @Test
    public void aFileInAFolderThatHasNoEntryOfItsOwnIsUnpacked() throws IOException {
        File page = folder.newFolder("108");
        // The archive has no "img/" entry, so the folder must come from the file's own path.
        new FileMemoryDataSource().unpackZip(zip("img/tile.png", new byte[]{1, 2, 3}), page).blockingAwait();
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(page, "img/tile.png").toPath()));
    }

    @Test
    public void aCutArchiveFailsTheUnpacking() throws IOException {
        byte[] content = new byte[10_000];
        // Seeded random bytes are the same on every run and barely compress, so halving the
        // archive cuts into the entry's data and drops the central directory.
        new Random(1).nextBytes(content);
        File zip = zip("index.html", content);
        try (RandomAccessFile cut = new RandomAccessFile(zip, "rw")) {
            cut.setLength(cut.length() / 2);
        }
        File page = folder.newFolder("108");
        assertThrows(RuntimeException.class, () -> new FileMemoryDataSource().unpackZip(zip, page).blockingAwait());
    }
}
