/*
 * Saves a bitmap as a full-quality JPEG into a directory, creating the directory when needed, and
 * deletes the files inside a directory tree. Every saveFile call returns the file's absolute path.
 */
package com.tordania.util;

import android.graphics.Bitmap;

import com.tordania.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

    //	图片保存到头像目录，返回文件路径
    public static String saveFile(String fileName, Bitmap bitmap) {
        return saveFile(Constants.HEAD_IMAGE_DIR, fileName, bitmap);
    }

    //	图片保存到dir目录，返回文件路径，保存失败时删除残缺文件
    public static String saveFile(String dir, String fileName, Bitmap bitmap) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            // The result of mkdirs is ignored; if the folder still cannot be created, opening the
            // stream throws an IOException, which is caught below.
            dirFile.mkdirs();
        }
        File file = new File(dirFile, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // When compression fails, the partial file is deleted, yet the path is still returned,
            // so a caller wanting to know whether the save worked must check that the file exists.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                file.delete();
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    //	删除目录下所有文件
    public static void deleteAllFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Subfolders are emptied first because File.delete removes a directory only
                    // once it is empty; the top folder itself is kept, while a plain file path is
                    // deleted.
                    if (f.isDirectory()) {
                        deleteAllFile(f.getAbsolutePath());
                    }
                    f.delete();
                }
            }
        } else {
            file.delete();
        }
    }
}
