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
import unnamed.PhotoLongClickListener;
import unnamed.PhotoRunnableE;
import unnamed.PhotoRunnableF;
import unnamed.PhotoRunnableG;
import unnamed.PhotoRunnableH;
import unnamed.PhotoRunnableI;
import unnamed.PhotoRunnableJ;
import unnamed.PhotoSecondClickListener;

/**
 * Shows the photo file of the intent's "path"; a long click offers to save it. Loading and saving
 * run off the main thread.
 */
public class PhotoViewActivity extends Activity {
	private ImageView photoView;
	private View loadingView;
	private View saveView;
	private File photo;
	private Bitmap bitmap;
	private File savedFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		photoView = (ImageView) findViewById(R.id.photo);
		loadingView = findViewById(R.id.loading);
		saveView = findViewById(R.id.save);
		photoView.setOnClickListener(PhotoClickListener.create(this));
		photoView.setOnLongClickListener(PhotoLongClickListener.create(this));
		saveView.setOnClickListener(PhotoSecondClickListener.create(this));
		photo = new File(getIntent().getStringExtra("path"));
		final PhotoViewActivity activity = this;
		final Handler handler = WaquApplication.getInstance().getHandler();
		new Thread() {
			@Override
			public void run() {
				handler.post(PhotoRunnableE.create(activity));
				bitmap = photo.canRead() ? BitmapFactory.decodeFile(photo.getPath()) : null;
				handler.post(bitmap != null ? PhotoRunnableF.create(activity) : PhotoRunnableG.create(activity));
			}
		}.start();
	}

	public static void onPhotoClick(PhotoViewActivity activity, View view) {
		activity.finish();
	}

	/** Offers to save the photo. */
	public static boolean onPhotoLongClick(PhotoViewActivity activity, View view) {
		activity.saveView.setVisibility(View.VISIBLE);
		return true;
	}

	/** Copies the photo into the app's pictures folder. */
	public static void onPhotoSecondClick(final PhotoViewActivity activity, View view) {
		final Handler handler = WaquApplication.getInstance().getHandler();
		new Thread() {
			@Override
			public void run() {
				handler.post(PhotoRunnableH.create(activity));
				File target = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.photo.getName());
				try {
					Files.copy(activity.photo.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					activity.savedFile = target;
					handler.post(PhotoRunnableI.create(activity));
				} catch (IOException e) {
					LogUtil.logException(e);
					handler.post(PhotoRunnableJ.create(activity));
				}
			}
		}.start();
	}

	/** Loading's steps: E begins, F shows the photo, G: it can't be read. Saving's: H, I saved, J failed. */
	public static void runPhotoTaskE(PhotoViewActivity activity) {
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	public static void runPhotoTaskF(PhotoViewActivity activity) {
		activity.photoView.setImageBitmap(activity.bitmap);
		activity.loadingView.setVisibility(View.GONE);
	}

	public static void runPhotoTaskG(PhotoViewActivity activity) {
		Toast.makeText(activity, R.string.photo_error, Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	public static void runPhotoTaskH(PhotoViewActivity activity) {
		activity.saveView.setVisibility(View.GONE);
	}

	public static void runPhotoTaskI(PhotoViewActivity activity) {
		Toast.makeText(activity, activity.getString(R.string.photo_saved, activity.savedFile.getPath()), Toast.LENGTH_SHORT).show();
	}

	public static void runPhotoTaskJ(PhotoViewActivity activity) {
		Toast.makeText(activity, R.string.photo_save_failed, Toast.LENGTH_SHORT).show();
		activity.saveView.setVisibility(View.VISIBLE);
	}
}
