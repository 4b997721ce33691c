package unnamed;

/**
 * Turns a source into a request and reshapes payloads.
 */
public interface Converter {
    Request createRequest(Source source);

    Payload transform(Payload payload);
}
