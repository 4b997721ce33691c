/*
 * Sends a stream reset for the stored stream id and error code through the connection's frame
 * writer when invoked. An IOException from the write fails the whole connection, with
 * PROTOCOL_ERROR as both codes and the exception passed along. The result is always Unit.a.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameWriteTask implements Function0 {
    public final StreamConnection writer;

    public final int streamId;

    public final StreamErrorCode errorCode;

    public FrameWriteTask(StreamConnection writer, int streamId, StreamErrorCode errorCode) {
        this.writer = writer;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        StreamConnection connection = this.writer;
        int id = this.streamId;
        StreamErrorCode code = this.errorCode;
        try {
            // lets the compiler accept the IOException catch below
            if (false) {
                throw (IOException) null;
            }
            connection.frameWriter.resetStream(id, code);
        } catch (IOException e) {
            StreamErrorCode protocolError = StreamErrorCode.PROTOCOL_ERROR;
            connection.fail(protocolError, protocolError, e);
        }
        return Unit.a;
    }
}
