/*
 * The base of the typed answers, which add a data field. code and msg are set only by JSON
 * parsing.
 */
package platform;

/** The plain answer of the servers: a code (0 is success) and a message. */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
