package cn.obvato.interfaces;

/**
 * A page that sends requests through LLAsyPostImageTask and takes their replies.
 */
public interface Qry {

    void doQuery();

    /** The parsed reply (a Commonality, or null for a reply JsonParse could not read). */
    void showResult(int typeId, Object result);

    /** Called with false when the request itself failed. */
    void isSucceed(boolean isSucceed);

    void showSuggestMsg();

    void hideSuggestMsg();
}
