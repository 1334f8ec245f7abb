/*
 * Sets the isHistory flag on every topic, changing the caller's objects, and saves each one
 * through the TopicDao; an empty list saves nothing.
 */
package unnamed;

import com.waqu.android.framework.store.dao.TopicDao;
import com.waqu.android.framework.store.model.Topic;

import java.util.List;

public class TopicHelper {

	/** Saves each topic; isHistory marks them as history topics. */
	public static void saveTopics(List<Topic> topics, boolean isHistory) {
		for (Topic topic : topics) {
			topic.isHistory = isHistory;
			DaoManager.getDao(TopicDao.class).saveOrUpdate(topic);
		}
	}
}
