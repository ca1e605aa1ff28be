package com.mitano.m2m.utils;

import java.io.File;

/** Empties cache folders. */
public abstract class DataCleanManager {

    /** Deletes the files directly in the folder (sub-folders stay). */
    public static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) return;
        File[] files = directory.listFiles();
        if (files == null) return;
        for (File item : files) {
            if (item.isFile()) item.delete();
        }
    }

    /** Deletes the files directly in the folder at filePath. */
    public static void cleanCustomCache(String filePath) {
        if (filePath == null) return;
        deleteFilesByDirectory(new File(filePath));
    }
}
