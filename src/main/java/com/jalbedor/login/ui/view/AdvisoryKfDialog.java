/*
 * Shows a centered, dimmed popup built from an inflated layout. The popup offers either a copyable
 * code or an image panel, depending on whether mKfCode is empty. The popup is a separate Dialog
 * created in showDialog, not this instance, and showDialog must run first because it fills every
 * view field the other methods read. Tapping the download image runs checkPermission. That method
 * saves the image panel straight away when storage read and write are both granted, or explains
 * and requests them first. saveView renders the panel to a rounded bitmap, writes it under the
 * external cache directory and hands it to the gallery helper.
 */
package com.jalbedor.login.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalbedor.lib.R;
import com.jalbedor.login.ui.utils.ImageUtils;
import com.jalbedor.login.ui.utils.RequestPermissionUtil;

import java.io.File;

public class AdvisoryKfDialog extends Dialog {

    /**
     * Context given at construction. It is used for the permission checks, the cache directory and
     * toasts, and checkPermission casts it to Activity for the request, so callers must pass an
     * Activity here.
     */
    private Context mContext;

    private String mKfCode;
    public static final int WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT;
    private ImageView colse_img;
    private Button fzqq_btn, fzwechat_btn, phone_btn;
    private TextView title_text, kf_code_text;
    private ImageView iv_login_download;
    /**
     * The popup that is actually shown and dismissed; this instance only holds its fields and
     * listeners.
     */
    private Dialog dialog;
    private RelativeLayout ll_up, wechat_menu, wxCode_menu;

    private View dialogView;

    public AdvisoryKfDialog(Context context, String kfCode) {
        super(context);
        this.mKfCode = kfCode;
        this.mContext = context;
    }

    /**
     * Every findViewById here goes through the new dialog after setContentView, so each lookup
     * resolves inside the inflated layout.
     */
    public void showDialog(final Activity activity) {
        dialog = new Dialog(activity, R.style.custom_dialog_sdk);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_advisory_layout_sdk, null);
        ll_up = dialogView.findViewById(R.id.ll_up);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        wechat_menu = (RelativeLayout) dialog.findViewById(R.id.wechat_menu);
        wxCode_menu = (RelativeLayout) dialog.findViewById(R.id.wxCode_menu);
        colse_img = (ImageView) dialog.findViewById(R.id.colse_img);
        fzqq_btn = (Button) dialog.findViewById(R.id.fzqq_btn);
        fzwechat_btn = (Button) dialog.findViewById(R.id.fzwechat_btn);
        phone_btn = (Button) dialog.findViewById(R.id.phone_btn);
        title_text = (TextView) dialog.findViewById(R.id.title_text);
        kf_code_text = (TextView) dialog.findViewById(R.id.kf_code_text);
        iv_login_download = (ImageView) dialog.findViewById(R.id.iv_login_download);
        // Centers the popup at its content's size and dims the screen behind it; a null window
        // just keeps the style's defaults.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WRAP_CONTENT;
            lp.height = WRAP_CONTENT;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either value hides the code
        // row and shows the image panel instead.
        if (!TextUtils.isEmpty(mKfCode)) {
            kf_code_text.setText("客服号: " + mKfCode);
            wechat_menu.setVisibility(View.VISIBLE);
            wxCode_menu.setVisibility(View.GONE);
            title_text.setText("您可以通过搜索微信号添加客服");
        } else {
            wechat_menu.setVisibility(View.GONE);
            wxCode_menu.setVisibility(View.VISIBLE);
            title_text.setText("添加微信客服");
        }
        dialog.show();
        colse_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        fzwechat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies mKfCode as plain text through the activity's clipboard service; when the
                // code is empty, the row holding this button is hidden.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mKfCode);
                ToastUtils.showShort("复制成功");
            }
        });

        iv_login_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
    }


    private int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Both storage permissions are checked through PackageManager for this package, and the save
     * runs directly only when both are granted.
     */
    public void checkPermission() {
        PackageManager pm = mContext.getPackageManager();
        boolean canWrite = PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getPackageName());
        boolean canRead = (PackageManager.PERMISSION_GRANTED)
                == pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getPackageName());
        if ((canWrite) && (canRead)) {
            //有读写权限，直接保存
            saveView();
        } else {
            //没权限，先弹框说明申请这个权限的作用，再申请权限
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("需要存储权限");
            builder.setMessage("该权限用于访问或者存储设备上的照片，用来保存二维码。");
            // Requests write and read together with request code 2. The listener saves on grant
            // and shows a short toast on denial, and the cancel button only closes the
            // explanation.
            builder.setPositiveButton("授予权限", (dialogInterface, which) ->
                    new RequestPermissionUtil().requestPermissions((Activity) mContext,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            2,
                            new RequestPermissionUtil.OnHzhPermissionListener() {
                                @Override
                                public void onHzhPermissionGrantedListener(int requestCode, String[] grantedPermissionsArr) {
                                    saveView();
                                }

                                @Override
                                public void onHzhPermissionDenitedListener(int requestCode, String[] deniedPermissionsArr) {
                                    Toast.makeText(mContext, "权限获取失败", Toast.LENGTH_SHORT).show();
                                }
                            }));
            builder.setNegativeButton("取消", (dialogInterface, which) -> {
            });
            builder.show();
        }
    }

    /**
     * 指定控件保存到相册
     */
    private void saveView() {
        // wxCode_menu is assigned in showDialog; it is drawn into a bitmap and then passed through
        // ImageUtils.bitmapRadius before saving.
        Bitmap wxCodeBtm = ImageUtils.view2Bitmap(wxCode_menu, 0);
        Bitmap bitmap = ImageUtils.bitmapRadius(wxCodeBtm, 5, SizeUtils.dp2px(5), true);
        // Appending currentTimeMillis gives each save its own file name, so saves made at least a
        // millisecond apart never share a path.
        File file = new File(mContext.getExternalCacheDir(), "save_temp" + System.currentTimeMillis() + ".PNG");
        ImageUtils.saveImageToGallery(getContext(), bitmap, file);
        ToastUtils.showShort("保存成功");
    }

}
