/*
 * Gates file-system calls made for the "com.deltadna.android.sdk" package behind
 * FilesBridge.isFilesEnabled, which is checked again on every call. When access is allowed, each
 * method performs its java.io operation directly. When it is refused, query methods return a
 * neutral value (false, 0, an empty string or an empty array), and methods that create, open, read
 * or write throw. Only fileOutputStreamCtor changes its result: the FileOutputStream handed back
 * is the one returned by CreativeInfoManager.a for the file's path. The methods share no state, so
 * they can be called in any order.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DeltaDNAFilesBridge {

    public static boolean fileCreateNewFile(File target) throws IOException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return target.createNewFile();
        } else {
            // Refusal throws an IOException with no message, whereas the query methods below
            // return a neutral value instead.
            throw new IOException();
        }

    }

    public static boolean fileDelete(File target)
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            return  target.delete();
        }
        else
        {
            // A refused delete reports false, the same result as a delete that failed, so callers
            // treat the file as still present.
            return false;
        }
    }

    public static boolean fileExists(File target)
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileExists(Ljava/io/File;)Z");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            return  target.exists();
        }
        else
        {
            // Refusal reports the file as absent even when it exists, so an existence check before
            // a read reports the file as missing.
            return false;
        }
    }

    public static String fileGetName(File target)
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            return  target.getName();
        }
        else
        {
            // An empty string is returned, not null, so string operations on the result still
            // work.
            return new String();
        }
    }

    public static String fileGetPath(File target)
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            return  target.getPath();
        }
        else
        {
            return new String();
        }
    }

    public static long fileLength(File target)
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileLength(Ljava/io/File;)J");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            return  target.length();
        }
        else
        {
            // A refused length of 0 looks the same as an empty file.
            return 0;
        }
    }

    public static File[] fileListFiles(File target)
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            // File.listFiles can return null, for example when target is not a directory, so a
            // null result is possible only on this allowed path.
            return  target.listFiles();
        }
        else
        {
            // A refused listing is an empty, non-null array, which callers see as a directory with
            // no entries.
            return new File[0];
        }
    }

    public static boolean fileMkdirs(File target)
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            return  target.mkdirs();
        }
        else
        {
            return false;
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File target) throws FileNotFoundException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if (FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            FileOutputStream fileOutputStream = new FileOutputStream(target);
            // The caller receives the stream returned by CreativeInfoManager.a for this file's
            // path, not the FileOutputStream created above.
            fileOutputStream = com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager.a("com.deltadna.android.sdk", target.getPath(), fileOutputStream);
            return fileOutputStream;
        } else {
            // The exception matches the FileNotFoundException that the constructor itself
            // declares, so existing catch blocks also handle a refusal.
            throw new FileNotFoundException();
        }

    }

    public static void fileOutputStreamWrite(FileOutputStream target, byte[] data) throws IOException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        if (FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            // Because permission is checked on every write, a stream opened while access was
            // allowed fails on a later write once access is withdrawn.
            target.write(data);
        } else {
            throw new IOException();
        }
    }

    public static FileInputStream fileInputStreamCtor(File target) throws FileNotFoundException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if (FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return new FileInputStream(target);
        } else {
            throw new FileNotFoundException();
        }
    }

    public static int fileInputStreamRead(FileInputStream target, byte[] buffer, int byteOffset, int byteCount) throws IOException
    {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[BII)I");
        if(FilesBridge.isFilesEnabled("com.deltadna.android.sdk"))
        {
            // Returns the number of bytes read into buffer starting at byteOffset, or -1 at end of
            // stream, following the InputStream contract.
            return  target.read(buffer, byteOffset, byteCount);
        }
        else
        {
            throw new IOException();
        }
    }
}
