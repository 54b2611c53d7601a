/*
 * Static helpers used across the app's screens, grouped around a few shared pieces. Preferences
 * live in one private SharedPreferences file named after the package, and the theme id, primary
 * colour and default colours read from it decide the colours and drawables every styling, toolbar
 * and dialog method applies. Other groups cover banner ads sized from the display width, custom
 * centred toasts, thumbnails served from a jpg cache or built on a background thread, and file
 * info, sharing, saving, naming and deletion. Bitmap sampling and rotation, media scanning, and
 * conversions between ints or bytes and WorkManager enums or trigger sets complete it.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.resources.ColorRes;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ShowAdInFrame;
import app.resources.ShowAdInLayout;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.util2.StringHelper;
import app.util3.FileUtils;
import app.util3.ScreenUtils;
import app.thumbnail.ThumbnailLoader;
import app.ui.sheet.ActionSheet;
import app.ui.sheet.ActionSheetEmptyListener;
import media.thumbs.ImageThumbTask;
import media.thumbs.MediaScanDeleter;
import media.thumbs.VideoThumbTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo.State;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AppUtils {

	/**
	 * All preference getters and setters use the same file, named after the package with
	 * MODE_PRIVATE, so a value written by one set method is what the matching get method later
	 * reads. The default is returned only when the key is absent.
	 */
	public static String getStringPreference(Context context, String key, String def){
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, def);
	}

	public static void setStringPreference(Context context, String key, String value){
		// commit() writes synchronously on the calling thread, and its boolean result is dropped,
		// so a failed write is not reported to the caller.
		SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static boolean getBooleanPreference(Context context, String key, boolean def){
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, def);
	}

	public static void setBooleanPreference(Context context, String key, boolean value){
		SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static int getIntPreference(Context context, String key, int def){
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, def);
	}

	public static void setIntPreference(Context context, String key, int value){
		SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static int getPrimaryColor(Context context){
		// A colour saved under "appColor" wins. Without one, the default depends on the theme:
		// with theme id 1 the light default is used, otherwise the dark one. For example, a fresh
		// install has theme id 0, so the dark default colour is returned.
		return getIntPreference(context, "appColor", isLightTheme(context)? AppUtils.getDefaultColor(context) : getDefaultDarkColor(context));
	}

	public static boolean isLightTheme(Context context){
		// Only theme id 1 counts as light. The stored default is 0, so the theme is dark until
		// setThemeId(context, 1) has been called.
		return getThemeId(context) == 1;
	}

	public static String getAppLabel(Context context){
		try{
			// labelRes is 0 when the label is a literal string rather than a resource, and
			// getString then throws; the exception is logged and an empty string is returned.
			return context.getString(context.getApplicationInfo().labelRes);
		} catch (Exception e){
			e.printStackTrace();
		}
		return "";
	}
	
	public static int getDefaultColor(Context context){
		// A colour stored under "appDefaultColor" overrides the colour resource, so either key can
		// change the light default.
		return getIntPreference(context, "appDefaultColor", getColorCompat(context, ColorRes.light));
	}
	
	public static int getDefaultDarkColor(Context context){
		return getIntPreference(context, "appDefaultColorDark", getColorCompat(context, ColorRes.dark));
	}
	
	public static void setThemeId(Context context, int theme_id){
		setIntPreference(context, "appTheme", theme_id);
	}

	public static int getThemeId(Context context){
		return getIntPreference(context, "appTheme", 0);
	}

	public static boolean isBackCamera(Context context){
		// Camera id 0 is treated as the back camera, and 0 is also what an unset preference
		// returns.
		return getCameraId(context) == 0;
	}

	public static int getCameraId(Context context){
		return getIntPreference(context, "cameraID", 0);
	}

	public static boolean isFullScreen(Context context){
		return getBooleanPreference(context, "fullScreen", false);
	}

	public static String getFileNameFormat(Context context){
		// Default pattern in SimpleDateFormat notation, where kk is the hour in the range 1 to 24.
		return getStringPreference(context, "fileNameFormat", "yyyyMMdd_kkmmss");
	}

	public static String getSavedLocation(Context context){
		return getStringPreference(context, "savedLocation", "");
	}
	
	/**
	 * Segments are appended in a fixed order: user language, access token, package id. The result
	 * has the shape "&userLanguage=<lang>&accessToken=<token>&appId=<package>&", with a leading
	 * and a trailing ampersand, so callers can append it straight after other parameters. A
	 * missing token gives an empty value after "accessToken=".
	 */
	public static String buildRequestParams(Context context){
		StringBuilder params = StringHelper.startBuilder("&userLanguage=")
				.append(context.getString(StringIds.appLanguage))
				.append("&");
		
		String key = "accessToken";
		
		params.append(key)
				.append("=")
				.append(AppUtils.getStringPreference(context, key, ""));

		params.append("&appId=")
			.append(context.getPackageName())
			.append("&");

		return params.toString();
	}

	public static boolean isROrLater(){
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
	}

	public static int dpToPx(Context context, int dp)
	{
		float density = context.getResources().getDisplayMetrics().density;
		// The fractional part is truncated, not rounded. For example, 10 dp at density 2.625 gives
		// 26.25 and returns 26.
		return (int)(dp * density);
	}
	
	public static int getColorCompat(Context context, int colorRes){
		// Context.getColor exists only from API 23, so older devices go through the Resources call
		// instead.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
	}

	public static int getColumnIndex(Cursor cursor, String name){
		// getColumnIndex returns -1 when the name is unknown, and that case moves on to the
		// backtick retry.
		int index = cursor.getColumnIndex(name);
		if(index >= 0){
			return index;
		}
		// Retry with the column name quoted in backticks
		return cursor.getColumnIndexOrThrow("`" + name + "`");
	}

	public static AdSize getAdSizeNoPadding(Activity a){
		Display display = a.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// Pixels divided by density gives the full screen width in dp, and the banner size is
		// requested for that width.
		float dpWidth  = outMetrics.widthPixels / outMetrics.density;
		return AdSize.a(a, (int) dpWidth);
	}

	public static AdSize getAdSizeWithPadding(Activity a){
		Display display = a.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// Padding on both sides is subtracted in pixels before converting to dp. For example, a
		// 1080 px screen with 48 px padding at density 3 gives (1080 - 96) / 3 = 328 dp.
		float dpWidth  = outMetrics.widthPixels - a.getResources().getDimensionPixelSize(DimenRes.paddingNormal)*2;
		dpWidth = dpWidth / outMetrics.density;
		return AdSize.a(a, (int) dpWidth);
	}
	
	/**
	 * The two banner loaders differ only in the size helper and the listener class. Each call
	 * builds a new AdView, and the frame is handed to the listener together with the view.
	 */
	public static void loadBannerAdWithPadding(Activity a, final FrameLayout frame){
		ScreenUtils.keepScreenOn(a);

		final AdView adView = new AdView(a);

		adView.setAdUnitId(a.getString(StringIds.adsIdBanner));
		adView.setAdSize(getAdSizeWithPadding(a));
		
		adView.setAdListener(new ShowAdInLayout(frame, adView));

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	public static void loadBannerAd(Activity a, final FrameLayout frame){
		ScreenUtils.keepScreenOn(a);

		final AdView adView = new AdView(a);

		adView.setAdUnitId(a.getString(StringIds.adsIdBanner));
		adView.setAdSize(getAdSizeNoPadding(a));

		adView.setAdListener(new ShowAdInFrame(frame, adView));

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	public static void showLongToast(Activity a, String msg){
		// Both toast methods inflate the app's toast layout, whose TextView with id tv receives
		// the message, and they show it centred through setView rather than with the stock toast
		// look.
		LayoutInflater inflater = a.getLayoutInflater();
		View layout = inflater.inflate(LayoutIds.ui_toast, null);
		TextView text = (TextView)layout.findViewById(ViewIds.tv);
		text.setText(msg);
		Toast toast = new Toast(a);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	public static void showShortToast(Activity a, String msg){
		LayoutInflater inflater = a.getLayoutInflater();
		View layout = inflater.inflate(LayoutIds.ui_toast, null);
		TextView text = (TextView)layout.findViewById(ViewIds.tv);
		text.setText(msg);
		Toast toast = new Toast(a);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	public static void showErrorToast(Activity a){
		showLongToast(a, a.getString(StringIds.errorGeneral));
	}
	
	public static void showFileNotFoundToast(Activity a){
		showLongToast(a, a.getString(StringIds.fileNotFound));
	}

	public static int resolveGravity(int gravity, int layoutDirection){
		return Gravity.getAbsoluteGravity(gravity, layoutDirection);
	}

	/** Resizes the view to the largest size of the content's aspect ratio that fits in the given bounds */
	public static void fitViewInBounds(float maxWidth, float maxHeight, float contentWidth, float contentHeight, View view){
		// The width-to-height ratios decide which side is the limit. For example, 1000x1000 bounds
		// with 1920x1080 content gives 1.0 < 1.78, so the width stays 1000 and the height becomes
		// 1000 / 1920 * 1080 = 562.5, stored as 562.
		if(maxWidth / maxHeight < contentWidth / contentHeight){
			maxHeight = maxWidth / contentWidth * contentHeight;
		} else {
			maxWidth = maxHeight / contentHeight * contentWidth;
		}
		view.getLayoutParams().width = (int) maxWidth;
		view.getLayoutParams().height = (int) maxHeight;
		// The layout params are changed in place, so requestLayout is needed for the new size to
		// be measured and drawn.
		view.requestLayout();
	}

	public static void setupToolbar(Activity a, View bar){
		// Unlike the button variants, this method accepts a null bar. It applies only the
		// background when any of the three child views is missing.
		if(bar != null){
			AppUtils.applyHeaderBackground(a, bar);
			ImageView ivLeft = (ImageView) bar.findViewById(ViewIds.ivLeft);
			ImageView ivRight = (ImageView) bar.findViewById(ViewIds.ivRight);
			TextView tvTitle = (TextView) bar.findViewById(ViewIds.tvTitle);
			if(ivLeft != null && ivRight != null && tvTitle != null){
				AppUtils.tintImageView(a, ivLeft);
				AppUtils.tintImageView(a, ivRight);
				AppUtils.setTextColorTheme(a, tvTitle);
			}

		}
	}

	public static void setupToolbarWithButtons(Activity a, View bar, int resIdLeftBtn, View.OnClickListener clickListenerLeft, int resIdRightBtn, View.OnClickListener clickListenerRight, String titleText){
		// The bar must contain ivLeft, ivRight and tvTitle, because each is used without a null
		// check.
		ImageView ivLeft = (ImageView) bar.findViewById(ViewIds.ivLeft);
		ImageView ivRight = (ImageView) bar.findViewById(ViewIds.ivRight);
		TextView tvTitle = (TextView) bar.findViewById(ViewIds.tvTitle);

		applyHeaderBackground(a, bar);
		
		tintImageView(a, ivLeft);
		tintImageView(a, ivRight);

		setTextColorTheme(a, tvTitle);

		ivLeft.setImageResource(resIdLeftBtn);
		ivLeft.setOnClickListener(clickListenerLeft);

		ivRight.setImageResource(resIdRightBtn);
		ivRight.setOnClickListener(clickListenerRight);

		tvTitle.setText(titleText);
	}

	public static void setupToolbarWithLeftButton(Activity a, View bar, int resIdLeftBtn, View.OnClickListener clickListenerLeft, String titleText){
		ImageView ivLeft = (ImageView) bar.findViewById(ViewIds.ivLeft);
		// The right icon is tinted but keeps whatever image and click listener it already has.
		ImageView ivRight = (ImageView) bar.findViewById(ViewIds.ivRight);
		TextView tvTitle = (TextView) bar.findViewById(ViewIds.tvTitle);

		applyHeaderBackground(a, bar);
		
		tintImageView(a, ivLeft);
		tintImageView(a, ivRight);

		setTextColorTheme(a, tvTitle);

		ivLeft.setImageResource(resIdLeftBtn);
		ivLeft.setOnClickListener(clickListenerLeft);

		tvTitle.setText(titleText);
	}

	public static void applyListItemStyle(Context context, TextView tv, boolean enabled){
		// Enabled items get a themed pressed-state selector and the theme text colour. Disabled
		// items get the plain background and gray text.
		if(enabled){
			tv.setBackgroundResource(AppUtils.isLightTheme(context) ? DrawableIds.list_selector : DrawableIds.list_selector_dark);
			setTextColorTheme(context, tv);
		} else {
			applyListBackgroundNormal(context, tv);
			setTextColorGray(context, tv);
		}
	}
	
	public static void applyListBackground(Context context, View view){
		// In the dark theme, list backgrounds take the user's primary colour instead of white.
		view.setBackgroundColor(isLightTheme(context) ? Color.WHITE : getPrimaryColor(context));
	}
	
	public static void applyListBackgroundNormal(Context context, View view){
		view.setBackgroundResource(isLightTheme(context) ? DrawableIds.list_selector_normal : DrawableIds.list_selector_dark_normal);
	}
	
	public static void applyHeaderBackground(Context context, View view){
		view.setBackgroundResource(isLightTheme(context) ? DrawableIds.bg_header : DrawableIds.bg_header_dark);
	}

	public static void appendObjectDescriptor(Object object, StringBuilder builder) {
		if (object == null) {
			builder.append("null");
			return;
		}
		// getSimpleName is empty for anonymous classes, so the full name is cut after its last
		// dot. For example, "com.x.Outer$1" becomes "Outer$1".
		String s = object.getClass().getSimpleName();
		if (s.length() <= 0) {
			s = object.getClass().getName();
			int k = s.lastIndexOf('.');
			if (k > 0) s = s.substring(k+1);
		}
		// The identity hash is used rather than hashCode(), so overridden hashCode methods do not
		// change the descriptor. No closing brace is appended.
		builder.append(s).append('{')
				.append(Integer.toHexString(System.identityHashCode(object)));
	}

	public static boolean isMissing(FragmentManager source, String key){
		return source.findFragmentByTag(key) == null;
	}

	public static void startAnimation(Context context, View view, int id){
		view.startAnimation(AnimationUtils.loadAnimation(context, id));
	}

	public static void styleButton(Context context, Button button){
		button.setBackgroundResource(isLightTheme(context) ? DrawableIds.bg_button : DrawableIds.bg_button_dark);
		// Light theme: primary-coloured text on the light button. Dark theme: white text.
		button.setTextColor(isLightTheme(context)? getPrimaryColor(context) : Color.WHITE);
	}

	public static void hideKeyboard(Context context, EditText editText){
		// Hiding uses the EditText's window token, so the view has to be attached to a window for
		// the call to act.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void tintImageViewGray(Context context, ImageView imageView){
		int color = getColorCompat(context, isLightTheme(context) ? ColorRes.gray : ColorRes.grayDark);
		imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	public static void tintImageView(Context context, ImageView imageView){
		// SRC_IN replaces every opaque pixel of the icon with the colour while keeping its alpha,
		// so icons become single-colour shapes.
		int color = isLightTheme(context) ? getPrimaryColor(context) : Color.WHITE;
		imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	public static void styleSeekBar(Context context, SeekBar seekBar){
		seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		// Drawable.setTint and setProgressTintList exist only from API 21, so older devices get
		// only the white thumb.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			seekBar.getProgressDrawable().setTint(getColorCompat(context, ColorRes.borderDark));
			seekBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
		}
	}

	public static void setTextColorTheme(Context context, TextView tv){
		tv.setTextColor(getColorCompat(context, isLightTheme(context) ? ColorRes.text : ColorRes.white));
	}

	public static void setTextColorGray(Context context, TextView tv){
		tv.setTextColor(getColorCompat(context, isLightTheme(context) ? ColorRes.gray : ColorRes.grayDark));
	}

	/**
	 * A cached jpg is shown straight away. Otherwise a placeholder is set and a background thread
	 * builds the thumbnail from mediaPath and fileName.
	 */
	public static void loadThumbnail(Activity activity, String fileName, String mediaPath, ImageView imageView, boolean video){
		// The cache file name is fileName plus ".jpg" inside the audio thumbnail directory. The
		// same name is passed to ImageThumbTask, which receives the target file together with the
		// view.
		File localFile = new File(FileUtils.getAudioThumbnailDir(activity) + fileName + ".jpg");
		if(localFile.exists()){
			if(video){
				ThumbnailLoader.loadThumbnailWithPlaceholder(activity, localFile, imageView, true);
			} else {
				ThumbnailLoader.loadThumbnail(activity, localFile, imageView, true);
			}
		} else {
			// A clock placeholder is shown at once, and a new thread is started on each call
			// without a cached file.
			imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);
			Thread thread = new Thread(new ImageThumbTask(activity, mediaPath, fileName, video, localFile, imageView));
			thread.start();
		}
	}

	public static void loadThumbnailFromExternal(Activity activity, String fileName, String mediaPath, ImageView imageView, boolean video){
		// Same flow as loadThumbnail, but the cache directory is the videos thumbnail directory
		// and the work goes to VideoThumbTask.
		File localFile = new File(FileUtils.getVideosThumbnailDir(activity) + fileName + ".jpg");
		if(localFile.exists()){
			if(video){
				ThumbnailLoader.loadThumbnailWithPlaceholder(activity, localFile, imageView, true);
			} else {
				ThumbnailLoader.loadThumbnail(activity, localFile, imageView, true);
			}
		} else {
			imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);
			final Thread thread = new Thread(new VideoThumbTask(activity, mediaPath, fileName, video, localFile, imageView));
			thread.start();
		}
	}

	public static void showFileInfoDialog(final Activity activity, File file){
		ActionSheet sheet = new ActionSheet(activity);
		sheet.addHeader(activity.getString(StringIds.info));
		String infoText;
		// The MIME type is looked up three times here and again in the format calls. Only types
		// starting with "image" get the photo text that includes dimensions.
		if(!FileUtils.isBlank(FileUtils.getMimeType(file)) && FileUtils.getMimeType(file).startsWith("image")){
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// inJustDecodeBounds fills only outWidth and outHeight without allocating pixels. If
			// the file cannot be decoded they are -1, and that value is what gets shown.
			bmOptions.inJustDecodeBounds = true;
			bmOptions.inInputShareable = true;
			bmOptions.inPurgeable = true;
			BitmapFactory.decodeFile(file.getPath(), bmOptions);

			// The argument order has to match the placeholders in the fileInfosPhoto string: name,
			// type, size, width, height, folder, date. The fileInfos string uses the same order
			// without the two dimensions.
			infoText = String.format(activity.getString(StringIds.fileInfosPhoto),
					file.getName(),
					FileUtils.getMimeType(file),
					FileUtils.getFileSizeText(file),
					"" + bmOptions.outWidth,
					"" + bmOptions.outHeight,
					file.getParent(),
					FileUtils.formatModifiedDate(activity, file));
		} else {
			infoText = String.format(activity.getString(StringIds.fileInfos),
					file.getName(),
					FileUtils.getMimeType(file),
					FileUtils.getFileSizeText(file),
					file.getParent(),
					FileUtils.formatModifiedDate(activity, file));
		}

		sheet.addTitle(infoText);

		sheet.cancelable = true;

		// The cancel button closes the sheet through a listener that holds the sheet.
		sheet.addCancelButton(sheet.activity.getString(StringIds.close), true, new ActionSheetEmptyListener(sheet));

		sheet.show();
	}

	public static void shareFile(Activity activity, File file){
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				// Allows a file:// URI to be handed to other apps
				try{
					StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
				} catch (Exception e){
					e.printStackTrace();
				}
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType(FileUtils.getMimeType(file));
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			activity.startActivity(Intent.createChooser(intent, activity.getString(StringIds.share)));
		} catch (Exception e){
			e.printStackTrace();
			showLongToast(activity, activity.getString(StringIds.errorGeneral));
		}
	}

	public static boolean ensureExternalDirectory(String subDir){
		File file = new File(Environment.getExternalStorageDirectory() + File.separator + subDir);
		// Returns true if the directory already existed or was created, including any missing
		// parents.
		return file.exists() || file.mkdirs();
	}

	public static String saveBitmapAsJpeg(String path, String fileName, Bitmap bm){
		File dir = new File(path);
		if((dir.exists() || dir.mkdirs()) && bm != null) {
			// The name is joined to path by plain concatenation, so path must end with a
			// separator. For example, "/x/pics/" plus "a.jpg" gives "/x/pics/a.jpg".
			File out = new File(path + fileName);

			try {
				FileOutputStream fos = new FileOutputStream(out);
				// JPEG at quality 80. The compress result is not checked, so the path is returned
				// once the stream closes without an exception.
				bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.close();

				return out.getPath();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Null means the directory could not be made, the bitmap was null, or opening or writing
		// the file failed.
		return null;
	}

	public static Dialog createBlackStatusDialog(Activity a){
		Dialog dialog;
		// Tablets get a full-screen theme with no status bar handling. Phones on API 21 and later
		// draw the status bar background themselves, and here it is black.
		if(ScreenUtils.isTablet(a)){
			dialog = new Dialog(a, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
		} else {
			dialog = new Dialog(a, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				dialog.getWindow().setStatusBarColor(Color.BLACK);
			}
		}

		// Both branches share the translucent window animation and keep the soft keyboard hidden
		// when the dialog opens.
		dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Translucent;
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return dialog;
	}
	
	/**
	 * Same setup as createTranslucentDialog, except that the window animation comes from the
	 * caller.
	 */
	public static Dialog createThemedDialog(Activity a, int windowAnimations){
		Dialog dialog;
		if(ScreenUtils.isTablet(a)){
			dialog = new Dialog(a, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
		} else {
			dialog = new Dialog(a, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				// The light status bar flag switches the status icons to dark so they stay visible
				// on white. The dark theme uses the primary colour with the default light icons.
				if(isLightTheme(a)){
					dialog.getWindow().setStatusBarColor(Color.WHITE);
					dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else {
					dialog.getWindow().setStatusBarColor(getPrimaryColor(a));
				}
			}
		}
		
		dialog.getWindow().getAttributes().windowAnimations = windowAnimations;
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return dialog;
	}

	public static Dialog createTranslucentDialog(Activity a){
		Dialog dialog;
		// Same tablet and phone split and status bar colouring as createThemedDialog, with the
		// animation fixed to Animation_Translucent.
		if(ScreenUtils.isTablet(a)){
			dialog = new Dialog(a, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
		} else {
			dialog = new Dialog(a, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				if(isLightTheme(a)){
					dialog.getWindow().setStatusBarColor(Color.WHITE);
					dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else {
					dialog.getWindow().setStatusBarColor(getPrimaryColor(a));
				}
			}
		}
		
		
		dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Translucent;
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return dialog;
	}

	public static void notifyMediaScanner(Context context, File file){
		try{
			// A broadcast asking the media scanner to index this single file. Failures are only
			// logged.
			Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri fileContentUri = Uri.fromFile(file);
			broadcastIntent.setData(fileContentUri);
			context.sendBroadcast(broadcastIntent);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * A MediaScanDeleter is called back once the scan of this single path finishes.
	 */
	public static void scanFileWithCallback(Context context, File file){
		try{
			// The null MIME type array lets the scanner infer the type from the file extension.
			MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new MediaScanDeleter(context));
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public static void fadeIn(View view){
		// A 100 ms alpha fade from 0 to 1 that decelerates. setAnimation attaches it to the view,
		// and startAnimation starts it at once.
		AnimationSet set = new AnimationSet(false);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(100);
		set.addAnimation(animation);
		view.setAnimation(set);
		view.startAnimation(set);
	}
	
	public static File createUniqueFile(String path, String fileName, int index){
		try{
			// The counter goes before the last dot. For example, "photo.jpg" with index 1 tries
			// "photo (1).jpg", and if that exists it recurses with index 2.
			int dot = fileName.lastIndexOf('.');
			String newName = fileName.substring(0, dot)+" ("+index+")"+fileName.substring(dot);
			File newFile = new File(path, newName);
			// Recursion depth grows by one for each existing numbered copy.
			return newFile.exists()? createUniqueFile(path, fileName, index+1) : newFile;
		} catch(Exception e){
			e.printStackTrace();
		}
		// Reached when the try block throws. A name without a dot gives lastIndexOf -1,
		// substring(0, -1) throws, and the result is the current millisecond time, an underscore,
		// and the original name.
		return new File(path, System.currentTimeMillis()+"_"+fileName);
	}
	
	/**
	 * Same numbering rules as createUniqueFile, but it returns only the free name, not a File.
	 */
	public static String uniqueFileName(String path, String fileName, int index){
		try{
			int dot = fileName.lastIndexOf('.');
			String newName = fileName.substring(0, dot)+" ("+index+")"+fileName.substring(dot);
			File newFile = new File(path, newName);
			return newFile.exists()? uniqueFileName(path, fileName, index+1) : newName;
		} catch(Exception e){
			e.printStackTrace();
		}
		return System.currentTimeMillis()+"_"+fileName;
	}
	
	public static Method notifyMethod;
    public static boolean flagOne = false;
    public static Method backoffMethod;
    public static boolean flagTwo = false;
    
    /**
     * Returns the largest power of two that keeps both sides at or above minSize after halving.
     * Example: 4000x3000 with 500 halves to 2000x1500 (2) and then 1000x750 (4). 750 / 2 = 375 is
     * below 500, so the result is 4. A file that cannot be read or decoded gives 1.
     */
    public static int calculateInSampleSize(String filePath, int minSize){
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
			FileInputStream stream = new FileInputStream(filePath);
			BitmapFactory.decodeStream(stream, null, options);
			stream.close();

			// find the correct scale value. It should be a power of 2
			int width_tmp = options.outWidth, height_tmp = options.outHeight;
			int scale = 1;
			while (true) {
				if (width_tmp / 2 < minSize || height_tmp / 2 < minSize) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
			return scale;
		} catch(Exception e){
		}
		return 1;
	}

	public static Bitmap decodeSampledBitmap(String path, int targetSize) {
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			o.inInputShareable = true;
			o.inPurgeable = true;
			BitmapFactory.decodeFile(path, o);
			// A decode that cannot read the bounds leaves -1 in the size fields, and that case
			// returns null before the full decode.
			if (o.outWidth == -1 || o.outHeight == -1) {
				return null;
			}
			// The larger side decides the sample size.
			int originalSize = o.outHeight > o.outWidth ? o.outHeight : o.outWidth;


			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Integer division sets the sample size. For example, a 4000 px side with target 1000
			// gives 4, and BitmapFactory treats values of 1 or less as no sampling. A target of 0
			// throws ArithmeticException, which the outer catch turns into null.
			opts.inSampleSize = originalSize / targetSize;
			Bitmap bm = BitmapFactory.decodeFile(path, opts);

			ExifInterface exif = null;
			try {
				// A failure to read EXIF is not fatal. The bitmap is then returned without
				// rotation.
				exif = new ExifInterface(path);
			} catch (IOException e) {
				exif = null;
			}
			int orientation = 0;

			if (exif != null) {
				int orient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
				if (orient != -1) {
					// Only the three plain rotations are mapped. Normal, flipped, transposed and
					// other orientation values leave the rotation at 0.
					switch (orient) {
						case ExifInterface.ORIENTATION_NORMAL:
							break;
						case ExifInterface.ORIENTATION_ROTATE_90:
							orientation = 90;
							break;
						case ExifInterface.ORIENTATION_ROTATE_270:
							orientation = 270;
							break;
						case ExifInterface.ORIENTATION_ROTATE_180:
							orientation = 180;
							break;
					}
				}
			}

			if (orientation != 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(orientation);

				// The rotated copy swaps width and height for 90 and 270. The original is recycled
				// right after, so only bm2 is used from then on.
				Bitmap bm2 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
				bm.recycle();
				bm = bm2;
			}
			return bm;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		return null;
	}

	public static Bitmap loadAudioThumbnail(Context context, String filePath){
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		try{
			mmr.setDataSource(filePath);
			// The retriever is released right after the picture bytes are read, because it is not
			// needed for decoding them.
			byte[] rawArt = mmr.getEmbeddedPicture();
			mmr.release();
			if(rawArt != null){
				return BitmapFactory.decodeByteArray(rawArt, 0, rawArt.length);
			}
		} catch (Exception e){
			e.printStackTrace();
			// On failure the retriever is released again, with any error from that ignored, and
			// the stock no-thumbnail image is returned.
			try{
				mmr.release();
			} catch (Exception ignored){
			}
			return BitmapFactory.decodeResource(context.getResources(), DrawableIds.no_thumbnail_audio);
		}
		// Also reached when the file has no embedded picture.
		return BitmapFactory.decodeResource(context.getResources(), DrawableIds.no_thumbnail_audio);
	}

	public static Bundle getNotificationExtras(Notification n){
		// Notification.extras is public from API 19. Earlier versions go through
		// NotificationCompat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return n.extras;
		}
		return NotificationCompat.getExtras(n);
	}

	public static void deleteRecursively(File file) {
		if (!file.exists()) {
			return;
		}

		// Children are deleted first because File.delete removes a directory only when it is
		// empty. listFiles returns null on an I/O error, and those children are then skipped.
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if(children != null && children.length > 0){
				for (int i=0; i<children.length; i++) {
					deleteRecursively(children[i]);
				}
			}
		}

		// The delete result is not checked, so failures anywhere in the tree are silent.
		file.delete();
	}

	public static boolean deleteFile(File file){
		// A file that does not exist counts as deleted and returns true.
		if(file.exists()){
			return file.delete();
		}
		return true;
	}

	public static String encodeBase64(String s){
		// getBytes uses the platform default charset. Base64.DEFAULT adds a trailing newline,
		// which trim removes, but line breaks inside long output remain.
		return Base64.encodeToString(s.getBytes(), Base64.DEFAULT).trim();
	}

	public static <T> T requireNonNull(T obj, Object message) {
		if (obj == null)
			throw new NullPointerException(String.valueOf(message));
		return obj;
	}

	public static void openDeveloperPage(Context context, String devName){
		final String ANDROID_MARKET_APP_SEARCH_URL_FORMAT = "market://search?q=pub:%s";
		final String PLAY_STORE_SEARCH_URL_FORMAT = "https://play.google.com/store/apps/developer?id=%s";
		try{
			// The market: scheme is tried first. If no app handles it, startActivity throws and
			// the Play Store web address is opened instead. An error from that second start is not
			// caught.
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(String.format(ANDROID_MARKET_APP_SEARCH_URL_FORMAT, devName))));
		}catch(Exception e){
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(String.format(PLAY_STORE_SEARCH_URL_FORMAT, devName))));
		}

	}

	public static int stateToInt(State state) {
		// The codes 0 to 5 have to match intToState exactly, because an int written by one method
		// is read back by the other.
		switch(state)
		{
			case ENQUEUED:
				return 0;
			case RUNNING:
				return 1;
			case SUCCEEDED:
				return 2;
			case FAILED:
				return 3;
			case BLOCKED:
				return 4;
			case CANCELLED:
				return 5;
			default:
				throw new IllegalArgumentException("Could not convert " + state + " to int");
		}
	}

	public static State intToState(int state)
	{
		// The inverse of stateToInt. Any code outside 0 to 5 throws IllegalArgumentException.
		switch(state)
		{
			case 0:
				return State.ENQUEUED;
			case 1:
				return State.RUNNING;
			case 2:
				return State.SUCCEEDED;
			case 3:
				return State.FAILED;
			case 4:
				return State.BLOCKED;
			case 5:
				return State.CANCELLED;
			default:
				throw new IllegalArgumentException("Could not convert " + state + " to State");
		}
	}

	public static ContentUriTriggers deserializeTriggers(byte[] bytes) {
		ContentUriTriggers result = new ContentUriTriggers();
		// Null bytes give an empty trigger set instead of an error.
		if (bytes == null) {
			return result;
		}
		ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
		ObjectInputStream oi = null;
		try {
			oi = new ObjectInputStream(bi);
			// The layout is an int count followed by that many pairs of a UTF string URI and a
			// boolean for descendants. Reading stops at the count, and an IOException part way
			// returns the triggers read so far.
			int nTriggers = oi.readInt();
			for (int i = nTriggers; i > 0; --i) {
				Uri uri = Uri.parse(oi.readUTF());
				boolean triggerForDescendants = oi.readBoolean();
				result.add(uri, triggerForDescendants);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Each stream is closed in its own try, so a failure closing one does not skip the
			// other.
			try {
				if (oi != null) {
					oi.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				bi.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public static NetworkType intToNetworkType(int networkType) {
		// Codes 0 to 4 map in this order, and any other value throws IllegalArgumentException.
		switch(networkType) {
			case 0:
				return NetworkType.NOT_REQUIRED;
			case 1:
				return NetworkType.CONNECTED;
			case 2:
				return NetworkType.UNMETERED;
			case 3:
				return NetworkType.NOT_ROAMING;
			case 4:
				return NetworkType.METERED;
			default:
				throw new IllegalArgumentException("Could not convert " + networkType + " to NetworkType");
		}
	}

	public static BackoffPolicy intToBackoffPolicy(int backoffPolicy) {
		// 0 is exponential and 1 is linear. Other values throw.
		switch(backoffPolicy) {
			case 0:
				return BackoffPolicy.EXPONENTIAL;
			case 1:
				return BackoffPolicy.LINEAR;
			default:
				throw new IllegalArgumentException("Could not convert " + backoffPolicy + " to BackoffPolicy");
		}
	}

	/** Sets the Factory2 through reflection, replacing any factory already installed */
	public static void forceSetFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
		// The reflective field lookup runs once per process. The flag is set even when the field
		// is not found, so a failed lookup is not retried and later calls do nothing.
		if(!factory2Initialized) {
			try {
				factory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
				factory2Field.setAccessible(true);
			} catch (NoSuchFieldException e) {
				Log.e(TAG_LOG, "forceSetFactory2 Could not find field 'mFactory2' on class " + LayoutInflater.class.getName() + "; inflation may have unexpected results.", e);
			}

			factory2Initialized = true;
		}

		if(factory2Field != null) {
			try {
				// Writing the field directly replaces any Factory2 already set on this inflater.
				factory2Field.set(inflater, factory);
			} catch (IllegalAccessException e) {
				Log.e(TAG_LOG, "forceSetFactory2 could not set the Factory2 on LayoutInflater " + inflater + "; inflation may have unexpected results.", e);
			}
		}

	}
	/**
	 * Log tag used only by forceSetFactory2.
	 */
	private static final String TAG_LOG ="LayoutInflaterCompatHC";
	/**
	 * Cached mFactory2 field of LayoutInflater. It stays null when the lookup failed.
	 */
	public static Field factory2Field;
	/**
	 * Marks that the lookup of factory2Field has already been attempted.
	 */
	public static boolean factory2Initialized = false;
}
