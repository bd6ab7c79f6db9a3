/*
 * Downloads an update APK from a bound background service and opens the system installer once the
 * file passes an MD5 check. Clients bind and talk to handler through a Messenger. MSG_CLIENT
 * stores a reply Messenger, and MSG_DOWNLOAD stores the apk details, shows a progress notification
 * and starts one DownloadTask thread. That thread writes to a .tmp file, resuming with an HTTP
 * Range request, and posts progress, failure and completion back to handler, which updates the
 * notification and forwards status to the client. When the network returns while the downloading
 * flag is still set, a connectivity receiver starts a fresh thread that resumes from the same .tmp
 * file.
 */
package com.selrero.msdoctorassistant.ui.update;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.selrero.msdoctorassistant.core.BaseApplication;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import utils.NotificationHelper;

import app.util.ToastUtils;

public class UpdateService extends Service {
    public static final String TAG = "==========UpdateService=======";

    /**
     * Built once, when the class loads, from BaseApplication.mContext, so that context must exist
     * before the class is first used; the trailing slash lets file names be appended directly.
     */
    public static final String DOWNLOAD_DIR = BaseApplication.mContext.getExternalFilesDir(
        Environment.DIRECTORY_DOWNLOADS) + "/";

    public NotificationManager notificationManager;
    public Notification notification = null;
    public NotificationHelper notificationHelper = new NotificationHelper();
    /**
     * Stays null until a client sends MSG_CLIENT, and until then every status reply to the client
     * is dropped.
     */
    public Messenger clientMessenger = null;
    public DownloadTask downloadTask = null;

    /**
     * These apk fields are set only by MSG_DOWNLOAD, and download() reads apkVersion from here to
     * build its file names.
     */
    public String apkUrl;
    public String apkMd5;
    public String apkVersion;
    public String apkContent;
    public int apkType;
    public File apkFile;

    /**
     * MSG_DOWNLOAD is also the reply code the client receives, carrying the progress percentage in
     * arg1.
     */
    public static final int MSG_CLIENT = 0;
    public static final int MSG_DOWNLOAD = 1;
    public static final int MSG_PROGRESS = 2;
    public static final int MSG_COMPLETE = 3;
    public static final int MSG_FAIL = 4;
    public static final int MSG_ERROR_REMIND = 5;

    public static final int UPDATE_REQ_NORMAL = 1;//正常更新
    public static final int UPDATE_REQ_FORCE = 2;//强制更新

    public enum UpdateType {
        push,//推送更新
        check,//主动检查
        force,//强制更新
    }

    public UpdateService() {
    }

    public NotificationCompat.Builder notificationBuilder;
    /**
     * Written by the download thread and read on the handler's thread; it is kept in 0 to 99 while
     * data is streaming and set to 100 only on completion.
     */
    public int progress;//更新进度
    /**
     * Set when download() starts, and cleared by MSG_FAIL, MSG_COMPLETE or a cancel; the
     * connectivity receiver restarts a download only while this is true.
     */
    public boolean downloading;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLIENT:
                    clientMessenger = msg.replyTo;
                    break;
                case MSG_DOWNLOAD:
                    BaseBundle data = msg.getData();
                    apkUrl = data.getString("apk_url");
                    apkMd5 = data.getString("apk_md5");
                    apkVersion = data.getString("apk_version");
                    apkContent = data.getString("apk_content");
                    apkType = data.getInt("apk_type");
                    Intent clickIntent = new Intent(UpdateService.this, UpdateActivity.class);
                    clickIntent.putExtra(UpdateActivity.Companion.getEXTRA_UPDATE_URL(), apkUrl);
                    clickIntent.putExtra(UpdateActivity.Companion.getEXTRA_UPDATE_VERSION(), apkVersion);
                    clickIntent.putExtra(UpdateActivity.Companion.getEXTRA_UPDATE_CONTENT(), apkContent);
                    clickIntent.putExtra(UpdateActivity.Companion.getEXTRA_UPDATE_TYPE(), apkType);
                    notificationBuilder = notificationHelper
                        .createBuilder(getApplicationContext(), progress, "正在下载新版本：v" + apkVersion,
                            clickIntent);
                    notification = notificationBuilder.setProgress(100, progress, false)
                        .setContentText("已经下载" + String.valueOf(progress) + "%").build();
                    // The hash of apkUrl is the notification id, so each later notify for the same
                    // URL replaces this one notification instead of adding another.
                    notificationManager.notify(apkUrl.hashCode(), notification);
                    // Allows only one live download thread; a repeated MSG_DOWNLOAD while one is
                    // running only refreshes the fields and the notification.
                    if (downloadTask == null || !downloadTask.isAlive()) {
                        downloadTask = new DownloadTask(apkUrl, apkMd5);
                        downloadTask.start();
                    }
                    break;
                case MSG_FAIL:
                    // Clearing the flag stops the connectivity receiver from restarting the
                    // download after a final failure.
                    downloading = false;
                    notificationBuilder = notificationHelper
                        .createBuilder(getApplicationContext(), progress, "正在下载新版本：v" + apkVersion,
                            null);
                    if (notificationBuilder != null && notificationManager != null) {
                        notification = notificationBuilder.setProgress(100, progress, false)
                            .setContentText("下载失败").setOngoing(false).build();
                        notificationManager.notify(apkUrl.hashCode(), notification);
                    }
                    break;
                case MSG_ERROR_REMIND:
                    // The text comes from notifyError and is shown here so the toast is raised on
                    // the handler's thread, not the worker.
                    String error = String.valueOf(msg.obj);
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.INSTANCE.showShort(error);
                    }
                    break;
                case MSG_PROGRESS:
                    try {
                        // The client gets the progress as MSG_DOWNLOAD with arg1 set, while the
                        // notification shows the same number.
                        Message replyMsg = Message.obtain(null, MSG_DOWNLOAD);
                        replyMsg.arg1 = progress;
                        notificationBuilder = notificationHelper
                            .createBuilder(getApplicationContext(), progress, "正在下载新版本：v" + apkVersion,
                                null);
                        if (notificationBuilder != null && notificationManager != null) {
                            notification = notificationBuilder.setProgress(100, progress, false)
                                .setContentText("已经下载" + String.valueOf(progress) + "%").build();
                            notificationManager.notify(apkUrl.hashCode(), notification);
                            // At 100 the notification is removed, so a finished download leaves no
                            // progress entry behind.
                            if (100 == progress) {
                                notificationBuilder.setContentText("下载完成");
                                notificationManager.notify(apkUrl.hashCode(), notification);
                                notificationManager.cancel(apkUrl.hashCode());
                            }
                        }
                        if (clientMessenger != null) {
                            clientMessenger.send(replyMsg);
                        }
                    } catch (RemoteException exception) {
                        exception.printStackTrace();
                    }
                    break;
                case MSG_COMPLETE:
                    // The queued MSG_PROGRESS is handled after this case returns, so installApk
                    // starts before the client sees 100.
                    downloadTask = null;
                    progress = 100;
                    downloading = false;
                    handler.sendEmptyMessage(MSG_PROGRESS);
                    installApk();
                    break;
            }
        }
    };

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isConnected()) {
                // Restarts only if a download was in progress and its thread has ended, for
                // example after retry found no network; the new task resumes from the bytes
                // already in the .tmp file.
                if (downloading && (downloadTask == null || !downloadTask.isAlive())) {
                    downloadTask = new DownloadTask(apkUrl, apkMd5);
                    downloadTask.start();
                }
            }
        }
    };
    public IntentFilter intentFilter;

    @Override
    public IBinder onBind(Intent arg0) {
        // Each bind returns a new Messenger, but all of them feed the same handler and shared
        // fields.
        Messenger messenger = new Messenger(handler);
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(
            NOTIFICATION_SERVICE);
        // The null check keeps this instance from registering the receiver twice; onDestroy
        // unregisters it.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(connectivityReceiver, intentFilter);
        }

    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops the service once clients unbind, so it lives only while a client stays bound.
        stopSelf();
        return super.onUnbind(intent);
    }

    /**
     * One download runs per thread; failures retry by calling download() again on the same thread.
     */
    public class DownloadTask extends Thread {

        /**
         * Any value of zero or more stops the read loop; volatile so a setCancelFlag call from
         * another thread is seen inside the loop.
         */
        public volatile int cancelFlag = -1;//1代表主动取消下载 2代表取消下载并删除临时文件
        /**
         * Starts at the .tmp length, so progress counts bytes kept from earlier attempts.
         */
        public long downloadedBytes = -1L;//已下载多少字节
        public long totalBytes = -1L;
        /**
         * Reset to 0 after each successful connect, so the limit of three counts consecutive
         * failures only.
         */
        public int retryCount;
        public int resetCount = 0;
        public String url;
        public String expectedMd5;

        public DownloadTask(String url, String md5) {
            this.url = url;
            this.expectedMd5 = md5;
        }

        @Override
        public void run() {
            download();
        }

        /**
         * Without a network it only reports an error and returns; downloading stays true, so the
         * connectivity receiver resumes the download later.
         */
        public final void retry(long expectedBytes) {
            if (!NetworkUtils.isConnected()) {
                notifyError("下载出错啦，请检查网络后继续!");
            } else {
                download();
            }
        }

        /**
         * Compares hex digests ignoring case. A mismatch deletes the file, and an empty expected
         * MD5 returns false without deleting, so the caller treats the file as bad.
         */
        public final boolean verifyMd5(File file) {
            String md5 = FileUtils.getFileMD5ToString(file);
            //下载完成，去验证md5
            if (!TextUtils.isEmpty(expectedMd5)) {
                if (expectedMd5.equalsIgnoreCase(md5)) {
                    return true;
                } else {
                    file.delete();
                    notifyError("下载文件异常");
                    return false;
                }
            } else {
                return false;
            }
        }

        public final void download() {
            downloading = true;
            FileOutputStream fos = null;
            InputStream is = null;
            long contentLength = 0L;
            try {
                // 如果目录不存在则创建
                File dir = new File(DOWNLOAD_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Deletes the apk named after the installed version, a file left by an earlier
                // update.
                File apkNewerFile = new File(
                    DOWNLOAD_DIR + "com.selrero.msdoctorassistant_" + AppUtils.getAppVersionName() + ".apk");
                if (apkNewerFile.exists()) {
                    apkNewerFile.delete();
                }
                apkFile = new File(
                    DOWNLOAD_DIR + "com.selrero.msdoctorassistant_" + apkVersion + ".apk");
                File tmpCheckFile = new File(
                    DOWNLOAD_DIR + "com.selrero.msdoctorassistant_" + apkVersion + ".tmp");
                // apkVersion comes from the client's bundle and is spliced into the file names, so
                // a name resolving outside DOWNLOAD_DIR, such as one containing "../", ends the
                // download as a failure.
                if (!isInDownloadDir(apkFile) || !isInDownloadDir(tmpCheckFile)) {
                    notifyError("下载文件异常");
                    notifyClient(MSG_FAIL);
                    handler.sendEmptyMessage(MSG_FAIL);
                    return;
                }

                // A complete apk whose MD5 matches skips the network; a mismatching one is deleted
                // by verifyMd5 and downloaded again.
                if (apkFile != null && apkFile.exists()) {
                    if (verifyMd5(apkFile)) {
                        handler.sendEmptyMessage(MSG_COMPLETE);
                        notifyClient(MSG_COMPLETE);
                        return;
                    }
                }

                File tmpFile = new File(
                    DOWNLOAD_DIR + "com.selrero.msdoctorassistant_" + apkVersion + ".tmp");
                String tmpPath = tmpFile.getAbsolutePath();

                // Append mode puts resumed bytes after those already in the temp file.
                fos = new FileOutputStream(tmpPath, true);
                HttpURLConnection connection = null;
                // A cancel set before connecting returns here; finally still closes fos.
                if (cancelFlag >= 0) {
                    return;
                }
                URL urlObj = new URL(url);
                connection = (HttpURLConnection) urlObj.openConnection();
                // 设置请求方式
                connection.setRequestMethod("GET");
                // 设置接收数据编码格式
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.addRequestProperty("Connection", "keep-alive");

                // A timeout throws an IOException, which goes through the retry path in the catch
                // block.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);

                if (tmpFile.exists()) {
                    // 设置开始位置
                    if (tmpFile.length() > 0L) {
                        // With 1048576 bytes already in the temp file this sends "bytes=1048576-".
                        connection.setRequestProperty("Range",
                            "bytes=" + tmpFile.length() + "-");
                    }
                }
                connection.connect();
                // A reply other than 206 carries the whole file, so the stream is reopened in
                // truncating mode; the temp file then has length 0 and downloadedBytes below
                // starts at 0.
                if (tmpFile.length() > 0L
                    && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    // 服务器未按断点续传返回，从头写入
                    fos.close();
                    fos = new FileOutputStream(tmpPath, false);
                }

                notifyClient(MSG_PROGRESS);

                is = connection.getInputStream();
                downloadedBytes = tmpFile.length();//已下载的
                // For a 206 reply this is the remaining length: 3000000 bytes kept plus 7000000
                // reported gives totalBytes 10000000. It is -1 when the server sends no length.
                contentLength = connection.getContentLength();
                long currentTotalLen = downloadedBytes + contentLength;
                totalBytes = currentTotalLen;//总下载量
                // Too little free space is thrown as an IOException, so it is counted and retried
                // like a network error.
                if (FileUtils.getFsAvailableSize(DOWNLOAD_DIR) < contentLength) {
                    throw new IOException("no room");
                }
                retryCount = 0;

                byte[] buf = new byte[4096];
                int ch = -1;
                int k = 0;
                // Ends on cancel or when read returns -1 at end of stream; the check inside
                // catches a cancel that arrives during the read.
                while ((cancelFlag < 0) && (ch = is.read(buf)) > 0) {
                    if (cancelFlag >= 0) {
                        break;
                    }

                    fos.write(buf, 0, ch);
                    downloadedBytes += ch;
                    // 每50次读取更新一次进度
                    if (0 == k % 50) {
                        // With 5000000 of 10000000 bytes this gives 50; over 100 is clamped to 99
                        // so only MSG_COMPLETE reports 100.
                        progress = (int) ((float) downloadedBytes * 100 / totalBytes);
                        if (progress > 100) progress = 99;
                        handler.sendEmptyMessage(MSG_PROGRESS);
                    }
                    k++;
                }
                is.close();
                fos.close();

                // Cancel value 1 keeps the temp file so a later download resumes from it.
                if (cancelFlag == 1) {}
                //取消下载并且删除临时文件
                else if (cancelFlag == 2) {
                    tmpFile.delete();
                } else {
                    //验证md5
                    boolean isAble = verifyMd5(tmpFile);

                    if (!isAble) {
                        notifyError("下载文件异常");
                        notifyClient(MSG_FAIL);
                        handler.sendEmptyMessage(MSG_FAIL);
                        tmpFile.delete();
                        return;
                    }

                    // The .tmp name becomes the .apk name in the same folder; installApk uses this
                    // apkFile.
                    apkFile = new File(tmpFile.getParent(),
                        tmpFile.getName().replace(".tmp", ".apk"));
                    tmpFile.renameTo(apkFile);
                    tmpFile.delete();
                    handler.sendEmptyMessage(MSG_COMPLETE);
                    notifyClient(MSG_COMPLETE);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Retries up to three times; on the fourth consecutive failure the temp file is
                // deleted so the next attempt starts from byte zero.
                if (++retryCount > 3) {
                    notifyClient(MSG_FAIL);
                    handler.sendEmptyMessage(MSG_FAIL);
                    notifyError("下载出错啦，请检查网络后继续!");
                    File tmpFile = new File(
                        DOWNLOAD_DIR + "com.selrero.msdoctorassistant_" + apkVersion + ".tmp");
                    if (isInDownloadDir(tmpFile)) {
                        tmpFile.delete();
                    }
                } else {
                    retry(contentLength);
                }
            } finally {
                // Only a cancel clears the flag here; failure and completion clear it through
                // handler messages.
                if (cancelFlag >= 0) {
                    downloading = false;
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public void setCancelFlag(int flag) {
            cancelFlag = flag;
        }

        /**
         * Compares canonical paths, so "." and ".." segments are resolved before the parent is
         * checked; an IOException counts as outside.
         */
        private boolean isInDownloadDir(File file) {
            try {
                File base = new File(DOWNLOAD_DIR).getCanonicalFile();
                File parent = file.getCanonicalFile().getParentFile();
                return base.equals(parent);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Posts the text to handler, which shows it as a toast.
         */
        public final void notifyError(String error) {
            Message msg = Message.obtain();
            msg.what = MSG_ERROR_REMIND;
            msg.obj = error;
            handler.sendMessage(msg);
        }
    }

    /**
     * From Android N a FileProvider content URI with a read grant is used; its authority must
     * match a provider the app declares. Older versions use a plain file URI. NEW_TASK is needed
     * because a Service starts the activity.
     */
    public final void installApk() {
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri
                = FileProvider.getUriForFile(BaseApplication.mContext,
                "com.selrero.msdoctorassistant.fileProvider", apkFile);

            install.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            install.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(install);
    }

    /**
     * Sends only the message code with no payload; it does nothing without a registered client,
     * and a RemoteException from a client that has gone is only logged.
     */
    public final void notifyClient(int msgId) {
        try {
            Message msg = Message.obtain();
            msg.what = msgId;
            if (clientMessenger != null) {
                clientMessenger.send(msg);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
