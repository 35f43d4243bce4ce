/*
 * Gathers one parsed server reply into a single holder: an int code, a desc string, and one field
 * for each kind of payload. Each payload field is a single bean, a List of beans or a String.
 * Setters store the reference they are given, and the few getters return that same reference, so
 * lists are shared between whoever fills the holder and whoever reads it. Nothing in the class
 * links fields to one another or checks them; which fields carry data is decided by the code that
 * calls the setters. Any field that is never set stays null, and code stays 0.
 */
package cn.obvato.mvc.model;

import java.util.List;

/**
 * One parsed server reply: code and desc from the "r" envelope, and the field that the request's
 * typeId fills.
 */
public class Commonality {

    /**
     * Payload fields come in three shapes: a single bean such as aboutmeBean, a List of beans, or
     * a plain String. The shape decides whether a reader checks one object for null or walks a
     * list.
     */
    private AboutmeBean aboutmeBean;
    private BookDetailBean bookDetailBean;
    /**
     * Each list field holds whatever List its setter received. An unset list is null, not empty,
     * so a loop over it needs a null check first.
     */
    private List<BookListBean> bookListBean;
    private List<BookSectionListBean> bookSectionListBean;
    private List<CircleDynamicBean> circleDynamicBean;
    /**
     * This is one of the few lists with a getter. Its items expose id, content, playerId and
     * nickName through their own getters.
     */
    private List<CircleDynamicCommentBean> circleDynamicCommentBean;
    private List<CircleExpertiBean> circleExpertiBean;
    /**
     * code is a primitive int, so it can never be null. An instance whose setCode never ran
     * reports 0, and a reader cannot tell that apart from a reply that sent 0.
     */
    private int code;
    private List<CommentAndPraiseBean> commentAndPraiseBean;
    /**
     * commentId has a getter; like every String field here, it is null until its setter runs.
     */
    private String commentId;
    /**
     * Counts such as count, enrollCount, resourceCount, totalElements and voteCount are kept as
     * Strings, so arithmetic needs a parse first. Integer.parseInt("12") gives 12, while a null or
     * non-numeric value throws NumberFormatException.
     */
    private String count;
    private String currentGlamour;
    /**
     * desc is a String while code is an int. They are written through separate setters, and
     * nothing here keeps the two consistent.
     */
    private String desc;
    private String enrollCount;
    private ExaminatinMyChengJiBean examinatinMyChengJiBean;
    private ExaminatinNowTimeBean examinatinNowTimeBean;
    private ExaminatinUpdateTimeBean examinatinUpdateTimeBean;
    private List<ExaminationBean> examinationBean;
    private ExaminationDetailBean examinationDetailBean;
    private ExaminationResultScoreBean examinationResultScoreBean;
    private List<ExaminationaQueryAllCTBean> examinationaQueryAllCTBean;
    private ExaminationaRankListBean examinationaRankListBean;
    private ExportDetailBean exportDetailBean;
    private String favoriteId;
    private List<GiftListBean> giftListBean;
    private String glamourLevel;
    private String guideReader;
    private String huanXinGroupId;
    private String isGuideReader;
    /**
     * loginReturn holds one LoginReturn and loginReturnList holds a List of them. They are
     * separate fields, so filling one leaves the other null.
     */
    private LoginReturn loginReturn;
    private List<LoginReturn> loginReturnList;
    private List<LunchImageBean> lunchImageBean;
    private List<MainModelBean> mainModelBean;
    private List<MainPageProjectBean> mainPageProjectBean;
    private List<MainSearchArticleBean> mainSearchArticleBean;
    private List<MainSearchBookBean> mainSearchBookBean;
    private List<MainSearchCourseBean> mainSearchCourseBean;
    private List<MainSearchProjectBean> mainSearchProjectBean;
    private List<MainSearchReadBean> mainSearchReadBean;
    /**
     * mainSearchSuggest is a List of plain Strings rather than beans, so its items need no further
     * unpacking.
     */
    private List<String> mainSearchSuggest;
    /**
     * Each MicorclassPLBean row carries its own reply list of CircleDynamicCommentBean items.
     * Replies therefore sit two list levels deep, and either level may be null.
     */
    private List<MicorclassPLBean> micorclassPLBean;
    private List<MicroClassCePingList> microClassCePingList;
    private MicroClassCePingResource microClassCePingResource;
    private List<MicroClassCePingResult> microClassCePingResult;
    private List<MicroClassSearchBean> microClassSearchBean;
    private List<MicroClassTypeSearchBean> microClassTypeSearchBean;
    private MicroClassZuoyeList microClassZuoyeList;
    private List<MicroclassCurriculumBean> microclassCurriculumBean;
    private List<MicroclassTypeOneBean> microclassTypeOneBean;
    private List<MyAchieveItemBean> myAchieveItemBean;
    private List<MyAchieveNewListBean> myAchieveNewListBean;
    /**
     * myCZTaskBean and myTaskBean have the same type, List<MyTaskBean>, but are distinct fields
     * with distinct getters. A list stored through setMyCZTaskBean is never returned by
     * getMyTaskBean, and the reverse also holds.
     */
    private List<MyTaskBean> myCZTaskBean;
    private List<MyCollectionItemBean> myCollectionItemBean;
    private MyExamChengJiBean myExamChengJiBean;
    private MyExpertInfoBean myExpertInfoBean;
    /**
     * myFindBean and myFindBeanInfo are likewise two Lists of MyFindBean that are kept apart;
     * setting one never touches the other.
     */
    private List<MyFindBean> myFindBean;
    private List<MyFindBean> myFindBeanInfo;
    private List<MyRichListBean> myRichListBean;
    private MyRichesBean myRichesBean;
    private List<MyStudentRecordAllBean> myStudentRecordAllBean;
    private List<MyStudentRecordBean> myStudentRecordBean;
    private List<MyTaskBean> myTaskBean;
    private List<MyTeacherClassBean> myTeacherClassBean;
    private List<MyTeacherGroupBean> myTeacherGroupBean;
    private List<MyTeacherGroupListBean> myTeacherGroupListBean;
    private List<MyTeacherTaskBean> myTeacherTaskBean;
    private List<MyTeacherTopicBean> myTeacherTopicBean;
    private List<MyWishListBean> myWishListBean;
    private String myteacherManagerNickName;
    private String myteacherManagerPlayerId;
    private String myteacherManagerPlayerName;
    private String needGlamour;
    /**
     * progress is text as well, so a value such as "75" must be parsed before it is compared or
     * added.
     */
    private String progress;
    private List<PunchClockBean> punchClockBean;
    private List<PunchClockRankBean> punchClockRankBean;
    /**
     * punchClockRankItem is a single PunchClockRankBean next to the list punchClockRankBean.
     * Setting either one leaves the other as it was.
     */
    private PunchClockRankBean punchClockRankItem;
    private String quarterCounts;
    private String rankNo;
    private ReadBookDetailBean readBookDetailBean;
    private List<ReadBookListBean> readBookListBean;
    private List<ReadBookPlanBean> readBookPlanBean;
    private String receiptId;
    private String resourceCount;
    /**
     * rewardGoldsCount1 to rewardGoldsCount3 are three separate String fields, not a list or
     * array. Each is set on its own, and any of them may stay null.
     */
    private String rewardGoldsCount1;
    private String rewardGoldsCount2;
    private String rewardGoldsCount3;
    private List<RewardListItemBean> rewardListItemBean;
    /**
     * s_code is a String kept apart from the int code. The two setters write different fields, so
     * setS_code never changes what getCode returns.
     */
    private String s_code;
    private String sceneId;
    private String sceneName;
    private String sceneType;
    /**
     * shopAddressBean is a single ShopAddressItemBean, while shopAddressItemBean on the next line
     * is a List of that same type. The two names differ only by Item, so pick the setter by the
     * shape of the value.
     */
    private ShopAddressItemBean shopAddressBean;
    private List<ShopAddressItemBean> shopAddressItemBean;
    private List<ShopCitysBean> shopCitysBean;
    private List<ShopMainListBean> shopMainListBean;
    private List<ShopOrderItemBean> shopOrderItemBean;
    private List<SignBean> signBean;
    private List<StudentHistoryBean> studentHistoryBean;
    private List<SwitchAcountBean> switchAcountBean;
    private List<SystemNoticeBean> systemNoticeBean;
    private String totalElements;
    private String totalGlamour;
    /**
     * versionBean is a single bean and stays null until setVersionBean runs.
     */
    private VersionBean versionBean;
    private String voteCount;
    private String wkScore;

    /**
     * Each setter stores the reference it is given without copying or checking it. Passing null
     * clears the field.
     */
    public void setAboutmeBean(AboutmeBean aboutmeBean) {
        this.aboutmeBean = aboutmeBean;
    }

    public void setBookDetailBean(BookDetailBean bookDetailBean) {
        this.bookDetailBean = bookDetailBean;
    }

    /**
     * The List object itself is kept, so items the caller adds to it afterwards also appear here.
     */
    public void setBookListBean(List<BookListBean> bookListBean) {
        this.bookListBean = bookListBean;
    }

    public void setBookSectionListBean(List<BookSectionListBean> bookSectionListBean) {
        this.bookSectionListBean = bookSectionListBean;
    }

    public void setCircleDynamicBean(List<CircleDynamicBean> circleDynamicBean) {
        this.circleDynamicBean = circleDynamicBean;
    }

    /**
     * Returns the stored List itself, not a copy. A caller that removes items changes this
     * instance's list, and the result is null if setCircleDynamicCommentBean never ran.
     */
    public List<CircleDynamicCommentBean> getCircleDynamicCommentBean() {
        return circleDynamicCommentBean;
    }

    /**
     * Replacing the list swaps the whole reference. The earlier List is no longer held here, but
     * it keeps its items for anyone who still holds it.
     */
    public void setCircleDynamicCommentBean(List<CircleDynamicCommentBean> circleDynamicCommentBean) {
        this.circleDynamicCommentBean = circleDynamicCommentBean;
    }

    public void setCircleExpertiBean(List<CircleExpertiBean> circleExpertiBean) {
        this.circleExpertiBean = circleExpertiBean;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any int is accepted and no range is checked, so a negative code is stored as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setCommentAndPraiseBean(List<CommentAndPraiseBean> commentAndPraiseBean) {
        this.commentAndPraiseBean = commentAndPraiseBean;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * The count stays text: a count of 12 is stored as "12" and must be parsed before use as a
     * number.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentGlamour(String currentGlamour) {
        this.currentGlamour = currentGlamour;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnrollCount(String enrollCount) {
        this.enrollCount = enrollCount;
    }

    public void setExaminatinMyChengJiBean(ExaminatinMyChengJiBean examinatinMyChengJiBean) {
        this.examinatinMyChengJiBean = examinatinMyChengJiBean;
    }

    public void setExaminatinNowTimeBean(ExaminatinNowTimeBean examinatinNowTimeBean) {
        this.examinatinNowTimeBean = examinatinNowTimeBean;
    }

    public void setExaminatinUpdateTimeBean(ExaminatinUpdateTimeBean examinatinUpdateTimeBean) {
        this.examinatinUpdateTimeBean = examinatinUpdateTimeBean;
    }

    /**
     * This setter takes a list, while setExaminationDetailBean below takes a single bean.
     * Examination data thus comes in both shapes through different setters.
     */
    public void setExaminationBean(List<ExaminationBean> examinationBean) {
        this.examinationBean = examinationBean;
    }

    public void setExaminationDetailBean(ExaminationDetailBean examinationDetailBean) {
        this.examinationDetailBean = examinationDetailBean;
    }

    public void setExaminationResultScoreBean(ExaminationResultScoreBean examinationResultScoreBean) {
        this.examinationResultScoreBean = examinationResultScoreBean;
    }

    public void setExaminationaQueryAllCTBean(List<ExaminationaQueryAllCTBean> examinationaQueryAllCTBean) {
        this.examinationaQueryAllCTBean = examinationaQueryAllCTBean;
    }

    public void setExaminationaRankListBean(ExaminationaRankListBean examinationaRankListBean) {
        this.examinationaRankListBean = examinationaRankListBean;
    }

    public void setExportDetailBean(ExportDetailBean exportDetailBean) {
        this.exportDetailBean = exportDetailBean;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setGiftListBean(List<GiftListBean> giftListBean) {
        this.giftListBean = giftListBean;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public void setGuideReader(String guideReader) {
        this.guideReader = guideReader;
    }

    public void setHuanXinGroupId(String huanXinGroupId) {
        this.huanXinGroupId = huanXinGroupId;
    }

    public void setIsGuideReader(String isGuideReader) {
        this.isGuideReader = isGuideReader;
    }

    /**
     * Sets only the single LoginReturn; loginReturnList keeps its own value.
     */
    public void setLoginReturn(LoginReturn loginReturn) {
        this.loginReturn = loginReturn;
    }

    public void setLoginReturnList(List<LoginReturn> loginReturnList) {
        this.loginReturnList = loginReturnList;
    }

    public void setLunchImageBean(List<LunchImageBean> lunchImageBean) {
        this.lunchImageBean = lunchImageBean;
    }

    public void setMainModelBean(List<MainModelBean> mainModelBean) {
        this.mainModelBean = mainModelBean;
    }

    public void setMainPageProjectBean(List<MainPageProjectBean> mainPageProjectBean) {
        this.mainPageProjectBean = mainPageProjectBean;
    }

    public void setMainSearchArticleBean(List<MainSearchArticleBean> mainSearchArticleBean) {
        this.mainSearchArticleBean = mainSearchArticleBean;
    }

    public void setMainSearchBookBean(List<MainSearchBookBean> mainSearchBookBean) {
        this.mainSearchBookBean = mainSearchBookBean;
    }

    public void setMainSearchCourseBean(List<MainSearchCourseBean> mainSearchCourseBean) {
        this.mainSearchCourseBean = mainSearchCourseBean;
    }

    public void setMainSearchProjectBean(List<MainSearchProjectBean> mainSearchProjectBean) {
        this.mainSearchProjectBean = mainSearchProjectBean;
    }

    public void setMainSearchReadBean(List<MainSearchReadBean> mainSearchReadBean) {
        this.mainSearchReadBean = mainSearchReadBean;
    }

    public void setMainSearchSuggest(List<String> mainSearchSuggest) {
        this.mainSearchSuggest = mainSearchSuggest;
    }

    /**
     * Returns the stored comment list as it is. Each row's getCommentList then reaches the replies
     * under that row, and either level may be null.
     */
    public List<MicorclassPLBean> getMicorclassPLBean() {
        return micorclassPLBean;
    }

    public void setMicorclassPLBean(List<MicorclassPLBean> micorclassPLBean) {
        this.micorclassPLBean = micorclassPLBean;
    }

    public void setMicroClassCePingList(List<MicroClassCePingList> microClassCePingList) {
        this.microClassCePingList = microClassCePingList;
    }

    public void setMicroClassCePingResource(MicroClassCePingResource microClassCePingResource) {
        this.microClassCePingResource = microClassCePingResource;
    }

    public void setMicroClassCePingResult(List<MicroClassCePingResult> microClassCePingResult) {
        this.microClassCePingResult = microClassCePingResult;
    }

    public void setMicroClassSearchBean(List<MicroClassSearchBean> microClassSearchBean) {
        this.microClassSearchBean = microClassSearchBean;
    }

    public void setMicroClassTypeSearchBean(List<MicroClassTypeSearchBean> microClassTypeSearchBean) {
        this.microClassTypeSearchBean = microClassTypeSearchBean;
    }

    public void setMicroClassZuoyeList(MicroClassZuoyeList microClassZuoyeList) {
        this.microClassZuoyeList = microClassZuoyeList;
    }

    public void setMicroclassCurriculumBean(List<MicroclassCurriculumBean> microclassCurriculumBean) {
        this.microclassCurriculumBean = microclassCurriculumBean;
    }

    public void setMicroclassTypeOneBean(List<MicroclassTypeOneBean> microclassTypeOneBean) {
        this.microclassTypeOneBean = microclassTypeOneBean;
    }

    public void setMyAchieveItemBean(List<MyAchieveItemBean> myAchieveItemBean) {
        this.myAchieveItemBean = myAchieveItemBean;
    }

    public void setMyAchieveNewListBean(List<MyAchieveNewListBean> myAchieveNewListBean) {
        this.myAchieveNewListBean = myAchieveNewListBean;
    }

    /**
     * Reads myCZTaskBean only; getMyTaskBean below reads the other task list.
     */
    public List<MyTaskBean> getMyCZTaskBean() {
        return myCZTaskBean;
    }

    public void setMyCZTaskBean(List<MyTaskBean> myCZTaskBean) {
        this.myCZTaskBean = myCZTaskBean;
    }

    public void setMyCollectionItemBean(List<MyCollectionItemBean> myCollectionItemBean) {
        this.myCollectionItemBean = myCollectionItemBean;
    }

    public void setMyExamChengJiBean(MyExamChengJiBean myExamChengJiBean) {
        this.myExamChengJiBean = myExamChengJiBean;
    }

    public void setMyExpertInfoBean(MyExpertInfoBean myExpertInfoBean) {
        this.myExpertInfoBean = myExpertInfoBean;
    }

    public void setMyFindBean(List<MyFindBean> myFindBean) {
        this.myFindBean = myFindBean;
    }

    public void setMyFindBeanInfo(List<MyFindBean> myFindBeanInfo) {
        this.myFindBeanInfo = myFindBeanInfo;
    }

    public void setMyRichListBean(List<MyRichListBean> myRichListBean) {
        this.myRichListBean = myRichListBean;
    }

    public void setMyRichesBean(MyRichesBean myRichesBean) {
        this.myRichesBean = myRichesBean;
    }

    public void setMyStudentRecordAllBean(List<MyStudentRecordAllBean> myStudentRecordAllBean) {
        this.myStudentRecordAllBean = myStudentRecordAllBean;
    }

    public void setMyStudentRecordBean(List<MyStudentRecordBean> myStudentRecordBean) {
        this.myStudentRecordBean = myStudentRecordBean;
    }

    /**
     * Returns the same List reference that setMyTaskBean stored, or null if it never ran.
     */
    public List<MyTaskBean> getMyTaskBean() {
        return myTaskBean;
    }

    public void setMyTaskBean(List<MyTaskBean> myTaskBean) {
        this.myTaskBean = myTaskBean;
    }

    public void setMyTeacherClassBean(List<MyTeacherClassBean> myTeacherClassBean) {
        this.myTeacherClassBean = myTeacherClassBean;
    }

    public void setMyTeacherGroupBean(List<MyTeacherGroupBean> myTeacherGroupBean) {
        this.myTeacherGroupBean = myTeacherGroupBean;
    }

    public void setMyTeacherGroupListBean(List<MyTeacherGroupListBean> myTeacherGroupListBean) {
        this.myTeacherGroupListBean = myTeacherGroupListBean;
    }

    public void setMyTeacherTaskBean(List<MyTeacherTaskBean> myTeacherTaskBean) {
        this.myTeacherTaskBean = myTeacherTaskBean;
    }

    public void setMyTeacherTopicBean(List<MyTeacherTopicBean> myTeacherTopicBean) {
        this.myTeacherTopicBean = myTeacherTopicBean;
    }

    public void setMyWishListBean(List<MyWishListBean> myWishListBean) {
        this.myWishListBean = myWishListBean;
    }

    public void setMyteacherManagerNickName(String myteacherManagerNickName) {
        this.myteacherManagerNickName = myteacherManagerNickName;
    }

    public void setMyteacherManagerPlayerId(String myteacherManagerPlayerId) {
        this.myteacherManagerPlayerId = myteacherManagerPlayerId;
    }

    public void setMyteacherManagerPlayerName(String myteacherManagerPlayerName) {
        this.myteacherManagerPlayerName = myteacherManagerPlayerName;
    }

    public void setNeedGlamour(String needGlamour) {
        this.needGlamour = needGlamour;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setPunchClockBean(List<PunchClockBean> punchClockBean) {
        this.punchClockBean = punchClockBean;
    }

    public void setPunchClockRankBean(List<PunchClockRankBean> punchClockRankBean) {
        this.punchClockRankBean = punchClockRankBean;
    }

    /**
     * Takes one bean, not a list; a List<PunchClockRankBean> goes through setPunchClockRankBean
     * instead.
     */
    public void setPunchClockRankItem(PunchClockRankBean punchClockRankItem) {
        this.punchClockRankItem = punchClockRankItem;
    }

    public void setQuarterCounts(String quarterCounts) {
        this.quarterCounts = quarterCounts;
    }

    public void setRankNo(String rankNo) {
        this.rankNo = rankNo;
    }

    public void setReadBookDetailBean(ReadBookDetailBean readBookDetailBean) {
        this.readBookDetailBean = readBookDetailBean;
    }

    /**
     * readBookListBean and readBookPlanBean are separate Lists written by separate setters, so
     * setting one keeps the other.
     */
    public void setReadBookListBean(List<ReadBookListBean> readBookListBean) {
        this.readBookListBean = readBookListBean;
    }

    public void setReadBookPlanBean(List<ReadBookPlanBean> readBookPlanBean) {
        this.readBookPlanBean = readBookPlanBean;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setResourceCount(String resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setRewardGoldsCount1(String rewardGoldsCount1) {
        this.rewardGoldsCount1 = rewardGoldsCount1;
    }

    public void setRewardGoldsCount2(String rewardGoldsCount2) {
        this.rewardGoldsCount2 = rewardGoldsCount2;
    }

    public void setRewardGoldsCount3(String rewardGoldsCount3) {
        this.rewardGoldsCount3 = rewardGoldsCount3;
    }

    public void setRewardListItemBean(List<RewardListItemBean> rewardListItemBean) {
        this.rewardListItemBean = rewardListItemBean;
    }

    /**
     * Writes s_code only; the int code is written through setCode.
     */
    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Takes one ShopAddressItemBean; a List of them goes to setShopAddressItemBean.
     */
    public void setShopAddressBean(ShopAddressItemBean shopAddressBean) {
        this.shopAddressBean = shopAddressBean;
    }

    public void setShopAddressItemBean(List<ShopAddressItemBean> shopAddressItemBean) {
        this.shopAddressItemBean = shopAddressItemBean;
    }

    public void setShopCitysBean(List<ShopCitysBean> shopCitysBean) {
        this.shopCitysBean = shopCitysBean;
    }

    public void setShopMainListBean(List<ShopMainListBean> shopMainListBean) {
        this.shopMainListBean = shopMainListBean;
    }

    public void setShopOrderItemBean(List<ShopOrderItemBean> shopOrderItemBean) {
        this.shopOrderItemBean = shopOrderItemBean;
    }

    public void setSignBean(List<SignBean> signBean) {
        this.signBean = signBean;
    }

    public void setStudentHistoryBean(List<StudentHistoryBean> studentHistoryBean) {
        this.studentHistoryBean = studentHistoryBean;
    }

    public void setSwitchAcountBean(List<SwitchAcountBean> switchAcountBean) {
        this.switchAcountBean = switchAcountBean;
    }

    public void setSystemNoticeBean(List<SystemNoticeBean> systemNoticeBean) {
        this.systemNoticeBean = systemNoticeBean;
    }

    /**
     * totalElements is text, so parse it before comparing it with a list size. For example, "20"
     * must become 20 before 20 > list.size() can be tested.
     */
    public void setTotalElements(String totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalGlamour(String totalGlamour) {
        this.totalGlamour = totalGlamour;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    /**
     * wkScore is stored as text like the counts, so a score stays a String until a caller parses
     * it.
     */
    public void setWkScore(String wkScore) {
        this.wkScore = wkScore;
    }
}
