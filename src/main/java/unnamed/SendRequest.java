/*
 * Value object holding the transport context, transport name, event, payload transformer and
 * encoding of one send. equals and hashCode cover all five fields, so two requests are equal only
 * when every field is equal.
 */
package unnamed;

public final class SendRequest {
    public final TransportContext transportContext;

    public final String transportName;

    public final Event event;

    public final Transformer<?, byte[]> transformer;

    public final Encoding encoding;

    public SendRequest(TransportContext transportContext, String transportName, Event event, Transformer transformer, Encoding encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof SendRequest) {
                SendRequest other = (SendRequest) o;
                // Every field is dereferenced here, so none may be null or equals throws
                // NullPointerException.
                if (this.transportContext.equals(other.transportContext) && this.transportName.equals(other.transportName) && this.event.equals(other.event) && this.transformer.equals(other.transformer) && this.encoding.equals(other.encoding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XOR-ed into a running value that is multiplied by 1000003, starting
        // from (h1 ^ 1000003) * 1000003. Field order therefore changes the result, and int
        // overflow wraps without error.
        int i = (((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003;
        return this.encoding.hashCode() ^ i;
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }
}
