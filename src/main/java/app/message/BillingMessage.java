/*
 * A MessageInfo carrying payment data. Its toString is labelled PayInfoMessage, prints payType and
 * payInfoJson, and adds the parent's text on a new line.
 */
package app.message;

public final class BillingMessage extends MessageInfo {

    public String payType = null;
    public String payInfoJson = null;
    public String payInfo;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PayInfoMessage{");
        sb.append("payType='").append(payType).append('\'');
        sb.append(", payInfoJson='").append(payInfoJson).append('\'');
        sb.append("\n super = ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
