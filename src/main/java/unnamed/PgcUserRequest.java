/*
 * Fetches the current user's profile from the pgc user URL with showPgc set to false and merges it
 * into the session user. If the session user is not a sid user, the reply's fields are copied onto
 * it and the user is saved through its DAO. In that case the lottery page address is also stored.
 * The notice count is stored and message 109 is sent to the application handler, whether or not
 * the user was updated.
 */
package unnamed;

import com.tianming.android.vertical_5chaoju.WaquApplication;
import com.tianming.android.vertical_5chaoju.content.PgcUserContent;
import com.tianming.android.vertical_5chaoju.live.txy.LiveUtil;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.dao.UserInfoDao;
import com.waqu.android.framework.store.model.UserInfo;

/**
 * 联盟用户
 * 
 * 
 */
public class PgcUserRequest extends ApiRequest {

    @Override
    protected void onSuccess(Object result) {
        handleContent((PgcUserContent) result);
    }

    /**
     * Nothing happens unless both the reply and its userInfo are non-null.
     */
    protected void handleContent(PgcUserContent result) {
        if (result != null && result.userInfo != null) {
            try {
                UserInfo user = Session.getInstance().getUserInfo();
                // 不保存sid用户的信息
                if (!user.isSidUser()) {
                    // Name, avatar and tlsSig are overwritten only with non-empty values, so a
                    // blank field in the reply keeps the stored one. The fields after them are
                    // copied as they are, including zero or null.
                    if (StringUtil.isNotEmpty(result.userInfo.nickName)) {
                        user.nickName = result.userInfo.nickName;
                    }
                    if (StringUtil.isNotEmpty(result.userInfo.picAddress)) {
                        user.picAddress = result.userInfo.picAddress;
                    }
                    if (StringUtil.isNotEmpty(result.userInfo.tlsSig)) {
                        user.tlsSig = result.userInfo.tlsSig;
                    }
                    user.pgc_act = result.userInfo.pgc_act;
                    user.pgc_cid = result.userInfo.pgc_cid;
                    user.focusCount = result.userInfo.focusCount;
                    user.fansCount = result.userInfo.fansCount;
                    user.payWadiamond = result.userInfo.payWadiamond;
                    user.havePay = result.userInfo.havePay;
                    user.level = result.userInfo.level;
                    user.city = result.userInfo.city;
                    user.gender = result.userInfo.gender;
                    user.starLevel = result.userInfo.starLevel;
                    user.bindMobile = result.userInfo.bindMobile;
                    user.compelBindMobile = result.userInfo.compelBindMobile;
                    user.trendsCount = result.userInfo.trendsCount;
                    // 是否强制绑手机
                    LiveUtil.saveBindMobileState(result.userInfo.compelBindMobile);

                    // 更新用户信息
                    DaoManager.getDao(UserInfoDao.class).saveOrUpdate(user);

                    // 抽奖活动页地址
                    String webAddress = StringUtil.isNotEmpty(result.lotteryHtmlAdress) ? result.lotteryHtmlAdress : "";
                    // An empty address is stored when the reply has none, which clears any earlier
                    // address.
                    PrefsHelper.putString("flag_lottery_html_address", webAddress);
                }
            } catch (SessionException e) {
                e.printStackTrace();
            }
            // Only a positive count is written, so a zero count leaves the stored count unchanged.
            if (result.userInfo.noticeCount > 0) {
                PrefsHelper.putValue("flag_message_count", result.userInfo.noticeCount);
            }
            // The message is sent only when the application has a handler.
            if(WaquApplication.getInstance().getHandler() != null){
                WaquApplication.getInstance().getHandler().sendEmptyMessage(109);
            }
        }
    }

    @Override
    protected String generalUrl() {
        RequestParams params = new RequestParams();
        params.addParam("showPgc", "false");
        return UrlConfig.getInstance().generateUrl(params.getParams(), UrlConfig.getInstance().pgcUserUrl);
    }

    @Override
    protected void onAuthFailure(int errorCode) {
    }

    @Override
    protected void onError(int errorCode, ErrorInfo errorInfo) {
    }
}
