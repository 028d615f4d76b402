/*
 * Prepares a fixed folder and an .apk file on external storage for a download. prepareApkFile
 * returns true once the file exists. The static fields record the mount state and the last paths
 * so other code can read them after the call.
 */
package com.lannevio.hs114_p.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 用于检查本地存储是否可用并获取该文件实例以做下载到本地.
 */
public class UpdateFileManager
{
	/**
	 * Set on each prepareApkFile call. It is false when storage is not mounted or the file cannot
	 * be created.
	 */
	public static boolean storageMounted;
    public static  File updateDir=null;
    public  static File apkFile=null ;

    public static boolean prepareApkFile(String apkName)
    {
        boolean isReady = false ;

        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if(sdCardExist)
        {
            storageMounted = true ;

            // Built only when storage is mounted. Otherwise updateDir and apkFile keep their
            // values from any earlier call.
            updateDir = new File(android.os.Environment.getExternalStorageDirectory()+"/konkaUpdateApplication/");
            apkFile = new File(updateDir+"/"+apkName+".apk") ;

            if(!updateDir.exists())
            {
                updateDir.mkdirs() ; // make empty dirs
            }

            // An existing file with the same name is reused as it is, not truncated.
            if(!apkFile.exists())
            {
                try
                {
                    apkFile.createNewFile() ; // make the file
                } catch (IOException e)
                {
                    storageMounted = false ;

                    e.printStackTrace();
                    return isReady ;
                }
            }

            isReady = true ;

        } else
        {
            storageMounted = false ;
        }

        return isReady ;
    }
}
