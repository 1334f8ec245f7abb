/*
 * Stores HisVideo models in the HisVideo table, keyed by wid.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.HisVideo;

public class HisVideoDao extends ModelDao<HisVideo> {

	public HisVideoDao() {
		super(HisVideo.class);
	}

	@Override
	protected String idOf(HisVideo model) {
		return model.wid;
	}
}
