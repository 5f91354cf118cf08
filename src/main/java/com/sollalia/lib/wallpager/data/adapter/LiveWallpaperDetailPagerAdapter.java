/*
 * Backs a ViewPager of live-wallpaper detail pages. Each page is inflated from a layout, and its
 * VideoView is recorded by position. Its buttons set the clip as the live wallpaper, save it,
 * share it or close the activity. Every action uses the first asset URL of the page's
 * WallpagerResourceModel and a local copy named by ImgUtils inside NBJY_WALLPAGER_STORAGE_DIR.
 * Setting and sharing look for that copy first; if it is missing they go through onClickDownload
 * and downFile, whose success callback calls setWallpaper or onClickShare again. Playback is
 * driven by startVideo and stopVideo through the shared videoView field.
 */
package com.sollalia.lib.wallpager.data.adapter;

import static com.sollalia.lib.wallpager.utils.Config.NBJY_WALLPAGER_STORAGE_DIR;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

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
import com.sollalia.lib.wallpager.data.bean.WallpagerModel;
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel;
import com.sollalia.lib.wallpager.module.dialog.ShareDialogKtx;
import com.sollalia.lib.wallpager.module.service.VideoWallpaper;
import com.sollalia.lib.wallpager.utils.DownloadUtil;
import com.sollalia.lib.wallpager.utils.ImgUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveWallpaperDetailPagerAdapter extends PagerAdapter {


    /**
     * Storage permissions needed before any save, set or share path touches the local file; every
     * check and request in this adapter uses this same pair.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Boolean isShowToast = false;
    /**
     * Only its size is read, in getCount; page content comes from wallpaperList at the same
     * position.
     */
    private List<View> data;
    private List<WallpagerResourceModel> wallpaperList;
    private Context context;
    /**
     * One hint dialog reused by every permission request. It is created lazily in showTipsDialog,
     * and the grant and deny callbacks dismiss it, so they rely on showTipsDialog having run
     * first.
     */
    Dialog mdialog;
    /**
     * The VideoView that startVideo last looked up; stopVideo acts on this view, not on the
     * position it is given.
     */
    VideoView videoView;
    /**
     * VideoViews keyed by page position, filled in instantiateItem so startVideo can find a page's
     * view later; destroyItem does not remove entries.
     */
    SparseArray<VideoView> videoViewSparseArray = new SparseArray<>();
    /**
     * Lets only the first page instantiated start playing on its own; after that, playback starts
     * only through a call to startVideo.
     */
    boolean isFirst = true;
    /**
     * Wallpaper mode shared between showDialog's listeners and the worker thread its confirm
     * button starts.
     */
    int click = 0;

    public void setShowToast(Boolean showToast){
        this.isShowToast = showToast;
    }

    public LiveWallpaperDetailPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both lists are stored as given: data sets the page count and wallpaperList supplies each
     * position's asset.
     */
    public void setData(List<View> data, ArrayList<WallpagerResourceModel> wallpaperList) {
        this.data = data;
        this.wallpaperList = wallpaperList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and added by hand; the returned view is the page's key object
        // that isViewFromObject compares against.
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_live_wallpaper_details, null);
        container.addView(view);
        ImageView img_detail = view.findViewById(R.id.img_detail);
        TextView img_download_txt = view.findViewById(R.id.ll_download);
        ImageView img_back = view.findViewById(R.id.img_back);
        ImageView img_download = view.findViewById(R.id.img_download);
        ImageView img_share = view.findViewById(R.id.img_share);
        VideoView videoView = view.findViewById(R.id.video_detail);
        // Pinning all four edges stretches the video to fill the page.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(relativeParams);
        videoView.setVisibility(View.VISIBLE);
        // Registered before the isFirst check because startVideo looks the view up in this array.
        videoViewSparseArray.put(position, videoView);
        if (isFirst) {
            startVideo(position);
            isFirst = false;
        }
        ImageButton show_video = view.findViewById(R.id.show_video);
        // The still image and its play button stay hidden, though Glide below still loads the
        // first asset URL into the hidden ImageView.
        show_video.setVisibility(View.GONE);
        img_detail.setVisibility(View.GONE);

        //获取url并设置图片到imageview
        if (position < wallpaperList.size()) {
            // Reached only when position is inside wallpaperList, since the page count comes from
            // data and may be larger.
            List<WallpagerModel> imgLists = wallpaperList.get(position).getAsset();
            if (imgLists != null && imgLists.size() > 0) {
                Glide.with(img_detail).load(imgLists.get(0).getUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_error).into(img_detail);
            }
        }

        img_download_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gate shared by all three action buttons: when AdOptionUtil reports the app
                // online, WallpagerLib's user check must pass or the tap is ignored; offline, the
                // check is skipped.
                if (AdOptionUtil.INSTANCE.appIsOnline()) {
                    if (!WallpagerLib.INSTANCE.checkUserPermission(context)) {
                        return;
                    }
                }

                List<WallpagerModel> imgList = wallpaperList.get(position).getAsset();
                // A null or empty asset list makes the tap do nothing.
                if (imgList != null && imgList.size() > 0) {

                    // With storage permission the mode dialog opens at once; otherwise the hint
                    // dialog is shown before the system request, and a grant closes it and opens
                    // the mode dialog.
                    if (PermissionsUtil.hasPermission(context, PERMISSIONS)) {
                        showDialog(imgList.get(0).getUrl());
                    } else {
                        showTipsDialog();
                        PermissionsUtil.requestPermission(context, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                mdialog.dismiss();
                                showDialog(imgList.get(0).getUrl());
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                // The deny result is posted to the main looper, so dismissing the
                                // dialog and showing the toast happen on the main thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mdialog.dismiss();
                                        ToastKtKt.longToast(context, "未获得权限,无法设置壁纸");
                                    }
                                });
                            }
                        }, PERMISSIONS, false, null);
                    }
                }
            }
        });

        //返回
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the host only when the adapter was built with an Activity context;
                // otherwise the tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        //下载
        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdOptionUtil.INSTANCE.appIsOnline()) {
                    if (!WallpagerLib.INSTANCE.checkUserPermission(context)) {
                        return;
                    }
                }
                List<WallpagerModel> imgList = wallpaperList.get(position).getAsset();
                if (imgList != null && imgList.size() > 0) {

                    // Plain download with neither follow-up flag, so a successful download ends in
                    // the saved toast from downFile.
                    onClickDownload(imgList.get(0).getUrl(), false, false);
                }
            }
        });

        //分享
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdOptionUtil.INSTANCE.appIsOnline()) {
                    if (!WallpagerLib.INSTANCE.checkUserPermission(context)) {
                        return;
                    }
                }
                List<WallpagerModel> imgList = wallpaperList.get(position).getAsset();
                if (imgList != null && imgList.size() > 0) {
                    // Same permission flow as the set-wallpaper button, but the granted path
                    // shares first and then dismisses the hint dialog.
                    if (PermissionsUtil.hasPermission(context, PERMISSIONS)) {
                        onClickShare(imgList.get(0).getUrl());
                    } else {
                        showTipsDialog();
                        PermissionsUtil.requestPermission(context, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                //成功回调
                                onClickShare(imgList.get(0).getUrl());
                                mdialog.dismiss();
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                //用户拒绝申请时回调
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mdialog.dismiss();
                                        ToastKtKt.longToast(context, "未获得权限,无法分享壁纸");
                                    }
                                });
                            }
                        }, PERMISSIONS, false, null);
                    }
                }
            }
        });


        return view;
    }

    /**
     * Stops the previously started view, makes this page's view current and, if it is not already
     * playing, points it at the first asset URL. Once prepared, the MediaPlayer loops and starts.
     * For a position not yet instantiated, videoView ends up null, so a later stopVideo does
     * nothing.
     */
    public void startVideo(int position) {
        stopVideo(position);
        videoView = videoViewSparseArray.get(position);
        if (videoView != null) {
            if (!videoView.isPlaying()) {
                List<WallpagerModel> imgList = wallpaperList.get(position).getAsset();
                if (imgList != null && imgList.size() > 0) {
                    videoView.setVideoPath(imgList.get(0).getUrl());
                }
                // Looping is set on the MediaPlayer in onPrepared because VideoView itself has no
                // looping setter.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setLooping(true);
                        mp.start();
                        //开始播放
                    }
                });
            }
        } else {
            videoView = videoViewSparseArray.get(position);
        }
    }

    /**
     * Stops whichever view videoView holds, whatever the position. It then swaps that view's
     * prepared listener for one that turns looping off and stops the player, so a preparation
     * still pending does not start playback.
     */
    public void stopVideo(int position) {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(false);
                    mp.stop();
                }
            });
        }
    }

    /**
     * Pages are the inflated views themselves, as returned from instantiateItem.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {

        return view == obj;
    }

    /**
     * Empty: changing the primary page does not touch playback here.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; its VideoView stays in videoViewSparseArray and is not stopped
        // here.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count comes from data, but page content comes from wallpaperList. Positions past
        // the end of wallpaperList get no image.
        return data == null ? 0 : data.size();
    }

    /**
     * Shows the shared permission hint pinned to the top at full width, inflating its content
     * again on every call. It is cancelable, so the user may close it before the permission result
     * arrives.
     */
    private void showTipsDialog() {
        if (mdialog == null) {
            mdialog = new Dialog(context);
        }

        mdialog.setCancelable(true);
        mdialog.show();
        Window window = mdialog.getWindow();
        View v = window.getLayoutInflater().inflate(R.layout.dialog_pression_wall, null);
        window.setContentView(v);

        //设置窗口属性
        window.setGravity(Gravity.TOP);   // 位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽高

        //设置背景和内边距
        window.getDecorView().setBackground(context.getDrawable(R.drawable.rounded_white_bg));
        window.getDecorView().setPadding(30, 30, 30, 30);

        //设置动画
        window.setWindowAnimations(R.style.AnimBottom);// 动画
    }

    /**
     * Asks for a wallpaper mode. click 0 turns the wallpaper volume off and click 1 turns it on.
     * click is reset here to 0, the choice the layout shows first, so an earlier dialog's choice
     * is not applied unseen.
     */
    private void showDialog(String videoUrl) {
        // Reset happens before the listeners are attached, so it reflects the layout's initial
        // check state.
        click = 0;
        Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置窗口布局
        View v = window.getLayoutInflater().inflate(R.layout.dialog_wallpaper_type, null);
        Button btn_enter = v.findViewById(R.id.btn_enter);
        ImageButton close_dialog = v.findViewById(R.id.close_dialog);
        LinearLayout set_wallpaper_all = v.findViewById(R.id.set_wallpaper_all);
        LinearLayout set_voice_all = v.findViewById(R.id.set_voice_all);
        LinearLayout click_ll_wc = v.findViewById(R.id.click_ll_wc);
        LinearLayout click_ll_wwc = v.findViewById(R.id.click_ll_wwc);
        CheckBox click_cb_wc = v.findViewById(R.id.click_cb_wc);
        CheckBox click_cb_wwc = v.findViewById(R.id.click_cb_wwc);
        TextView click_tv_wc = v.findViewById(R.id.click_tv_wc);
        TextView click_tv_wwc = v.findViewById(R.id.click_tv_wwc);
        TextView title_ty = v.findViewById(R.id.title_ty);


        title_ty.setText("请选择壁纸模式");
        set_wallpaper_all.setVisibility(View.GONE);
        set_voice_all.setVisibility(View.VISIBLE);

        // The two boxes act as one radio pair. Checking one unchecks the other, whose listener
        // then runs with isChecked false and sets the same click value. For example, checking the
        // second box sets click to 1 and unchecks the first, whose listener sets click to 1 again.
        // Tapping an already checked box flips the choice to the other mode.
        click_cb_wc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    click = 0;
                    click_cb_wc.setChecked(true);
                    click_cb_wwc.setChecked(false);
                    click_tv_wc.setTextColor(Color.parseColor("#FFCE5B"));
                    click_tv_wwc.setTextColor(Color.parseColor("#8A8A8A"));
                } else {
                    click = 1;
                    click_cb_wc.setChecked(false);
                    click_cb_wwc.setChecked(true);
                    click_tv_wc.setTextColor(Color.parseColor("#8A8A8A"));
                    click_tv_wwc.setTextColor(Color.parseColor("#FFCE5B"));
                }
            }
        });
        click_cb_wwc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    click = 1;
                    click_cb_wc.setChecked(false);
                    click_cb_wwc.setChecked(true);
                    click_tv_wc.setTextColor(Color.parseColor("#8A8A8A"));
                    click_tv_wwc.setTextColor(Color.parseColor("#FFCE5B"));
                } else {
                    click = 0;
                    click_cb_wc.setChecked(true);
                    click_cb_wwc.setChecked(false);
                    click_tv_wc.setTextColor(Color.parseColor("#FFCE5B"));
                    click_tv_wwc.setTextColor(Color.parseColor("#8A8A8A"));
                }
            }
        });
        // Taps on the rows do the same as checking their boxes.
        click_ll_wc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 0;
                click_cb_wc.setChecked(true);
                click_cb_wwc.setChecked(false);
                click_tv_wc.setTextColor(Color.parseColor("#FFCE5B"));
                click_tv_wwc.setTextColor(Color.parseColor("#8A8A8A"));
            }
        });

        click_ll_wwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 1;
                click_cb_wc.setChecked(false);
                click_cb_wwc.setChecked(true);
                click_tv_wc.setTextColor(Color.parseColor("#8A8A8A"));
                click_tv_wwc.setTextColor(Color.parseColor("#FFCE5B"));
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setWallpaper runs on a new thread and the dialog is cancelled at once without
                // waiting for it; any exception is only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // click chooses the static VideoWallpaper.isVolume flag before the
                            // wallpaper is set: 0 sets it false and 1 sets it true.
                            if (click == 0) {
                                VideoWallpaper.isVolume = false;
                                setWallpaper(videoUrl);
                            } else if (click == 1) {
                                VideoWallpaper.isVolume = true;
                                setWallpaper(videoUrl);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                dialog.cancel();
            }
        });
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        window.setContentView(v);
        //设置窗口属性
        window.setGravity(Gravity.CENTER);   // 位置
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽高
        //设置背景和内边距
        window.getDecorView().setBackground(context.getDrawable(R.drawable.rounded_white_bg));
        window.getDecorView().setPadding(30, 30, 30, 30);

        //设置动画
        window.setWindowAnimations(R.style.AnimBottom);// 动画
    }

    /**
     * Points VideoWallpaper.videoUrl at the local copy, then opens the system live-wallpaper
     * chooser with VideoWallpaper preselected if the file exists. If it does not, the clip is
     * downloaded with isSetWallpaper true, and downFile's success callback calls back here, when
     * the saved file is found at the same path.
     */
    private void setWallpaper(String videoUrl) {
        String fileNameWithSuffix = ImgUtils.getFileNameWithSuffix(videoUrl);
        File file = new File(NBJY_WALLPAGER_STORAGE_DIR + fileNameWithSuffix);
        // Set before the existence check, so the service path is already in place when the call
        // after the download launches the chooser.
        VideoWallpaper.videoUrl = file.getPath();
        //判断文件是否存在
        if (file.exists()) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaper.class));
            context.startActivity(intent);
        } else {
            onClickDownload(videoUrl, false, true);
        }
    }

    /**
     * Saves url's clip unless a file of that name already exists, in which case it only shows a
     * toast that it is already saved. The check and download run on a new thread; without
     * permission the hint dialog shows and the same work runs after a grant. isShare and
     * isSetWallpaper pass through to downFile, which uses them to pick what follows success.
     */
    void onClickDownload(String url, boolean isShare, boolean isSetWallpaper) {

        String fileName = ImgUtils.getFileNameWithSuffix(url);

        // Named by the same ImgUtils rule as in setWallpaper and onClickShare, so all three agree
        // on the path.
        File file = new File(NBJY_WALLPAGER_STORAGE_DIR + fileName);
        if (PermissionsUtil.hasPermission(context, PERMISSIONS)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (file.exists()) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastKtKt.longToast(context, "该视频壁纸已存在相册");
                                }
                            });
                        } else {
                            downFile(fileName, url, "", isShare, isSetWallpaper);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            showTipsDialog();
            // A grant repeats the existence check and download on a new thread; a denial shows a
            // toast on the main thread.
            PermissionsUtil.requestPermission(context, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    //成功回调
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mdialog.dismiss();
                            try {

                                if (file.exists()) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastKtKt.longToast(context, "该视频壁纸已存在相册");
                                        }
                                    });
                                } else {
                                    downFile(fileName, url, "", isShare, isSetWallpaper);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    //用户拒绝申请时回调

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mdialog.dismiss();
                            ToastKtKt.longToast(context, "未获得权限,无法下载壁纸");
                        }
                    });
                }
            }, PERMISSIONS, false, null);
        }
    }

    //下载
    public void downFile(String fileName, String url, String extension, boolean isShare, boolean isSetWallpaper) {
        // Downloads into the storage dir under fileName plus extension; every call shown passes an
        // empty extension, so the saved name matches the path setWallpaper and onClickShare check.
        DownloadUtil.get().download(url, NBJY_WALLPAGER_STORAGE_DIR, fileName + extension, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {

                // Follow-ups are checked in order: share wins over set wallpaper, and with both
                // false the user gets a saved toast. Share and set run on whatever thread
                // DownloadUtil calls back on, while the toasts are posted to the main looper.
                if (isShare) {
                    onClickShare(url);
                } else if (isSetWallpaper) {
                    setWallpaper(url);
                } else { //主线程中处理UI线程
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastKtKt.longToast(context, "下载成功,请在手机相册中查看");
                        }
                    });
                }
            }

            // Progress is ignored; no progress UI is shown.
            @Override
            public void onDownloading(int progress) {
            }

            // On failure there is only a toast; no share or wallpaper follow-up runs.
            @Override
            public void onDownloadFailed(Exception e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastKtKt.longToast(context, "下载失败");
                    }
                });
            }
        });
    }

    //分享
    private void onClickShare(String url) {
        // Shares the local copy of url through ShareDialogKtx, downloading it first with isShare
        // true if it is absent. The context is cast to FragmentActivity for the dialog, so it must
        // be one.
        String fileNameWithSuffix = ImgUtils.getFileNameWithSuffix(url);
        File shareFile = new File(NBJY_WALLPAGER_STORAGE_DIR + fileNameWithSuffix);
        //判断文件是否存在
        if (shareFile.exists()) {
            ShareDialogKtx.INSTANCE.showShareDialog((FragmentActivity) context, (shareBean -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The file is exposed through a FileProvider whose authority is the package name
                // plus ".provider"; that content uri, not the raw path, goes into EXTRA_STREAM.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", shareFile);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                String type = "";
                // The MIME type comes from the uri path's extension: a path ending in .mp4 gives
                // video/mp4 from MimeTypeMap, and an empty extension leaves the type null.
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri
                        .getPath());
                if ("".equals(extension)) {
                    type = null;
                } else {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }
                intent.setType(type);
                // Targets the app the user picked in the share dialog by its package and class
                // name instead of showing the system chooser.
                intent.setComponent(new ComponentName(shareBean.getPackName(), shareBean.getClassName()));
                context.startActivity(intent);
                // The lambda is handed to Kotlin code and must return a value; null serves as its
                // Unit result.
                return null;
            }));
        } else {
            onClickDownload(url, true, false);
        }
    }

}
