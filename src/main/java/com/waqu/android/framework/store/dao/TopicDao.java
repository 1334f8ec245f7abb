/*
 * Stores Topic models in the Topic table, keyed by their id.
 */
package com.waqu.android.framework.store.dao;

import com.waqu.android.framework.store.model.Topic;

public class TopicDao extends ModelDao<Topic> {

	public TopicDao() {
		super(Topic.class);
	}

	@Override
	protected String idOf(Topic model) {
		return model.id;
	}
}
