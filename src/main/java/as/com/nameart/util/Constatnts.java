/*
 * Static strings for a base service address and the names of several operations.
 */
package as.com.nameart.util;

public class Constatnts {
    public static String Url = "http://api.example/statsapp/api/operations/";
   public static String NewDevice ="newdevice",getdata = "getstory",getadsapp = "getadsapp",advKey = "getappadvkey";
}
