/*
 * Requests Android runtime permissions for one Activity or Fragment host through a shared
 * singleton and reports the outcome to a callback. with(...) stores the host in static fields and
 * nulls the other one, so at most one host is active. checkPermissions then either calls onGranted
 * at once or asks the system, and the host must forward its onRequestPermissionsResult here.
 * Denied permissions lead to a dialog that re-requests them or, once the system will no longer
 * prompt, sends the user to the app's settings page. Because the host is shared, a new with(...)
 * call before the result arrives changes where dialogs show and requests go.
 */
package com.zxing.code;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManger {

    /**
     * onRequestPermissionsResult handles only results that carry this code and ignores all others.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 0x1450;
    /**
     * Public so the host can recognise the return from the settings page in its onActivityResult
     * and check again; nothing in this class handles that result.
     */
    public static final int REQUEST_SETTING_CODE = 0x1451;

    /**
     * Shared between calls. It first holds the permissions still missing from checkPermissions,
     * then the denied ones from the latest result, and the dialog's apply button re-requests
     * whatever it holds.
     */
    private List<String> permissionsList = new ArrayList<>();
    private static PermissionsManger manger;
    private static Context mContext;
    private static Fragment mFragment;
    private OnRequestPermissionsCallbackListener callbackListener;

    //默认提示语句(可根据自己实际项目进行修改)
    private String hintMsg = "没有您的%s等相关权限授权,应用可能无法正常运行或某些功能无法正常使用，我们需要申请相关权限";
    private String hintToSettingMsg = "没有您的%s等相关权限授权，应用可能无法正常运行或某些功能无法正常使用，我们将引导您到设置页面\"设置-应用-示例应用-权限\"打开%s等相关权限";
    private String hintPermissions;

    /**
     * The context must be an Activity, since requests, rationale checks and the settings launch
     * all cast it to one.
     */
    public static PermissionsManger with(Context mContext) {
        PermissionsManger.mContext = mContext;
        PermissionsManger.mFragment = null;
        if (manger == null) {
            manger = new PermissionsManger();
        }
        return manger;
    }

    public static PermissionsManger with(Fragment mFragment) {
        PermissionsManger.mFragment = mFragment;
        PermissionsManger.mContext = null;
        if (manger == null) {
            manger = new PermissionsManger();
        }
        return manger;
    }

    /**
     * 检查权限
     */
    public void checkPermissions(OnRequestPermissionsCallbackListener callbackListener,
                                 String hintPermissions,
                                 String... permissions) {
        // Any earlier listener and hint are replaced, so only the latest caller is notified.
        this.callbackListener = callbackListener;
        this.hintPermissions = hintPermissions;
        if (!permissionsList.isEmpty()) {
            permissionsList.clear();
        }
        //在android 6.0之前会默认返回PackageManager.PERMISSION_GRANTED
        //这里就省去了6.0或之后属性版本的一系列判断就可以直接执行正常逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // The context comes from whichever host with() set last.
                Context context = mContext != null ? mContext : mFragment.getContext();
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(
                        context, permission);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }

            if (!permissionsList.isEmpty()) {
                if (mContext != null){
                    // A request is made only for permissions still missing. For example, with
                    // CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested.
                    ActivityCompat.requestPermissions((Activity) mContext,
                            permissionsList.toArray(new String[permissionsList.size()]),
                            REQUEST_PERMISSIONS_CODE);
                }else {
                    mFragment.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                            REQUEST_PERMISSIONS_CODE);
                }
            } else {
                //说明权限都已经通过
                callbackListener.onGranted();
            }
        } else {
            // Below API 23 permissions are granted at install time, so onGranted runs
            // synchronously.
            callbackListener.onGranted();
        }
    }

    /**
     * 请求权限结果，对应Activity中onRequestPermissionsResult()方法
     * 并在该方法中调用Activity 或 Fragment
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // An empty result array, which the system delivers when the request is interrupted, is
        // ignored and no callback fires.
        if (requestCode == REQUEST_PERMISSIONS_CODE && grantResults != null && grantResults.length > 0) {
            if (!permissionsList.isEmpty()) {
                permissionsList.clear();
            }
            Log.d("callback", "permissions size->" + permissions.length + ",grantResults size->" + grantResults.length);
            //获取权限列表
            for (int i = 0; i < grantResults.length; i++) {
                // Relies on permissions and grantResults being parallel arrays of equal length, as
                // the system delivers them.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permissions[i]);
                }
            }

            if (!permissionsList.isEmpty()) {//被拒绝的权限不为空
                for (String permission : permissionsList) {
                    //通过shouldShowRequestPermissionRationale判断，是否点击了不再提醒，而且是拒绝权限
                    //false:点击了不在提醒，注意该方法需要在请求权限回调方法里面执行
                    if (mContext != null){
                        Log.d("callback", "activity onRequestPermissionsResult-->checkPermissions" + permission + ",->" + ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission));
                        // After a denial, false means the user chose not to be asked again. The
                        // first such permission sends the user to the settings dialog and ends the
                        // loop. For example, if CAMERA is denied with rationale and
                        // READ_EXTERNAL_STORAGE is denied permanently, the settings dialog is
                        // shown.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission)) {
                            //跳转设置页进行权限设置
                            showDialog(String.format(hintToSettingMsg, hintPermissions, hintPermissions), false);
                            return;
                        }
                    }else {
                        Log.d("callback", "fragment onRequestPermissionsResult-->checkPermissions" + permission + ",->" + mFragment.shouldShowRequestPermissionRationale(permission));
                        if (!mFragment.shouldShowRequestPermissionRationale( permission)) {
                            //跳转设置页进行权限设置
                            showDialog(String.format(hintToSettingMsg, hintPermissions, hintPermissions), false);
                            return;
                        }
                    }
                }
                // Reached only when every denied permission can still be prompted for. hintMsg
                // takes hintPermissions once, while hintToSettingMsg above fills both of its %s
                // with it.
                showDialog(String.format(hintMsg, hintPermissions), true);//手动请求权限
            }else{
                //都授予了
                callbackListener.onGranted();
            }
        }
    }

    /**
     * 跳入权限设置页
     */
    private void gotoSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Context context = mContext != null ? mContext : mFragment.getContext();
        // Builds a package URI with this app's package name so the settings screen opens on this
        // app's details.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        if (mContext != null){
            ((Activity)mContext).startActivityForResult(intent, REQUEST_SETTING_CODE);
        }else {
            mFragment.startActivityForResult(intent, REQUEST_SETTING_CODE);
        }
    }

    /**
     * 显示提示框
     *
     * @param msg 提示内容
     * @param isApply 是否显示申请权限
     */
    private void showDialog(String msg, final boolean isApply) {
        Context context = mContext != null ? mContext : mFragment.getContext();
        // The dialog cannot be cancelled, so only its two buttons close it. Cancel calls onDenied,
        // while going to settings calls neither callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("授权申请")
                .setMessage(msg)
                .setPositiveButton(isApply ? "申请" : "去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-requests the current permissionsList, which after a result holds only
                        // the denied permissions. It uses the same code, so the answer flows back
                        // into onRequestPermissionsResult.
                        if (isApply){
                            if (mContext != null){
                                ActivityCompat.requestPermissions((Activity) mContext, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PERMISSIONS_CODE);
                            }else {
                                mFragment.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PERMISSIONS_CODE);
                            }
                        }else {
                            //跳转权限设置页
                            gotoSetting();
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbackListener.onDenied();
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 请求权限回调
     */
    public interface OnRequestPermissionsCallbackListener {
        /**
         * 授权申请通过，正常执行后续逻辑
         */
        void onGranted();

        /**
         * 拒绝授权申请，不执行后续逻辑
         */
        void onDenied();
    }
}
