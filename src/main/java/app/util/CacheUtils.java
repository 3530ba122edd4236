/*
 * Measures and clears the app's internal and external cache directories. Totals come from
 * FileSizeUtils. Clearing also wipes Glide's disk cache and then removes files recursively.
 */
package app.util;

import android.content.Context;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.orhanobut.logger.Logger;

public class CacheUtils {

    /**
     * 获取Cache目录大小
     */
    public static String getCacheSize(Context context){

        // Each directory is summed in its own try block, so a failure in one is logged and the
        // other is still counted; a null path is skipped.
        String cacheFile1 = CacheUtils.getInternalCachePath(context);
        String cacheFile2 = StorageUtils.getExternalCacheDirPath(context);

        long size = 0L;
        if(cacheFile1!=null){
            try {
                size += FileSizeUtils.getDirectorySize((new File(cacheFile1)));
            } catch (Exception e) {
                Logger.d("cache1 exception: " + e, new Object[0]);
                e.printStackTrace();
            }
        }

        if(cacheFile2!=null){
            try {
                size += FileSizeUtils.getDirectorySize((new File(cacheFile2)));
            } catch (Exception e) {
                Logger.d("cache2 exception: " + e, new Object[0]);
                e.printStackTrace();
            }
        }

        // Example: 2,621,440 bytes is shown as "2.50M".
        return FileSizeUtils.formatSize(size);
    }

    /**
     * 递归删除文件夹中的所有文件
     */
    public static boolean deleteDirectory(String dir){
        // Deletes only files; the directories themselves are kept. A path with no listing counts
        // as success. The method returns false at the first file that fails to delete, including
        // one inside a subdirectory.
        File file = new File(dir);
        File[] fileList = file.listFiles();
        if(fileList==null){
            return true;
        }
        boolean result = true;
        for(File f:fileList){
            if (f.isDirectory()) {
                if(!result)return false;
                result = deleteDirectory(f.getAbsolutePath());
            }else{
                if(!(result && f.delete())) return false;
            }
        }

        return result;

    }

    /**
     * 清除Cache目录
     */
    public static boolean clearCache(Context context)
    { Util.assertBackgroundThread();
        // The background-thread assertion before this line makes the method throw if called on the
        // main thread.
        Glide.get(context).clearDiskCache();
        String cacheFile1 = CacheUtils.getInternalCachePath(context);
        String cacheFile2 = StorageUtils.getExternalCacheDirPath(context);

        boolean ret = true;
        if(cacheFile1!=null){
            ret = deleteDirectory(cacheFile1);
        }

        if(cacheFile2!=null){
            // The external cache is only touched if clearing the internal cache succeeded.
            if(!ret){
                return false;
            }
            ret = deleteDirectory(cacheFile2);
        }

        return ret;
    }

    /**
        * 获取内存缓存路径(data/data/xxxx)
     */
    public static String getInternalCachePath(Context context) {
        return context.getCacheDir().getPath();
    }


}
