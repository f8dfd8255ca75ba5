/*
 * A settings screen fragment that lets the user pick a connection type and VSAT address, open the
 * ship info, feedback and privacy screens, switch the language, test the network, upload or delete
 * the current log file, check for and install an app update, and exit. Every tappable row is
 * routed through the single onClick switch, which hands each row to a helper that shows dialogs
 * and calls SharedPreferencesUtil, OkHttp or the app's HTTP helpers. The connection choice is kept
 * in preferences as an index into nameList, so that array's order is shared by onCreateView and
 * selectLianjie. The update path runs in order: checkVersion, showUpdateFirstDialog,
 * showUpdateSecondDialog, startUpload and installApkO, each step starting the next from a
 * callback. The EventBus subscription and the ButterKnife binding are made in onCreateView and
 * released in onDestroyView.
 */
package com.priviren.ocean_fishery_app_pad.fishery.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ansen.http.net.HTTPCaller;
import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.FeedBackActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.Guidance_line;
import com.priviren.ocean_fishery_app_pad.fishery.activities.PrivacActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.ShipInfoActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.AppVersion;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.AppUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.FileSizeUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MyDate;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.Version;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.lianjie_txt)
    TextView lianjieTxt;
    @BindView(R.id.versionname)
    TextView versionname;
    @BindView(R.id.ll_version)
    RelativeLayout llVersion;
    @BindView(R.id.out_app_btn)
    RelativeLayout outAppBtn;
    @BindView(R.id.ship_set_btn)
    RelativeLayout shipSetBtn;
    @BindView(R.id.net_lay)
    RelativeLayout netLay;

    @BindView(R.id.yuyan_lay)
    RelativeLayout yuyanLay;


    @BindView(R.id.feedback_lay)
    RelativeLayout feedbackLay;

    @BindView(R.id.uploadlog)
    TextView uploadlog;

    @BindView(R.id.clearlog)
    TextView clearlog;

    @BindView(R.id.lianjie_btn)
    RelativeLayout lianjieBtn;
    @BindView(R.id.yinsi_lay)
    RelativeLayout yinsi_lay;

    /**
     * Inflated view kept across onCreateView calls, so the layout is inflated once per fragment
     * instance and reused after onDestroyView.
     */
    private View view = null;

    /**
     * Binding from the latest ButterKnife.bind call; onDestroyView releases it, and the next
     * onCreateView creates a new one.
     */
    Unbinder unbinder;

    /**
     * Download progress dialog, created in startUpload and then updated and dismissed from the
     * download listener callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Built when the fragment is constructed, in the language active then. The position of each
     * entry is what gets stored under "equipmentWhich", so reordering this array changes the
     * meaning of values already saved; positions 1 to 4 ask for an IP address in selectLianjie.
     */
    private String[] nameList = {LanguageUtil.getReStr(R.string.text240),
            LanguageUtil.getReStr(R.string.text241),
            LanguageUtil.getReStr(R.string.text242),
            LanguageUtil.getReStr(R.string.text243),
            LanguageUtil.getReStr(R.string.text744)};

    /**
     * Language picker entries: position 1 saves "en" and every other position saves "zh" (see the
     * yuyan_lay case).
     */
    private String[] languageList = {LanguageUtil.getReStr(R.string.text223),
            LanguageUtil.getReStr(R.string.text224)};
    @BindView(R.id.logcat_txt_lay)
    RelativeLayout logcat_txt_lay;
    @BindView(R.id.log_search_ctrl)
    Switch logSearchCtrl;

    /**
     * The hosting activity, captured in onCreateView and used as the context for all dialogs,
     * toasts and intents in this fragment.
     */
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.my_layout, container, false);
        }
        // Binding is repeated on every call, because onDestroyView unbinds even though the cached
        // view is kept.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroyView unregisters to keep the pair balanced.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = getActivity();
        String versionName = "";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            versionname.setText(LanguageUtil.getReStr(R.string.text767) + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored index is used directly into nameList, so it must lie in 0 to 4; with nothing
        // stored it defaults to 0, the first entry.
        int i = (Integer) SharedPreferencesUtil.getData("equipmentWhich", 0);
        String shebei = nameList[i];
        if (shebei.equals(LanguageUtil.getReStr(R.string.text240)) || shebei.equals(LanguageUtil.getReStr(R.string.text241)) || shebei.equals(LanguageUtil.getReStr(R.string.text242)) || shebei.equals(LanguageUtil.getReStr(R.string.text744))) {
            String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
            if (!StringFacs.isEmpty(vsat_ip)) {
                shebei = shebei + "(" + vsat_ip + ")";
            }
        }
        lianjieTxt.setText(shebei);

        initListener();


        return view;
    }


    /**
     * Routes every row to onClick; the log switch gets its own listener because it reports a
     * checked state rather than a click.
     */
    protected void initListener() {
        lianjieBtn.setOnClickListener(this);
        shipSetBtn.setOnClickListener(this);
        netLay.setOnClickListener(this);
        yuyanLay.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        outAppBtn.setOnClickListener(this);
        feedbackLay.setOnClickListener(this);
        uploadlog.setOnClickListener(this);
        clearlog.setOnClickListener(this);
        yinsi_lay.setOnClickListener(this);
        logSearchCtrl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on starts the app-wide logcat capture and reveals the log
                // rows; turning it off stops the capture and hides them again.
                if (isChecked) {
                    MyApp.startLogcatHelper();
                    logcat_txt_lay.setVisibility(View.VISIBLE);
                } else {
                    MyApp.stopLogcatHelper();
                    logcat_txt_lay.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Stays null for the rows that do not navigate; only the activity cases assign it.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.lianjie_btn:
                selectLianjie();
                break;
            case R.id.ship_set_btn:
                intent = new Intent(mContext, ShipInfoActivity.class);
                // SINGLE_TOP makes a repeated tap reuse the screen if it is already on top instead
                // of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.net_lay:
                // The progress dialog is shown before the Wi-Fi check; it is cancelled right away
                // if Wi-Fi is off, otherwise in checkNetRequest's callback or by any EventBus
                // event in getEvnt.
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text245));
                if (AppUtil.isWifiOpened()) {
                    checkNetRequest();
                } else {
                    UIUtil.cancelProgressDialog();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(LanguageUtil.getReStr(R.string.text246));
                    builder.setMessage(LanguageUtil.getReStr(R.string.text247));
                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text248), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.yuyan_lay:
                // The chosen language goes through showSaveLanguage, which restarts the process,
                // so nothing after the selection runs.
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text249))
                        .setItems(languageList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 1) {
                                    showSaveLanguage("en");
                                } else {
                                    showSaveLanguage("zh");
                                }
                            }
                        })
                        .show();
                break;
            case R.id.ll_version:
                // The update check needs all-files access (on R and later), then
                // WRITE_EXTERNAL_STORAGE, then the unknown-sources grant. Each missing step opens
                // its request or settings page, and the button has to be pressed again afterwards.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        boolean haveInstallPermission;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //先判断是否有安装未知来源应用的权限
                            haveInstallPermission = MyApp.getContext().getPackageManager().canRequestPackageInstalls();
                            if (haveInstallPermission) {
                                checkVersion(mContext);
                            } else {
                                //跳转设置页让用户手动打开
                                Uri uri = Uri.parse("package:com.priviren.ocean_fishery_app_pad");
                                Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                                startActivityForResult(intent1, 10086);
                            }
                        } else {
                            checkVersion(mContext);
                        }
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
                    normalDialog.setIcon(R.mipmap.gengxinsecond);
                    normalDialog.setTitle(LanguageUtil.getReStr(R.string.text250));
                    normalDialog.setMessage(LanguageUtil.getReStr(R.string.text768));
                    normalDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text253),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the system all-files-access page; the version row has
                                    // to be tapped again after returning for the check to
                                    // continue.
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    startActivityForResult(intent, 22);
                                }
                            });
                    normalDialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    normalDialog.create().show();
                }

                break;
            case R.id.out_app_btn:
                Exit(mContext);
                break;
            case R.id.feedback_lay:
                intent = new Intent(mContext, FeedBackActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.uploadlog:
                // The log file is named from the stored ship MMSI and MyDate.getFileName(), under
                // fish_log on external storage when it is mounted and otherwise under the app's
                // files directory.
                String tag_mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
                String whichAppFileName = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fish_log" : mContext
                        .getFilesDir().getAbsolutePath() + File.separator + "fish_log";
                // With an empty shipMMSI the name becomes "fish--<date part>.log"; the clear-log
                // case builds the identical path, so both act on the same file.
                String fileName = whichAppFileName + "/" + "fish-" + tag_mmsi + "-" + MyDate.getFileName() + ".log";
                System.out.println("fileName:" + fileName);
                File file = new File(fileName);
                // Nothing is uploaded when the file is missing; a toast is shown instead.
                if (file.exists()) {
                    double fileSize = FileSizeUtil.getFileOrFilesSize(file, 2);
                    String mmsi = tag_mmsi;
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                    builder1.setIcon(R.mipmap.gengxinsecond);
                    builder1.setTitle(LanguageUtil.getReStr(R.string.text250));
                    builder1.setMessage(LanguageUtil.getReStr(R.string.text251) + fileSize + LanguageUtil.getReStr(R.string.text252));
                    builder1.setPositiveButton(LanguageUtil.getReStr(R.string.text253), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("mmsi", mmsi);
                            // The logcat capture is stopped before the upload starts, and
                            // post_file runs asynchronously, so the dialog closes without waiting
                            // for the result.
                            MyApp.stopLogcatHelper();
                            post_file(UrlUtil.uploadLog(), params, file);
                        }
                    });
                    builder1.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder1.create().show();
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text255));
                }
                break;
            case R.id.clearlog:
                String tag_mmsi1 = (String) SharedPreferencesUtil.getData("shipMMSI", "");
                String whichAppFileName1 = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fish_log" : mContext
                        .getFilesDir().getAbsolutePath() + File.separator + "fish_log";
                String fileName1 = whichAppFileName1 + "/" + "fish-" + tag_mmsi1 + "-" + MyDate.getFileName() + ".log";
                System.out.println("fileName:" + fileName1);
                File file1 = new File(fileName1);
                if (file1.exists()) {
                    // Success is reported only when deleteDir returns true, which needs the path
                    // to be a regular file; a missing file produces no message at all.
                    boolean boo = deleteDir(file1);
                    if (boo) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text256));
                    }
                }
                break;
            case R.id.yinsi_lay:
                startActivity(new Intent(mContext, PrivacActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The choice is saved first because restartApp ends the process and no code after it runs.
     */
    private void showSaveLanguage(String language) {
        SharedPreferencesUtil.saveData("language", language);
        LanguageUtil.changeAppLanguage(getActivity(), language, Guidance_line.class);
        restartApp(mContext);
    }

    /**
     * Starts the launcher activity in a fresh task from the application context, then kills the
     * current process so the app comes back up clean.
     */
    public static void restartApp(Context context) {
        Intent intent = MyApp.getInstance().getApplicationContext().getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // drops the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApp.getInstance().getApplicationContext().startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * Shows the connection list; picking an entry saves its index and name at once, and entries 1
     * to 4 then open a second dialog for the VSAT IP address.
     */
    private void selectLianjie() {

        new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(LanguageUtil.getReStr(R.string.text257))
                .setItems(nameList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index and the name are saved before any address is entered, so
                        // cancelling out of the address step still keeps the new choice.
                        SharedPreferencesUtil.saveData("equipmentWhich", which);
                        lianjieTxt.setText(nameList[which]);
                        SharedPreferencesUtil.saveData("equipment", nameList[which]);
                        if (which == 1 || which == 2 || which == 3 || which == 4) {
                            final String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                            final EditText inputServer = new EditText(getContext());
                            inputServer.setFocusable(true);
                            inputServer.setText(vsat_ip);
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            // Not cancelable, so the address dialog can be left only through its
                            // buttons.
                            builder.setCancelable(false);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // Resetting mShowing to true lets the positive button close
                                    // the dialog, including one kept open by an earlier neutral
                                    // press.
                                    DlgDisappearWhenClick(dialog, true);
                                    String str_ip = inputServer.getText().toString();
                                    // Validation only requires a non-empty text containing a dot:
                                    // "10" is rejected while "10.0" is accepted. On rejection the
                                    // label gets the suffix from text260 and the old vsat_ip is
                                    // kept.
                                    if (StringFacs.isEmpty(str_ip) || !str_ip.contains(".")) {
                                        lianjieTxt.setText(nameList[which] + LanguageUtil.getReStr(R.string.text260));
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                        return;
                                    }
                                    SharedPreferencesUtil.saveData("vsat_ip", str_ip);
                                    lianjieTxt.setText(nameList[which] + "(" + str_ip + ")");
                                    dialog.dismiss();
                                }
                            });
                            builder.setNeutralButton(LanguageUtil.getReStr(R.string.text262), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // mShowing is set to false so the dialog stays on screen after
                                    // this button, letting the user test addresses repeatedly
                                    // before confirming.
                                    DlgDisappearWhenClick(dialog, false);
                                    String str_ip = inputServer.getText().toString();
                                    if (StringFacs.isEmpty(str_ip) || !str_ip.contains(".")) {
                                        lianjieTxt.setText(nameList[which] + LanguageUtil.getReStr(R.string.text260));
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                        return;
                                    }
                                    SharedPreferencesUtil.saveData("vsat_ip", str_ip);
                                    lianjieTxt.setText(nameList[which] + "(" + str_ip + ")");
                                    // A valid address is saved and then used at once, together
                                    // with the current time string from DateUtil, to query the
                                    // VSAT position.
                                    VsatUtils.getInstance().getLonlat_vsat(str_ip, DateUtil.getInstance().getNowStr());
                                }
                            });
                            builder.show();
                        } else {
                            // Entry 0 needs no address, so only the label is set.
                            lianjieTxt.setText(nameList[which]);
                        }


                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Reflects on the private mShowing flag of the dialog's superclass; the automatic dismiss
     * after a button press does nothing while that flag is false. Any reflection failure is only
     * printed, leaving the normal close-on-click behaviour.
     */
    public void DlgDisappearWhenClick(DialogInterface dialog, boolean _clickOK) {
        try {
            Field field = dialog.getClass().getSuperclass()//Dialog
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            //通过mShowing控制点击按钮后对话框是否关闭，为false时对话框保持显示
            field.set(dialog, _clickOK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除文件（不处理文件夹）
    public boolean deleteDir(File dir) {
        // The result is true whenever the path is a regular file and delete() returned without
        // throwing; directories and missing paths give false.
        boolean isSuccess = false;
        try {
            if (dir.isFile()) {
                dir.delete();
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Builds a multipart form upload and sends it asynchronously; callers get no result back, only
     * a toast on success and log lines otherwise.
     */
    public void post_file(String url, Map<String, Object> params, File file) {
        OkHttpClient client = new OkHttpClient();

        // The file part is named "file" and sent as text/plain with its own file name; a null file
        // sends just the other fields.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

//先判断文件是否为空。
        if (file != null) {
            //MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
            //参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("file", file.getName(), body);
        }

//如果服务器还需要其他参数，同上。
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each map entry becomes one text form field, with values turned into strings; the
                // upload passes {"mmsi": value}, which adds a single "mmsi" field.
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));

            }
        }

        // The request is tagged with the context, which gives OkHttp something to match if calls
        // are cancelled by tag.
        Request request = new Request.Builder().url(url).post(builder.build()).tag(mContext).build();
        // A derived client with a 5000 ms read timeout; the base client's other settings are
        // carried over by newBuilder.
        OkHttpClient client1 = client.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build();
        client1.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged, so the user sees no message when the upload fails.
                Log.i("devlog", "onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The response body can be read only once, so it is stored before logging.
                    String body = response.body().string();
                    // OkHttp delivers onResponse on a worker thread, so the Toast is shown from the
                    // main thread's Looper and the worker returns to OkHttp.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text263));
                        }
                    });
                    Log.i("devlog", response.message() + " , body " + body);
                } else {
                    // Non-2xx responses are logged along with their body and show nothing to the
                    // user.
                    Log.i("devlog", response.message() + " error : body " + response.body().string());
                }
            }

        });
    }


    /**
     * Message dialog with a blank title; both buttons only close it.
     */
    private void hintSet(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(" ");
        builder.setMessage(text);
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text253), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }


    //获取OkHttp返回的json数据
    private void checkNetRequest() {
        // Asks the server's check-net URL and reports reachability through hintSet; the progress
        // dialog opened in onClick is cancelled here.
        String url = UrlUtil.url_checkNet();
        OkHttpClientManager.getInstance().asyncJsonObjectByUrl(52, url, new OkHttpClientManager.JsonObjectCallback() {
            @Override
            public void onResponse(int requestCode, JSONObject responseObj) {
                // The callback acts only on its own request code 52 and ignores any other.
                if (requestCode == 52) {
                    try {
                        UIUtil.cancelProgressDialog();
                        // Success means the JSON "code" field equals the string "200"; any other
                        // value gives the failure hint.
                        if(responseObj.getString("code").equals("200")){
                            hintSet(LanguageUtil.getReStr(R.string.text264));
                        }else{
                            hintSet(LanguageUtil.getReStr(R.string.text265));
                        }
                    } catch (Exception e) {
                        // A missing "code" field or any other exception while reading is shown as
                        // the same failure hint.
                        hintSet(LanguageUtil.getReStr(R.string.text265));
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread for every EventMsg and cancels the shared progress dialog first,
     * whatever the message type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(final EventMsg msg) {
        UIUtil.cancelProgressDialog();
        switch (msg.getMsgType()) {
            case 11:
            case 12:
                msg.getAntifakelat();
                msg.getAntifakelon();
                break;
            default:
                break;
        }
    }

    /*
     * 检查应用更新
     * */
    private void checkVersion(final Context context) {
        // The check URL is built from the MMSI of the ShipsInfo saved under "saveship", so a ship
        // must have been saved before the version row is used.
        String url = UrlUtil.url_checkVersion(((ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship")).getMMSI());
        OkHttpClientManager.getInstance().sendComplexForm(27, url, null, new OkHttpClientManager.JsonStringCallback() {
            @Override
            public void onResponse(int requestCode, String responseStr) {
                if (requestCode == 27) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    final AppVersion mAppVersion = gson.fromJson(responseStr, AppVersion.class);
                    try {
                        //获取APP版本比较
                        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // Compares the installed versionCode with the server's NUM: installed 5
                        // and server 6 starts the update path, while 6 and 6 shows the up-to-date
                        // toast.
                        int currentVersion = info.versionCode;
                        int newVersion = mAppVersion.getNUM();
                        if (newVersion > currentVersion) {
                            //  跳转APP更新界面
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                //先判断是否有这个系统权限，有就不需要进入这个设置界面
                                boolean b = Settings.System.canWrite(context);
                                // Without the write-settings permission the settings page is
                                // opened and no dialog follows; the check has to be run again
                                // afterwards. The update dialog is reached only on M and later.
                                if (!b) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    //APP更新提醒第一层弹框
                                    showUpdateFirstDialog(mAppVersion, context);
                                }
                            }
                        } else {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text266));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * First confirmation, showing the server's description of the new version; confirming leads to
     * the second dialog.
     */
    private void showUpdateFirstDialog(final AppVersion mAppVersion, final Context context) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setIcon(R.mipmap.gengxinfirst);
        normalDialog.setTitle(LanguageUtil.getReStr(R.string.text267));
        normalDialog.setMessage(LanguageUtil.getReStr(R.string.text268) + mAppVersion.getDESCRIBE() + LanguageUtil.getReStr(R.string.text269));
        normalDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text253),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showUpdateSecondDialog(mAppVersion, context);
                    }
                });
        normalDialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.create().show();
    }

    /**
     * Second confirmation; confirming starts the download from the server's DOWNURL.
     */
    private void showUpdateSecondDialog(final AppVersion mAppVersion, final Context context) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setIcon(R.mipmap.gengxinsecond);
        normalDialog.setTitle(LanguageUtil.getReStr(R.string.text267));
        normalDialog.setMessage(LanguageUtil.getReStr(R.string.text270));
        normalDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text253),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startUpload(mAppVersion.getDOWNURL(), context);
                    }
                });
        normalDialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.create().show();
    }

    /*
     **APP下载
     */
    private void startUpload(String url_download, final Context context) {
        // Creates the progress dialog but shows it only when the download reports its total size,
        // and it cannot be cancelled while running.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(LanguageUtil.getReStr(R.string.text271));
        progressDialog.setCancelable(false);
        // The download target path is derived by Version from the URL; installApkO later reads the
        // file from the same path.
        final String apkPath = Version.getSaveFilePath(url_download);

        HTTPCaller.getInstance().downloadFile(url_download, apkPath, null, new ProgressUIListener() {

            @Override
            public void onUIProgressStart(long totalBytes) {
                // The cast applies before the division, so progress is counted in KiB: a total of
                // 3,145,728 bytes gives a maximum of 3072.
                progressDialog.setMax((int) totalBytes / 1024);
                progressDialog.show();

            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                // Uses the same KiB scale as the maximum, so 1,048,576 bytes received shows as
                // 1024.
                progressDialog.setProgress((int) numBytes / 1024);
            }

            @Override
            public void onUIProgressFinish() {
                Toast.makeText(context, LanguageUtil.getReStr(R.string.text272),
                        Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                // Installation starts only after the download finishes and the dialog is
                // dismissed.
                installApkO(context, apkPath);
            }
        });
    }

    /**
     * The downloaded package is checked first, then installed directly or after the user grants
     * the unknown-sources permission on O and later.
     */
    private void installApkO(Context context, String apkPath) {
        // A package that fails the check is deleted and never handed to the installer.
        if (!isSignedLikeThisApp(context, apkPath)) {
            Log.i("devlog", "apk package or signature does not match: " + apkPath);
            new File(apkPath).delete();
            return;
        }
        boolean haveInstallPermission;
        // On O and later, the install needs the unknown-sources grant; without it the settings
        // page opens and the user must run the update again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先判断是否有安装未知来源应用的权限
            haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                AppUtil.installApk(context, apkPath);
            } else {
                //跳转设置页让用户手动打开
                Uri packageURI = Uri.parse("package:com.priviren.ocean_fishery_app_pad");
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10086);
            }
        } else {
            AppUtil.installApk(context, apkPath);
        }
    }

    /**
     * Returns true only when the downloaded archive has the same package name as this app and
     * exactly the same signature array as the installed copy.
     */
    private boolean isSignedLikeThisApp(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // Rejects an unreadable archive, one with no signatures, or one for a different package
        // before any comparison.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element and in order, so one matching certificate
            // on each side gives true, while the same certificates in a different order give
            // false.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Confirmation dialog; only the positive button calls exitAPP, and the negative one just
     * closes.
     */
    public void Exit(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(LanguageUtil.getReStr(R.string.text273));
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitAPP();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Finishes and removes every task of this app, then ends the process with System.exit.
     */
    private void exitAPP() {
        //finish所有的Activity
        ActivityManager activityManager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
            appTask.finishAndRemoveTask();
        }
        //结束进程
        System.exit(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration and the binding made in onCreateView; the cached view stays in
        // the field for the next onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
