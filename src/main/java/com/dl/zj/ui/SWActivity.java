/*
 * Shows a full-screen overlay that cycles through images described by the bean held in
 * DlData.mGayBean. It has a row of page dots, a close button that is enabled only after a delay,
 * and tap handling that either starts a download or opens or installs a package. onCreate stores
 * the intent's bean, loads the asset bitmaps, builds the layout, arms the close delay and then
 * binds images and listeners. initView relies on ivCancel and mIvList, which setContentLayout
 * creates, so that order must hold. The flip listener updates currentPosition, which the tap
 * handlers read, and every tap or close first sends a statistics request through AHp.
 */
package com.dl.zj.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dl.zj.api.AHp;
import com.dl.zj.manager.AImageLoader;
import com.dl.zj.manager.DownLoadManager;
import com.dl.zj.model.GayGrilBean;
import com.dl.zj.model.statistic.StatisticClickCancel;
import com.dl.zj.model.statistic.StatisticClickView;
import com.dl.zj.utils.DlData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SWActivity extends Activity implements GestureDetector.OnGestureListener {
	/**
	 * Holds the most recent instance as a Context. The one-argument startInstall uses it, so it is
	 * null until an instance has been created.
	 */
	public static Context mStatic;
	public static String GAYGRILBEAN = "GAYGRILBEAN";
	/**
	 * Sent as the show type in every statistics request; nothing here changes it from 0.
	 */
	public static int isOut = 0;

	/**
	 * Passes the bean serialized under GAYGRILBEAN; FLAG_ACTIVITY_NEW_TASK lets callers start this
	 * from a non-Activity context.
	 */
	public static void LauncherActivity(Context mContext,
			GayGrilBean mGayGrilBean) {
		Intent mIntent = new Intent(mContext, SWActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(GAYGRILBEAN, mGayGrilBean);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtras(bundle);
		mContext.startActivity(mIntent);
	}

	private RelativeLayout layout;
	private Context mContext;
	private AImageLoader asynImageLoader;
	public final String gayHome = "";
	/**
	 * Start values that initImageLoader shrinks until they fit the screen.
	 */
	private int WIDTH = 1024;
	private int HEIGHT = 2048;
	private ArrayList<ImageView> mIvList = new ArrayList<ImageView>();
	public int ways;
	private NotifiableViewFlipper mViewFlipper;
	private GestureDetector mGestureDetector;
	private ArrayList<ImageView> mPointList = new ArrayList<ImageView>();
	private ImageView ivCancel;
	private long startTime;
	private long endTime;
	private Bitmap bNoFocus;
	private Bitmap bFocus;
	private Bitmap bDefailtPic;
	private Bitmap bDefailtCancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mStatic = this;
		// Without the extra, whatever bean is already in DlData.mGayBean is used; every later step
		// dereferences it, so one must exist.
		if (getIntent().hasExtra(GAYGRILBEAN)) {
			DlData.mGayBean = (GayGrilBean) getIntent().getSerializableExtra(GAYGRILBEAN);
		}
		asynImageLoader = new AImageLoader();
		initImg();
		setContentLayout();
		initDefault();
		initView();
	}

	/**
	 * Decodes four bundled images for the unfocused dot, the focused dot, the default page picture
	 * and the close button; the bitmaps must be ready before setContentLayout assigns them to the
	 * dots.
	 */
	private void initImg() {
		InputStream ivNoFocus = null;
		InputStream ivFocus = null;
		InputStream ivDefault = null;
		InputStream ivCancelDD = null;
		try {
			AssetManager am = getAssets();
			ivNoFocus = am.open("ivdljb/d2.png");
			ivFocus = am.open("ivdljb/d3.png");
			ivDefault = am.open("ivdljb/d4.jpg");
			ivCancelDD = am.open("ivdljb/d1.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		bNoFocus = BitmapFactory.decodeStream(ivNoFocus);
		bFocus = BitmapFactory.decodeStream(ivFocus);
		bDefailtPic = BitmapFactory.decodeStream(ivDefault);
		bDefailtCancel = BitmapFactory.decodeStream(ivCancelDD);
		try {
			ivNoFocus.close();
			ivFocus.close();
			ivDefault.close();
			ivCancelDD.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		// Index i of mIvList matches index i of getSons, so the son list needs at least
		// getGayCount entries. Each page shows the default picture until the asynchronous load of
		// getGayBeautiful replaces it.
		for (int i = 0; i < mIvList.size(); i++) {
			mIvList.get(i).setImageBitmap(bDefailtPic);
			asynImageLoader.showImageAsyn(mIvList.get(i),
					DlData.mGayBean.getGayFamily().getSons().get(i)
							.getGayBeautiful(), bDefailtPic);
		}
		ivCancel.setImageBitmap(bDefailtCancel);
		// A tap on the dimmed background reports position "9" and acts on the page currently
		// shown.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AHp mAHp = new AHp();
				StatisticClickView mStaClickView = new StatisticClickView(
						mContext);
				mStaClickView.setShowType(String.valueOf(isOut));
				mStaClickView.setShowPosition("9");
				mStaClickView.setClickPackageName(DlData.mGayBean
						.getGayFamily().getSons().get(currentPosition)
						.getGayName());
				mAHp.requestStasticsData(mContext, 3003, mStaClickView);

				clickView(currentPosition);
			}
		});
		for (int i = 0; i < mIvList.size(); i++) {
			// Captures the loop index so each page acts on its own entry, while the statistics
			// record uses currentPosition + 1 as a one-based position.
			final int clickPosition = i;
			mIvList.get(i).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AHp mAHp = new AHp();
					StatisticClickView mStaClickView = new StatisticClickView(
							mContext);
					mStaClickView.setShowType(String.valueOf(isOut));
					mStaClickView.setShowPosition(String
							.valueOf(currentPosition + 1));
					mStaClickView.setClickPackageName(DlData.mGayBean
							.getGayFamily().getSons().get(currentPosition)
							.getGayName());
					mAHp.requestStasticsData(mContext, 3003, mStaClickView);

					clickView(clickPosition);
				}
			});

		}
		ivCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Estimates how many pages were seen before closing. Example: blankingTime 3000
				// ms, 4 pages, closed after 7500 ms; 7500 < 12000, so 7500 / 3000 = 2, plus 1
				// gives 3. At 12000 ms or more the count is capped at 4. A blankingTime of 0 makes
				// the product 0, so the first branch is taken and the division is never reached.
				endTime = System.currentTimeMillis();
				final long dValue = endTime - startTime;
				final int blankingTime = DlData.mGayBean.getGayFamily()
						.getBlankingTime();
				final int maxSize = mIvList.size();
				int showNumber = 0;
				if (dValue >= (blankingTime * maxSize)) {
					showNumber = mIvList.size();
				} else {
					showNumber = (int) ((dValue / blankingTime)) + 1;
				}
				AHp mAHp = new AHp();
				StatisticClickCancel mstaClickCancel = new StatisticClickCancel(
						mContext);
				mstaClickCancel.setShowType(String.valueOf(isOut));
				mstaClickCancel.setShowNumber(String.valueOf(showNumber));
				mstaClickCancel.setShowTime(String.valueOf(dValue));
				mAHp.requestStasticsData(mContext, 3004, mstaClickCancel);
				// Closing only happens after the cancel statistics request has been issued.
				finish();
			}
		});
	}

	/**
	 * getYaba picks the action. With 0, getGayHome goes to DownLoadManager. With 1, the package
	 * named by getGayName is opened if installed; otherwise getGayNativeHome is treated as a file
	 * path and handed to the installer. Any other value only shows the toast.
	 */
	public void clickView(int position) {
		Toast.makeText(mContext, "正在加载", Toast.LENGTH_SHORT).show();
		final int iYabaReason = DlData.mGayBean.getGayFamily().getSons()
				.get(position).getYaba();
		switch (iYabaReason) {
		case 0:
			DownLoadManager.getInstance(mContext).startDownLoad(
					DlData.mGayBean.getGayFamily().getSons().get(position)
							.getGayHome());
			break;
		case 1:
			if (checkApkExist(
					mContext,
					DlData.mGayBean.getGayFamily().getSons().get(position)
							.getGayName())) {
				startOpenApp(
						mContext,
						DlData.mGayBean.getGayFamily().getSons()
								.get(position).getGayName());

			} else {
				startInstall(
						mContext,
						DlData.mGayBean.getGayFamily().getSons()
								.get(position).getGayNativeHome());
			}
			break;
		}
	}

	private void initDefault() {
		initImageLoader();
		// Marks when display began, for the close-time statistics; the close button stays disabled
		// until cancelClickLogic's delay ends.
		startTime = System.currentTimeMillis();
		ivCancel.setEnabled(false);
		cancelClickLogic();
	}

	public void cancelClickLogic() {
		// The Handler binds to the calling thread's looper, the main thread here, and re-enables
		// the close button after getCancelTime milliseconds.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ivCancel.setEnabled(true);
			}
		}, DlData.mGayBean.getGayFamily().getCancelTime());
	}

	public static void startInstall(Context mContext, String path) {
		// Opens the system package installer for the APK file at path, using ACTION_VIEW with the
		// package-archive MIME type.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}

	public static void startInstall(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");
		// Same as the two-argument form, but it starts from the last created instance held in
		// mStatic.
		mStatic.startActivity(intent);
	}

	public static void startOpenApp(Context mContext, String packageName) {
		// Any exception thrown while resolving or starting the package's launch intent is logged
		// and ignored.
		try {
			PackageManager packageManager = mContext.getPackageManager();
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent = packageManager.getLaunchIntentForPackage(packageName);
			mContext.startActivity(intent);
		} catch (Exception e) {
			Log.d("zwz", "启动失败==+e-=" + e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 捕捉返回程序
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The first back press is consumed, so only the close button can finish the screen;
			// repeated key events fall through to super.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each loop multiplies by 4/5 with integer division until the value fits. Example: for a
	 * 720-pixel-wide screen, 1024 becomes 819, then 655; for a 1280-pixel-high screen, 2048
	 * becomes 1638, then 1310, then 1048.
	 */
	public void initImageLoader() {
		// 获取屏幕尺寸
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		WindowManager mWindowManager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
		int screenWidth = mDisplayMetrics.widthPixels;
		int screenHeight = mDisplayMetrics.heightPixels;
		while (WIDTH > screenWidth) {
			WIDTH = WIDTH * 4 / 5;
		}
		while (HEIGHT > screenHeight) {
			HEIGHT = HEIGHT * 4 / 5;
		}
	}

	/**
	 * Both directions run the same loop: the dot whose index equals the displayed child gets the
	 * focus bitmap and sets currentPosition, and all others get the unfocused bitmap.
	 */
	private NotifiableViewFlipper.OnFlipListener flipListener = new NotifiableViewFlipper.OnFlipListener() {
		@Override
		public void onShowPrevious(NotifiableViewFlipper flipper) {
			for (int i = 0; i < mPointList.size(); i++) {
				if (flipper.getDisplayedChild() == i) {
					mPointList.get(i).setImageBitmap(bFocus);
					currentPosition = i;
				} else {
					mPointList.get(i).setImageBitmap(bNoFocus);
				}
			}
		}

		@Override
		public void onShowNext(NotifiableViewFlipper flipper) {
			for (int i = 0; i < mPointList.size(); i++) {
				if (flipper.getDisplayedChild() == i) {
					mPointList.get(i).setImageBitmap(bFocus);
					currentPosition = i;
				} else {
					mPointList.get(i).setImageBitmap(bNoFocus);
				}
			}
		}
	};
	/**
	 * Starts at 0 to match the first dot, which is drawn focused.
	 */
	private int currentPosition = 0;

	/* 初始化View */
	public void setContentLayout() {
		// 初始化底层布局
		layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// ARGB value with alpha 0x80, giving a half-transparent black backdrop.
		layout.setBackgroundColor(0x80000000);
		layout.setLayoutParams(param);
		/* ViewFlipper容器 */
		mViewFlipper = new NotifiableViewFlipper(mContext);
		mViewFlipper.setOnFlipListener(flipListener);
		// The activity is both the context and the gesture listener.
		mGestureDetector = new GestureDetector(this);
		/* ViewFlipper布局容器 */
		RelativeLayout.LayoutParams paramBack = new RelativeLayout.LayoutParams(
				dip2px(this, 280.0f), dip2px(this, 280.0f));
		paramBack.addRule(RelativeLayout.CENTER_IN_PARENT);

		// One ImageView per getGayCount entry, added in order, so the flipper's child index equals
		// the son index used by the tap handlers.
		for (int i = 0; i < DlData.mGayBean.getGayFamily().getGayCount(); i++) {
			ImageView ivImage = new ImageView(this);
			ivImage.setLayoutParams(paramBack);
			ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mIvList.add(ivImage);
			mViewFlipper.addView(ivImage, paramBack);
		}

		mViewFlipper.setLayoutParams(paramBack);
		mViewFlipper.setAutoStart(true);
		// Uses the same blankingTime as the shown-page estimate in the close handler.
		mViewFlipper.setFlipInterval(DlData.mGayBean.getGayFamily()
				.getBlankingTime());
		if (mViewFlipper.isAutoStart() && !mViewFlipper.isFlipping()) {
			mViewFlipper.startFlipping();
		}
		/* Viewflipper并列布局 */
		// x关闭子布局
		RelativeLayout.LayoutParams paramSon = new RelativeLayout.LayoutParams(dip2px(this,
				280.0f), dip2px(this, 280.0f));
		paramSon.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout.LayoutParams layoutBack = new RelativeLayout.LayoutParams(dip2px(this, 15.0f),
				dip2px(this, 15.0f));
		layoutBack.setMargins(0, dip2px(this, 8.0f), dip2px(this, 8.0f), 0);
		layoutBack.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		RelativeLayout layoutChild = new RelativeLayout(mContext);
		layoutChild.setLayoutParams(paramSon);
		// This id lets the dot row be placed BELOW the 280dp box.
		layoutChild.setId(1001);
		ivCancel = new ImageView(this);
		ivCancel.setLayoutParams(paramBack);
		ivCancel.setScaleType(ImageView.ScaleType.CENTER_CROP);
		layoutChild.setLayoutParams(paramSon);
		// Replaces paramBack, so the close button ends up 15dp square at the top right of the box,
		// with 8dp margins.
		ivCancel.setLayoutParams(layoutBack);
		layoutChild.addView(ivCancel);
		/* viewFlipper指示点 */
		RelativeLayout.LayoutParams layoutPointParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, dip2px(this, 20.0f));
		layoutPointParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutPointParam.addRule(RelativeLayout.BELOW, 1001);
		layoutPointParam.setMargins(0, dip2px(this, 10.0f), 0, 0);
		LinearLayout layoutPoint = new LinearLayout(mContext);
		layoutPoint.setLayoutParams(layoutPointParam);
		for (int i = 0; i < DlData.mGayBean.getGayFamily().getGayCount(); i++) {
			LinearLayout.LayoutParams paramPoint = new LinearLayout.LayoutParams(
					dip2px(this, 7.0f), dip2px(this, 7.0f));
			paramPoint.setMargins(dip2px(this, 3.0f), 0, 0, 0);
			ImageView ivImage = new ImageView(this);
			ivImage.setLayoutParams(paramPoint);
			mPointList.add(ivImage);
			layoutPoint.addView(ivImage);
			if (i == 0) {
				mPointList.get(i).setImageBitmap(bFocus);
			} else
				mPointList.get(i).setImageBitmap(bNoFocus);
		}
		// Add order sets drawing order; layoutChild, added last, puts the close button above the
		// flipper.
		layout.addView(mViewFlipper);
		layout.addView(layoutPoint);
		layout.addView(layoutChild);
		setContentView(layout);
	}

	public static String getPackageName(Context mContext) {
		// Returns an empty string if getPackageName throws.
		String packageName = "";
		try {
			packageName = mContext.getPackageName();
		} catch (Exception e) {
		}
		return packageName;
	}

	/**
	 * 检测该包名所对应的应用是否存在
	 */
	public static boolean checkApkExist(Context context, String packageName) {
		boolean isExist = false;
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			// The flag also counts packages that were removed but kept their data;
			// NameNotFoundException leaves the result false.
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			isExist = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return isExist;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel. Example: 7dp at density 1.5 gives 10.5 + 0.5 = 11.0, so 11.
		return (int) (dpValue * scale + 0.5f);
	}

	private boolean flung;

	/**
	 * The gesture detector sees every touch before the pages' click listeners; a swipe that flips
	 * the page reaches them as a cancel, so it is not taken for a click.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Reset for each event so that only a fling detected during this event turns it into a
		// cancel.
		flung = false;
		mGestureDetector.onTouchEvent(event);
		if (flung) {
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true keeps the detector tracking the gesture so a later fling can be reported.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	private static final int FLING_MIN_DISTANCE = 120;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d("ZWZ",
				"onFlingonFlingonFlingonFlingonFlingonFling");
		// Only horizontal travel in pixels counts; vertical movement and velocity are ignored.
		// Example: down at x 300 and up at x 150 gives -150, below -120, so the next page is
		// shown.
		if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE) {
			mViewFlipper.showPrevious();
			flung = true;
		} else if (e2.getX() - e1.getX() < -FLING_MIN_DISTANCE) {
			mViewFlipper.showNext();
			flung = true;
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
