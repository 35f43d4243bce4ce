/*
 * Turns one server reply into a Commonality, choosing what to read by the request type id passed
 * with it. getInstance hands out one shared JsonParse. toJsonParse parses the message with
 * org.json, reads the common "r" status envelope for most types, then walks an else-if chain on
 * typeId in which branches read their own keys from "r", "s", "d" or the whole message and bind
 * nested parts to beans with fastjson. It returns the filled Commonality, or null for an unknown
 * type or a failed read. Calls share no state but the singleton, since each call builds a fresh
 * Commonality.
 */
package cn.obvato.parse;

import android.util.Log;

import cn.obvato.mvc.model.AboutmeBean;
import cn.obvato.mvc.model.BookDetailBean;
import cn.obvato.mvc.model.BookListBean;
import cn.obvato.mvc.model.BookSectionListBean;
import cn.obvato.mvc.model.CircleDynamicBean;
import cn.obvato.mvc.model.CircleDynamicCommentBean;
import cn.obvato.mvc.model.CircleExpertiBean;
import cn.obvato.mvc.model.CommentAndPraiseBean;
import cn.obvato.mvc.model.Commonality;
import cn.obvato.mvc.model.ExaminatinMyChengJiBean;
import cn.obvato.mvc.model.ExaminatinNowTimeBean;
import cn.obvato.mvc.model.ExaminatinUpdateTimeBean;
import cn.obvato.mvc.model.ExaminationBean;
import cn.obvato.mvc.model.ExaminationDetailBean;
import cn.obvato.mvc.model.ExaminationResultScoreBean;
import cn.obvato.mvc.model.ExaminationaQueryAllCTBean;
import cn.obvato.mvc.model.ExaminationaRankListBean;
import cn.obvato.mvc.model.ExportDetailBean;
import cn.obvato.mvc.model.GiftListBean;
import cn.obvato.mvc.model.LoginReturn;
import cn.obvato.mvc.model.LunchImageBean;
import cn.obvato.mvc.model.MainModelBean;
import cn.obvato.mvc.model.MainPageProjectBean;
import cn.obvato.mvc.model.MainSearchArticleBean;
import cn.obvato.mvc.model.MainSearchBookBean;
import cn.obvato.mvc.model.MainSearchCourseBean;
import cn.obvato.mvc.model.MainSearchProjectBean;
import cn.obvato.mvc.model.MainSearchReadBean;
import cn.obvato.mvc.model.MicorclassPLBean;
import cn.obvato.mvc.model.MicroClassCePingList;
import cn.obvato.mvc.model.MicroClassCePingResource;
import cn.obvato.mvc.model.MicroClassCePingResult;
import cn.obvato.mvc.model.MicroClassSearchBean;
import cn.obvato.mvc.model.MicroClassTypeSearchBean;
import cn.obvato.mvc.model.MicroClassZuoyeList;
import cn.obvato.mvc.model.MicroclassCurriculumBean;
import cn.obvato.mvc.model.MicroclassTypeOneBean;
import cn.obvato.mvc.model.MyAchieveItemBean;
import cn.obvato.mvc.model.MyAchieveNewListBean;
import cn.obvato.mvc.model.MyCollectionItemBean;
import cn.obvato.mvc.model.MyExamChengJiBean;
import cn.obvato.mvc.model.MyExpertInfoBean;
import cn.obvato.mvc.model.MyFindBean;
import cn.obvato.mvc.model.MyRichListBean;
import cn.obvato.mvc.model.MyRichesBean;
import cn.obvato.mvc.model.MyStudentRecordAllBean;
import cn.obvato.mvc.model.MyStudentRecordBean;
import cn.obvato.mvc.model.MyTaskBean;
import cn.obvato.mvc.model.MyTeacherClassBean;
import cn.obvato.mvc.model.MyTeacherGroupBean;
import cn.obvato.mvc.model.MyTeacherGroupListBean;
import cn.obvato.mvc.model.MyTeacherMemberBean;
import cn.obvato.mvc.model.MyTeacherTaskBean;
import cn.obvato.mvc.model.MyTeacherTopicBean;
import cn.obvato.mvc.model.MyWishListBean;
import cn.obvato.mvc.model.PunchClockBean;
import cn.obvato.mvc.model.PunchClockRankBean;
import cn.obvato.mvc.model.ReadBookDetailBean;
import cn.obvato.mvc.model.ReadBookListBean;
import cn.obvato.mvc.model.ReadBookPlanBean;
import cn.obvato.mvc.model.RewardListItemBean;
import cn.obvato.mvc.model.ShopAddressItemBean;
import cn.obvato.mvc.model.ShopCitysBean;
import cn.obvato.mvc.model.ShopMainListBean;
import cn.obvato.mvc.model.ShopOrderItemBean;
import cn.obvato.mvc.model.SignBean;
import cn.obvato.mvc.model.StudentHistoryBean;
import cn.obvato.mvc.model.SwitchAcountBean;
import cn.obvato.mvc.model.SystemNoticeBean;
import cn.obvato.mvc.model.VersionBean;
import cn.obvato.tcpip.Jresp;
import cn.obvato.util.Static;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request data: the only field is the shared instance, so one object can serve every
 * parse call, and toJsonParse carries all of the logic.
 */
public class JsonParse {

    /**
     * Created lazily on the first getInstance call and never replaced after that; it is read and
     * written only inside that synchronized method.
     */
    private static JsonParse jsonParse = null;

    /**
     * The method lock makes the null check and the assignment one step, so two threads calling for
     * the first time at once still receive the same instance; every later call also takes the lock
     * before returning the stored object.
     */
    public static synchronized JsonParse getInstance(){
        if(jsonParse == null){
            jsonParse = new JsonParse();
        }

        return jsonParse;
    }

    /**
     * 接受消息数据
     *
     * @param jresp
     */
    public Object toJsonParse(Jresp jresp,  int typeId) {

        // The result is typed Object: a Commonality on success, or null when typeId has no branch,
        // when an inner try catches a read or binding error, or when the outer catch sees a
        // JSONException or NullPointerException. A caller therefore cannot tell an unknown type
        // from a malformed reply and must check for null before casting.
        try {
            JSONObject jsonObj = null;
            // A fresh Commonality per call, so nothing from an earlier reply can leak into this
            // one; fields set before a failure are simply never handed out, because null is
            // returned instead.
            Commonality commonality = new Commonality();

            //错题列表返回的是JSON数组，不按对象解析
            if (typeId != Static.findQuestionWrongs && jresp.message != null) {
                // A null message leaves jsonObj null, which also skips the "r" read below; text
                // that is not a JSON object makes the constructor throw JSONException, which the
                // outer catch turns into null before any branch runs.
                jsonObj = new JSONObject(jresp.message);

            }
            JSONObject r_info = null;
            // The listed types answer without an "r" envelope: their data sits at the top level or
            // the whole message is bound to one bean, so for them code and desc keep whatever
            // Commonality starts with. Every other type, unknown ones included, needs "r" as an
            // object holding a numeric "code" and a "desc"; if either is absent the getters throw
            // JSONException and the call returns null before the dispatch chain is reached.
            if (jsonObj != null && typeId != Static.myExamScore && typeId != Static.myExamList && typeId != Static.evaluationActivitys && typeId != Static.findPracticePage && typeId != Static.evaluationActivity && typeId != Static.updateResult && typeId != Static.updateQuestionWrongs && typeId != Static.updateResult2 && typeId != Static.commitResult && typeId != Static.commitResult2 && typeId != Static.getResulltscore && typeId != Static.findRankPage && typeId != Static.updateResultTime && typeId != Static.getCurDate && typeId != Static.getResult && typeId != Static.viewPractice && typeId != Static.restartPractice && typeId != Static.enterAnalog && typeId != Static.enter && typeId != Static.viewSimulate && typeId != Static.getSimulateResult && typeId != Static.updateSimulateResultTime && typeId != Static.updateSimulateResult && typeId != Static.updateSimulateResult2 && typeId != Static.commitSimulateResult && typeId != Static.commitSimulateResult2 && typeId != Static.getSimulateResulltscore && typeId != Static.getSimulateResultList && typeId !=Static.findQuestionWrongs && typeId != Static.updateQuestionWrongs2 && typeId != Static.enterPractice && typeId != Static.getResult2 && typeId != Static.shopLogin) {
                r_info = jsonObj.getJSONObject("r");
                commonality.setCode(r_info.getInt("code"));
                commonality.setDesc(r_info.getString("desc"));
            }
            // The chain compares typeId with the Static constants in order and the first equal
            // branch wins. Branches that only check the message fall through to the shared return
            // at the end, while the final else returns null for any type that has no branch.
            if (typeId == Static.userlogin) {

                // Concatenating with "" turns a null message into the text "null", so the
                // "null".equals test catches a null message without a separate null check; the
                // same guard repeats in most branches below.
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    // For a null message "r" was never read, so the commonality returned here has
                    // no code, desc or login data; the caller gets an object rather than null.
                    return commonality;
                }

                try {

                    // The login payload sits under "s", not "d". A missing "s" throws
                    // JSONException and a binding error throws from fastjson; both land in the
                    // inner catch, so a broken login reply yields null rather than a commonality
                    // holding only the status.
                    LoginReturn response = JSON.parseObject(
                            jsonObj.getJSONObject("s").toString(),
                            LoginReturn.class);
                    commonality.setLoginReturn(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.servertime) {

                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }

                // The code is read again from r; when it is 1 the server's desc is replaced by r's
                // "t" value, so callers read the server time through getDesc. Any other code keeps
                // the original desc. A code of 1 without "t" throws JSONException outside an inner
                // try and ends in the outer catch with null.
                int code = r_info.getInt("code");
                if (code == 1) {
                    //服务器时间重新取返回返回值为t
                    commonality.setDesc(r_info.getString("t"));
                }
            } else if (typeId == Static.playerinfo) {
//               获取用户资料数据 传递为 d 是一个json对象数组
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }

                try {
                    // The "d" array is written back to JSON text so fastjson can bind it to a list
                    // of beans; an empty array gives an empty list, while a missing "d" throws
                    // JSONException into the inner catch and the call returns null.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<LoginReturn> response = JSON
                            .parseArray(d_info, LoginReturn.class);
                    commonality.setLoginReturnList(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.carousels) {
//              获取登陆页面的广告图像
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }

                try {
                    // Launch-page images follow the same d-array pattern, bound into
                    // LunchImageBean in the order the array holds them.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<LunchImageBean> response = JSON.parseArray(d_info, LunchImageBean.class);
                    commonality.setLunchImageBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getTreeList) {
//                获取课程分类列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }

                try {
                    // Course categories use the same d-array binding, here into
                    // MicroclassTypeOneBean.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MicroclassTypeOneBean> response = JSON.parseArray(d_info, MicroclassTypeOneBean.class);
                    commonality.setMicroclassTypeOneBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.listResourceCourse) {
//                分页查询课程列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Paged course lists, course detail and course sections all bind "d" to
                    // MicroclassCurriculumBean and share setMicroclassCurriculumBean, so only the
                    // typeId of the call tells the caller which kind of list it holds.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MicroclassCurriculumBean> response = JSON.parseArray(d_info, MicroclassCurriculumBean.class);
                    commonality.setMicroclassCurriculumBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getResourceCourse) {
//                获取课程详情
                if (r_info.toString().contains("favoriteId")) {
                    // favoriteId is treated as optional: the test searches the raw text of r, so a
                    // match anywhere in r, key or value, lets getString run, and a key that is
                    // truly absent then throws JSONException. This read comes before the message
                    // check and outside the inner try, so that exception, or a null message with
                    // r_info null, ends in the outer catch and null.
                    commonality.setFavoriteId(r_info.getString("favoriteId"));
                }
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // A single course detail arrives as a d array and goes through the same list
                    // setter as the course lists.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MicroclassCurriculumBean> response = JSON.parseArray(d_info, MicroclassCurriculumBean.class);
                    commonality.setMicroclassCurriculumBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getCourseSections) {
//                获取课程的课段信息
//                返回回来的数据是一个集合
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Sections bind to the same bean type as courses; nothing in the list itself
                    // marks it as sections.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MicroclassCurriculumBean> response = JSON.parseArray(d_info, MicroclassCurriculumBean.class);
                    commonality.setMicroclassCurriculumBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.findPlayerMedalList) {
//        获取勋章列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Medal list bound from d into MyAchieveItemBean; the gmInsignias branch
                    // further down fills the same setter from the same key.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MyAchieveItemBean> response = JSON.parseArray(d_info, MyAchieveItemBean.class);
                    commonality.setMyAchieveItemBean(response);

                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.moduleConfigurations) {
//          首页模块配置
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Home-page module configuration bound from d into MainModelBean.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MainModelBean> response = JSON.parseArray(d_info, MainModelBean.class);
                    commonality.setMainModelBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getWkDocImg) {
//                获取微课文档图片列表         返回的是一个list数据。没有JSON对象 内容为String集合
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Here d holds an inner array of strings at index 0 and only that element is
                    // bound: for d = [["p1.png","p2.png"]] the result is a two-item string list.
                    // It goes through setMainSearchSuggest, the slot the search-suggestion branch
                    // also fills, so callers read the image list there. An empty or missing d
                    // throws into the inner catch.
                    String d_info = jsonObj.getJSONArray("d").get(0)
                            .toString();
                    List<String> response = JSON.parseArray(d_info, String.class);
                    commonality.setMainSearchSuggest(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.redPointInfo) {
//                查询是否有新仕途红点提醒
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Red-point data goes to setMyFindBeanInfo, a different slot from the
                    // discovery list that mainFind fills with the same bean type.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MyFindBean> response = JSON.parseArray(d_info, MyFindBean.class);
                    commonality.setMyFindBeanInfo(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getWkQuestion) {
//                获取微课题目列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // isNull is true both when "resource" is absent and when it is JSON null. A
                    // present resource means a quiz reply with its questions in d; otherwise the
                    // first d object carries homework.
                    if (!r_info.isNull("resource")) {

                        // The resource object comes from r while the questions come from the
                        // top-level d array; both must be present or the inner catch returns null.
                        commonality.setMicroClassCePingResource(JSON.parseObject(r_info.getJSONObject("resource").toString(), MicroClassCePingResource.class));
                        String d_info = jsonObj.getJSONArray("d")
                                .toString();
                        List<MicroClassCePingList> response = JSON.parseArray(d_info, MicroClassCePingList.class);
                        commonality.setMicroClassCePingList(response);
                    } else {
                        //返回的是微课的的作业
                        String d_info = jsonObj.getJSONArray("d").getJSONObject(0).getString("paperData");
                        // paperData is itself a JSON string inside the first d object, so fastjson
                        // parses it a second time, into a single MicroClassZuoyeList rather than a
                        // list.
                        MicroClassZuoyeList response = JSON.parseObject(d_info,MicroClassZuoyeList.class);
                        commonality.setMicroClassZuoyeList(response);
                    }

                } catch (Exception e) {
                  return null;
                }
            } else if (typeId == Static.wkCommitResult) {
//                提交微课测评结果
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // The quiz total is read as text from r.totalScore and stored in the voteCount
                    // slot, so callers of this type read the score through getVoteCount; a missing
                    // key returns null through the inner catch.
                    commonality.setVoteCount(r_info.getString("totalScore"));

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getWkQuestionResult) {
//                查看微课测评结果
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Quiz results bound from d into MicroClassCePingResult.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MicroClassCePingResult> response = JSON.parseArray(d_info, MicroClassCePingResult.class);
                    commonality.setMicroClassCePingResult(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getGmProjectTaskCommentList) {
//                获取任务的评论

                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Task comments bind to MicorclassPLBean, the same bean and setter used for
                    // article and book comment lists.
                    String d_info = jsonObj.getJSONArray("d")

                            .toString();

                    List<MicorclassPLBean> response = JSON
                            .parseArray(d_info, MicorclassPLBean.class);

                    commonality.setMicorclassPLBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.commentByParentId) {
//                获取微课评论的回复
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {

                    // Replies to a micro-class comment bind to CircleDynamicCommentBean, shared
                    // with the article and book reply branches.
                    String d_info = jsonObj.getJSONArray("d")

                            .toString();

                    List<CircleDynamicCommentBean> response = JSON.parseArray(d_info, CircleDynamicCommentBean.class);
                    commonality.setCircleDynamicCommentBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.findKeywords) {
                //获取关键词
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Search keywords bound from d into MicroClassSearchBean.
                    String d_info = jsonObj.getJSONArray("d")

                            .toString();

                    List<MicroClassSearchBean> response = JSON
                            .parseArray(d_info, MicroClassSearchBean.class);

                    commonality.setMicroClassSearchBean(response);

                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.searchclassname) {
                //获取微课分类
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Micro-class categories for search bound from d into
                    // MicroClassTypeSearchBean.
                    String d_info = jsonObj.getJSONArray("d")

                            .toString();

                    List<MicroClassTypeSearchBean> response = JSON
                            .parseArray(d_info, MicroClassTypeSearchBean.class);

                    commonality.setMicroClassTypeSearchBean(response);

                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.listCircleDynamic) {
//                群集动态列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Circle feed items bind to CircleDynamicBean; the article detail, article
                    // list and review list branches reuse this bean and setter.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<CircleDynamicBean> response = JSON
                            .parseArray(d_info, CircleDynamicBean.class);

                    commonality.setCircleDynamicBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.articleDetail) {
//                获取个人中心文章详情
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Article detail comes through the same d array and setter as the article
                    // lists, so the caller receives a list even for one article.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<CircleDynamicBean> response = JSON
                            .parseArray(d_info, CircleDynamicBean.class);

                    commonality.setCircleDynamicBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.myarticleList) {
//                获取个人中心文章列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // The user's own articles in the personal centre use the same binding as the
                    // public article list.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<CircleDynamicBean> response = JSON
                            .parseArray(d_info, CircleDynamicBean.class);

                    commonality.setCircleDynamicBean(response);

                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.articleList) {
                //获取文章列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Public article list, bound like the circle feed.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<CircleDynamicBean> response = JSON
                            .parseArray(d_info, CircleDynamicBean.class);

                    commonality.setCircleDynamicBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.articlegetCommentList) {
//                获取文章评论
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Article comments share MicorclassPLBean and its setter with task and book
                    // comments.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<MicorclassPLBean> response = JSON
                            .parseArray(d_info, MicorclassPLBean.class);

                    commonality.setMicorclassPLBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.listCircleExpert) {
//                向导通讯录
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Expert contacts bound from d into CircleExpertiBean.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<CircleExpertiBean> response = JSON
                            .parseArray(d_info, CircleExpertiBean.class);

                    commonality.setCircleExpertiBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.companys) {
//                切换帐号时获取所有的d下面有多个用户信息
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // The d array holds one entry per account the user can switch to, bound to
                    // SwitchAcountBean.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<SwitchAcountBean> response = JSON
                            .parseArray(d_info, SwitchAcountBean.class);

                    commonality.setSwitchAcountBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.myLearningRecord) {
                //                获取我的自主学习浏览和成长记录
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {
                    // d is an array of two arrays: index 0 holds browsing records and index 1 the
                    // full records. Both entries must be arrays, since getJSONArray on a missing
                    // index or a non-array entry throws JSONException and the inner catch returns
                    // null; for d = [[a],[b,c]] the two setters receive one and two items.
                    JSONArray donject = jsonObj.getJSONArray("d");
                    JSONArray d_info1 = donject.getJSONArray(0);
                    JSONArray d_info2 = donject.getJSONArray(1);
                    List<MyStudentRecordBean> response1 = JSON
                            .parseArray(d_info1.toString(), MyStudentRecordBean.class);
                    List<MyStudentRecordAllBean> response2 = JSON
                            .parseArray(d_info2.toString(), MyStudentRecordAllBean.class);
                    commonality.setMyStudentRecordBean(response1);
                    commonality.setMyStudentRecordAllBean(response2);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.mySceneLearningRecord) {
                //                我的场景学习观看记录
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                        // Scene viewing records come as a flat d array bound straight to
                        // MyStudentRecordAllBean, unlike the two-part reply above, and only that
                        // one setter is filled.
                        List<MyStudentRecordAllBean> response2 = JSON
                                .parseArray(jsonObj.getJSONArray("d").toString(), MyStudentRecordAllBean.class);
                    commonality.setMyStudentRecordAllBean(response2);

                } catch (Exception e) {
                    return null;
                }

            } else if (typeId == Static.glearnigHistoryRecord) {
                //                观看记录
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Viewing history bound from d into StudentHistoryBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<StudentHistoryBean> response = JSON
                            .parseArray(d_info, StudentHistoryBean.class);
                    commonality.setStudentHistoryBean(response);
                    // totalDuration from r overwrites the desc taken from the envelope, so callers
                    // read the total viewing time through getDesc; a missing key sends the call to
                    // the inner catch and null.
                    commonality.setDesc(r_info.getString("totalDuration"));

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.zjaddPraiseOrCollect) {
//              添加任务或课程的点赞或收藏记录
                String str = "" + jresp.message;
                // The empty then-arm lets a null message fall through to the shared return.
                // Otherwise r must hold praiseId; the read sits outside an inner try, so its
                // absence ends in the outer catch and null. The id is handed back through getDesc.
                if (str == "" || "null".equals(str)) {
                } else {
                    commonality.setDesc(r_info.getString("praiseId"));
                }
            } else if (typeId == Static.dailyTaskId) {
                //        从任务表中获取课程任务的id
                String str = "" + jresp.message;
                // No field past the envelope's code and desc is read for this type.
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

            } else if (typeId == Static.addCoursePayRecord) {
                //        添加付费课程购买记录
                //  这里只做字段写入，没有返回值
                String str = "" + jresp.message;

                // Payment record writes report status only, so nothing past code and desc is read.
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.lotteryShare) {
//    修改分享过后的红包的数量
                String str = "" + jresp.message;

                // Share updates likewise report status only.
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.switchCompany) {
                //切换公司
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {

                    // Switching company mirrors login, binding the new session from "s" into
                    // LoginReturn, but without an inner try, so a missing "s" ends in the outer
                    // catch and null.
                    LoginReturn response = JSON.parseObject(
                            jsonObj.getJSONObject("s").toString(),
                            LoginReturn.class);
                    commonality.setLoginReturn(response);
                }

            }  else if (typeId == Static.shopLogin) {
                //                商城登录
                String str = "" + jresp.message;

                // Store login is in the skip list above, so a non-null reply returns a commonality
                // with neither code nor desc read; only the JSON-object check on the message has
                // been applied.
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }


            } else if (typeId == Static.updateArticle) {
                //发布或修改资讯
                //  这里只做字段写入，没有返回值
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.saveOrUpdateComment) {
//                资源评论
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // The new comment's id is read from r.id as text into the receipt id slot; a
                    // missing id ends in the outer catch and null.
                    commonality.setReceiptId(r_info.getString("id"));
                }
            } else if (typeId == Static.saveOrUpdateReply) {
//                资源回复
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // Resource replies return their id through the same receipt id slot as
                    // resource comments.
                    commonality.setReceiptId(r_info.getString("id"));
                }
            } else if (typeId == Static.updatePhoto) {
//    修改头像
                String str = "" + jresp.message;

                // Avatar updates report status only.
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.enterPractice) {
                // enterPractice is also in the skip list, so only the message parse has happened
                // here and no code is available to the caller.
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.articleaddComment) {
                //添加文章评论

                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // getInt needs a numeric id and the "" prefix turns it into text, so an id of
                    // 42 is stored as "42"; a value that cannot be read as a number throws
                    // JSONException into the outer catch.
                    commonality.setCommentId("" + r_info.getInt("id"));
                }
            } else if (typeId == Static.articleaddReply) {
                //添加文章回复评论
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // Article reply ids use the same numeric read and the same comment id slot.
                    commonality.setCommentId("" + r_info.getInt("id"));
                }
            } else if (typeId == Static.articleGetReply) {
                //获取文章评论的回复
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    try {

                        // The list parse sits in the else arm, so a null message returns an empty
                        // commonality through the shared return instead of an early return.
                        String d_info = jsonObj.getJSONArray("d").toString();
                        List<CircleDynamicCommentBean> response = JSON
                                .parseArray(d_info, CircleDynamicCommentBean.class);
                        commonality.setCircleDynamicCommentBean(response);
                    } catch (Exception e) {

                        return null;
                    }
                }
            } else if (typeId == Static.addCircleDynamic) {
//         	发布群集互动
                String str = "" + jresp.message;

                // Posting to the circle reports status only.
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.delartiicle) {
                //删除文章

                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.addPraise) {
                //添加文章点赞
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // Article likes hand praiseId back through desc, matching the other like and
                    // collect branches.
                    commonality.setDesc(r_info.getString("praiseId"));
                }
            } else if (typeId == Static.addPraiseOrCollect) {
//                添加点赞/收藏
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // Same praiseId-through-desc pattern; a reply without praiseId ends in the
                    // outer catch.
                    commonality.setDesc(r_info.getString("praiseId"));
                }
            } else if (typeId == Static.delPraise) {
                //删除文章点赞
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.addPraiseOrCollect2) {
//                添加点赞/收藏
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    commonality.setDesc(r_info.getString("praiseId"));
                }
            } else if (typeId == Static.delPraiseOrCollect2) {
//                取消点赞/取消收藏
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.delPraiseOrCollect) {
//                取消点赞/取消收藏
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.addComment) {
                //添加评论
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // This branch reads id with getString, which also accepts a numeric value and
                    // returns its text, whereas the article and book comment branches use getInt
                    // and store the result through the same setter.
                    commonality.setCommentId(r_info.getString("id"));
                }
            } else if (typeId == Static.saveFavoriteManage) {
                //添加收藏记录
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // favoriteId is required here, unlike the text-searched read in the course
                    // detail branch; its absence ends in the outer catch and null.
                    commonality.setFavoriteId(r_info.getString("favoriteId"));
                }
            } else if (typeId == Static.delFavorite) {
                //                取消收藏课程记录
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
            } else if (typeId == Static.GlearnMyScenes) {
                //                自主学习场景
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Self-study scenes bind d to MainPageProjectBean, the bean and setter also
                    // used by the teacher module list.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MainPageProjectBean> response = JSON
                            .parseArray(d_info, MainPageProjectBean.class);
                    commonality.setMainPageProjectBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.evaluationActivitys) {
//                获取考试列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // This type is in the skip list, so the exam list sits in a top-level
                    // "content" array instead of d.
                    String d_info = jsonObj.getJSONArray("content").toString();
                    List<ExaminationBean> response = JSON
                            .parseArray(d_info, ExaminationBean.class);
                    commonality.setExaminationBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.findPracticePage) {
                //                练习列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Practice lists use the same top-level "content" array and ExaminationBean
                    // setter as exam lists.
                    String d_info = jsonObj.getJSONArray("content").toString();
                    List<ExaminationBean> response = JSON
                            .parseArray(d_info, ExaminationBean.class);
                    commonality.setExaminationBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.clockActivity) {
                //                打点活动列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Check-in activities and check-in history both bind d into PunchClockBean and
                    // share its setter.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<PunchClockBean> response = JSON
                            .parseArray(d_info, PunchClockBean.class);
                    commonality.setPunchClockBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.punchClockRecord) {
                //                打点历史
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<PunchClockBean> response = JSON
                            .parseArray(d_info, PunchClockBean.class);
                    commonality.setPunchClockBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.signRecordRank) {
                //                打点排行
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // The ranking entries come from d as a list of PunchClockRankBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<PunchClockRankBean> response = JSON
                            .parseArray(d_info, PunchClockRankBean.class);
                    commonality.setPunchClockRankBean(response);

                    //自己的排行
                    String rank_info = jsonObj.getJSONObject("r").toString();
                    // The whole "r" object, already read once for code and desc, is bound again as
                    // a PunchClockRankBean for the user's own place, so r must carry the rank
                    // fields next to the status.
                    PunchClockRankBean responseItem = JSON
                            .parseObject(rank_info, PunchClockRankBean.class);
                    commonality.setPunchClockRankItem(responseItem);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.evaluationActivity) {
                //                获取考试详情
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // For these exam types the entire message is one bean with no envelope, so
                    // fastjson binds str directly; str equals the message text here, because a
                    // null message already returned above.
                    ExaminationDetailBean response = JSON.parseObject(str, ExaminationDetailBean.class);
                    commonality.setExaminationDetailBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.viewSimulate) {
                //                模拟测评信息
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Mock evaluation info shares ExaminationDetailBean and its setter with exam
                    // detail, practice content and answer results.
                    ExaminationDetailBean response = JSON.parseObject(str, ExaminationDetailBean.class);
                    commonality.setExaminationDetailBean(response);
                } catch (Exception e) {

                    return null;
                }

            }else if (typeId == Static.getResult) {
                //                获取答题结果
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Answer results reuse the detail bean and bind the whole message.
                    ExaminationDetailBean response = JSON.parseObject(str, ExaminationDetailBean.class);
                    commonality.setExaminationDetailBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.getResult2) {
                //                获取答题结果
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    ExaminationDetailBean response = JSON.parseObject(str, ExaminationDetailBean.class);
                    commonality.setExaminationDetailBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.getSimulateResult) {
                //                获取模拟测评结果
          String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Mock evaluation results bind the whole message the same way.
                    ExaminationDetailBean response = JSON.parseObject(str, ExaminationDetailBean.class);
                    commonality.setExaminationDetailBean(response);
                } catch (Exception e) {

                    return null;
                }

            }else if (typeId == Static.getResult) {
                //                获取答题结果
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    ExaminationDetailBean response = JSON.parseObject(str, ExaminationDetailBean.class);
                    commonality.setExaminationDetailBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.viewPractice) {
                //                获取考试内容
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Practice content binds the whole message into the detail bean as well.
                    ExaminationDetailBean response = JSON.parseObject(str, ExaminationDetailBean.class);
                    commonality.setExaminationDetailBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.updateResultTime) {
                //                刷新考试时间
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Refreshing the exam timer binds the whole message to
                    // ExaminatinUpdateTimeBean; the mock timer and restart branches reuse that
                    // bean and setter.
                    ExaminatinUpdateTimeBean response = JSON.parseObject(str, ExaminatinUpdateTimeBean.class);
                    commonality.setExaminatinUpdateTimeBean(response);
                } catch (Exception e) {

                    return null;
                }

            }  else if (typeId == Static.updateSimulateResultTime) {
                //                刷新模拟考试时间
            String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    ExaminatinUpdateTimeBean response = JSON.parseObject(str, ExaminatinUpdateTimeBean.class);
                    commonality.setExaminatinUpdateTimeBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.restartPractice) {
                //                再练一次
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Restarting a practice returns the same time bean as a timer refresh.
                    ExaminatinUpdateTimeBean response = JSON.parseObject(str, ExaminatinUpdateTimeBean.class);
                    commonality.setExaminatinUpdateTimeBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.getCurDate) {
                //                获取服务器时间（当前时间）
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // The current server time is bound from the whole message into
                    // ExaminatinNowTimeBean, unlike the servertime branch, which reads r's "t"
                    // into desc.
                    ExaminatinNowTimeBean response = JSON.parseObject(str, ExaminatinNowTimeBean.class);
                    commonality.setExaminatinNowTimeBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.addpunchclock) {
                //                添加打点
                String str = "" + jresp.message;

                // Adding a check-in reports status only.
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

            } else if (typeId == Static.findRankPage) {
                //                获取排名
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Exam rankings bind the whole message into one ExaminationaRankListBean
                    // rather than a list.
                    ExaminationaRankListBean response = JSON.parseObject(str, ExaminationaRankListBean.class);
                    commonality.setExaminationaRankListBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.rankByGlamour) {
                //根据魅力值获取排名
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // myRank is read as text and parsed again as an object; getString on a nested
                    // object returns its JSON text, so either a string or an object under myRank
                    // works. rankNo and currentGlamour are both required.
                    String info = r_info.getString("myRank");
                    JSONObject jsonObjmyrank = new JSONObject(info);
                    commonality.setRankNo(jsonObjmyrank.getString("rankNo"));
                    commonality.setCurrentGlamour(jsonObjmyrank.getString("currentGlamour"));
                    // The gift list in d is bound after the rank fields; any absent piece sends
                    // the call to the inner catch and null.
                    List<GiftListBean> response = JSON.parseArray(jsonObj.getJSONArray("d").toString(), GiftListBean.class);
                    commonality.setGiftListBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getResulltscore) {
                //                查看成绩
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Score view and mock score view both bind the whole message into
                    // ExaminationResultScoreBean.
                    ExaminationResultScoreBean response = JSON.parseObject(str, ExaminationResultScoreBean.class);
                    commonality.setExaminationResultScoreBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getSimulateResulltscore) {
                //                查看模拟成绩
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    ExaminationResultScoreBean response = JSON.parseObject(str, ExaminationResultScoreBean.class);
                    commonality.setExaminationResultScoreBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getSimulateResultList) {
                //                查看模拟成绩列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // The mock score list binds the whole message into one
                    // ExaminatinMyChengJiBean.
                    ExaminatinMyChengJiBean response = JSON.parseObject(str, ExaminatinMyChengJiBean.class);
                    commonality.setExaminatinMyChengJiBean(response);
                } catch (Exception e) {

                    return null;
                }


            }  else if (typeId == Static.findQuestionWrongs) {
                //                获取错题列表
                JSONArray jsonarray = new JSONArray(jresp.message);
                // org.json parses the message as an array first, so text that is not a JSON array
                // throws JSONException into the outer catch; the array's own toString output is
                // what fastjson then binds.
                String str = "" + jsonarray.toString();

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // Wrong-answer entries bound into ExaminationaQueryAllCTBean.
                    List<ExaminationaQueryAllCTBean> response =  JSON.parseArray(str, ExaminationaQueryAllCTBean.class);
                    commonality.setExaminationaQueryAllCTBean(response);
                } catch (Exception e) {

                    return null;
                }

            }
            else if (typeId == Static.myTasks) {
//                获取我的目标表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // d holds two arrays: index 0 fills the first task list and index 1, the scene
                    // tasks without a course, fills the second; a d with fewer than two arrays
                    // fails into the inner catch.
                    JSONArray donject0 = jsonObj.getJSONArray("d");
                    String d_info0 = donject0.getJSONArray(0).toString();
                    List<MyTaskBean> response0 = JSON
                            .parseArray(d_info0, MyTaskBean.class);
                    commonality.setMyCZTaskBean(response0);


                    //自主学习场景返回集合数据,即没有课的任务数据
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info = donject.getJSONArray(1).toString();
                    List<MyTaskBean> response = JSON
                            .parseArray(d_info, MyTaskBean.class);
                    commonality.setMyTaskBean(response);
                } catch (Exception e) {

                    return null;
                }
            }
            else if (typeId == Static.forgetpasswordSendMsg) {
//                发送短信忘记密码
                JSONObject s_info = jsonObj.getJSONObject("s");
                // No message check here: "s" must exist and a null message ends in the outer
                // catch. JSESSIONID_M is optional, and when present it is stored as S_code.
                if (s_info.has("JSESSIONID_M")) {
                    commonality.setS_code(s_info
                            .getString("JSESSIONID_M"));
                }
            }
            else if (typeId == Static.registervalidateIdNumber) {
//                根据身份证号获取手机号
                if (commonality.getCode() == 1) {
                    JSONObject s_info = jsonObj.getJSONObject("s");
                    commonality.setDesc(s_info.getString("phone"));
                }
            }else if (typeId == Static.loginByToken3) {
//                登录，获取到token和群聊id
                    JSONObject s_info = jsonObj.getJSONObject("s");
                    // Both JSESSIONID_M and huanXinGroupId are required in "s"; either absent, or
                    // a null message, ends in the outer catch and null.
                    commonality.setS_code(s_info.getString("JSESSIONID_M"));
                    commonality.setHuanXinGroupId(s_info.getString("huanXinGroupId"));
            }else if (typeId == Static.signRecords) {
//                获取打点记录
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Check-in records bound from d into SignBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<SignBean> response = JSON
                            .parseArray(d_info, SignBean.class);
                    commonality.setSignBean(response);
                } catch (Exception e) {

                    return null;
                }
            }
            else if (typeId == Static.forgetpasswordSendMsg) {
//                发送短信忘记密码
                JSONObject s_info = jsonObj.getJSONObject("s");
                if (s_info.has("JSESSIONID_M")) {
                    commonality.setS_code(s_info
                            .getString("JSESSIONID_M"));
                }
            }else if (typeId == Static.loginByToken3) {
//                登录，获取到token和群聊id
                JSONObject s_info = jsonObj.getJSONObject("s");
                commonality.setS_code(s_info.getString("JSESSIONID_M"));
                commonality.setHuanXinGroupId(s_info.getString("huanXinGroupId"));
            }else if (typeId == Static.addCourseStudyRecord
                    || typeId == Static.updateCourseStudyRecord
                    || typeId == Static.forgetpasswordjyyzm
                    || typeId == Static.dkupdate
                    || typeId == Static.updateResult
                    ||typeId == Static.updateQuestionWrongs
                    ||typeId == Static.updateQuestionWrongs2
                    || typeId == Static.updateResult2 || typeId == Static.updateSimulateResult
                    || typeId == Static.updateSimulateResult2 || typeId == Static.enter
                    || typeId == Static.enterAnalog
                    || typeId == Static.commitResult
                    || typeId == Static.commitResult2
                    || typeId == Static.commitSimulateResult
                    || typeId == Static.commitSimulateResult2
                    || typeId == Static.updateInfoData
                    || typeId == Static.signRecord
                    || typeId == Static.applyUse) {
                // These types need nothing beyond the envelope, so they go to the shared return;
                // for those also in the skip list, such as updateResult, enter and commitResult,
                // not even code and desc are set.
                ;
            } else if (typeId == Static.applySendMsg) {
                // Same optional JSESSIONID_M read as the password-reset message, with "s"
                // required.
                JSONObject s_info = jsonObj.getJSONObject("s");
                if (s_info.has("JSESSIONID_M")) {
                    commonality.setS_code(s_info
                            .getString("JSESSIONID_M"));
                }
            } else if (typeId == Static.updatePassword) {
                // Password changes report status only.
                ;
            }
            else if (typeId == Static.feedback) {
                //用户反馈
                String d_info = jsonObj.getJSONArray("d").toString();

                // This branch has no message check, so a null message never reaches the binding;
                // the feedback data in d binds to a LoginReturn list.
                List<LoginReturn> response = JSON
                        .parseArray(d_info, LoginReturn.class);

                commonality.setLoginReturnList(response);
            }else if (typeId == Static.mainFind) {
//                我的发现
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Discovery list bound from d into MyFindBean via setMyFindBean.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MyFindBean> response = JSON.parseArray(d_info, MyFindBean.class);
                    commonality.setMyFindBean(response);

                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.mainFindCount) {
//                我的发现中角标
//                提取数量
                    JSONObject s_info = jsonObj.getJSONObject("r");
                // enrollCount gates the read; once it is present, voteCount and resourceCount must
                // also be there, since their getString calls sit outside any inner try.
                if (s_info.has("enrollCount")) {
                    commonality.setEnrollCount(s_info
                            .getString("enrollCount"));
                    commonality.setVoteCount(s_info
                            .getString("voteCount"));
                    commonality.setResourceCount(s_info
                            .getString("resourceCount"));

                }

            }else if (typeId == Static.findUpdataStatus
                    || typeId == Static.wishAddWish) {
                //心愿单请求
            }else if (typeId == Static.wishGetMyWishs) {
                // Wish-list branches read counters from r and the wishes from d, all inside the
                // inner try.
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    JSONObject s_info = jsonObj.getJSONObject("r");
                    // progress is optional; count and quarterCounts are required, so their absence
                    // returns null through the inner catch.
                    if (s_info.has("progress")) {
                        commonality.setProgress("" + s_info.getString("progress"));

                    }
                    commonality.setCount(s_info.getString("count"));
                    commonality.setQuarterCounts(s_info.getString("quarterCounts"));
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MyWishListBean> response = JSON.parseArray(d_info, MyWishListBean.class);
                    commonality.setMyWishListBean(response);
                } catch (Exception e) {

                    return null;
                }
            }  else if (typeId == Static.wishGetWishs) {
//                        心愿榜
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    JSONObject s_info = jsonObj.getJSONObject("r");
                    // The wish board and the wish wall both read three reward counts from r and
                    // the wishes from d into the same setters, so only typeId tells them apart.
                    commonality.setRewardGoldsCount1(s_info.getString("rewardGoldsCount1"));
                    commonality.setRewardGoldsCount2(s_info.getString("rewardGoldsCount2"));
                    commonality.setRewardGoldsCount3(s_info.getString("rewardGoldsCount3"));

                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MyWishListBean> response = JSON.parseArray(d_info, MyWishListBean.class);
                    commonality.setMyWishListBean(response);
                } catch (Exception e) {

                    return null;
                }
            }  else if (typeId == Static.expertsWishs) {
//                        心愿墙
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {

                    JSONObject s_info = jsonObj.getJSONObject("r");
                    commonality.setRewardGoldsCount1(s_info.getString("rewardGoldsCount1"));
                    commonality.setRewardGoldsCount2(s_info.getString("rewardGoldsCount2"));
                    commonality.setRewardGoldsCount3(s_info.getString("rewardGoldsCount3"));

                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<MyWishListBean> response = JSON.parseArray(d_info, MyWishListBean.class);
                    commonality.setMyWishListBean(response);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.wishApplyComeTrue
                    || typeId == Static.wishDeleteWish) {
//                请求心愿单
            }else if (typeId == Static.commentList) {
//                愿望评论点赞列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // The comment and like total comes from r.count; the entries come from d.
                    JSONObject s_info = jsonObj.getJSONObject("r");
                    commonality.setCount(s_info.getString("count"));
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<CommentAndPraiseBean> response = JSON.parseArray(d_info, CommentAndPraiseBean.class);
                    commonality.setCommentAndPraiseBean(response);

                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.sendComment
                    || typeId == Static.removePraise
                    || typeId == Static.wishReward) {
//                请求
            }else if (typeId == Static.richList) {
//                首页富豪榜跟，账户余额
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {

                    // r.count is required; d then holds the rich list and, optionally, the user's
                    // own balance.
                    JSONObject s_info = jsonObj.getJSONObject("r");
                    commonality.setCount(s_info.getString("count"));
//                    下面有两个结构的数据
                    JSONArray donject = jsonObj.getJSONArray("d");
                    //富豪榜
                    String d_info1 = donject.get(0).toString();
                    // Index 0 is the rich-list array, bound into MyRichListBean.
                    List<MyRichListBean> response1 = JSON.parseArray(d_info1, MyRichListBean.class);
                    commonality.setMyRichListBean(response1);
                    //账户余额自己
                    if(donject.length()>1) {
                        // The balance entry is optional: a d of length 1 leaves myRichesBean
                        // unset, while a d of length 2 binds the object at index 1.
                        String d_info2 = donject.get(1).toString();
                        MyRichesBean response2 = JSON.parseObject(d_info2, MyRichesBean.class);
                        commonality.setMyRichesBean(response2);
                    }

                } catch (Exception e) {

                    return null;
                }
            }  else if (typeId == Static.addRewardTask
                    || typeId == Static.rushRewardTask
                    || typeId == Static.rewardTaskUpdateStatus) {
//                发布或抢红包任务
            }else if (typeId == Static.rewardTaskList) {
//                        悬赏任务
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Reward tasks bound from d into RewardListItemBean.
                    String d_info = jsonObj.getJSONArray("d")
                            .toString();
                    List<RewardListItemBean> response = JSON.parseArray(d_info, RewardListItemBean.class);
                    commonality.setRewardListItemBean(response);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.registerValidateMobile
                    || typeId == Static.validateMobileAndIdNumber) {
//                注册验证手机；注册验证手机号码和身份证号
            }else if (typeId == Static.registerSendMessage) {
//                注册发送短信
                JSONObject s_info = jsonObj.getJSONObject("s");
                // Registration SMS follows the JSESSIONID_M pattern, with "s" required and the
                // session id optional.
                if (s_info.has("JSESSIONID_M")) {
                    commonality.setS_code(s_info.getString("JSESSIONID_M"));
                }
            } else if (typeId == Static.registerValidateRankCode) {
//                验证兑换码；
            }else if (typeId == Static.registerPlayer) {
//                用户注册账号
                   String str = "" + jresp.message;
                   if (str == "" || "null".equals(str)) {
                        return commonality;
                    }
                    try {

                        // Registration binds "s" into LoginReturn exactly as login does, inside an
                        // inner try.
                        LoginReturn response = JSON.parseObject(
                                jsonObj.getJSONObject("s").toString(),
                                LoginReturn.class);
                        commonality.setLoginReturn(response);
                    } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.mainSearchSuggestList) {
                //搜索建议
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Suggestions are a flat string array in d, stored in the same slot used for
                    // document images.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<String> response = JSON.parseArray(d_info, String.class);
                    commonality.setMainSearchSuggest(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.mainSearchList) {
                //搜索结果
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // d must have at least five entries, ordered course, article, project, book
                    // and read; fewer makes get throw JSONException and the inner catch returns
                    // null, so a reply with only three groups yields nothing at all. Each entry's
                    // text is bound to its own bean list.
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    String d_info1 = donject.get(1).toString();
                    String d_info2 = donject.get(2).toString();
                    String d_info3 = donject.get(3).toString();
                    String d_info4 = donject.get(4).toString();
                    List<MainSearchCourseBean> response0 = JSON.parseArray(d_info0, MainSearchCourseBean.class);
                    commonality.setMainSearchCourseBean(response0);

                    List<MainSearchArticleBean> response1 = JSON.parseArray(d_info1, MainSearchArticleBean.class);
                    commonality.setMainSearchArticleBean(response1);

                    List<MainSearchProjectBean> response2 = JSON.parseArray(d_info2, MainSearchProjectBean.class);
                    commonality.setMainSearchProjectBean(response2);

                    List<MainSearchBookBean> response3 = JSON.parseArray(d_info3, MainSearchBookBean.class);
                    commonality.setMainSearchBookBean(response3);

                    List<MainSearchReadBean> response4 = JSON.parseArray(d_info4, MainSearchReadBean.class);
                    commonality.setMainSearchReadBean(response4);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.moreCourseList) {
                //更多课程
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // The "more" pages each use only d's first entry, bound to the bean of the
                    // matching slot from the combined search, so callers read it through the same
                    // getter.
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    List<MainSearchCourseBean> response0 = JSON.parseArray(d_info0, MainSearchCourseBean.class);
                    commonality.setMainSearchCourseBean(response0);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.moreArticleList) {
                //更多文章
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    List<MainSearchArticleBean> response0 = JSON.parseArray(d_info0, MainSearchArticleBean.class);
                    commonality.setMainSearchArticleBean(response0);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.moreProjectList) {
                //更多项目
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    List<MainSearchProjectBean> response0 = JSON.parseArray(d_info0, MainSearchProjectBean.class);
                    commonality.setMainSearchProjectBean(response0);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.moreBookList) {
                //更多图书
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    List<MainSearchBookBean> response0 = JSON.parseArray(d_info0, MainSearchBookBean.class);
                    commonality.setMainSearchBookBean(response0);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.moreReadList) {
                //更多读书
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    List<MainSearchReadBean> response4 = JSON.parseArray(d_info0, MainSearchReadBean.class);
                    commonality.setMainSearchReadBean(response4);

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.shopMainList) {
                //积分商城主页面
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try{
                    // Store home page: the product list comes from r.page.content rather than d;
                    // all reads here must succeed or the inner catch returns null.
                    List<ShopMainListBean> response0 = JSON.parseArray(r_info.getJSONObject("page").getJSONArray("content").toString(), ShopMainListBean.class);
                    commonality.setShopMainListBean(response0);
                    // totalElements is kept as text, whatever its JSON type.
                    commonality.setTotalElements(r_info.getJSONObject("page").getString("totalElements"));


                    // The default address is bound from r.address as a single ShopAddressItemBean.
                    ShopAddressItemBean response1 = JSON.parseObject(r_info.getString("address"), ShopAddressItemBean.class);
                    commonality.setShopAddressBean(response1);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.shopOrderList) {
                //我的订单
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try{
                    List<ShopOrderItemBean> response0 = JSON.parseArray(r_info.getJSONObject("page").getJSONArray("content").toString(), ShopOrderItemBean.class);
                    commonality.setShopOrderItemBean(response0);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.shopAddAddress
                    || typeId == Static.shopUpdateOrderStatus) {
                ;//添加地址
            }else if (typeId == Static.shopGetCitysSheng) {
                //省
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Province and city lists both take d's first entry into ShopCitysBean; only
                    // typeId tells the caller which it holds.
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    List<ShopCitysBean> response0 = JSON.parseArray(d_info0, ShopCitysBean.class);
                    commonality.setShopCitysBean(response0);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.shopGetCitysShi) {
                //市
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    JSONArray donject = jsonObj.getJSONArray("d");
                    String d_info0 = donject.get(0).toString();
                    List<ShopCitysBean> response0 = JSON.parseArray(d_info0, ShopCitysBean.class);
                    commonality.setShopCitysBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.shopAddressList) {
                //我所有的地址
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Addresses come from r.addressList, not d.
                    List<ShopAddressItemBean> response0 = JSON.parseArray(r_info.getJSONArray("addressList").toString(),ShopAddressItemBean.class);
                    commonality.setShopAddressItemBean(response0);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.shopUpdateAddress
                    || typeId == Static.shopDelAddress) {
                ;//更新地址
            }else if (typeId == Static.shopExchangeBuy) {
                //积分兑换
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {

                    // A points exchange returns the address used, bound from r.address.
                    ShopAddressItemBean response0 = JSON.parseObject(r_info.getString("address"), ShopAddressItemBean.class);
                    commonality.setShopAddressBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }  else if (typeId == Static.shopSetDefaultAddress
                    || typeId == Static.shopSubmit ) {
                //设置默认地址，提交订单
            } else if (typeId == Static.getExpertInfo) {
                //获取导师信息
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Expert info is bound from r.expert.
                    MyExpertInfoBean response0 = JSON.parseObject(r_info.getString("expert"),MyExpertInfoBean.class);
                    commonality.setMyExpertInfoBean(response0);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.updateExpertInfo
                    || typeId == Static.delMyCollection
                    || typeId == Static.delComment
                    ||typeId == Static.delComment1
                    || typeId == Static.delMyArticle) {
                // Editing expert info and the delete actions report status only.
                ;//编辑导师信息
            }else if (typeId == Static.getMyCollection) {
                //我的收藏
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Collections bound from d into MyCollectionItemBean.
                    String d_info0 = jsonObj.getJSONArray("d").toString();
                    List<MyCollectionItemBean> response0 = JSON.parseArray(d_info0,MyCollectionItemBean.class);
                    commonality.setMyCollectionItemBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.gmInsignias) {
                //勋章列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Shares the MyAchieveItemBean setter with findPlayerMedalList.
                    String d_info0 = jsonObj.getJSONArray("d").toString();
                    List<MyAchieveItemBean> response0 = JSON.parseArray(d_info0,MyAchieveItemBean.class);
                    commonality.setMyAchieveItemBean(response0);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.receiveInsignias ||
                    typeId == Static.getMedalDraw) {
                //领取勋章
            }else if (typeId == Static.getMedalList) {
                //勋章列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // The medal list, medals by type and medal detail all bind d to
                    // MyAchieveNewListBean through one setter.
                    String d_info0 = jsonObj.getJSONArray("d").toString();
                    List<MyAchieveNewListBean> response0 = JSON.parseArray(d_info0,MyAchieveNewListBean.class);
                    commonality.setMyAchieveNewListBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }
            else if (typeId == Static.getMedalByType) {
                //通过类型获取勋章
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    String d_info0 = jsonObj.getJSONArray("d").toString();
                    List<MyAchieveNewListBean> response0 = JSON.parseArray(d_info0,MyAchieveNewListBean.class);
                    commonality.setMyAchieveNewListBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }
            else if (typeId == Static.getMedalDetail) {
                //获取勋章详情
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    String d_info0 = jsonObj.getJSONArray("d").toString();
                    List<MyAchieveNewListBean> response0 = JSON.parseArray(d_info0,MyAchieveNewListBean.class);
                    commonality.setMyAchieveNewListBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }
            else if (typeId == Static.teacherMainList) {
//                导师模块
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Teacher module entries reuse MainPageProjectBean and its setter, as
                    // self-study scenes do.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MainPageProjectBean> response = JSON
                            .parseArray(d_info, MainPageProjectBean.class);
                    commonality.setMainPageProjectBean(response);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.teacherClassList) {
//                教师自己的班级列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Teacher's own classes bound from d into MyTeacherClassBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MyTeacherClassBean> response = JSON
                            .parseArray(d_info, MyTeacherClassBean.class);
                    commonality.setMyTeacherClassBean(response);
                } catch (Exception e) {

                    return null;
                }

            }else if (typeId == Static.getExpertInfoiffriend) {
//                根据id获取导师信息
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // The whole "r" object is bound as ExportDetailBean, so the expert's fields
                    // sit next to code and desc.
                    String d_info = jsonObj.getJSONObject("r").toString();
                    ExportDetailBean response = JSON.parseObject(d_info,
                                    ExportDetailBean.class);
                    commonality.setExportDetailBean(response);
                } catch (Exception e) {

                    return null;
                }


            }else if (typeId == Static.teacherAddClass
                    || typeId == Static.teacherUpdateClass
                    || typeId == Static.teacherDelClass
                    || typeId == Static.teacherAddTopic
                    || typeId == Static.teacherDelTopic
                    || typeId == Static.teacherSetGroupManager
                    || typeId == Static.teacherSetMonitor) {
//                添加，修改，删除班级/话题/设置小组，设置组长
            }else if (typeId == Static.teacherTopicList) {
//                教师话题列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Teacher topics bound from d into MyTeacherTopicBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MyTeacherTopicBean> response = JSON
                            .parseArray(d_info, MyTeacherTopicBean.class);
                    commonality.setMyTeacherTopicBean(response);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.teacherPlayerList) {
//                获取学生分类列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Student groups bound from d into MyTeacherGroupBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MyTeacherGroupBean> response = JSON
                            .parseArray(d_info, MyTeacherGroupBean.class);
                    commonality.setMyTeacherGroupBean(response);

                    // r.manager is bound to a member bean and only its name, nickname and id are
                    // copied into scalar fields; the bean itself is not stored. An absent manager
                    // makes getString throw into the inner catch.
                    MyTeacherMemberBean response0 = JSON.parseObject(r_info.getString("manager"),MyTeacherMemberBean.class);
                    commonality.setMyteacherManagerPlayerName(response0.getPlayerName());
                    commonality.setMyteacherManagerNickName(response0.getNickName());
                    commonality.setMyteacherManagerPlayerId(response0.getPlayerId());
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.teacherGetGroupList) {
//                获取小组列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Group list bound from d into MyTeacherGroupListBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MyTeacherGroupListBean> response = JSON
                            .parseArray(d_info, MyTeacherGroupListBean.class);
                    commonality.setMyTeacherGroupListBean(response);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.teacherTurnGroup
                    || typeId == Static.teacherAddCredit) {
//                移动人员接口，加分接口
            } else if (typeId == Static.teacherGetTasks) {
//                根据用户id查询自己发布的或用于自己的任务列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Tasks bound from d into MyTeacherTaskBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<MyTeacherTaskBean> response = JSON
                            .parseArray(d_info, MyTeacherTaskBean.class);
                    commonality.setMyTeacherTaskBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.wkAddGrade) {
//                获取单元测验分数
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // The unit-test score is read from r.score as text into the wkScore slot.
                    commonality.setWkScore(r_info.getString("score"));
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.getFunctionList) {
//                获取功能列表中第一项的标签
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // An empty funList stores "" in wkScore; otherwise the first entry's tags is
                    // stored, so funList [{"tags":"x"},{"tags":"y"}] gives "x". The wkScore slot
                    // is shared with the unit-test score branch.
                    if (r_info.getJSONArray("funList").length() == 0) {
                        commonality.setWkScore("");
                    } else {
                        commonality.setWkScore(new JSONObject(r_info.getJSONArray("funList").get(0).toString())
                                .getString("tags"));
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            else if (typeId == Static.readBookList) {
//                读书首页文章列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Reading home articles bound from d into ReadBookListBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<ReadBookListBean> response0 = JSON
                            .parseArray(d_info, ReadBookListBean.class);
                    commonality.setReadBookListBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.readBookDetail ) {
//               获取图书详情
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Book detail is the first object of d, bound as one ReadBookDetailBean; an
                    // empty d fails into the inner catch.
                    String d_info = jsonObj.getJSONArray("d").getJSONObject(0).toString();
                    ReadBookDetailBean response0 = JSON
                            .parseObject(d_info, ReadBookDetailBean.class);
                    commonality.setReadBookDetailBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.readBookPlanList ) {
//               提交计划和获取计划列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Plans bound from d into ReadBookPlanBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<ReadBookPlanBean> response0 = JSON
                            .parseArray(d_info, ReadBookPlanBean.class);
                    commonality.setReadBookPlanBean(response0);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.readBookAddCollect) {
                //   收藏图书
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Book collection returns praiseId, stored as favoriteId, unlike article
                    // likes, which go to desc.
                    commonality.setFavoriteId(r_info.getString("praiseId"));
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.readBookDelCollect
                    || typeId == Static.readBookEnroll) {
                //   取消图书收藏
                //提交报名
            }else if (typeId == Static.getSystemNotice ) {
               //   系统公告
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // System notices bound from d into SystemNoticeBean.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<SystemNoticeBean> response0 = JSON
                            .parseArray(d_info, SystemNoticeBean.class);
                    commonality.setSystemNoticeBean(response0);


                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.readBookAddChat ) {
            }else if (typeId == Static.readReviewList ) {
//                书评列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // isGuideReader is required; guideReader is treated as optional through a text
                    // search of r, as in the course detail branch.
                    commonality.setIsGuideReader(r_info.getString("isGuideReader"));
                    if(r_info.toString().contains("guideReader")){
                        commonality.setGuideReader(r_info.getString("guideReader"));

                    }

                    // Reviews reuse the circle feed bean and setter.
                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<CircleDynamicBean> response = JSON
                            .parseArray(d_info, CircleDynamicBean.class);
                    commonality.setCircleDynamicBean(response);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.readAddCircle || typeId == Static.readAddSticky
                || typeId == Static.readBookDelCircle || typeId == Static.circleDelComment
                || typeId == Static.readDelSticky || typeId == Static.readUpdate ) {
            }else if (typeId == Static.getVersion ) {
//                获取版本信息更新问题

                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                // No inner try here: d's first entry is bound to VersionBean, and an empty or
                // absent d throws JSONException into the outer catch.
                JSONArray donject = jsonObj.getJSONArray("d");
                VersionBean response = JSON.parseObject(donject.get(0).toString(), VersionBean.class);
                commonality.setVersionBean(response);
            }else if (typeId == Static.audioBookList ) {
//                有声读物列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {

                    // Audio book lists come from r.list rather than d.
                    List<BookListBean> response0 = JSON.parseArray(r_info
                            .getJSONArray("list").toString(), BookListBean.class);
                    commonality.setBookListBean(response0);

                } catch (Exception e) {

                    return null;
                }

            }else if (typeId == Static.audioBookSectionList ) {
//                有声读物章节
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {
                    // Audio book sections also come from r.list.
                    List<BookSectionListBean> response0 = JSON.parseArray(r_info
                            .getJSONArray("list").toString(), BookSectionListBean.class);
                    commonality.setBookSectionListBean(response0);

                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.audioBookDetail ) {
                //                有声读物详情audioBookDetail
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {
                    // The audio book comes from r.audioBooks; collectId and isCollect from r are
                    // copied onto that bean before it is stored, and the sections come from
                    // r.sections.
                    BookDetailBean response0 = JSON.parseObject(r_info
                            .getJSONObject("audioBooks").toString(), BookDetailBean.class);
                    response0.setCollectId(r_info.getString("collectId"));
                    response0.setIsCollect(r_info.getString("isCollect"));
                    commonality.setBookDetailBean(response0);

                    List<BookSectionListBean> sList = (List<BookSectionListBean>)
                            JSON.parseArray(r_info.getJSONArray("sections").toString(),
                            BookSectionListBean.class);
                    commonality.setBookSectionListBean(sList);

                } catch (Exception e) {

                    return null;
                }

            }
            else if (typeId == Static.audioBookAddCollect) {
                //                有声读物收藏
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {
                    // Audio book collection stores praiseId as favoriteId, like book collection.
                    commonality.setFavoriteId(r_info.getString("praiseId"));

                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.audioBookDelCollect) {
                //取消收藏audioBookDelCollect

            }else if (typeId == Static.bookAddComment ) {
               //图书评论
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    // Book comment ids use the numeric getInt read and the comment id slot.
                    commonality.setCommentId("" + r_info.getInt("id"));
                }

            }else if (typeId == Static.bookAddReply ) {
//                图书回复
                  String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                } else {
                    commonality.setCommentId("" + r_info.getInt("id"));
                }
            }else if (typeId == Static.getSquarePk ) {
                //获取场景id
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {
                    // sceneId, sceneName and sceneType are all required in "s"; any absent one
                    // returns null through the inner catch.
                    JSONObject s_info = jsonObj.getJSONObject("s");
                    commonality.setSceneId(s_info.getString("sceneId"));
                    commonality.setSceneName(s_info.getString("sceneName"));
                    commonality.setSceneType(s_info.getString("sceneType"));
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.bookGetCommentList ) {
//              获取评论列表getCommentList
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Book comments share MicorclassPLBean with task and article comments.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<MicorclassPLBean> response = JSON
                            .parseArray(d_info, MicorclassPLBean.class);

                    commonality.setMicorclassPLBean(response);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.bookGetCommentByParent ) {//图书
//              获取评论回复
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {

                    // Book replies share CircleDynamicCommentBean with the other reply branches.
                    String d_info = jsonObj.getJSONArray("d").toString();

                    List<CircleDynamicCommentBean> response = JSON
                            .parseArray(d_info, CircleDynamicCommentBean.class);

                    commonality.setCircleDynamicCommentBean(response);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.checkHeat) {
//              心跳检测
                Log.v("ss", "00");
            }else if (typeId == Static.myExamList ) {
//              我的考试列表
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // This type is in the skip list; its exams sit in the nested list.content
                    // array at the top level.
                    String d_info = jsonObj.getJSONObject("list").getJSONArray("content").toString();
                    List<ExaminationBean> response = JSON
                            .parseArray(d_info, ExaminationBean.class);
                    commonality.setExaminationBean(response);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.myExamScore ) {
//               我的考试成绩
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }

                try {
                    // The whole message is bound into MyExamChengJiBean.
                    MyExamChengJiBean response = JSON
                            .parseObject(str, MyExamChengJiBean.class);
                    commonality.setMyExamChengJiBean(response);
                } catch (Exception e) {

                    return null;
                }
            }  else if (typeId == Static.aboutUs) {
//              关于我们
                String str = "" + jresp.message;

                if (str == "" || "null".equals(str)) {

                    return commonality;
                }
                try {
                    // About-us info is bound from r.aboutUs.
                    AboutmeBean response0 = JSON.parseObject(r_info.getString("aboutUs"),
                                    AboutmeBean.class);
                    commonality.setAboutmeBean(response0);
                } catch (Exception e) {

                    return null;
                }
            }else if (typeId == Static.myVirtualGiftList ) {
//                我的虚拟礼物列表
                String str = "" + jresp.message;
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }
                try {
                    // Four glamour values are read as text from r, all required.
                    commonality.setGlamourLevel(r_info.getString("glamourLevel"));
                    commonality.setNeedGlamour(r_info.getString("needGlamour"));
                    commonality.setCurrentGlamour(r_info.getString("currentGlamour"));
                    commonality.setTotalGlamour(r_info.getString("totalGlamour"));

                    String d_info = jsonObj.getJSONArray("d").toString();
                    List<GiftListBean> response = JSON.parseArray(d_info, GiftListBean.class);
                    commonality.setGiftListBean(response);
                } catch (Exception e) {

                    return null;
                }
            } else if (typeId == Static.androidVersion) {

                // The search runs on the raw message text, so a null message throws
                // NullPointerException into the outer catch; "items" appearing only inside a value
                // passes this test, and the get call below then throws JSONException.
                if (!jresp.message.contains("items")) {
                    return commonality;
                }

                // get returns the value whatever its type, and its text is what the null check
                // examines.
                String str = "" + jsonObj.get("items");
                if (str == "" || "null".equals(str)) {
                    return commonality;
                }

                try {
                    JSON.parseObject(
                            jresp.message,
                            LoginReturn.class);
                } catch (Exception e) {

                    return null;
                }

            } else if (typeId == Static.register) {
            //用户注册
            return commonality;
            } else {
                //未知的请求类型
                return null;
            }
            // Shared exit for every branch that neither returned early nor failed, including the
            // status-only branches.
            return commonality;
        }catch (JSONException | NullPointerException e){
            // A NullPointerException, such as a branch with no null check of its own reading a null
            // message, also gives null. A fastjson error raised outside a branch's inner try is not
            // caught and reaches the caller.
            e.printStackTrace();
        }
        // Reached only after an exception caught from the outer try.
        return null;
    }
}
