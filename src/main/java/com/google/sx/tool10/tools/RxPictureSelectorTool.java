package com.google.sx.tool10.tools;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.google.sx.tool10.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Static launchers for PictureSelector. The chosen media comes back in onActivityResult of the
 * given Activity or Fragment, under the request code passed in.
 */
public class RxPictureSelectorTool {

    /**
     * 单选图片
     */
    public static void startPictureSelector(Activity context, int requestCode) {
        // Picks exactly one image with no cropping. Images under 200 KB are returned without
        // compression.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(PictureConfig.SINGLE)//单选：SINGLE 多选：MULTIPLE
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)//是否裁剪
                .imageSpanCount(3)// 每行显示个数
                .compress(true)// 是否压缩
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(requestCode); //结果回调onActivityResult code
    }

    //选择图片或视频
    public static void startVideoSelector(Fragment fragment, int max, final List<LocalMedia> images, final int code) {
        // 进入相册
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.PictureTheme) // 主题样式设置
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(0)// 设置语言
                .isPageStrategy(true)// 是否开启分页模式
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启遮罩效果
                .maxSelectNum(max)// 最大图片选择数量
                .maxVideoSelectNum(max)// 视频最大选择数量
                .minVideoSelectNum(0)// 视频最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)// 单选SINGLE 多选MULTIPLE
                .isSingleDirectReturn(true)// 单选的情况下，是否立即返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频 也可预览里面的音频
                .isEnablePreviewAudio(true)// 是否显示音频控制面板
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 启用动画效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)// 同步false或异步true 压缩
                .queryMaxFileSize(10)// 只查多少M以内的图片、视频、音频 单位M
                .withAspectRatio(3,2) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(true)// 是否开启点击声音
                .selectionData(images)// 传入已选图片 会自动回填并被选中
                .recordVideoSecond(5) // 视频录制时间
                .cutOutQuality(90)     //设置裁剪输出的图片质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(code);//结果回调onActivityResult code
    }

    /**
     * Opens the camera straight away for a single photo, with no gallery. Photos under 100 KB skip
     * compression.
     */
    public static void takePhoto(Activity activity,int REQUEST_CAMERA_IMG) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)// 是否压缩
                .cutOutQuality(90)     //设置裁剪输出的图片质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_CAMERA_IMG);
    }

    /**
     * Records at most 10 seconds of video. No compression option is set here, unlike the photo
     * path.
     */
    public static void takeVideo(Activity activity,int REQUEST_CAMERA_VIDEO) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .queryMaxFileSize(20)
                .recordVideoSecond(10)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CAMERA_VIDEO);
    }


    //开启相册
    public static void lz(Activity activity) {
        // The request code is fixed at PictureConfig.CHOOSE_REQUEST, so the caller's
        // onActivityResult must check that code. The minimum and maximum are both 1, so the user must pick exactly one item even
        // though MULTIPLE mode is set.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .compressSavePath("")//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(new ArrayList<LocalMedia>())// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩
                .cropWH(16, 9)// 裁剪宽高比
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(10)// 显示多少秒以上的视频
                .recordVideoSecond(60)//视频秒数录制
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //多选图片
    public static void startPictureSelector(Activity activity, int maxNum, final List<LocalMedia> images, final int mCode, boolean isCamera) {
        // Multi-image picker. The items in images come up already checked, so pass the current
        // selection to keep it. isCamera is set twice, and the second call, with the isCamera
        // argument, comes last. Images under 50 KB are not compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureTheme) // 主题样式设置
                .imageEngine(GlideEngine.createGlideEngine())  // 图片加载引擎
                .maxSelectNum(maxNum)
                .isMaxSelectEnabledMask(true) //是否显示选择上限
                .selectionMode(PictureConfig.MULTIPLE) // 单选 or 多选PictureConfig.SINGLE 当为单选时，裁剪将无效
                .isCamera(true)// 是否显示拍照按钮
                .imageSpanCount(3)// 每行显示个数  3
                .isReturnEmpty(true)//设置true就不显示提示消息
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isPreviewImage(true)//是否可以预览图片
                .isCamera(isCamera)//是否显示拍照按钮
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)                   //是否压缩
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .isGif(false)//是否显示gif图片，false不显示
                .isOpenClickSound(true)//选择图片时是否开启点击声音
                .selectionData(images)// 是否传入已选图片
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(mCode);// 结果回调onActivityResult code
    }

    //多选图片
    public static void startPictureSelector(Fragment fragment, int maxNum, final List<LocalMedia> images, final int mCode) {
        // Fragment variant. Unlike the Activity version, the camera button is always shown and the
        // compression threshold is 300 KB instead of 50 KB.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureTheme) // 主题样式设置
                .imageEngine(GlideEngine.createGlideEngine())  // 图片加载引擎
                .maxSelectNum(maxNum)
                .isMaxSelectEnabledMask(true) //是否显示选择上限
                .selectionMode(PictureConfig.MULTIPLE) // 单选 or 多选PictureConfig.SINGLE 当为单选时，裁剪将无效
                .isCamera(true)// 是否显示拍照按钮
                .imageSpanCount(3)// 每行显示个数  3
                .isReturnEmpty(true)//设置true就不显示提示消息
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isPreviewImage(true)//是否可以预览图片
                .isCamera(true)//是否显示拍照按钮
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)                   //是否压缩
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .isGif(false)//是否显示gif图片，false不显示
                .isOpenClickSound(true)//选择图片时是否开启点击声音
                .selectionData(images)// 是否传入已选图片
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(mCode);// 结果回调onActivityResult code
    }
}
