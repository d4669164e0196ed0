/*
 * Runs an in-app update: checkUpdate asks the server for the newest version and shows an update
 * dialog when its version code is higher than the installed one. Accepting registers this object
 * on the Otto bus and requests a permission, and clickToUpdate handles the resulting
 * UpdatePermissonEvent. An APK already present in the public Downloads folder is checked by
 * digest; otherwise DownloadService is started, with a confirmation dialog first on some network
 * types. progressReceiver turns the service's broadcasts into dialog updates and starts the same
 * verification at 100. Shared state lives in updateInfo, apkFile, downloadState, receiverState and
 * busRegistered, and release unregisters the receiver and bus subscription. When getUnCancel() is
 * 1, declining kills the process.
 */
package com.fentatec.used.support.update;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.encoded.strings.codec.util.StringDecoder;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.network.util.FormatUtils;
import com.rxjava.rxlibrary.network.download.DownloadUpdateEvent;
import com.rxjava.rxlibrary.rxjava.transform.RxSchedulers;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AppUpdate;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.UpdatePermissonEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DeviceInfo;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseActivity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class UpdateManager {
    /**
     * stateRunning while progressReceiver is registered, stateUnset otherwise; this keeps
     * unregisterReceiver from running twice.
     */
    private int receiverState = -1;
    private final String fileNamePrefix = StringDecoder.decode("");
    private File apkFile;
    /**
     * Starts unset, becomes idle when clickToUpdate accepts an event, running once the service
     * starts, and returns to unset on failure, cancel or a matching digest.
     */
    private int downloadState = -1;

    private final int stateIdle = 0;
    private final int stateRunning = 1;
    private final int stateUnset = -1;

    /**
     * Set by showUpdateDialog and read by clickToUpdate and verifyAndInstall, so the dialog must
     * have been shown first.
     */
    private AppUpdate.NewBean updateInfo;
    /**
     * Only created for updates with getUnCancel() equal to 1, which is why the receiver
     * null-checks it.
     */
    ProgressDialog progressDialog;
    LocalBroadcastManager broadcastManager;

    public UpdateManager() {
    }

    public UpdateManager checkUpdate(final BaseActivity activity) {

        activity.subscribeResponse(ApiManager.getInstance().getCommon().checkUpdate(), new ViewSubscriber<AppUpdate>(activity) {
            @Override
            public void onResult(AppUpdate appUpdate) {
                AppUpdate.NewBean newBean = appUpdate.getNewX();
                if (TextUtils.isEmpty(newBean.getVersionCode())) {
                    return;
                }
                // Server code "25" against installed 24 shows the dialog; a non-numeric code makes
                // parseInt throw.
                if (Integer.parseInt(newBean.getVersionCode()) > SystemUtils.getVersionCode(activity)) {
                    showUpdateDialog(activity, newBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        return this;
    }

    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadUpdateEvent progressEvent = intent.getParcelableExtra(StringDecoder.decode(""));
            // On failure the receiver unregisters itself and resets downloadState, so a later
            // permission event can start over.
            if (progressEvent.getProgress() == -1) {
                downloadState = stateUnset;
                if (receiverState == stateRunning && broadcastManager != null) {
                    receiverState = stateUnset;
                    broadcastManager.unregisterReceiver(progressReceiver);
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    showRetryToast();
                }
            } else if (progressDialog != null
                    && intent.getAction().equals(StringDecoder.decode(""))
                    && progressEvent.getStatus() == DownloadUpdateEvent.instanceCount) {
                // Only events whose status equals DownloadUpdateEvent.instanceCount update the
                // blocking dialog; at 100 it closes and verification starts, otherwise the title
                // shows the byte counts.
                progressDialog.setProgress(progressEvent.getProgress());
                if (progressEvent.getProgress() == 100) {
                    progressDialog.dismiss();
                    verifyAndInstall(context);
                } else {
                    String progressMsg = FormatUtils.formatByteCount(progressEvent.getBytesRead())
                            + StringDecoder.decode("")
                            + FormatUtils.formatByteCount(progressEvent.getTotalBytes());
                    progressDialog.setTitle(progressMsg);
                }
            } else if (progressEvent.getProgress() == 100
                    && progressEvent.getStatus() == DownloadUpdateEvent.instanceCount) {
                verifyAndInstall(context);
            }
        }
    };
    /**
     * Makes sure the bus registration in the positive button runs only once across repeated taps;
     * release clears it.
     */
    private boolean busRegistered = false;

    private void showRetryToast() {
        showToast(StringDecoder.decode(""));
    }

    /**
     * apkFile must already be set, because its absolute path and the URL are the two extras
     * DownloadService reads.
     */
    public void startDownload(Context context, boolean cannotCancel, String url) {
        Intent it = new Intent(context, DownloadService.class);
        it.putExtra(StringDecoder.decode(""), url);
        it.putExtra(StringDecoder.decode(""), apkFile.getAbsolutePath());
        // A non-cancelable progress dialog blocks the user only when the update cannot be skipped.
        if (cannotCancel) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(R.string.update_downloading);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.show();
        }
        context.startService(it);
        showToast(StringDecoder.decode(""));
        downloadState = stateRunning;
    }

    private void showToast(String message) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both callers register before startDownload, so the service's first broadcasts are not
     * missed.
     */
    private void registerProgressReceiver(Context context) {
        receiverState = stateRunning;
        broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        broadcastManager.registerReceiver(progressReceiver, intentFilter);
    }

    private void installDownloadedApk() {
        // Drops the receiver and bus subscription before the installer opens.
        release();
        openApk(apkFile, App.instance);
        showToast(StringDecoder.decode(""));
    }


    public void openApk(File aFile, Context context) {
        Intent intent = new Intent();
        // Needed because installDownloadedApk passes the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode(""));
        intent.setDataAndType(Uri.fromFile(aFile), StringDecoder.decode(""));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context,
                    StringDecoder.decode(""),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 更具文件后缀名获得对应的mimeType
     *
     * @param file
     */
    public String getMimeType(File file) {
        String type;
        String fileName = file.getName();
        String end = fileName.substring(
                fileName.lastIndexOf(StringDecoder.decode("")) + 1, fileName.length()).toLowerCase();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        type = mimeTypeMap.getMimeTypeFromExtension(end);
        return type;
    }

    private void showUpdateDialog(final BaseActivity activity, final AppUpdate.NewBean newBean) {
        updateInfo = newBean;
        // Neither button closes the dialog on its own, and it cannot be canceled, so the button
        // callbacks decide when it is dismissed.
        final MaterialDialog updateDialog = new MaterialDialog.Builder(activity)
                .title(R.string.update_have_new)
                .content(newBean.getDes())
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(R.string.update_rightnow)
                .negativeText(newBean.getUnCancel() == 1
                        ? R.string.update_quit
                        : R.string.update_next)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        // For updates that cannot be skipped, the dialog stays open after the
                        // positive button is pressed.
                        if (newBean.getUnCancel() != 1) {
                            materialDialog.dismiss();
                        }
                        if (!busRegistered) {
                            busRegistered = true;
                            // This subscription is what lets clickToUpdate receive the
                            // UpdatePermissonEvent.
                            BusProvider.getInstance().register(UpdateManager.this);
                        }
                        activity.requestCameraPermission();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        if (newBean.getUnCancel() == 1) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        } else {
                            materialDialog.dismiss();
                            release();
                        }
                    }
                })
                .build();
        updateDialog.show();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void clickToUpdate(UpdatePermissonEvent event) {
        if (event.isGetPermisson) {
            // Acts only when no download is in progress; setting idle right away makes repeated
            // events do nothing.
            if (downloadState == stateUnset) {
                Logger.d(StringDecoder.decode(""));
                downloadState = stateIdle;
                // The name is the prefix, the version code and a fixed suffix, so each version
                // gets its own file.
                String fileName = fileNamePrefix + updateInfo.getVersionCode()
                        + StringDecoder.decode("");
                apkFile = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // A file left by an earlier download is verified instead of downloaded again.
                if (!apkFile.exists()) {
                    checkNetworkAndDownload(event.activity, updateInfo);
                } else {
                    verifyAndInstall(event.activity);
                }
            }
        } else {
            Toast.makeText(event.activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    private void verifyAndInstall(final Context context) {
        // The digest is computed on an IO thread and compared on the main thread; if the file is
        // missing, nothing is emitted and a new download starts instead.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                emitFileMd5(subscriber);
            }

            public void emitFileMd5(Subscriber<? super String> subscriber) {
                if (apkFile != null && apkFile.exists()) {
                    subscriber.onNext(SystemUtils.getFileDigest(apkFile));
                } else {
                    checkNetworkAndDownload(context, updateInfo);
                }
            }
        }).compose(RxSchedulers.<String>ioToMain())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String serverMd5) {
                        handleMd5(serverMd5);
                    }

                    public void handleMd5(String serverMd5) {
                        // A match resets downloadState and installs; a mismatch downloads again.
                        if (serverMd5.equals(updateInfo.getMd5())) {
                            downloadState = stateUnset;
                            installDownloadedApk();
                        } else {
                            checkNetworkAndDownload(context, updateInfo);
                            showToast(StringDecoder.decode(""));
                        }
                    }
                });
    }

    private void checkNetworkAndDownload(final Context context,
                                         final AppUpdate.NewBean newBean) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        // Any network type other than the one compared here first shows a confirmation dialog.
        if (!deviceInfo.getNetworkType().equals(StringDecoder.decode(""))) {
            new MaterialDialog.Builder(context)
                    .title(R.string.update_in_3g_content)
                    .content(newBean.getDes())
                    .cancelable(newBean.getUnCancel() == 1)
                    .positiveText(R.string.btn_make_sure)
                    .negativeText(newBean.getUnCancel() == 1
                            ? R.string.update_quit
                            : R.string.update_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            // Registers the receiver, rebuilds apkFile from the version code, then
                            // starts the service, in that order.
                            registerProgressReceiver(context);
                            String fileName = fileNamePrefix + newBean.getVersionCode()
                                    + StringDecoder.decode("");
                            apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                    fileName);
                            startDownload(context, newBean.getUnCancel() == 1, newBean.getUrl());
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            if (newBean.getUnCancel() == 1) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            } else {
                                // Resetting downloadState lets a later permission event start the
                                // download again.
                                downloadState = stateUnset;
                                release();
                            }
                        }
                    }).build()
                    .show();

        } else {
            registerProgressReceiver(context);
            startDownload(context, newBean.getUnCancel() == 1, newBean.getUrl());
        }

    }

    /**
     * Each flag is cleared before its unregister call, so calling release again does nothing.
     */
    public void release() {
        if (receiverState == stateRunning) {
            if (broadcastManager != null) {
                receiverState = stateUnset;
                broadcastManager.unregisterReceiver(progressReceiver);
            }
        }
        if (busRegistered) {
            busRegistered = false;
            BusProvider.getInstance().unregister(this);
        }
    }
}
