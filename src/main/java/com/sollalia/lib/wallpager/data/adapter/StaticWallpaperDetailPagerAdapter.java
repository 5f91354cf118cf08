/*
 * Shows a swipeable list of wallpaper detail pages and handles each page's back, apply, download
 * and share buttons. Each page shows the first asset URL of the matching WallpagerResourceModel,
 * loaded with Glide. Apply opens a chooser dialog whose confirm button sets the home screen, the
 * lock screen or both on a background thread through WallpaperManager. Download saves the bitmap
 * to the gallery, asking for storage permission first if needed. Share opens the share dialog when
 * the file is already on disk; otherwise it downloads with isShowShare true, and that path calls
 * share again once the save succeeds. Result toasts are posted to the main looper.
 */
package com.sollalia.lib.wallpager.data.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.galtalin.base.ktx.ToastKtKt;
import com.caldedex.common.util.AdOptionUtil;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.WallpagerLib;
import com.sollalia.lib.wallpager.data.bean.ShareBean;
import com.sollalia.lib.wallpager.data.bean.WallpagerModel;
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel;
import com.sollalia.lib.wallpager.module.dialog.ShareDialogKtx;
import com.sollalia.lib.wallpager.utils.Config;
import com.sollalia.lib.wallpager.utils.ImgUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pages are inflated fresh on each instantiateItem call; the adapter keeps no per-page state
 * besides the position captured by each page's listeners.
 */
public class StaticWallpaperDetailPagerAdapter extends PagerAdapter {
    /**
     * Indexed by pager position. The URL of the first WallpagerModel in each entry's asset list is
     * the one used for display, apply, download and share.
     */
    private List<WallpagerResourceModel> wallpaperList;
    /**
     * Used to inflate layouts, build dialogs, show toasts and obtain WallpaperManager. The back
     * button finishes it only when it is an Activity, and onClickShare casts it to
     * FragmentActivity.
     */
    Context context;
    Boolean isShowToast = false;

    /**
     * Checked before any download and requested through PermissionsUtil when it is missing.
     */
    final static String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Created on the first showTipsDialog call and reused afterwards; each later call re-shows the
     * same Dialog and re-inflates its content.
     */
    Dialog mdialog;

    public StaticWallpaperDetailPagerAdapter(Context context) {
        this.context = context;
    }

    public void setShowToast(Boolean showToast) {
        isShowToast = showToast;
    }

    @Override
    public int getCount() {
        // The page count follows the view list from setData, not wallpaperList, so the two lists
        // can differ in length.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated page view itself as the key object, so identity
        // comparison is enough.
        return view == o;
    }

    /**
     * Only its size is read, in getCount; the views it holds are never added to the container.
     */
    private List<View> data;
    /**
     * Must be called before the pager asks for pages, because instantiateItem and every click
     * handler read wallpaperList. Until then getCount returns 0.
     */
    public void setData(List<View> data, ArrayList<WallpagerResourceModel> wallpaperList) {
        this.data = data;
        this.wallpaperList = wallpaperList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout is inflated without a parent and then added by hand. The same view is
        // returned so that isViewFromObject and destroyItem can match it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_static_wallpaper_details, null);
        container.addView(view);

        QMUIRadiusImageView imgDetail = view.findViewById(R.id.img_detail1);
        TextView llDownLoad = view.findViewById(R.id.ll_download);
        ImageView imgBack = view.findViewById(R.id.img_back);
        ImageView imgDownLoad = view.findViewById(R.id.img_download);
        ImageView imgShare = view.findViewById(R.id.img_share);
        // Page count comes from data, not wallpaperList. A page past the end of the model list gets
        // no image load.
        if (position<wallpaperList.size()) {
            List<WallpagerModel> asset = wallpaperList.get(position).getAsset();
            // An entry with a null or empty asset list keeps the layout's default image.
            if (asset!=null&&asset.size()>0) {
                Glide.with(imgDetail).load(asset.get(0).getUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_error).into(imgDetail);
            }
        }
        // Opens the wallpaper-type chooser for the page's first asset URL. The position is
        // captured when the page is built and looked up again at click time.
        llDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkUserPermission gate only applies when AdOptionUtil reports the app as
                // online. When it returns false the click does nothing; offline, the gate is
                // skipped.
                if (AdOptionUtil.INSTANCE.appIsOnline()){
                    if(!WallpagerLib.INSTANCE.checkUserPermission( context)) return;
                }
                List<WallpagerModel> asset = wallpaperList.get(position).getAsset();
                if (asset!=null&&asset.size()>0) {
                    showDialog(asset.get(0).getUrl());
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any other kind of context, the back button does nothing.
                if (context instanceof Activity){
                    ((Activity) context).finish();
                }
            }
        });
        // Passing false means a successful save ends with a toast instead of opening the share
        // dialog.
        imgDownLoad.setOnClickListener(v->{
            if (AdOptionUtil.INSTANCE.appIsOnline()){
                if(!WallpagerLib.INSTANCE.checkUserPermission( context)) return;
            }
            List<WallpagerModel> asset = wallpaperList.get(position).getAsset();
            if (asset!=null&&asset.size()>0) {
                onClickDownload(asset.get(0).getUrl(), false);
            }
        });
        imgShare.setOnClickListener(v->{
            // Work is posted to the main thread, where the dialogs it opens must be built, so the
            // click returns at once. Exceptions are only logged.
            new Handler(Looper.getMainLooper()).post(()->{
                // Uses the same online gate as the other buttons. The gate runs inside the posted
                // runnable, so its early return only ends that runnable.
                try {
                    if (AdOptionUtil.INSTANCE.appIsOnline()){
                        if(!WallpagerLib.INSTANCE.checkUserPermission( context)) return;
                    }
                    List<WallpagerModel> asset = wallpaperList.get(position).getAsset();
                    if (asset!=null&&asset.size()>0) {
                        onClickShare(asset.get(0).getUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view that instantiateItem added for this position.
        container.removeView((View) object);
    }

    /**
     * Shown while the storage permission request is open, and dismissed by both the granted and
     * the denied callbacks of onClickDownload.
     */
    private void showTipsDialog() {
        if(mdialog==null)mdialog = new Dialog(context);
        mdialog.setCancelable(true);
        mdialog.show();
        Window dialogWindow = mdialog.getWindow();
        // The content is inflated and set after show(), so the window exists when getWindow is
        // read.
        View layout = dialogWindow.getLayoutInflater().inflate(R.layout.dialog_pression_wall, null);
        dialogWindow.setContentView(layout);
        dialogWindow.setGravity(Gravity.TOP);
        // The width matches the parent and the height wraps its content, pinned to the top of the
        // screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.getDecorView().setBackground(context.getDrawable(R.drawable.rounded_white_bg));
        dialogWindow.getDecorView().setPadding(30, 30, 30, 30);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);

    }

    /**
     * Records the chooser's selection: 0 sets both screens, 1 the lock screen and 2 the home
     * screen. The field is shared by every dialog, so a new dialog starts with the value left by
     * the previous one. It starts at 0.
     */
    int click = 0;

    /**
     * Builds the chooser dialog for one image URL. The row listeners only update click and the
     * highlight, and the confirm button acts on whatever click holds when it is pressed.
     */
    private void showDialog(final String imgUrl) {
        Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        View layout = dialogWindow.getLayoutInflater().inflate(R.layout.dialog_wallpaper_type, null);
        LinearLayout setWallpaperAndLockScreenLayout=layout.findViewById(R.id.set_wallpaper_and_lock_screen);
        TextView setWallpaperAndLockScreenText = layout.findViewById(R.id.set_wallpaper_and_lock_screen_text);
        ImageView setWallpaperAndLockScreenTick = layout.findViewById(R.id.set_wallpaper_and_lock_screen_tick);
        LinearLayout setLockScreenLayout=layout.findViewById(R.id.set_lock_screen);
        TextView setLockScreenText = layout.findViewById(R.id.set_lock_screen_text);
        ImageView setLockScreenTick = layout.findViewById(R.id.set_lock_screen_tick);
        LinearLayout setWallpaperLayout=layout.findViewById(R.id.set_wallpaper);
        TextView setWallpaperText = layout.findViewById(R.id.set_wallpaper_text);
        ImageView setWallpaperTick = layout.findViewById(R.id.set_wallpaper_tick);
        Button enter=layout.findViewById(R.id.btn_enter);
        ImageButton closeDialog=layout.findViewById(R.id.close_dialog);

        LinearLayout setWallpaperAll=layout.findViewById(R.id.set_wallpaper_all);
        LinearLayout setVoiceAll=layout.findViewById(R.id.set_voice_all);

        TextView titleTy=layout.findViewById(R.id.title_ty);
        // The shared layout also has a voice section; here the wallpaper options are shown and the
        // voice options are hidden.
        titleTy.setText("请选择壁纸类型");
        setWallpaperAll.setVisibility(View.VISIBLE);
        setVoiceAll.setVisibility(View.GONE);

        // Each row handler sets click to its own code, gives its text the highlight colour and
        // tick, and greys out the other two rows. Pressing the lock-screen row, for example, sets
        // click to 1.
        setWallpaperAndLockScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click=0;
                setWallpaperAndLockScreenText.setTextColor(Color.parseColor("#FFCE5B"));
                setWallpaperAndLockScreenTick.setVisibility(View.VISIBLE);

                setLockScreenText.setTextColor(Color.parseColor("#8A8A8A"));
                setLockScreenTick.setVisibility(View.GONE);

                setWallpaperText.setTextColor(Color.parseColor("#8A8A8A"));
                setWallpaperTick.setVisibility(View.GONE);

            }
        });
        setLockScreenLayout.setOnClickListener(v->{
            click=1;
            setWallpaperAndLockScreenText.setTextColor(Color.parseColor("#8A8A8A"));
            setWallpaperAndLockScreenTick.setVisibility(View.GONE);

            setLockScreenText.setTextColor(Color.parseColor("#FFCE5B"));
            setLockScreenTick.setVisibility(View.VISIBLE);

            setWallpaperText.setTextColor(Color.parseColor("#8A8A8A"));
            setWallpaperTick.setVisibility(View.GONE);

        });
        setWallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click=2;
                setWallpaperAndLockScreenText.setTextColor(Color.parseColor("#8A8A8A"));
                setWallpaperAndLockScreenTick.setVisibility(View.GONE);

                setLockScreenText.setTextColor(Color.parseColor("#8A8A8A"));
                setLockScreenTick.setVisibility(View.GONE);

                setWallpaperText.setTextColor(Color.parseColor("#FFCE5B"));
                setWallpaperTick.setVisibility(View.VISIBLE);
            }
        });



        // The wallpaper is set on a new thread because fetching the bitmap and calling setBitmap
        // are blocking work. The dialog is cancelled at once without waiting for the result; any
        // click value other than 0, 1 or 2 sets nothing.
        enter.setOnClickListener(v->{
            new Thread(()->{
                try {
                    if(click==0){
                        setLockAndWallPaper(imgUrl);
                    }
                    else if(click==1){
                        setLockWallPaper(imgUrl);
                    }
                    else if(click==2){
                        setWallpaper(imgUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            dialog.cancel();
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Layout and decoration are applied after the content is set. The dialog is centered and
        // sized to its content.
        dialogWindow.setContentView(layout);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.getDecorView().setBackground(context.getDrawable(R.drawable.rounded_white_bg));
        dialogWindow.getDecorView().setPadding(30, 30, 30, 30);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);

    }

    /**
     * Fetches the bitmap once and applies it twice: first with the same call setWallpaper uses,
     * then with FLAG_LOCK as setLockWallPaper does. Any exception, including one from the first
     * call, leads to the failure toast.
     */
    private void setLockAndWallPaper(String imgUrl) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            Bitmap bitmap=ImgUtils.getbitmap(imgUrl);
            wallpaperManager.setBitmap(bitmap);
            // A null crop hint applies the whole bitmap, and true allows the wallpaper to be
            // backed up.
            wallpaperManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_LOCK);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context,"壁纸设置成功");
                }
            });
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context,"设置锁屏壁纸失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Only IOException is caught here. Any other exception reaches the catch in the confirm-button
     * thread, which logs it and shows no toast.
     */
    private void setWallpaper(String imgUrl) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            wallpaperManager.setBitmap(ImgUtils.getbitmap(imgUrl));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context,"设置桌面壁纸成功");
                }
            });
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context,"设置桌面壁纸失败");
                }
            });
            e.printStackTrace();
        }
    }

    private void setLockWallPaper(String imgUrl) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            // FLAG_LOCK restricts the change to the lock screen. As in setWallpaper, only
            // IOException produces the failure toast.
            wallpaperManager.setBitmap(ImgUtils.getbitmap(imgUrl),null,true,WallpaperManager.FLAG_LOCK);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context,"设置锁屏壁纸成功");
                }
            });

        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastKtKt.longToast(context,"设置锁屏壁纸失败");
                }
            });
            e.printStackTrace();
        }
    }


    /**
     * Saves the image under Config.NBJY_WALLPAGER_STORAGE_DIR using the URL's file name, and skips
     * the work when that file already exists. When isShowShare is true, a successful save hands
     * the URL back to onClickShare.
     */
    void onClickDownload(final String imgUrl,boolean isShowShare) {
        // The name comes from the URL, so the same URL always maps to the same file, which is what
        // the existence check relies on.
        final String fileNameWithSuffix = ImgUtils.getFileNameWithSuffix(imgUrl);
        final File file = new File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileNameWithSuffix);
        // When permission is already granted, the save runs directly on a new thread; otherwise
        // the same work runs inside the permission-granted callback.
        if (PermissionsUtil.hasPermission(context, PERMISSIONS)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // An existing file counts as already downloaded: only a toast is shown,
                    // nothing is fetched, and the share dialog does not open.
                    if (file.exists()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context,"该图片已存在相册",Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        try {
                            Bitmap bitmap = ImgUtils.getbitmap(imgUrl);

                            // A null bitmap ends the thread without any toast, and so does an
                            // exception, which is only logged.
                            if (bitmap != null) {
                                boolean isSaveSuccess = ImgUtils.saveImageToGallery(context, bitmap, fileNameWithSuffix);
                                if (isSaveSuccess) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // In this branch, share and the success toast exclude
                                            // each other.
                                            if(isShowShare){
                                                onClickShare(imgUrl);
                                            }else {
                                                ToastKtKt.longToast(context,"下载成功,请在手机相册中查看");
                                            }
                                        }
                                    });
                                } else {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastKtKt.longToast(context,"下载失败");
                                        }
                                    });
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
            }).start();

        }
        else {
            // The tips dialog stays up while the system prompt is open and is dismissed in either
            // callback.
            showTipsDialog();

            PermissionsUtil.requestPermission(context, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mdialog.dismiss();
                            if (file.exists()) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context,"该图片已存在相册",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                try {
                                    Bitmap bitmap = ImgUtils.getbitmap(imgUrl);
                                    if (bitmap != null) {
                                        boolean isSaveSuccess = ImgUtils.saveImageToGallery(context, bitmap, fileNameWithSuffix);
                                        if (isSaveSuccess) {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Unlike the branch with permission already granted,
                                                    // this branch shows the success toast even when it
                                                    // also opens the share dialog.
                                                    if(isShowShare){
                                                        onClickShare(imgUrl);
                                                    }

                                                    ToastKtKt.longToast(context,"下载成功");
                                                }
                                            });
                                        } else {
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastKtKt.longToast(context,"下载失败");
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                    // Posted to the main looper so the dialog dismissal and the toast run on the
                    // UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mdialog.dismiss();
                            Toast.makeText(context,"未获得权限,无法下载壁纸",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }, PERMISSIONS, false, null);

        }

    }


    /**
     * Shares the local copy of the image through an app the user picks in ShareDialogKtx. When no
     * local copy exists yet, it starts a download that calls back here after a successful save.
     */
    void onClickShare(String imgUrl) {

        final String fileNameWithSuffix = ImgUtils.getFileNameWithSuffix(imgUrl);
        final File file = new File(Config.NBJY_WALLPAGER_STORAGE_DIR + fileNameWithSuffix);
        if(file.exists()){
            ShareDialogKtx.INSTANCE.showShareDialog((FragmentActivity) context, new Function1<ShareBean, Unit>() {
                @Override
                public Unit invoke(ShareBean shareBean) {
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
                    // The authority is the package name plus ".provider", so a matching
                    // FileProvider must be declared for the storage directory.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);// 传输图片或者文件 采用流的方式
                    String extension = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
                    // The MIME type comes from the file extension of the content URI's path. An
                    // empty extension leaves the type null, and an unknown extension also yields
                    // null.
                    share_intent.setType("".equals(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                    // The intent is explicit, built from the package and class name in the chosen
                    // ShareBean, so it goes straight to that app's activity.
                    share_intent.setComponent(new ComponentName(shareBean.getPackName(), shareBean.getClassName()));
                    context.startActivity(share_intent);
                    return null;
                }
            });
        }else {
            // The true flag makes the download call onClickShare again after the save succeeds.
            onClickDownload(imgUrl,true);
        }
    }

}
