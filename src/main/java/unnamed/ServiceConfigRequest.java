/*
 * Fetches the server configuration and copies it into preferences. start records the device id
 * first and sends the request only when the session has a user, so saveConfig can read that id.
 * Most settings are overwritten on every reply. A group of per-user values is reset only when the
 * device id stored for the user differs from the current one.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.content.ServiceConfigContent;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.model.UserInfo;

public class ServiceConfigRequest extends ApiRequest{
	private String deviceId;

	@Override
	protected void onSuccess(Object result) {
		saveConfig((ServiceConfigContent) result);
	}

	@Override
	public void start(Class resultCreator) {
		// The device id is read before the session check, so deviceId is set whenever start runs;
		// a SessionException or a null user sends nothing.
		this.deviceId = DeviceUtil.getDeviceId();
		try {
			if(Session.getInstance().getUserInfo() != null){
				super.start(resultCreator);
			}
		} catch (SessionException e) {}
	}

	@Override
	protected String generalUrl() {
		RequestParams params = new RequestParams();
		// isfirst is true only while the stored launch count equals 1, and a missing count also
		// reads as 1.
		params.addParam("isfirst", String.valueOf(PrefsHelper.getInt("flag_app_launch_count", 1) == 1));
		return UrlConfig.getInstance().generateUrl(params.getParams(), UrlConfig.getInstance().serviceConfigUrl);
	}

	@Override
	protected void onAuthFailure(int errorCode) {}

	@Override
	protected void onError(int errorCode, ErrorInfo errorInfo) {}
	
	protected void saveConfig(ServiceConfigContent config) {
		// A null config writes nothing; a failed session lookup leaves userInfo null, and the
		// settings are still saved.
		if(config != null) {
			UserInfo userInfo = null;
			try {
				userInfo = Session.getInstance().getUserInfo();
			} catch (SessionException e) {
				LogUtil.logException(e);
			}
			if(config.cnts != null) {
				PrefsHelper.putValue("topic_count", config.cnts.likeTopicCnt);
				PrefsHelper.putValue("playlist_count", config.cnts.likedQudanCnt);
				PrefsHelper.putValue("flag_update_video_count", config.cnts.updateFlowCnt);
				PrefsHelper.putValue("flag_update_dynamic_count", config.cnts.trendsCnt);
				PrefsHelper.putValue("flag_update_dynamic_msg_count", config.cnts.trendsMsgCnt);
				PrefsHelper.putString("flag_update_dynamic_msg_pic", config.cnts.picAddress);
			}
			PrefsHelper.putValue("play_layer_number", config.play_layer_number);
			PrefsHelper.putValue("comment_opinion_count", config.comment_opinion_count);
			PrefsHelper.putValue("sp_show_live_tab", config.show_live_tab);
			PrefsHelper.putValue("sp_show_pre_video", config.show_pre_video);
			PrefsHelper.putValue("sp_show_continue_pre_video", config.pre_video_live_ad_continuous_enabled);
			PrefsHelper.putValue("flag_show_talent_income", config.talent_income);
			PrefsHelper.putValue("flag_show_sign_center", config.signed_center_open);
			PrefsHelper.putString("flag_base_share_url", config.share_url);
			PrefsHelper.putValue("no_focus_show_hand_second_interval", config.no_focus_show_hand_second_interval);

			// The land page is written only while its stored value is still the default -1, so the
			// first non-empty fallPage is kept and later ones are ignored.
			if("-1".equals(PrefsHelper.getString("launch_land_new_page", "-1")) && StringUtil.isNotEmpty(config.fallPage)){
				PrefsHelper.putString("launch_land_new_page", config.fallPage);
			}
			// Runs once per device id for this user: the id is stored, the pull hour and root
			// topics are saved, and the listed per-user values are removed. Root topics a and b
			// are stored as "a,b," with a trailing comma.
			if(!PrefsHelper.getUserString(userInfo, "sp_s_c_s_t", "").equals(deviceId)) {
				PrefsHelper.putUserString(userInfo, "sp_s_c_s_t", deviceId);
				PrefsHelper.putValue("sp_p_h_o_d", config.pull_hour);
				if(config.rootTopics != null) {
					StringBuilder rootTopicIds = new StringBuilder("");
					for(String topicId : config.rootTopics) {
						rootTopicIds.append(topicId).append(",");
					}
					PrefsHelper.putString("app_root_topic_ids", rootTopicIds.toString());
				}
				PrefsHelper.removeUserValue(userInfo, "sp_p_c");
				PrefsHelper.removeUserValue(userInfo, "sp_z_v_c");
				PrefsHelper.removeUserValue(userInfo, "sp_k_v_c");
				PrefsHelper.removeUserValue(userInfo, "sp_r_t_c");
				PrefsHelper.removeUserValue(userInfo, "sp_ad_switch");
			}
			PrefsHelper.putValue("show_top_comment", config.with_top_comment);
			PrefsHelper.putValue("wacoin_send_pause", config.wacoin_send_pause);
			PrefsHelper.putString("local_play_first", config.local_play_first);
			PrefsHelper.putString("tab_me_reward_url", config.reward_url);
			PrefsHelper.putString("tab_me_reward_title", config.reward_title);
			PrefsHelper.putValue("live_guest_chat_on", config.live_guest_chat_on);
			PrefsHelper.putValue("sp_play_probesize", config.play_probesize);
			PrefsHelper.putString("sp_wifi_play_resolution", config.wifi_play_resolution);
		}
	}
}
