/*
 * Writes byte arrays to files and extracts zip archives on disk. Each operation is a Completable
 * that runs on the RxJava IO scheduler only when subscribed, and it logs any error with Timber
 * before passing it on. Both write paths call prepareDirectory first, so missing parent folders
 * are created. FileRepository chains saveFile and then unpackZip on the same file to download and
 * extract an archive.
 */
package com.garlenor.threeclicks.infrastructure

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import javax.inject.Inject
import timber.log.Timber

class FileMemoryDataSource @Inject constructor() {


    fun saveFile(fileBody: ByteArray, file: File): Completable {
        return Completable.fromCallable {
            prepareDirectory(file)
            // Copies in 4 KB chunks: a 10,000-byte body is read as 4096, 4096 and 1808 bytes, and
            // then read returns -1, which ends the loop.
            val buff = ByteArray(4 * 1024)
            val inputStream = ByteArrayInputStream(fileBody)
            val outStream = FileOutputStream(file)
            // Both streams are closed even if a write throws, and the error then fails the
            // Completable.
            try {
                var len = inputStream.read(buff)
                while (len != -1) {
                    outStream.write(buff, 0, len)
                    len = inputStream.read(buff)
                }
                outStream.flush()
            } finally {
                inputStream.close()
                outStream.close()
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnError {
                Timber.e(it)
            }
    }

    private fun prepareDirectory(file: File) {
        // mkdirs creates every missing level of the parent path, for example both a and b for
        // a/b/file.pdf.
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
    }

    /**
     * Extracts every entry of zipFile into destinationDir on the IO scheduler, then deletes the
     * archive. FileNotFoundException and IOException are printed and passed downstream, so the
     * Completable fails if extraction stopped partway.
     */
    fun unpackZip(zipFile: File, destinationDir: File): Completable {
        return Completable.fromCallable {
            var input: FileInputStream? = null
            var zipInput: ZipInputStream? = null
            try {
                input = FileInputStream(zipFile.absolutePath)
                zipInput = ZipInputStream(input)

                // getNextEntry returns null once the archive has no more entries, which ends the
                // loop.
                var ze = zipInput.getNextEntry()
                while (ze != null) {
                    try {
                        val resFile = File(destinationDir, ze.getName())
                        // Entries resolving outside the destination directory are skipped
                        val isInsideDestination = resFile.canonicalPath
                            .startsWith(destinationDir.canonicalPath + File.separator)
                        if (!isInsideDestination) {
                            Timber.w("Skipping zip entry outside destination: %s", ze.getName())
                        } else if (ze.isDirectory) {
                            resFile.mkdirs()
                        } else {
                            var out: FileOutputStream? = null
                            try {
                                // Archives often hold no entry for a file's folder.
                                prepareDirectory(resFile)
                                // Opening the output stream creates the file or truncates an
                                // existing one, so an entry already on disk is overwritten.
                                out = FileOutputStream(resFile)
                                if (!resFile.exists())
                                    resFile.createNewFile()
                                val buffer = ByteArray(1024)
                                var c = zipInput.read(buffer)
                                // read returns -1 when the current entry's data runs out, so this
                                // loop copies exactly one entry.
                                while (c > 0) {
                                    out.write(buffer, 0, c)
                                    c = zipInput.read(buffer)
                                }
                            } finally {
                                if (out != null) {
                                    out.flush()
                                    out.close()
                                }
                            }
                        }
                    } finally {
                        // closeEntry runs even if writing this entry fails, before the exception
                        // leaves the loop.
                        zipInput.closeEntry()
                    }
                    ze = zipInput.getNextEntry()
                }
                zipInput.close()
                input.close()
                // The archive is removed only after every entry was handled; an earlier exception
                // leaves it in place.
                zipFile.delete()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                throw e
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            } finally {
                // This cleanup runs on every path, and an IOException while closing is printed,
                // not rethrown.
                try {
                    if (zipInput != null) {
                        zipInput.close()
                    }
                    if (input != null) {
                        input.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }
            .subscribeOn(Schedulers.io())
            .doOnError {
                Timber.e(it)
            }
    }
}
