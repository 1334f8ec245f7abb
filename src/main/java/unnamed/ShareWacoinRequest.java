/*
 * Posts the live id and share source type from preferences, plus the common parameters, to the
 * share URL, then reads the JSON reply. When success is true and ownShareNum is not negative, the
 * count is stored and an action_change_share_live_count broadcast is sent.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.tianming.android.vertical_5chaoju.WaquApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareWacoinRequest extends StringApiRequest {

    @Override
    protected void onSuccess(Object result) {
        handleResult((String) result);
    }

    protected void handleResult(String result) {
        LogUtil.log("----share add wacoin result = " + result);
        if (!StringUtil.isEmpty(result)) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(result);
                boolean success = jsonObj.optBoolean("success");
                // optInt returns 0 when ownShareNum is missing, so a successful reply without it
                // stores 0; a malformed reply is logged and changes nothing.
                if (success && jsonObj.optInt("ownShareNum") >= 0) { // 添加哇币成功
                    PrefsHelper.putValue("flag_live_share_count", jsonObj.optInt("ownShareNum"));

                    Intent intent = new Intent("action_change_share_live_count");
                    WaquApplication.getInstance().sendBroadcast(intent);
                }
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
        }
    }

    @Override
    protected String generalUrl() {
        return UrlConfig.getInstance().shareAddWacoinUrl;
    }

    @Override
    protected ArrayMap<String, String> getPostParams() {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        // If these preferences are missing, the request sends an empty lsid and a target of -1.
        map.put("lsid", PrefsHelper.getString("flag_share_live_lsid", "")); // 直播的lsid
        map.put("target", String.valueOf(PrefsHelper.getInt("flag_share_source_type", -1)));
        PostParamsHelper.addCommonParams(map);
        return map;
    }

    @Override
    protected void onAuthFailure(int errorCode) {
    }

    @Override
    protected void onError(int errorCode, ErrorInfo errorInfo) {
    }

}
