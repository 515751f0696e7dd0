/*
 * Measures storage: getDirSize walks a directory tree, recursing into each subdirectory and adding
 * getFileSize for every other entry, while getAvailableSize reports free space in megabytes;
 * getFolderSize and getCoverPath only forward to getDirSize and getCachePath.
 */
package com.galsalio.galsalio.b.account;

import com.galsalio.galsalio.util.StringDecoder;

import java.io.File;
import java.io.FileInputStream;

public class FileSizeUtil {
/**
 * Returns 0 for a missing file; any exception is printed and the result stays at 0.
 */
public static long getFileSize(File file) 
{
   long size = 0;
   if (file.exists()) 
   {
    FileInputStream fis = null;
    try 
    {
     if (file.getAbsolutePath().contains("")) 
     {
      size = file.length();
     } else 
     {
      fis = new FileInputStream(file);
      size = fis.available();
     }
    } catch (Exception e) 
    {
         e.printStackTrace();
    } finally 
    {
     if(null != fis) 
     {
      try 
      {
       fis.close();
      } catch (Exception e) 
      {
       e.printStackTrace();
      }
     }
    }
   }
   return size;
}
  
public static long getDirSize(File dir) 
{
   long dirSize = 0;
   File[] files = dir.listFiles();
   // listFiles returns null when dir is not a directory or cannot be read, so such input counts as
   // 0 bytes.
   if(files==null){
    return 0;
   }
   if (files != null) {
    for (int i=0; i<files.length; i++) 
    {
     if (files[i].isDirectory()) 
     {
     dirSize += getDirSize(files[i]);  
     } else 
     {
     dirSize += getFileSize(files[i]);
     }
    }
   }
   return dirSize;
}
public static String getCachePath(File file) {
        return file.getParent()+ StringDecoder.decode(new byte[]{}, new byte[]{});
    }

public static long getFolderSize(File dir) {
        return getDirSize(dir);
    }

    public static String getCoverPath(File file) {
        return getCachePath(file);
    }

    /** Free space in the file's directory, in megabytes. */
    public static long getAvailableSize(File dir) {
        if (dir == null) {
            return 0;
        }
        // Integer division drops partial megabytes: 1,610,612,736 usable bytes / 1,048,576 gives
        // 1536, and anything under 1 MB gives 0.
        return dir.getUsableSpace() / (1024 * 1024);
    }
}
