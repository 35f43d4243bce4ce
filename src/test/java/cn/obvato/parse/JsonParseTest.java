/*
 * Checks how JsonParse.toJsonParse turns a Jresp message into a result chosen by a request type
 * from Static. Most types give a Commonality filled from the "r" envelope plus "d" or "s", a few
 * map the whole body, and broken, unknown or incomplete replies give null. Messages are written
 * with single quotes for readability and converted by parse. Fields without getters are read by
 * reflection through field().
 */
package cn.obvato.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.obvato.mvc.model.Commonality;
import cn.obvato.mvc.model.MicorclassPLBean;
import cn.obvato.mvc.model.MyExamChengJiBean;
import cn.obvato.mvc.model.MyTaskBean;
import cn.obvato.tcpip.Jresp;
import cn.obvato.util.Static;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class JsonParseTest {

    private static Object parse(String message, int typeId) {
        Jresp jresp = new Jresp();
        // Turning ' into " keeps the JSON free of escapes in Java source, which also means no test
        // message can hold a literal apostrophe.
        jresp.message = message.replace('\'', '"');
        return JsonParse.getInstance().toJsonParse(jresp, typeId);
    }

    /** A field that only the app's other pages read. */
    private static Object field(Object commonality, String name) throws Exception {
        // getDeclaredField sees only fields declared on Commonality itself, not on its
        // superclasses, so every object passed here must be a Commonality. setAccessible opens
        // private fields.
        Field field = Commonality.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(commonality);
    }

    @Test
    public void aCommentListReplyBecomesCodeDescAndTheCommentsWithTheirReplies() throws Exception {
        // The envelope's code and desc fill the reply, each item of d becomes a MicorclassPLBean,
        // and its nested commentList is parsed as replies.
        Commonality reply = (Commonality) parse("{'r':{'code':1,'desc':'成功'},'d':[{'id':'7','playerId':'1002',"
                + "'nickName':'周一','content':'好听','createDate':'2026-03-20 20:10:00',"
                + "'commentList':[{'id':'9','playerId':'1001','content':'同感'}]}]}", Static.bookGetCommentList);

        assertEquals(1, reply.getCode());
        assertEquals("成功", field(reply, "desc"));
        MicorclassPLBean comment = reply.getMicorclassPLBean().get(0);
        assertEquals("7", comment.getId());
        assertEquals("好听", comment.getContent());
        assertEquals("同感", comment.getCommentList().get(0).getContent());
    }

    @Test
    public void theTaskReplyHoldsGrowthTasksInItsFirstArrayAndDailyTasksInItsSecond() {
        // For myTasks, d holds two arrays: index 0 holds growth tasks with their reward
        // descriptors and index 1 holds daily tasks. A d with only one inner array gives null
        // instead of throwing.
        Commonality reply = (Commonality) parse("{'r':{'code':1,'desc':''},'d':[[{'id':'11','taskId':'301',"
                + "'rewardDescriptors':[{'type':'50','amount':'20','amountMin':'5'}]}],"
                + "[{'id':'21','code':'daily_00001','recordStatus':'2','rewardJson':'[]'}]]}", Static.myTasks);

        MyTaskBean growth = reply.getMyCZTaskBean().get(0);
        assertEquals("301", growth.getTaskId());
        assertEquals("5", growth.getRewardDescriptors().get(0).getAmountMin());
        assertEquals("daily_00001", reply.getMyTaskBean().get(0).getCode());
        assertNull(parse("{'r':{'code':1,'desc':''},'d':[[]]}", Static.myTasks));
    }

    @Test
    public void anSObjectIsReadAndItsAbsenceGivesNull() throws Exception {
        // getSquarePk reads the "s" object into fields such as sceneName. Without "s" the result
        // is null even though code is 1.
        Object reply = parse("{'r':{'code':1,'desc':''},'s':{'sceneId':'5','sceneName':'城堡','sceneType':'2'}}",
                Static.getSquarePk);

        assertEquals("城堡", field(reply, "sceneName"));
        assertNull(parse("{'r':{'code':1,'desc':''}}", Static.getSquarePk));
    }

    @Test
    public void repliesWithNoEnvelopeAreMappedWholeAndOthersNeedTheirR() throws Exception {
        // myExamScore and findQuestionWrongs map the body as it stands, an object or a bare array
        // with no r, and code stays at 0. A bookGetCommentList reply with no r gives null.
        Object score = parse("{'score':90,'rank':3}", Static.myExamScore);
        assertTrue(field(score, "myExamChengJiBean") instanceof MyExamChengJiBean);
        assertEquals(0, ((Commonality) score).getCode());

        List<?> wrongs = (List<?>) field(parse("[{'id':1},{'id':2}]", Static.findQuestionWrongs),
                "examinationaQueryAllCTBean");
        assertEquals(2, wrongs.size());

        assertNull(parse("{'score':90}", Static.bookGetCommentList));
    }

    @Test
    public void keysOfTheEnvelopeAreReadIntoTheirFields() throws Exception {
        // r.id is read as text whether it is sent as the number 42 or the string a7, while
        // bookAddReply gives null for the same envelope. Some types reuse fields: praiseId lands
        // in desc, and totalScore 88 lands in voteCount as "88".
        assertEquals("42", ((Commonality) parse("{'r':{'code':1,'desc':'','id':42}}", Static.bookAddComment))
                .getCommentId());
        assertEquals("a7", ((Commonality) parse("{'r':{'code':1,'desc':'','id':'a7'}}", Static.addComment))
                .getCommentId());
        assertNull(parse("{'r':{'code':1,'desc':'','id':'a7'}}", Static.bookAddReply));
        assertEquals("p3", field(parse("{'r':{'code':1,'desc':'','praiseId':'p3'}}", Static.zjaddPraiseOrCollect),
                "desc"));
        assertEquals("88", field(parse("{'r':{'code':1,'desc':'','totalScore':88}}", Static.wkCommitResult),
                "voteCount"));
    }

    @Test
    public void aBrokenOrUnknownReplyGivesNull() {
        // Non-JSON text, an r with no code, and the unknown type -1 each give null rather than an
        // exception.
        assertNull(parse("<html>502</html>", Static.myTasks));
        assertNull(parse("{'r':{'desc':'no code'}}", Static.dailyTaskId));
        assertNull(parse("{'r':{'code':1,'desc':''}}", -1));
    }

    @Test
    public void aNullMessageGivesAnEmptyReplyOrNullAndDoesNotThrow() {
        Jresp empty = new Jresp();

        // With the message never set, myTasks still gives an empty Commonality with code 0, while
        // feedback gives null.
        assertEquals(0, ((Commonality) JsonParse.getInstance().toJsonParse(empty, Static.myTasks)).getCode());
        assertNull(JsonParse.getInstance().toJsonParse(empty, Static.feedback));
    }
}
