/*
 * Sums file sizes under a directory tree and shows byte counts as two-decimal strings with a B, K,
 * M or G suffix.
 */
package app.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtils {

    /**
     * 取得指定目录的大小
     */
    public static long getDirectorySize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // A path that is not a directory, or cannot be listed, counts as 0. Subdirectories are
        // summed recursively.
        if (files == null) {
            return size;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size += getDirectorySize(files[i]);
            } else {
                size += files[i].length();
            }
        }
        return size;

    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(long lFileSize) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String result = "";
        // Each unit starts at the next power of 1024. 500 gives "500.00B", 1536 gives "1.50K", and
        // 3 × 1024³ gives "3.00G".
        if (lFileSize < 1024) {
            result = decimalFormat.format((double) lFileSize) + "B";
        } else if (lFileSize < 1024 * 1024) {
            result = decimalFormat.format((double) lFileSize / 1024) + "K";
        } else if (lFileSize < 1024 * 1024 * 1024) {
            result = decimalFormat.format((double) lFileSize / (1024 * 1024)) + "M";
        } else {
            result = decimalFormat.format((double) lFileSize / (1024 * 1024 * 1024)) + "G";
        }
        return result;
    }

}
