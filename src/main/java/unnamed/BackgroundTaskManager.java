/*
 * Starts the sync requests together; each runs on its own thread, so their answers can arrive in
 * any order.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.content.CardContent;
import com.tianming.android.vertical_5chaoju.content.PgcUserContent;
import com.tianming.android.vertical_5chaoju.content.ServiceConfigContent;

/**
 * The app's sync.
 */
public class BackgroundTaskManager {

	/** Starts the config, profile and card requests, and the guest request while no guest is cached. */
	public static void runTasks() {
		new ServiceConfigRequest().start(ServiceConfigContent.class);
		new PgcUserRequest().start(PgcUserContent.class);
		new CardRequest().start(CardContent.class);
		// The guest request is skipped whenever GuestUserRequest.getGuest() returns something
		// other than null.
		if (GuestUserRequest.getGuest() == null) {
			new GuestUserRequest().start(String.class);
		}
	}
}
