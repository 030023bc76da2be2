/*
 * Answers three questions about the device by asking Android system services: whether a package is
 * installed, whether a service class is running, and whether any task has a given package as its
 * base activity. Each check is a static, stateless call that returns false instead of throwing
 * when the lookup fails or the input is unusable.
 */
package com.obbemex.ads.utility;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

public class AppsUtils {
    public static boolean isAppInstalled(Context ctx, String shortPackageName) {
        boolean installed = false;
        try {
            PackageManager pm = ctx.getPackageManager();
            // Throws NameNotFoundException when the package is absent, so reaching the next line
            // means it exists.
            pm.getApplicationInfo(shortPackageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        } catch (Exception e) {
            // Any other failure, such as a null context, is also reported as not installed.
            installed = false;
        }
        return installed;
    }
    
    /**
     * This method checks running services.
     */
    public static boolean isServiceRunning(Context context, Class<? extends Service> service) {
        // Integer.MAX_VALUE means there is no practical limit on how many running services are
        // examined.
        return isServiceRunning(context, service, Integer.MAX_VALUE);
    }

    public static boolean isServiceRunning(Context context, Class<? extends Service> service, int max) {
        boolean isRunning = false;

        if(context != null && service != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Get up to max services that are running in any application.
            List<ActivityManager.RunningServiceInfo> infos = manager.getRunningServices(max);

            for (ActivityManager.RunningServiceInfo info : infos) {

                // Filter out our service by its class name.
                if(service.getCanonicalName().equals(info.service.getClassName())) {
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }

    /**
     * This method checks running application
     */
    public static boolean isApplicationRunning(Context context, String packageName) {
        return isApplicationRunning(context, packageName, Integer.MAX_VALUE);
    }

    /**
     * This method checks running application
     */
    public static boolean isApplicationRunning(Context context, String packageName, int max) {
        boolean isRunning = false;

        // A null or empty package name returns false without touching ActivityManager; the context
        // itself is not null-checked here.
        if (!TextUtils.isEmpty(packageName)) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = manager.getRunningTasks(max);

            for (ActivityManager.RunningTaskInfo info : taskInfoList) {
                // Only the package of each task's base (root) activity is compared.
                if (packageName.equals(info.baseActivity.getPackageName())) {
                    isRunning = true;
                    break;
                }
            }
        }

        return isRunning;
    }
}
