/*
 * Stores PlayList models in the PlayList table, keyed by qdid.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.PlayList;

public class PlaylistDao extends ModelDao<PlayList> {

	public PlaylistDao() {
		super(PlayList.class);
	}

	@Override
	protected String idOf(PlayList model) {
		return model.qdid;
	}
}
