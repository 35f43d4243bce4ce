package cn.obvato.tcpip;

/**
 * One raw server reply, as JsonParse reads it.
 */
public class Jresp {

    public String message;
}
