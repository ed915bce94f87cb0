package com.xm4399.gonglve.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.d.a.b.h;
import com.d.a.b.j;
import com.xm4399.gonglve.R;
import com.fenlatec.devtool.utils.file.FileUtil;

/**
 * Wraps the shared image loader: it configures it once, then builds the options for each call from
 * one shared builder.
 */
public class ImageLoaderHelper {
	private com.d.a.b.f.a_2 loadingListener;
	private f_2 displayOptions;
	private Context context;

	public ImageLoaderHelper(Context context) {
		this.context = context;
		initLoader(context);
	}

	/**
	 * With a null context nothing is built, so displayOptions and loadingListener stay null and
	 * display() would fail; callers need a non-null context.
	 */
	private void initLoader(Context context) {
		if (context != null) {
			h config = new j(context).a(3)
					.a().a(new com.d.a.a.a.b.c()).a(com.d.a.b.a.h.FIFO)
					.b().a(new com.d.a.a.b.a.c())
					.a(new AppImageDownloader(context)).c();

			g_2.a().a(config);

			displayOptions = new f_2().a(true).b(true).c(true)
					.a(Bitmap.Config.RGB_565);
			loadingListener = new FadeInListener(this);
		}
	}

	public void resume() {
		// Every public entry point repeats this check and re-runs initLoader first, so none
		// depends on another having run.
		if (!g_2.a().b()) {
			initLoader(context);
		}
		g_2.a().d();
	}

	/**
	 * 显示图片
	 */
	public void display(String path, ImageView iv, int radius, int style) {
		// 按样式设置默认图片
		switch (style) {
		// Styles outside 100–104 keep the placeholders set by the previous call, because
		// displayOptions is shared across calls.
		case 100:
			displayOptions.a(R.drawable.j_rigster_photo_defult)
					.b(R.drawable.j_rigster_photo_defult)
					.c(R.drawable.j_rigster_photo_defult);
			break;
		case 101:
			displayOptions.a(R.drawable.j_hero_head_icon_defult)
					.b(R.drawable.j_hero_head_icon_defult)
					.c(R.drawable.j_hero_head_icon_defult);
			break;
		case 102:
			displayOptions.a(R.drawable.j_strategy_head_icon_defult)
					.b(R.drawable.j_strategy_head_icon_defult)
					.c(R.drawable.j_strategy_head_icon_defult);
			break;
		case 103:
			displayOptions.a(R.drawable.j_search_result_defult)
					.b(R.drawable.j_search_result_defult)
					.c(R.drawable.j_search_result_defult);
			break;
		case 104:
			displayOptions.a(R.drawable.j_share_icon_default)
					.b(R.drawable.j_share_icon_default)
					.c(R.drawable.j_share_icon_default);
			break;
		}
		// A radius of 0 or less uses the variant without a radius.
		if (radius > 0) {
			displayOptions.a(new com.d.a.b.c.c(radius));
		} else {
			displayOptions.a(new com.d.a.b.c.e());
		}
		d_2 op = displayOptions.a();
		if (!g_2.a().b()) {
			initLoader(context);
		}
		g_2.a().a(path, iv, op, loadingListener);
	}

	public long getCacheSize() {
		long filesize = 0;
		try {
			if (!g_2.a().b()) {
				initLoader(context);
			}
			filesize = FileUtil.getFileSize(g_2.a().c().a());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filesize;
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		if (!g_2.a().b()) {
			initLoader(context);
		}
		g_2.a().g();
		g_2.a().h();
	}
}
