/*
 * Measures a file, or a folder including all its subfolders, and formats the byte count with two
 * decimals in B, KB, MB or GB, picking the largest unit that keeps the value at 1 or more.
 */
package com.tordania.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具
 */
public class FileSizeUtil {

    //	文件或文件夹大小，自动换算单位 B/KB/MB/GB
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long size = file.isDirectory() ? getFileSizes(file) : file.length();
        return formatFileSize(size);
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subfolders are summed recursively; a folder whose listFiles returns null counts
                // as 0 bytes.
                size += f.isDirectory() ? getFileSizes(f) : f.length();
            }
        }
        return size;
    }

    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is handled on its own because the "#.00" pattern would print ".00".
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            // Example: 1536 bytes falls in the KB range and gives 1536 / 1024 = "1.50KB".
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }
}
