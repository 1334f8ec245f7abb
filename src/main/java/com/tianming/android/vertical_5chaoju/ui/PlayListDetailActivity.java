/*
 * Loads one playlist from the local store by qdid and lists its videos as plain text rows. Tapping
 * a row opens that video's playUrl in an outside player.
 */
package com.tianming.android.vertical_5chaoju.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tianming.android.vertical_5chaoju.R;
import com.waqu.android.framework.store.dao.PlaylistDao;
import com.waqu.android.framework.store.model.PlayList;
import com.waqu.android.framework.store.model.Video;

import unnamed.DaoManager;
import unnamed.PlayListClickListener;
import unnamed.PlayListVideoClickListener;

/**
 * Shows the playlist of the intent's "qdid": its name and a row for each video.
 */
public class PlayListDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playlist);
		findViewById(R.id.back).setOnClickListener(PlayListClickListener.create(this));
		// Read from the PlaylistDao that DaoManager holds, so this comes from the app's database.
		PlayList playList = DaoManager.getDao(PlaylistDao.class).getForId(getIntent().getStringExtra("qdid"));
		if (playList == null) {
			finish();
			// The return matters: finish does not stop onCreate, and the code below would read a
			// null playlist.
			return;
		}
		((TextView) findViewById(R.id.name)).setText(playList.name);
		ViewGroup rows = findViewById(R.id.videos);
		// The rows follow the list's order, and each listener is bound to its own video.
		for (Video video : playList.videos) {
			TextView row = new TextView(this);
			row.setText(video.title);
			row.setOnClickListener(PlayListVideoClickListener.create(this, video));
			rows.addView(row);
		}
	}

	public static void onPlayListClick(PlayListDetailActivity activity, View view) {
		activity.finish();
	}

	/** Plays the video in the system's player. */
	public static void onPlayListVideoClick(PlayListDetailActivity activity, Video video, View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(video.playUrl), "video/*"));
	}
}
