package com.fentatec.used.support.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.text.guard.crypt.codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;

public class DeviceInfo {
    private Context appContext;
    private static DeviceInfo instance;
    private boolean debugEnabled = false;

    private DeviceInfo(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }

        return instance;
    }

    public String getWifiMacAddress() {
        String str = null;

        WifiManager localWifiManager = (WifiManager) this.appContext.getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (localWifiManager == null) {
            str = null;
        } else {
            WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
            if (localWifiInfo != null) {
                str = localWifiInfo.getMacAddress();
                if (this.debugEnabled) {
                    System.out.println(StringDecoder.decode("") + str);
                }
            }
        }

        return str;
    }

    public String getModel() {
        if (this.debugEnabled) {
            System.out.println(StringDecoder.decode("") + Build.MODEL);
        }

        return Build.MODEL;
    }

    public String getRandomUuid() {
        return UUID.randomUUID().toString();
    }

    public String getManufacturer() {
        if (this.debugEnabled) {
            System.out.println(StringDecoder.decode("") + Build.MANUFACTURER);
        }

        return Build.MANUFACTURER;
    }

    public String getUniqueId() {
        String imei = getImei();
        String uniqueId;
        if (imei != null) {
            uniqueId = imei;
        } else {
            uniqueId = getSystemSerial();
        }
        return uniqueId;
    }

    public static String getApkChannel(Context context) {
        String channel = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile localZipFile = null;
        try {
            localZipFile = new ZipFile(sourceDir);
            Enumeration localEnumeration = localZipFile.entries();
            while (true) {
                if (!localEnumeration.hasMoreElements()) {
                    channel = "";

                    if (localZipFile == null) break;

                    localZipFile.close();
                    break;
                }

                ZipEntry localZipEntry = (ZipEntry) localEnumeration.nextElement();
                if (localZipEntry.getName().contains(StringDecoder.decode(""))) {
                    channel = localZipEntry.getName();
                    break;
                }
            }
        } catch (IOException readException) {
            readException.printStackTrace();
            channel = "";
            if (localZipFile != null) {
                try {
                    localZipFile.close();
                    channel = "";
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                    channel = "";
                }
            }
        } finally {
            if (localZipFile != null) {
                try {
                    localZipFile.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }

        String[] arrayOfString = channel.split(StringDecoder.decode(""));
        if ((arrayOfString == null) || (arrayOfString.length < 2)) {
            return "";
        } else {
            return channel.substring(1 + arrayOfString[0].length());
        }
    }

    public String getImei() {
        String deviceId = null;

        TelephonyManager localTelephonyManager = (TelephonyManager) getSystemService(StringDecoder.decode(""));
        if (localTelephonyManager == null) {
            deviceId = null;
        } else {
            deviceId = localTelephonyManager.getDeviceId();
            String strippedId;

            if (deviceId != null) {
                strippedId = new String(deviceId).replace(StringDecoder.decode(""), "");
            } else {
                strippedId = "";
            }

            if ((deviceId == null) || (strippedId.length() <= 0)) {
                deviceId = null;
            } else {
                if (this.debugEnabled) {
                    System.out.println(StringDecoder.decode("") + deviceId);
                }

            }
        }

        return deviceId;
    }

    public String getSystemSerial() {
        String serail = null;
        if (Build.VERSION.SDK_INT >= 9) {
            try {
                Class localClass = Class.forName(StringDecoder.decode(""));
                serail = (String) localClass.getMethod(StringDecoder.decode(""), new Class[]{String.class, String.class}).invoke(localClass, new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            } catch (Exception localException) {
                localException.printStackTrace();

                serail = null;
            }
        }

        if (this.debugEnabled) {
            System.out.println(StringDecoder.decode("") + serail);
        }

        return serail;
    }

    public String getSdkVersion() {
        if (this.debugEnabled) {
            System.out.println(StringDecoder.decode("") + Build.VERSION.SDK_INT);
        }

        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getOsVersion() {
        if (this.debugEnabled) {
            System.out.println(StringDecoder.decode("") + Build.VERSION.RELEASE);
        }

        return Build.VERSION.RELEASE;
    }

    public String getScreenResolution() {
        DisplayMetrics localDisplayMetrics = this.appContext.getResources().getDisplayMetrics();
        String str;

        if (this.appContext.getResources().getConfiguration().orientation == 1) {
            str = localDisplayMetrics.widthPixels + StringDecoder.decode("") + localDisplayMetrics.heightPixels;
        } else {
            if (this.debugEnabled) {
                System.out.println(StringDecoder.decode("") + localDisplayMetrics.heightPixels + StringDecoder.decode("") + localDisplayMetrics.widthPixels);
            }

            str = localDisplayMetrics.heightPixels + StringDecoder.decode("") + localDisplayMetrics.widthPixels;
        }
        return str;
    }

    public int getScreenDensity() {
        return this.appContext.getResources().getDisplayMetrics().densityDpi;
    }

    public String getSimOperator() {
        String str = null;
        TelephonyManager localTelephonyManager = (TelephonyManager) getSystemService(StringDecoder.decode(""));
        if (localTelephonyManager == null) {
            str = StringDecoder.decode("");
        } else {
            str = localTelephonyManager.getSimOperator();
            if (TextUtils.isEmpty(str)) {
                str = StringDecoder.decode("");
            }

            if (this.debugEnabled) {
                System.out.println(StringDecoder.decode("") + str);
            }
        }

        return str;
    }

    private Object getSystemService(String name) {
        Object localObject = null;
        try {
            localObject = this.appContext.getSystemService(name);
        } catch (Exception localException) {
            localException.printStackTrace();
            localObject = null;
        }
        return localObject;
    }

    public String getNetworkType() {
        String returnStr = "";

        ConnectivityManager localConnectivityManager = (ConnectivityManager) getSystemService(StringDecoder.decode(""));
        if (localConnectivityManager == null) {
            returnStr = StringDecoder.decode("");
        } else {
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            if ((localNetworkInfo == null) || (!localNetworkInfo.isAvailable())) {
                returnStr = StringDecoder.decode("");
            } else {
                switch (localNetworkInfo.getType()) {
                    case 9:
                        returnStr = StringDecoder.decode("");
                        break;
                    case 0:
                        String str = Proxy.getDefaultHost();
                        if ((str == null) || (str.length() <= 0)) {
                            str = "";
                        } else {
                            str = StringDecoder.decode("");
                        }

                        if (isThirdGenNetwork()) {
                            returnStr = StringDecoder.decode("") + str;
                        } else {
                            returnStr = StringDecoder.decode("") + str;
                        }
                        break;
                    case 6:
                        returnStr = StringDecoder.decode("");
                        break;
                    case 8:
                        returnStr = StringDecoder.decode("");
                        break;
                    case 7:
                        returnStr = StringDecoder.decode("");
                        break;
                    case 1:
                        returnStr = StringDecoder.decode("");
                        break;
                    default:
                        returnStr = StringDecoder.decode("");
                        break;
                }
            }
        }

        return returnStr;
    }

    public String getNetworkTypeName() {
        String localObject = getNetworkType();
        if ((TextUtils.isEmpty(localObject)) || (StringDecoder.decode("").equals(localObject))) {
            localObject = StringDecoder.decode("");
        } else if ((((String) localObject).startsWith(StringDecoder.decode(""))) || (((String) localObject).startsWith(StringDecoder.decode("")))) {
            localObject = StringDecoder.decode("");
        } else if (((String) localObject).startsWith(StringDecoder.decode(""))) {
            localObject = StringDecoder.decode("");
        } else {
            localObject = StringDecoder.decode("");

            return (String) localObject;
        }

        return (String) localObject;
    }

    public int getPlatformCode() {
        return 1;
    }

    private boolean isThirdGenNetwork() {
        boolean flag = false;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(StringDecoder.decode(""));
        if (telephonyManager == null) {
            flag = false;
        } else {
            switch (telephonyManager.getNetworkType()) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    flag = false;
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                    flag = true;
                    break;
                default:
                    flag = false;
            }
        }

        return flag;
    }

    public JSONArray getRunningProcessNames() {
        JSONArray localJSONArray = new JSONArray();

        ActivityManager localActivityManager = (ActivityManager) getSystemService(StringDecoder.decode(""));
        if (localActivityManager != null) {
            List localList = localActivityManager.getRunningAppProcesses();
            if (localList != null) {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) localIterator.next();
                    localJSONArray.put(localRunningAppProcessInfo.processName);
                }
            }
        }

        return localJSONArray;
    }

    private String getMacAddressDirect() {
        WifiManager localWifiManager = (WifiManager) this.appContext.getApplicationContext().getSystemService(StringDecoder.decode(""));

        return localWifiManager.getConnectionInfo().getMacAddress();
    }

    private String readCachedId()
            throws IOException, ClassNotFoundException {
        String str = null;
        if (isExternalStorageMounted()) {
            String rootDir = getExternalStoragePath();
            File dir = new File(rootDir, StringDecoder.decode(""));
            if (dir.exists()) {
                File localFile = new File(dir, StringDecoder.decode(""));
                if (localFile.exists()) {
                    ObjectInputStream ois = new ObjectInputStream(new FileInputStream(localFile));
                    Object obj = ois.readObject();
                    str = ((obj != null) && ((obj instanceof char[])) ? String.valueOf((char[]) (char[]) obj) : null);
                    ois.close();
                }
            }
        }
        return str;
    }

    private void writeCachedId(String id) throws IOException {
        if (isExternalStorageMounted()) {
            String rootDir = getExternalStoragePath();
            File dir = new File(rootDir, StringDecoder.decode(""));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File localFile = new File(dir, StringDecoder.decode(""));
            if (localFile.exists()) {
                localFile.delete();
            }

            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(localFile));
            oos.writeObject(id.toCharArray());
            oos.flush();

            oos.close();
        }
    }

    public String getPackageName() {
        return this.appContext.getPackageName();
    }

    public String getAppName() {
        String appName = this.appContext.getApplicationInfo().loadLabel(this.appContext.getPackageManager()).toString();
        if (appName == null) {
            int strId = this.appContext.getApplicationInfo().labelRes;
            if (strId > 0) {
                appName = this.appContext.getString(strId);
            }
        }
        return appName;
    }

    public String getProcessNameByPid(int pid) {
        ActivityManager am = (ActivityManager) appContext.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            PackageManager pm = appContext.getPackageManager();
            for (ActivityManager.RunningAppProcessInfo process : processInfos) {
                try {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            return "";
        }
        return null;
    }

    public int getVersionCode() {
        int versionCode = 0;

        try {
            PackageInfo packageInfo = this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return versionCode;
    }

    public String getVersionName() {
        String versionName;
        try {
            PackageInfo packageInfo = this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception localException) {
            localException.printStackTrace();
            versionName = StringDecoder.decode("");
        }
        return versionName;
    }

    public ArrayList<HashMap<String, String>> getInstalledApps(boolean includeSystemApps) {
        ArrayList localArrayList = null;
        PackageManager localPackageManager = null;

        try {
            localPackageManager = this.appContext.getPackageManager();
            List<PackageInfo> localList = localPackageManager.getInstalledPackages(0);
            localArrayList = new ArrayList();
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                PackageInfo localPackageInfo = (PackageInfo) localIterator.next();
                if ((!includeSystemApps) && (isSystemApp(localPackageInfo))) {
                    continue;
                }
                HashMap localHashMap = new HashMap();
                localHashMap.put(StringDecoder.decode(""), localPackageInfo.packageName);
                localHashMap.put(StringDecoder.decode(""), localPackageInfo.applicationInfo.loadLabel(localPackageManager).toString());
                localHashMap.put(StringDecoder.decode(""), localPackageInfo.versionName);
                localArrayList.add(localHashMap);
            }

            return localArrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    private boolean isSystemApp(PackageInfo pkgInfo) {
        boolean isSysApp = ((pkgInfo.applicationInfo.flags & 1) == 1);
        boolean isSysUpdateApp = ((pkgInfo.applicationInfo.flags & 128) == 1);

        return (isSysApp) || (isSysUpdateApp);
    }

    public String getNetworkOperator() {
        String str = null;
        TelephonyManager localTelephonyManager = (TelephonyManager) getSystemService(StringDecoder.decode(""));
        if (localTelephonyManager == null) {
            str = null;
        } else {
            str = localTelephonyManager.getNetworkOperator();
        }
        return str;
    }

    public boolean hasPermission(String str) {
        PackageManager localPackageManager = this.appContext.getPackageManager();
        return localPackageManager.checkPermission(str, getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public String getTopPackageName() {
        boolean permission = false;
        try {
            permission = hasPermission(StringDecoder.decode(""));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (permission) {
            try {
                ActivityManager localActivityManager = (ActivityManager) getSystemService(StringDecoder.decode(""));
                if (localActivityManager == null) {
                    return null;
                }

                ComponentName localComponentName = ((ActivityManager.RunningTaskInfo) localActivityManager.getRunningTasks(1).get(0)).topActivity;
                return localComponentName.getPackageName();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }

        return null;
    }

    public boolean isExternalStorageMounted() {
        boolean isExternalStorageMounted = false;
        try {
            isExternalStorageMounted = StringDecoder.decode("").equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExternalStorageMounted;
    }

    public String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        List<PackageInfo> packageInfos = context.getPackageManager()
                .getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals(packageName)) {
                    return true;
                }
            }

        }
        return false;
    }
}
