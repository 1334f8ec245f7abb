/*
 * Photo viewer. onCreate decodes the file on a worker thread. A long click reveals the save
 * control, which copies the file on another worker. Each worker posts its steps, in order, to the
 * main handler, and the runnables call the static methods, so the views change only on the main
 * thread. The workers write bitmap and savedFile before the post that reads them.
 */
package com.tianming.android.vertical_5chaoju.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tianming.android.vertical_5chaoju.R;
import com.tianming.android.vertical_5chaoju.WaquApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.LogUtil;
import unnamed.PhotoClickListener;
import unnamed.PhotoErrorRunnable;
import unnamed.PhotoLoadingRunnable;
import unnamed.PhotoLongClickListener;
import unnamed.PhotoSaveClickListener;
import unnamed.PhotoSaveFailedRunnable;
import unnamed.PhotoSaveStartRunnable;
import unnamed.PhotoSavedRunnable;
import unnamed.PhotoShowRunnable;

/**
 * Shows the photo file of the intent's "path"; a long click offers to save it. Loading and saving
 * run off the main thread.
 */
public class PhotoViewActivity extends Activity {
	private ImageView photoView;
	private View loadingView;
	private View saveView;
	/**
	 * The file from the intent's "path"; loading and saving both read it.
	 */
	private File photo;
	/**
	 * Null while decoding or after a failed decode; showPhoto reads it only after the worker has
	 * posted success.
	 */
	private Bitmap bitmap;
	private File savedFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		photoView = findViewById(R.id.photo);
		loadingView = findViewById(R.id.loading);
		saveView = findViewById(R.id.save);
		photoView.setOnClickListener(PhotoClickListener.create(this));
		photoView.setOnLongClickListener(PhotoLongClickListener.create(this));
		saveView.setOnClickListener(PhotoSaveClickListener.create(this));
		photo = new File(getIntent().getStringExtra("path"));
		final PhotoViewActivity activity = this;
		final Handler handler = WaquApplication.getInstance().getHandler();
		new Thread() {
			@Override
			public void run() {
				handler.post(PhotoLoadingRunnable.create(activity));
				// An unreadable file skips decoding, and decodeFile returns null for data it
				// cannot decode; both cases lead to the error path.
				bitmap = photo.canRead() ? BitmapFactory.decodeFile(photo.getPath()) : null;
				// Posted after the loading step on the same handler, so the loading view always
				// shows before it is hidden or the screen closes.
				handler.post(bitmap != null ? PhotoShowRunnable.create(activity) : PhotoErrorRunnable.create(activity));
			}
		}.start();
	}

	public static void onPhotoClick(PhotoViewActivity activity, View view) {
		// A plain tap closes the viewer.
		activity.finish();
	}

	/** Offers to save the photo. */
	public static boolean onPhotoLongClick(PhotoViewActivity activity, View view) {
		// Returning true consumes the long click, so the tap handler that closes the screen does
		// not also run.
		activity.saveView.setVisibility(View.VISIBLE);
		return true;
	}

	/** Copies the photo into the app's pictures folder. */
	public static void onPhotoSaveClick(final PhotoViewActivity activity, View view) {
		final Handler handler = WaquApplication.getInstance().getHandler();
		new Thread() {
			@Override
			public void run() {
				// Hides the save control as the copy starts; onPhotoSaveFailed shows it again for
				// another try.
				handler.post(PhotoSaveStartRunnable.create(activity));
				// The copy keeps the file's name, so saving /a/b/cat.jpg writes cat.jpg into the
				// pictures folder of the app's external files.
				File target = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.photo.getName());
				try {
					// REPLACE_EXISTING lets a second save of the same photo overwrite the first
					// copy instead of failing.
					Files.copy(activity.photo.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					// Set before the post, so onPhotoSaved can show the path.
					activity.savedFile = target;
					handler.post(PhotoSavedRunnable.create(activity));
				} catch (IOException e) {
					LogUtil.logException(e);
					handler.post(PhotoSaveFailedRunnable.create(activity));
				}
			}
		}.start();
	}

	/** The steps of loading and saving, posted to the main thread. */
	public static void showLoading(PhotoViewActivity activity) {
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	public static void showPhoto(PhotoViewActivity activity) {
		activity.photoView.setImageBitmap(activity.bitmap);
		// The loading view goes away only once the bitmap is in place.
		activity.loadingView.setVisibility(View.GONE);
	}

	public static void onPhotoError(PhotoViewActivity activity) {
		Toast.makeText(activity, R.string.photo_error, Toast.LENGTH_SHORT).show();
		// Closes the screen, since there is nothing to show.
		activity.finish();
	}

	public static void onSaveStart(PhotoViewActivity activity) {
		activity.saveView.setVisibility(View.GONE);
	}

	public static void onPhotoSaved(PhotoViewActivity activity) {
		Toast.makeText(activity, activity.getString(R.string.photo_saved, activity.savedFile.getPath()), Toast.LENGTH_SHORT).show();
	}

	public static void onPhotoSaveFailed(PhotoViewActivity activity) {
		Toast.makeText(activity, R.string.photo_save_failed, Toast.LENGTH_SHORT).show();
		// The save control comes back so the user can try again.
		activity.saveView.setVisibility(View.VISIBLE);
	}
}
