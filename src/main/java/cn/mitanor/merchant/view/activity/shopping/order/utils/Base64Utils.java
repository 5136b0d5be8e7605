/*
 * Helpers that move binary data between files and Base64 text with Android's Base64 codec in
 * DEFAULT mode. One method reads a whole file into a Base64 string, and the other decodes a Base64
 * string and writes the bytes to a file.
 */
package cn.mitanor.merchant.view.activity.shopping.order.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64Utils {
    /**
     * Returns null for a null or empty path, and also when opening or reading the file throws
     * IOException; otherwise returns the encoded contents.
     */
    public static String imageToBase64(String path) {
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data,Base64.DEFAULT);
        }catch(IOException e){
            e.printStackTrace();
        }finally  {
           if(null !=is){
               try {
                   is.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
        }
        return result;
    }

    /**
     * Returns true only when opening, writing, flushing and the first close all succeed. Any
     * FileNotFoundException or IOException leaves the result false.
     */
    public static boolean base64ToFile(String encodedString, String fileFullPath){
        //将base64字符串解码成字节数组
        byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);
        for(int i=0;i<bytes.length;++i) {
            if(bytes[i]<0) {
                bytes[i]+=256;
            }
        }
        OutputStream os = null;
        boolean isFinish = false;
        try {
            os = new FileOutputStream(fileFullPath);
            os.write(bytes);
            os.flush();
            // Closing here, before isFinish is set, means a failed close also reports false; the
            // finally block closes the stream a second time.
            os.close();
            isFinish = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isFinish;
    }
}
