/*
 * Fetches guest user info as a raw string and caches it in two places: the static guestInfo field
 * and, as unparsed JSON, preferences under flag_guest_user_info. getGuest restores the field from
 * preferences on first use while it is still null. isGuest compares a user id with the cached
 * guest's id.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.content.GuestUserContent;
import com.waqu.android.framework.store.model.GuestInfo;

public class GuestUserRequest extends StringApiRequest {

    public static GuestInfo guestInfo;

    @Override
    protected void onSuccess(Object result) {
        handleResult((String) result);
    }

    /**
     * The string is saved only when it parses to content with a non-null guest, so an unparsable
     * or guest-less reply keeps the earlier cache; parse exceptions are printed and swallowed.
     */
    protected void handleResult(String result) {
        if (!StringUtil.isEmpty(result)) {
            try {
                GuestUserContent guestUserContent = JsonUtil.fromJson(result, GuestUserContent.class);
                if (guestUserContent != null && guestUserContent.guest != null) {
                    PrefsHelper.putString("flag_guest_user_info", result);
                    guestInfo = guestUserContent.guest;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String generalUrl() {
        RequestParams params = new RequestParams();
        return UrlConfig.getInstance().generateUrl(params.getParams(), UrlConfig.getInstance().guestUserUrl);
    }

    @Override
    protected void onAuthFailure(int errorCode) {
    }

    @Override
    protected void onError(int errorCode, ErrorInfo errorInfo) {
    }

    public static GuestInfo getGuest() {
        if (guestInfo == null && !StringUtil.isEmpty(PrefsHelper.getString("flag_guest_user_info", ""))) {
            GuestUserContent guestUserContent = JsonUtil.fromJson(PrefsHelper.getString("flag_guest_user_info", ""),
                    GuestUserContent.class);
            if (guestUserContent != null && guestUserContent.guest != null) {
                guestInfo = guestUserContent.guest;
            }
        }
        return guestInfo;
    }

    /**
     * Returns false when no guest is cached or the guest's id is empty.
     */
    public static boolean isGuest(String userId) {
        return getGuest() != null && StringUtil.isNotEmpty(getGuest().id) && getGuest().id.equals(userId);
    }
}
