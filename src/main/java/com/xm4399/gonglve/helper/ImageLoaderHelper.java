/*
 * Wraps the shared Universal Image Loader singleton for the app. The constructor configures the
 * singleton and a reusable options builder. resume, display, getCacheSize and clearCache each
 * re-run that setup first if the singleton reports it is not initialised. display changes the
 * shared builder on each call, builds options and hands the load to the singleton together with
 * FadeInListener.
 */
package com.xm4399.gonglve.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.xm4399.gonglve.R;
import com.fenlatec.devtool.utils.file.FileUtil;

public class ImageLoaderHelper {
	private ImageLoadingListener loadingListener;
	/**
	 * One builder shared by every display call; settings from one call persist into the next
	 * unless overwritten.
	 */
	private DisplayImageOptions.Builder displayOptions;
	private Context context;

	public ImageLoaderHelper(Context context) {
		this.context = context;
		initLoader(context);
	}

	/**
	 * With a null context nothing is configured and both the builder and listener stay unset.
	 */
	private void initLoader(Context context) {
		if (context != null) {
			// FIFO task order, MD5-named disk files, a weak-reference memory cache and one size
			// per image in memory; downloads go through AppImageDownloader.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
					.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.FIFO)
					.writeDebugLogs().memoryCache(new WeakMemoryCache())
					.imageDownloader(new AppImageDownloader(context)).build();

			ImageLoader.getInstance().init(config);

			// RGB_565 uses two bytes per pixel, half of ARGB_8888, at the cost of alpha.
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565);
			loadingListener = new FadeInListener(this);
		}
	}

	public void resume() {
		if (!ImageLoader.getInstance().isInited()) {
			initLoader(context);
		}
		ImageLoader.getInstance().resume();
	}

	/**
	 * 显示图片
	 */
	public void display(String path, ImageView iv, int radius, int style) {
		// 按样式设置默认图片
		switch (style) {
		// Styles 100 to 104 pick the loading, empty-URI and failure placeholder; any other style
		// keeps whatever placeholders an earlier call set on the shared builder.
		case 100:
			displayOptions.showImageOnLoading(R.drawable.j_rigster_photo_defult)
					.showImageForEmptyUri(R.drawable.j_rigster_photo_defult)
					.showImageOnFail(R.drawable.j_rigster_photo_defult);
			break;
		case 101:
			displayOptions.showImageOnLoading(R.drawable.j_hero_head_icon_defult)
					.showImageForEmptyUri(R.drawable.j_hero_head_icon_defult)
					.showImageOnFail(R.drawable.j_hero_head_icon_defult);
			break;
		case 102:
			displayOptions.showImageOnLoading(R.drawable.j_strategy_head_icon_defult)
					.showImageForEmptyUri(R.drawable.j_strategy_head_icon_defult)
					.showImageOnFail(R.drawable.j_strategy_head_icon_defult);
			break;
		case 103:
			displayOptions.showImageOnLoading(R.drawable.j_search_result_defult)
					.showImageForEmptyUri(R.drawable.j_search_result_defult)
					.showImageOnFail(R.drawable.j_search_result_defult);
			break;
		case 104:
			displayOptions.showImageOnLoading(R.drawable.j_share_icon_default)
					.showImageForEmptyUri(R.drawable.j_share_icon_default)
					.showImageOnFail(R.drawable.j_share_icon_default);
			break;
		}
		// A positive radius rounds corners by that many pixels; zero or negative sets the plain
		// displayer, which also replaces a rounded one left from a previous call.
		if (radius > 0) {
			displayOptions.displayer(new RoundedBitmapDisplayer(radius));
		} else {
			displayOptions.displayer(new SimpleBitmapDisplayer());
		}
		DisplayImageOptions op = displayOptions.build();
		if (!ImageLoader.getInstance().isInited()) {
			initLoader(context);
		}
		ImageLoader.getInstance().displayImage(path, iv, op, loadingListener);
	}

	public long getCacheSize() {
		long filesize = 0;
		try {
			if (!ImageLoader.getInstance().isInited()) {
				initLoader(context);
			}
			// Sums the disk cache directory with FileUtil; any exception is printed and 0 is
			// returned.
			filesize = FileUtil.getFileSize(ImageLoader.getInstance().getDiskCache().getDirectory());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filesize;
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		if (!ImageLoader.getInstance().isInited()) {
			initLoader(context);
		}
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
	}
}
